/*
 * Click handler that makes its NavigationFragment switch to a new RestoreFragment on each click.
 */
package unnamed;

import android.view.View;

final class OpenSecondClickListener implements View.OnClickListener {
    private final NavigationFragment fragment;

    @Override
    public final void onClick(View paramView) {
        NavigationFragment navFragment = fragment;
        navFragment.replaceFragment(new RestoreFragment());
    }

    OpenSecondClickListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }
}
