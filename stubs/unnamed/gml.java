package unnamed;

import io.reactivex.functions.Action;

/**
 * Stands in for RxJava 2's io.reactivex.functions.Action under its obfuscated name: a() is run().
 */
public interface gml extends Action {
    void a() throws Exception;

    @Override
    default void run() throws Exception {
        a();
    }
}
