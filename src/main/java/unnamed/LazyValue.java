/*
 * Wraps a supplier and caches its first non-null result using double-checked locking on a volatile
 * field; a null result is not cached, so the supplier is called again next time.
 */
package unnamed;

public final class LazyValue implements ValueSupplier2 {
    private volatile Object value;
    private final ValueSupplier2 supplier;

    public LazyValue(ValueSupplier2 valueSupplier2) {
        this.supplier = valueSupplier2;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        if (obj == null) {
            synchronized (this) {
                obj = this.value;
                if (obj == null) {
                    obj = this.supplier.get();
                    this.value = obj;
                }
            }
        }
        return obj;
    }
}
