package unnamed;

final class StatusTextFunction implements Mapper {
    static final Mapper INSTANCE = new StatusTextFunction();

    @Override
    public final Object apply(final Object response) {
        return ((HttpResponse) response).message;
    }

    private StatusTextFunction() {
        super();
    }
}
