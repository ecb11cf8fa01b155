package unnamed;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Stands in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its obfuscated name:
 * a(source) is onAssembly(source).
 */
public final class gre {
    private gre() {
    }

    public static <T> glp<T> a(glp<T> source) {
        Observable<T> assembled = RxJavaPlugins.onAssembly(source);
        return assembled instanceof glp ? (glp<T>) assembled : glp.wrap(assembled);
    }
}
