package unnamed;

import io.reactivex.subjects.PublishSubject;

/**
 * Stands in for RxJava 2's io.reactivex.subjects.PublishSubject under its obfuscated name; the same
 * thing as EventRelay (b() is create(), a_ is onNext, c(onNext) and a(observer) are subscribe).
 */
public class grg<T> extends EventRelay<T> {
    grg(PublishSubject<T> subject) {
        super(subject);
    }

    public static <T> grg<T> b() {
        return new grg<>(PublishSubject.<T>create());
    }
}
