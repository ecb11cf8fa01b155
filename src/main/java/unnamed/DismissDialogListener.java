/*
 * Shared, stateless click listener that dismisses whichever dialog it is attached to, for any
 * button, through ProfileSettingsFragment.dismissDialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener DISMISS_LISTENER;

    private DismissDialogListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileSettingsFragment.dismissDialog(dialog);
    }

    static {
        DISMISS_LISTENER = (DialogInterface.OnClickListener) (new DismissDialogListener());
    }
}
