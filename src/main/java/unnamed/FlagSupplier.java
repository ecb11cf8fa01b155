/*
 * Singleton predicate whose a ignores the gwq it receives and returns JsStbApi.alwaysTrue().
 */
package unnamed;

final class FlagSupplier implements gwr {
    static final gwr INSTANCE = new FlagSupplier();
    private FlagSupplier() {}
    @Override
    public final boolean a(gwq item) throws gwp {
        return JsStbApi.alwaysTrue();
    }
}
