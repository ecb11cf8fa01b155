package unnamed;

import io.reactivex.subjects.PublishSubject;

/**
 * Stands in for RxJava 2's io.reactivex.subjects.PublishSubject under the name the code uses;
 * post(value) is onNext.
 */
public class TaskQueue<T> extends EventRelay<T> {
    TaskQueue(PublishSubject<T> subject) {
        super(subject);
    }

    public static <T> TaskQueue<T> create() {
        return new TaskQueue<>(PublishSubject.<T>create());
    }

    public final void post(T value) {
        onNext(value);
    }
}
