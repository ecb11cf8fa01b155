package unnamed;

import com.annimon.stream.function.Supplier;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.function.Supplier under its obfuscated
 * name: a() is get().
 */
public interface sh<T> extends Supplier<T> {
    T a();

    @Override
    default T get() {
        return a();
    }
}
