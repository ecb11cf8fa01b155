package unnamed;

import io.reactivex.Observable;

/**
 * Stands in for RxJava 2's ObservableEmpty under its obfuscated name: a is the empty stream
 * (Observable.empty()).
 */
public final class gpb {
    public static final glp a = glp.wrap(Observable.empty());

    private gpb() {
    }
}
