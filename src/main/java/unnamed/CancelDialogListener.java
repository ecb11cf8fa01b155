/*
 * A single shared dialog button listener that cancels whichever dialog it is attached to, by
 * calling ProfileAdapter.cancelDialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener CANCEL_LISTENER = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileAdapter.cancelDialog(dialog);
    }
}
