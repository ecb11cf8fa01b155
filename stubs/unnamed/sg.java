package unnamed;

import com.annimon.stream.function.Predicate;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.function.Predicate under its obfuscated
 * name: a(t) is test(t).
 */
public interface sg<T> extends Predicate<T> {
    boolean a(T t);

    @Override
    default boolean test(T t) {
        return a(t);
    }
}
