package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Stands in for RxJava 2's io.reactivex.ObservableSource under its obfuscated name: a(observer) is
 * subscribe(observer). The observer it hands out has a_(value) for onNext and G_() for onComplete.
 */
public interface gls<T> extends ObservableSource<T> {
    void a(Sink<T> observer);

    @Override
    default void subscribe(Observer<? super T> observer) {
        // Disposing this empty disposable never reaches the source, and unlike Observer, Sink has
        // no onError.
        observer.onSubscribe(Disposables.empty());
        a(new Sink<>(observer));
    }

    /** io.reactivex.Observer under the obfuscated member names. */
    final class Sink<T> {
        final Observer<? super T> observer;

        Sink(Observer<? super T> observer) {
            this.observer = observer;
        }

        public void a_(T value) {
            observer.onNext(value);
        }

        public void G_() {
            observer.onComplete();
        }
    }
}
