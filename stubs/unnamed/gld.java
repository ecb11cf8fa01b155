package unnamed;

import io.reactivex.BackpressureStrategy;

/**
 * Stands in for RxJava 2's io.reactivex.BackpressureStrategy under its obfuscated name.
 */
public final class gld {
    /**
     * Only BUFFER is given, while RxJava's enum also has MISSING, ERROR, DROP and LATEST.
     */
    public static final BackpressureStrategy BUFFER = BackpressureStrategy.BUFFER;

    private gld() {
    }
}
