package unnamed;

final class StatusFunction implements Mapper {
    static final Mapper INSTANCE = new StatusFunction();

    @Override
    public final Object apply(final Object response) {
        return ((HttpResponse) response).code;
    }

    private StatusFunction() {
        super();
    }
}
