/*
 * Shared, stateless dialog button handler that forwards the clicked dialog to
 * MainActivity.onCancelClick; use INSTANCE, since the constructor is private.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvovia.stbemu.activities.MainActivity;

public final class MainDialogNoOpListener
        implements DialogInterface.OnClickListener
{
    public static final DialogInterface.OnClickListener INSTANCE = new MainDialogNoOpListener();

    private MainDialogNoOpListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        MainActivity.onCancelClick(dialog);
    }
}
