package unnamed;

import com.google.protobuf.Internal.EnumLite;

/**
 * Stands in for the protobuf enum that {@code ValueMapperAdapter} looks values up in (part of
 * bundled code whose enum is not here; its values are named nowhere in the code, so it has none).
 */
public enum ValueEnumLookup implements EnumLite {
    /**
     * With no constants, valueOf below gives null for every number, unlike a generated protobuf
     * enum.
     */
    ;

    private final int number;

    ValueEnumLookup(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The value with this number, or null when there is none. */
    public static ValueEnumLookup valueOf(int number) {
        for (ValueEnumLookup value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
