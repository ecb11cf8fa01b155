/*
 * Dialog button handler that asks MainActivity to remove the DbUpdate captured at construction,
 * handing over the dialog whose button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvovia.stbemu.activities.MainActivity;

public final class MainDeleteConfirmListener
        implements DialogInterface.OnClickListener
{
    private final MainActivity activity;
    /**
     * Fixed per dialog, so each dialog needs its own listener.
     */
    private final DbUpdate item;

    public MainDeleteConfirmListener(MainActivity activity,
                                     DbUpdate item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface parent, int which)
    {
        activity.removeUpdate(item, parent);
    }
}
