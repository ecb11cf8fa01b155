/*
 * Animator listener that finishes a fragment's exit transition: it releases the view from the
 * container's transition, clears the fragment's animator and may move the fragment on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class FragmentExitListener extends AnimatorListenerAdapter {
    final FragmentManagerImpl manager;
    final ViewGroup container;
    final View view;
    final Fragment fragment;

    FragmentExitListener(FragmentManagerImpl manager, ViewGroup container, View view, Fragment fragment) {
        this.manager = manager;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.container.endViewTransition(this.view);
        Animator animation = this.fragment.getAnimator();
        this.fragment.setAnimator(null);
        // The state move runs only if an animator was still set and the view is no longer a child
        // of the container; otherwise the fragment is left as it is.
        if (animation != null && this.container.indexOfChild(this.view) < 0) {
            this.manager.moveToState(this.fragment, this.fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
