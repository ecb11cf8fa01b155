package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentAccess;
import android.support.v4.app.FragmentManager;
import android.view.animation.Animation;

/**
 * Adapter over support-fragment 28.0.0's FragmentManagerImpl (package-private there) for the
 * members the fragment animation listeners use; each hands on to the library's fragment manager.
 */
public class FragmentManagerImpl {
    private final FragmentManager manager;

    public FragmentManagerImpl(FragmentManager manager) {
        this.manager = manager;
    }

    /** moveToState(Fragment, int, int, int, boolean). */
    public void moveToState(Fragment fragment, int newState, int transit, int transitionStyle, boolean keepActive) {
        FragmentAccess.moveToState(manager, fragment, newState, transit, transitionStyle, keepActive);
    }

    /** The library's AnimationListenerWrapper: an animation listener that forwards to another. */
    public static class AnimationListenerWrapper implements Animation.AnimationListener {
        private final Animation.AnimationListener wrapped;

        /** The byte is the synthetic accessor argument of the library's constructor; unused. */
        public AnimationListenerWrapper(Animation.AnimationListener wrapped, byte unused) {
            this.wrapped = wrapped;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (wrapped != null) {
                wrapped.onAnimationStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (wrapped != null) {
                wrapped.onAnimationEnd(animation);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (wrapped != null) {
                wrapped.onAnimationRepeat(animation);
            }
        }
    }
}
