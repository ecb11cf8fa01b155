package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stands in for RxJava 2's io.reactivex.Flowable under its obfuscated name; each member hands the
 * work to the real operator named in its comment.
 */
public class glf<T> extends Flowable<T> {
    private final Publisher<T> source;

    glf(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** create */
    public static <T> glf<T> a(glh<T> source, BackpressureStrategy mode) {
        return new glf<>(Flowable.create(source, mode));
    }

    /** just */
    public static glf<Integer> a(Integer item) {
        // just takes only an Integer here, or a String below, while RxJava's just takes an item of
        // any type.
        return new glf<>(Flowable.just(item));
    }

    /** just */
    public static glf<String> a(String item) {
        return new glf<>(Flowable.just(item));
    }

    /** fromArray */
    public static <T> glf<T> a(T[] items) {
        return new glf<>(Flowable.fromArray(items));
    }

    /** empty */
    public static <T> glf<T> b() {
        return new glf<>(Flowable.<T>empty());
    }

    /** map */
    public final <R> glf<R> b(Function<? super T, ? extends R> mapper) {
        return new glf<>(map(mapper));
    }

    /** flatMap */
    public final <R> glf<R> a(Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return new glf<>(flatMap(mapper));
    }

    /** filter */
    public final glf<T> a(Predicate<? super T> predicate) {
        return new glf<>(filter(predicate));
    }

    /** doOnNext */
    public final glf<T> a(Consumer<? super T> onNext) {
        return new glf<>(doOnNext(onNext));
    }

    /** doFinally */
    public final glf<T> a(Action onFinally) {
        return new glf<>(doFinally(onFinally));
    }

    /** subscribeOn */
    public final glf<T> a(Scheduler scheduler) {
        return new glf<>(subscribeOn(scheduler));
    }

    /** switchIfEmpty */
    public final glf<T> a(Publisher<? extends T> other) {
        return new glf<>(switchIfEmpty((Publisher<T>) other));
    }

    /** blockingSubscribe(onNext, onError) */
    public final void a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        blockingSubscribe(onNext, onError);
    }

    /** blockingSubscribe(onNext, onError); keeps onError typed when the stream is used raw */
    public final void a(Consumer<? super T> onNext, glp.OnError onError) {
        blockingSubscribe(onNext, onError);
    }

    /** subscribe(onNext, onError, onComplete) */
    public final gmc a(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return gmc.of(subscribe(onNext, onError, onComplete));
    }

    /** subscribe(onNext, onError, onComplete); keeps onError typed when the stream is used raw */
    public final gmc a(Consumer<? super T> onNext, glp.OnError onError, Action onComplete) {
        return gmc.of(subscribe(onNext, onError, onComplete));
    }
}
