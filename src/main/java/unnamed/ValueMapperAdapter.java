/*
 * Adapts ValueEnumLookup to EnumLiteMap, so a number passed to findValueByNumber is resolved by
 * ValueEnumLookup.valueOf.
 */
package unnamed;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

final class ValueMapperAdapter implements EnumLiteMap {
    ValueMapperAdapter() {
    }

    @Override
    public final EnumLite findValueByNumber(int i) {
        return ValueEnumLookup.valueOf(i);
    }
}
