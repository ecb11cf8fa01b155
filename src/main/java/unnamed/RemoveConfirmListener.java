/*
 * Action for the Yes button of the removal dialog: it passes the profile's id to
 * profileRepository.setCurrentId, then rebuilds the list.
 */
package unnamed;

import android.content.DialogInterface;

final class RemoveConfirmListener implements DialogInterface.OnClickListener {

    private final ProfileAdapter adapter;
    private final ProfileItem item;
    private final ProfileAdapter reloadAdapter;

    RemoveConfirmListener(ProfileAdapter adapter, ProfileItem item, ProfileAdapter reloadAdapter) {
        this.adapter = adapter;
        this.item = item;
        this.reloadAdapter = reloadAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileAdapter adapter = this.adapter;
        ProfileItem item = this.item;
        ProfileAdapter reloadAdapter = this.reloadAdapter;
        adapter.profileRepository.setCurrentId(item.entity.id);
        // Reloading comes after the repository call, so the rebuilt rows reflect its result.
        reloadAdapter.reload();
    }
}
