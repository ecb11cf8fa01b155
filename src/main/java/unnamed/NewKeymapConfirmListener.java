/*
 * Positive-button handler of the delete confirmation dialog built in NewKeymapDeleteClickListener;
 * it runs deleteKeymap on the activity and ignores which button fired.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvovia.stbemu.activities.NewKeymapActivity;

final class NewKeymapConfirmListener
        implements DialogInterface.OnClickListener
{
    private final NewKeymapActivity activity;

    NewKeymapConfirmListener(NewKeymapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.deleteKeymap();
    }
}
