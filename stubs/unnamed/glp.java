package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

/**
 * Stands in for RxJava 2's io.reactivex.Observable under its obfuscated name; each member hands the
 * work to the real operator named in its comment.
 */
public class glp<T> extends Observable<T> implements gls<T> {
    private final ObservableSource<T> source;

    glp(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** create */
    public static <T> glp<T> a(ObservableOnSubscribe<T> source) {
        return new glp<>(Observable.create(source));
    }

    /** fromIterable */
    public static <T> glp<T> a(Iterable<? extends T> items) {
        return new glp<>(Observable.fromIterable(items));
    }

    /** fromArray */
    public static <T> glp<T> a(T[] items) {
        return new glp<>(Observable.fromArray(items));
    }

    /** fromCallable */
    public static <T> glp<T> a(Callable<? extends T> supplier) {
        return new glp<>(Observable.fromCallable(supplier));
    }

    /** error */
    public static <T> glp<T> a(Throwable error) {
        return new glp<>(Observable.error(error));
    }

    /** Observable.wrap, handing the result out under this name */
    public static <T> glp<T> wrap(ObservableSource<T> source) {
        return source instanceof glp ? (glp<T>) source : new glp<>(Observable.wrap(source));
    }

    /** subscribe(observer), as an ObservableSource */
    @Override
    public final void a(gls.Sink<T> observer) {
        subscribe(observer.observer);
    }

    /** filter */
    public final glp<T> a(Predicate<? super T> predicate) {
        return new glp<>(filter(predicate));
    }

    /** map */
    public final <R> glp<R> b(Function<? super T, ? extends R> mapper) {
        return new glp<>(map(mapper));
    }

    /** flatMap */
    public final <R> glp<R> a(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new glp<>(flatMap(mapper));
    }

    /** doOnNext */
    public final glp<T> a(Consumer<? super T> onNext) {
        return new glp<>(doOnNext(onNext));
    }

    /** doOnSubscribe */
    public final glp<T> b(Consumer<? super Disposable> onSubscribe) {
        return new glp<>(doOnSubscribe(onSubscribe));
    }

    /** doOnDispose */
    public final glp<T> a(Action onDispose) {
        return new glp<>(doOnDispose(onDispose));
    }

    /** subscribeOn */
    public final glp<T> b(Scheduler scheduler) {
        return new glp<>(subscribeOn(scheduler));
    }

    /** observeOn */
    public final glp<T> a(Scheduler scheduler) {
        return new glp<>(observeOn(scheduler));
    }

    /** distinct */
    public final glp<T> a() {
        return new glp<>(distinct());
    }

    /** doOnEach(onNext, onError, onComplete, onAfterTerminate) */
    public final glp<T> a(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                          Action onComplete, Action onAfterTerminate) {
        // This is built as four chained operators, while RxJava's own four-callback doOnEach is
        // private and a single operator.
        return new glp<>(doOnNext(onNext).doOnError(onError).doOnComplete(onComplete)
                .doAfterTerminate(onAfterTerminate));
    }

    /** subscribe(observer) */
    public final void a(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** subscribe(onNext) */
    public final gmc c(Consumer<? super T> onNext) {
        return gmc.of(subscribe(onNext));
    }

    /** subscribe(onNext, onError) */
    public final gmc b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return gmc.of(subscribe(onNext, onError));
    }

    /** subscribe(onNext, onError); keeps onError typed when the stream is used raw */
    public final gmc b(Consumer<? super T> onNext, OnError onError) {
        return gmc.of(subscribe(onNext, onError));
    }

    /** blockingSubscribe(onNext, onError) */
    public final void a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        blockingSubscribe(onNext, onError);
    }

    /** blockingSubscribe(onNext, onError); keeps onError typed when the stream is used raw */
    public final void a(Consumer<? super T> onNext, OnError onError) {
        blockingSubscribe(onNext, onError);
    }

    /** subscribe(onNext, onError, onComplete) */
    public final gmc a(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return gmc.of(subscribe(onNext, onError, onComplete));
    }

    /** subscribe(onNext, onError, onComplete); keeps onError typed when the stream is used raw */
    public final gmc a(Consumer<? super T> onNext, OnError onError, Action onComplete) {
        return gmc.of(subscribe(onNext, onError, onComplete));
    }

    /**
     * The error callback as a non-generic type, so that a lambda or method reference given to a raw
     * stream still takes a Throwable.
     */
    public interface OnError extends Consumer<Throwable> {
    }
}
