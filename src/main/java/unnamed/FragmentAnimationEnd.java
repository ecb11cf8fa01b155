/*
 * Animation listener for a fragment's view. After the wrapped listener hears that the animation
 * ended, it posts a FragmentAnimationEndRunnable to the container, so the fragment's state change
 * runs on a later pass of the view's queue.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class FragmentAnimationEnd extends FragmentManagerImpl.AnimationListenerWrapper {
    final FragmentManagerImpl manager;
    final ViewGroup container;
    final Fragment fragment;

    FragmentAnimationEnd(FragmentManagerImpl manager, Animation.AnimationListener listener, ViewGroup container, Fragment fragment) {
        super(listener, (byte) 0);
        this.manager = manager;
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.container.post(new FragmentAnimationEndRunnable(this));
    }
}
