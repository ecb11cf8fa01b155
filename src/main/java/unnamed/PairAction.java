/*
 * Callback whose a ignores the observer and passes the captured PlayerSession and SystemInfo to
 * JsStbApi.handleSystemInfo.
 */
package unnamed;

final class PairAction implements sd {
    private final PlayerSession target;
    private final SystemInfo data;

    PairAction(PlayerSession playerSession, SystemInfo context) {
        target = playerSession;
        data = context;
    }

    @Override
    public final void a(Object observer) {
        JsStbApi.handleSystemInfo(target, data);
    }
}
