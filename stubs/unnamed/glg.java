package unnamed;

import io.reactivex.FlowableEmitter;

/**
 * Stands in for RxJava 2's io.reactivex.FlowableEmitter under its obfuscated name:
 * a(value) is onNext, a(error) is onError, J_() is onComplete, b() is isCancelled.
 */
public class glg<T> {
    private final FlowableEmitter<T> emitter;

    public glg(FlowableEmitter<T> emitter) {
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
        return emitter.isCancelled();
    }
}
