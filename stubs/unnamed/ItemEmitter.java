package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * Stands in for RxJava 2's io.reactivex.ObservableEmitter under the readable name the code uses
 * (the obfuscated glq elsewhere): emit(value) is onNext.
 */
public class ItemEmitter<T> extends glq<T> {
    public ItemEmitter(ObservableEmitter<T> emitter) {
        super(emitter);
    }

    public void emit(T value) {
        a(value);
    }
}
