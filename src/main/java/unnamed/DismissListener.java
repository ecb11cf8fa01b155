/*
 * A single shared instance serves as the restore dialog's "no" button; clicking it only dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener DISMISS = new DismissListener();

    private DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RestoreFragment.dismiss(dialog);
    }
}
