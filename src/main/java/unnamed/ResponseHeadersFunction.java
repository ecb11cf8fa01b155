package unnamed;

final class ResponseHeadersFunction implements Mapper {
    static final Mapper INSTANCE = new ResponseHeadersFunction();

    @Override
    public final Object apply(Object response) {
        return ((HttpResponse) response).headers;
    }

    private ResponseHeadersFunction() {
        super();
    }
}
