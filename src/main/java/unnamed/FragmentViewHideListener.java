/*
 * Animator listener that finishes a hide animation: it releases the view from the container's
 * transition, detaches itself from the animator, then sets the fragment's view to GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

final class FragmentViewHideListener extends AnimatorListenerAdapter {
    final FragmentManagerImpl manager;
    final ViewGroup container;
    final View view;
    final Fragment fragment;

    FragmentViewHideListener(FragmentManagerImpl manager, ViewGroup container, View view, Fragment fragment) {
        this.manager = manager;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.container.endViewTransition(this.view);
        // Removing the listener stops a reused animator from calling this hide logic again.
        animation.removeListener(this);
        // The view is checked first, since the fragment may no longer have one when the animation
        // ends.
        if (this.fragment.getView() != null) {
            this.fragment.getView().setVisibility(View.GONE);
        }
    }
}
