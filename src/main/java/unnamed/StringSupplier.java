/*
 * Wraps another supplier and converts its result with String.valueOf, so a null result becomes the
 * text "null".
 */
package unnamed;

import com.annimon.stream.function.Supplier;

/**
 * A supplier's value as text.
 */
final class StringSupplier implements Supplier<String> {
    private final Supplier<?> supplier;

    StringSupplier(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public String get() {
        return String.valueOf(supplier.get());
    }
}
