package unnamed;

final class BodyFunction implements Mapper {
    static final Mapper INSTANCE = new BodyFunction();

    @Override
    public final Object apply(final Object response) {
        return ((HttpResponse) response).body;
    }

    private BodyFunction() {
        super();
    }
}
