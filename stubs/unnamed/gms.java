package unnamed;

import io.reactivex.functions.Predicate;

/**
 * Stands in for RxJava 2's io.reactivex.functions.Predicate under its obfuscated name: a(t) is test(t).
 */
public interface gms<T> extends Predicate<T> {
    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
