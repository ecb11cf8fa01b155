package unnamed;

import io.reactivex.functions.Function;

/**
 * Stands in for RxJava 2's io.reactivex.functions.Function under its obfuscated name: a(t) is apply(t).
 */
public interface gmq<T, R> extends Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
