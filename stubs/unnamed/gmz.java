package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * Stands in for RxJava 2's io.reactivex.internal.functions.ObjectHelper under its obfuscated name:
 * a(object, message) is requireNonNull(object, message).
 */
public final class gmz {
    private gmz() {
    }

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
