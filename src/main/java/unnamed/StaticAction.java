/*
 * Singleton callback whose a ignores the result and calls JsStbApi.noOpY().
 */
package unnamed;

final class StaticAction implements gmp {
    static final gmp INSTANCE = new StaticAction();
    private StaticAction() {}

    @Override
    public final void a(Object result) throws Exception {
        JsStbApi.noOpY();
    }
}
