/*
 * Completes a fragment's pending state move once its animation has ended.
 */
package unnamed;

final class FragmentAnimationEndRunnable implements Runnable {
    final FragmentAnimationEnd handler;

    FragmentAnimationEndRunnable(FragmentAnimationEnd handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Clearing animating-away first makes a second run, or a run after another path already
        // cleared it, do nothing.
        if (this.handler.fragment.getAnimatingAway() != null) {
            this.handler.fragment.setAnimatingAway(null);
            this.handler.manager.moveToState(this.handler.fragment, this.handler.fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
