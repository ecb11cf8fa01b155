package unnamed;

final class ResponseConsumer implements UpdateCallback {
    private final XhrRequest owner;

    @Override
    public final void accept(final Object text) {
        owner.setResponse((HttpResponse) null, (String) text);
    }

    ResponseConsumer(final XhrRequest owner) {
        super();
        this.owner = owner;
    }
}
