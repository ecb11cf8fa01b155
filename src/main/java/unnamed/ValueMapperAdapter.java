package unnamed;

final class ValueMapperAdapter implements EnumLiteMap {
    ValueMapperAdapter() {
    }

    @Override
    public final EnumLite findValueByNumber(int i) {
        return ValueEnumLookup.valueOf(i);
    }
}
