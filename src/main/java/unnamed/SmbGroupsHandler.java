/*
 * A gmq step that ignores its Integer request, has the API show the groups hint, and then returns
 * a new search root from JsStbApi.
 */
package unnamed;

/**
 * Start of the work-group search: shows the search hint and gives the root of the SMB network.
 */
final class SmbGroupsHandler implements gmq<Integer, gwq> {
    private final JsStbApi api;

    SmbGroupsHandler(JsStbApi api) {
        this.api = api;
    }

    @Override
    public gwq a(Integer request) throws Exception {
        api.showSmbGroupsHint();
        return JsStbApi.createGroupsSearchRoot();
    }
}
