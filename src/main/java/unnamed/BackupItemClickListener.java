/*
 * Per-row click handler, attached in BackupAdapter.getView: it opens the restore confirmation for
 * its own backup entry through the adapter's owning fragment.
 */
package unnamed;

import android.view.View;

final class BackupItemClickListener implements View.OnClickListener {
    private final RestoreFragment.BackupAdapter adapter;
    private final RestoreFragment.BackupEntry item;

    @Override
    public final void onClick(View view) {
        this.adapter.fragment.showRestoreDialog(this.item.path);
    }

    BackupItemClickListener(RestoreFragment.BackupAdapter adapter, RestoreFragment.BackupEntry item) {
        this.adapter = adapter;
        this.item = item;
    }
}
