/*
 * Singleton whose a ignores its argument and returns JsStbApi.createSmbRoot().
 */
package unnamed;

final class ResultSupplier implements gmq {
    static final gmq INSTANCE = new ResultSupplier();
    private ResultSupplier() {}

    @Override
    public final Object a(Object o) throws Exception {
        return JsStbApi.createSmbRoot();
    }
}
