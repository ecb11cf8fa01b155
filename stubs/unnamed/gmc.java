package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Stands in for RxJava 2's io.reactivex.disposables.Disposable under its obfuscated name:
 * a() is dispose(), b() is isDisposed().
 */
public interface gmc extends Disposable {
    default void a() {
        dispose();
    }

    default boolean b() {
        return isDisposed();
    }

    /** Hands an RxJava Disposable out under this name. */
    static gmc of(Disposable d) {
        if (d instanceof gmc) {
            return (gmc) d;
        }
        return new gmc() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
