package android.support.v4.app;

import android.animation.Animator;
import android.view.View;

/**
 * Part of the adapters unnamed.Fragment and unnamed.FragmentManagerImpl (support-fragment
 * 28.0.0): the animation bookkeeping members they hand on to are package-private in the library,
 * so the adapters reach them through this class, which sits in the library's package and only
 * hands calls on.
 */
public final class FragmentAccess {

    private FragmentAccess() {
    }

    public static View getAnimatingAway(Fragment fragment) {
        return fragment.getAnimatingAway();
    }

    public static void setAnimatingAway(Fragment fragment, View view) {
        fragment.setAnimatingAway(view);
    }

    public static Animator getAnimator(Fragment fragment) {
        return fragment.getAnimator();
    }

    public static void setAnimator(Fragment fragment, Animator animator) {
        fragment.setAnimator(animator);
    }

    public static int getStateAfterAnimating(Fragment fragment) {
        return fragment.getStateAfterAnimating();
    }

    /** FragmentManagerImpl.moveToState(Fragment, int, int, int, boolean). */
    public static void moveToState(FragmentManager manager, Fragment fragment, int newState, int transit,
                                   int transitionStyle, boolean keepActive) {
        ((FragmentManagerImpl) manager).moveToState(fragment, newState, transit, transitionStyle, keepActive);
    }
}
