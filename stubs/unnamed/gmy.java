package unnamed;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Stands in for RxJava 2's io.reactivex.internal.functions.Functions under its obfuscated name:
 * b() is emptyConsumer(), c is EMPTY_ACTION.
 */
public final class gmy {
    public static final Action c = Functions.EMPTY_ACTION;

    private gmy() {
    }

    public static <T> Consumer<T> b() {
        return Functions.emptyConsumer();
    }
}
