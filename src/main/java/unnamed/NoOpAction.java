/*
 * Shared RxJava Action that does nothing; use INSTANCE, the constructor being private.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class NoOpAction
        implements Action
{
    public static final Action INSTANCE = new NoOpAction();

    private NoOpAction() {}

    @Override
    public final void run()
    {}
}
