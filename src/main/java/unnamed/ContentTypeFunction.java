package unnamed;

final class ContentTypeFunction implements Mapper {
    static final Mapper INSTANCE = new ContentTypeFunction();

    @Override
    public final Object apply(final Object mediaType) {
        return ((HttpHeader) mediaType).value;
    }

    private ContentTypeFunction() {
        super();
    }
}
