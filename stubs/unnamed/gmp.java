package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stands in for RxJava 2's io.reactivex.functions.Consumer under its obfuscated name: a(t) is accept(t).
 */
public interface gmp<T> extends Consumer<T> {
    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
