package unnamed;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stands in for RxJava 2's io.reactivex.Flowable under the name the code uses: of(item) is just(item).
 */
public class ImmutableHolder<T> extends Flowable<T> {
    private final Publisher<T> source;

    ImmutableHolder(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public static <T> ImmutableHolder<T> of(T item) {
        return new ImmutableHolder<>(Flowable.just(item));
    }

    public static <T> ImmutableHolder<T> fromIterable(Iterable<? extends T> items) {
        return new ImmutableHolder<>(Flowable.fromIterable(items));
    }
}
