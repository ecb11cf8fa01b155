/*
 * A gmq step that has the API show the shares hint and then returns the server name it was given,
 * unchanged.
 */
package unnamed;

/**
 * Start of the share search: shows the search hint and hands the server name on.
 */
final class SmbSharesHandler implements gmq<String, String> {
    private final JsStbApi api;

    SmbSharesHandler(JsStbApi api) {
        this.api = api;
    }

    @Override
    public String a(String server) throws Exception {
        api.showSmbSharesHint();
        return server;
    }
}
