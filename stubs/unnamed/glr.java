package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stands in for RxJava 2's io.reactivex.ObservableOnSubscribe under its obfuscated name:
 * a(emitter) is subscribe(emitter).
 */
public interface glr<T> extends ObservableOnSubscribe<T> {
    void a(glq<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        a(new glq<>(emitter));
    }
}
