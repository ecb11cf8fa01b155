/*
 * Negative-button handler of the keymap delete dialog; it dismisses the dialog through
 * NewKeymapActivity.dismissDialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.telvovia.stbemu.activities.NewKeymapActivity;

final class NewKeymapDialogDismissListener
        implements DialogInterface.OnClickListener
{
    /**
     * The dialog is captured at construction and used instead of the DialogInterface passed to
     * onClick.
     */
    private final AlertDialog dialog;

    NewKeymapDialogDismissListener(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        NewKeymapActivity.dismissDialog(this.dialog);
    }
}
