package unnamed;

import com.annimon.stream.function.Function;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.function.Function under its obfuscated
 * name: a(t) is apply(t).
 */
public interface se<T, R> extends Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) {
        return a(t);
    }
}
