/*
 * Singleton function whose a ignores its argument and returns JsStbApi.trueValue().
 */
package unnamed;

final class StateSupplier implements se {
    static final se INSTANCE = new StateSupplier();
    private StateSupplier() {}
    @Override
    public final Object a(Object o) {
        return JsStbApi.trueValue();
    }
}
