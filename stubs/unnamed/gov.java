package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stands in for RxJava 2's ObservableBlockingSubscribe under its obfuscated name: a(source, onNext,
 * onError, onComplete) is Observable.wrap(source).blockingSubscribe(onNext, onError, onComplete).
 */
public final class gov {
    private gov() {
    }

    public static <T> void a(ObservableSource<T> source, Consumer<? super T> onNext,
                             Consumer<? super Throwable> onError, Action onComplete) {
        Observable.wrap(source).blockingSubscribe(onNext, onError, onComplete);
    }
}
