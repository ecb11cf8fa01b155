/*
 * Handles the keymap editor's delete button: a keymap without an id is simply closed, while one
 * with an id first gets a confirmation dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telvovia.stbemu.activities.NewKeymapActivity;

public final class NewKeymapDeleteClickListener
        implements View.OnClickListener
{
    private final NewKeymapActivity activity;

    public NewKeymapDeleteClickListener(NewKeymapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        NewKeymapActivity activity = this.activity;
        // A null id means the keymap has no stored row (RecordDatabase.update inserts such
        // records), so there is nothing to delete and the screen just shows a toast and closes.
        if (activity.keymap.id == null)
        {
            DeviceUtils.showToast(activity, activity.getString(2131755152));
            activity.finish();
        }
        else
        {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setTitle(activity
                    .getString(2131755599));
            dialog
                    .setMessage(activity.getString(2131755217));
            // -1 is DialogInterface.BUTTON_POSITIVE, wired to deleteKeymap; -2 below is
            // BUTTON_NEGATIVE, which only dismisses the dialog.
            dialog
                    .setButton(-1, activity.getString(2131755134), new NewKeymapConfirmListener(activity));
            dialog
                    .setButton(-2, activity.getString(2131755125), new NewKeymapDialogDismissListener(dialog));
            dialog.show();
        }
    }
}
