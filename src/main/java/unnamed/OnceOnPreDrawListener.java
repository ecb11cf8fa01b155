/*
 * Runs an action once, just before the view's next draw, then removes itself. register adds one
 * object as both pre-draw and attach-state listener; the first pre-draw unregisters both and runs
 * the action, while a detach before that unregisters without running it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class OnceOnPreDrawListener implements View.OnAttachStateChangeListener,
        ViewTreeObserver.OnPreDrawListener
{

    private final View view;
    /**
     * Not final: replaced on each attach, and it may be dead by the time unregister runs.
     */
    private ViewTreeObserver viewTreeObserver;
    private final Runnable action;

    private OnceOnPreDrawListener(View view, Runnable action)
    {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static OnceOnPreDrawListener register(View view, Runnable action)
    {
        OnceOnPreDrawListener onceOnPreDrawListener = new OnceOnPreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(onceOnPreDrawListener);
        view.addOnAttachStateChangeListener(onceOnPreDrawListener);
        return onceOnPreDrawListener;
    }

    @Override
    public final boolean onPreDraw()
    {
        unregister();
        action.run();
        // Returning true lets the current draw proceed.
        return true;
    }

    private void unregister()
    {
        // A dead observer cannot be changed, so the view's current observer is used instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // An attached view returns a different observer, so the cached one is replaced.
        viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detaching before any pre-draw means the action never runs for this registration.
        unregister();
    }
}
