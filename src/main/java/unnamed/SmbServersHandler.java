/*
 * A gmq step that receives a group name but never reads it. It has the API show the servers hint,
 * using the GetSmbServersArg fixed at construction, and then returns a new root from JsStbApi.
 */
package unnamed;

/**
 * Start of the server search: shows the search hint and gives the root of the SMB network, whose
 * work groups are then searched for the servers.
 */
final class SmbServersHandler implements gmq<String, gwq> {
    private final JsStbApi api;
    private final GetSmbServersArg arg;

    SmbServersHandler(JsStbApi api, GetSmbServersArg arg) {
        this.api = api;
        this.arg = arg;
    }

    @Override
    public gwq a(String group) throws Exception {
        api.showSmbServersHint(arg);
        return JsStbApi.createServersSearchRoot();
    }
}
