/*
 * Click handler that makes its NavigationFragment switch to a new BackupFragment on each click.
 */
package unnamed;

import android.view.View;

final class OpenFirstClickListener implements View.OnClickListener {
    private final NavigationFragment fragment;

    @Override
    public final void onClick(View paramView) {
        NavigationFragment navFragment = fragment;
        navFragment.replaceFragment(new BackupFragment());
    }

    OpenFirstClickListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }
}
