/*
 * A single shared gwr instance whose answer for every file comes from JsStbApi.acceptAnySmbFile().
 */
package unnamed;

/**
 * Accepts every entry of an SMB listing.
 */
final class SmbPredicate implements gwr {
    static final SmbPredicate INSTANCE = new SmbPredicate();

    private SmbPredicate() {
    }

    @Override
    public boolean a(gwq file) throws gwp {
        return JsStbApi.acceptAnySmbFile();
    }
}
