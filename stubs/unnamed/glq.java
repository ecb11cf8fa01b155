package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * Stands in for RxJava 2's io.reactivex.ObservableEmitter under its obfuscated name:
 * a(value) is onNext, a(error) is onError, J_() is onComplete, b() is isDisposed.
 */
public class glq<T> {
    private final ObservableEmitter<T> emitter;

    public glq(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onNext(value);
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void J_() {
        emitter.onComplete();
    }

    public boolean b() {
        return emitter.isDisposed();
    }
}
