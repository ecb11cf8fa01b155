package unnamed;

import com.annimon.stream.function.Consumer;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.function.Consumer under its obfuscated
 * name: a(t) is accept(t).
 */
public interface sd<T> extends Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}
