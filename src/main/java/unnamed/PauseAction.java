/*
 * Callback whose a ignores its argument and calls showSmbShareError on the JsStbApi given at
 * construction.
 */
package unnamed;

final class PauseAction implements gmp {
    private final JsStbApi target;

    PauseAction(JsStbApi jsStbApi) {
        target = jsStbApi;
    }

    @Override
    public final void a(Object o) throws Exception {
        target.showSmbShareError();
    }
}
