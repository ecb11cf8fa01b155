package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stands in for RxJava 2's io.reactivex.subjects.PublishSubject (RxRelay's PublishRelay in the
 * accept spelling) under the name the code uses. Besides the real members and those of the
 * obfuscated Observable (glp) it answers create() and b() (create), and accept, emit and a_ (onNext).
 */
public class EventRelay<T> extends glp<T> implements Observer<T> {
    private final PublishSubject<T> subject;

    EventRelay(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> EventRelay<T> create() {
        return new EventRelay<>(PublishSubject.<T>create());
    }

    public static <T> EventRelay<T> b() {
        return new EventRelay<>(PublishSubject.<T>create());
    }

    /**
     * Unlike RxRelay's PublishRelay, which has no end, a value accepted after onError or
     * onComplete is dropped, as PublishSubject drops it.
     */
    public final void accept(T value) {
        onNext(value);
    }

    public final void emit(T value) {
        onNext(value);
    }

    public final void a_(T value) {
        onNext(value);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
