package unnamed;

final class EmptyAction implements UpdateCallback {
    static final UpdateCallback INSTANCE = new EmptyAction();

    @Override
    public final void accept(final Object value) throws Exception {
        XhrRequest.finishCallback();
    }

    private EmptyAction() {
        super();
    }
}
