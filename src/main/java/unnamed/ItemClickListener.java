/*
 * Handles a tap on a list row: the item at that position is a backup entry, and its path is passed
 * to showRestoreDialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final RestoreFragment fragment;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.fragment.showRestoreDialog(((RestoreFragment.BackupEntry) parent.getItemAtPosition(position)).path);
    }

    ItemClickListener(RestoreFragment fragment) {
        this.fragment = fragment;
    }
}
