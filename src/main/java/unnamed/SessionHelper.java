package unnamed;

import android.content.Context;

/**
 * SessionHelper attaches to and detaches from a context.
 */
public interface SessionHelper {

    /**
     * Reset helper state.
     */
    void reset();

    /**
     * Attach context to helper.
     * @param ctx Context
     */
    void attach(Context ctx);

    /**
     * Detach context from helper.
     * @param ctx Context
     */
    void detach(Context ctx);
}
