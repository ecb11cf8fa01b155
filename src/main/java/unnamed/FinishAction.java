/*
 * Callback whose a ignores its argument and calls showSmbError on the JsStbApi captured at
 * construction.
 */
package unnamed;

final class FinishAction implements gmp {
    private final JsStbApi target;

    FinishAction(JsStbApi jsStbApi) {
        target = jsStbApi;
    }

    @Override
    public final void a(Object item) throws Exception {
        target.showSmbError();
    }
}
