package unnamed;

import com.annimon.stream.function.Supplier;

/**
 * Holds either a fixed value or a supplier. get returns the supplier's result when one is set,
 * calling it again each time, and otherwise returns the stored value.
 */
public final class ValueHolder2<V> {
    private Supplier<V> provider;
    private V value;

    public ValueHolder2(V value) {
        this.provider = null;
        this.value = null;
        this.value = value;
    }

    public ValueHolder2(Supplier<V> func) {
        this.provider = null;
        this.value = null;
        this.provider = func;
    }

    public final V get() {
        return this.provider == null ? this.value : this.provider.get();
    }
}
