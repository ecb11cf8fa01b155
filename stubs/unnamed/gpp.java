package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Stands in for RxJava 2's ObservableSwitchIfEmpty under its obfuscated name:
 * new gpp(source, other) is Observable.wrap(source).switchIfEmpty(other).
 */
public final class gpp<T> extends glp<T> {
    public gpp(ObservableSource<T> source, ObservableSource<? extends T> other) {
        super(Observable.wrap(source).switchIfEmpty((ObservableSource<T>) other));
    }
}
