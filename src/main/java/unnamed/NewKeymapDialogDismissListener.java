package unnamed;

import android.content.DialogInterface;

import com.telvovia.stbemu.activities.NewKeymapActivity;

final class NewKeymapDialogDismissListener
        implements DialogInterface.OnClickListener
{
    private final ConfirmDialog dialog;

    NewKeymapDialogDismissListener(ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        // Dismisses the stored ConfirmDialog rather than dialogInterface. Here both refer to the
        // same dialog.
        NewKeymapActivity.dismissDialog(this.dialog);
    }
}
