package unnamed;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Stands in for RxJava 2's io.reactivex.FlowableOnSubscribe under its obfuscated name:
 * a(emitter) is subscribe(emitter).
 */
public interface glh<T> extends FlowableOnSubscribe<T> {
    void a(glg<T> emitter) throws Exception;

    @Override
    default void subscribe(FlowableEmitter<T> emitter) throws Exception {
        a(new glg<>(emitter));
    }
}
