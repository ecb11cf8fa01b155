/*
 * Delete-button handler for a profile row. It shows a cancelable yes/no dialog on the adapter's
 * context. The Yes button runs RemoveConfirmListener with this adapter and item, and the No button
 * uses the shared CancelDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class RemoveClickListener implements View.OnClickListener {

    private final ProfileAdapter adapter;
    private final ProfileItem item;

    RemoveClickListener(ProfileAdapter adapter, ProfileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter adapter = this.adapter;
        ProfileItem item = this.item;
        new StringBuilder("Remove id:").append(item.entity.id);
        // The same adapter is passed twice, once as the repository holder and once as the list to
        // reload.
        new AlertDialog.Builder(adapter.context)
                .setTitle(2131755599)
                .setMessage(2131755219)
                .setPositiveButton(android.R.string.yes, new RemoveConfirmListener(adapter, item, adapter))
                .setNegativeButton(android.R.string.no, CancelDialogListener.CANCEL_LISTENER)
                .setCancelable(true)
                .create()
                .show();
    }
}
