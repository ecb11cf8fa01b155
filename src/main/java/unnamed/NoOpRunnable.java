/*
 * Another shared RxJava Action whose run does nothing; reach it through INSTANCE only.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class NoOpRunnable
        implements Action
{
    public static final Action INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {}

    @Override
    public final void run()
    {}
}
