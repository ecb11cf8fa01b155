/*
 * Singleton whose a ignores its argument and returns JsStbApi.createSmbRootShares().
 */
package unnamed;

final class QuerySupplier implements gmq {
    static final gmq INSTANCE = new QuerySupplier();

    private QuerySupplier() {}

    @Override
    public final Object a(Object connection) throws Exception {
        return JsStbApi.createSmbRootShares();
    }
}
