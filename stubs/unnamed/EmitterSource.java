package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stands in for RxJava 2's io.reactivex.ObservableOnSubscribe under the readable name the code uses
 * (the obfuscated glr elsewhere): run(emitter) is subscribe(emitter).
 */
public interface EmitterSource<T> extends ObservableOnSubscribe<T> {
    void run(ItemEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        run(new ItemEmitter<>(emitter));
    }
}
