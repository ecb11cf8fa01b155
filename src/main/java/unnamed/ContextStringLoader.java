package unnamed;

import android.content.Context;

/**
 * A functional interface that returns a stream of strings for the given {@link Context}.
 */
@FunctionalInterface
public interface ContextStringLoader {
    /**
     * Create an observable containing strings. {@link Context} is provided to access system.
     */
    glp<String> loadValue(Context context);
}
