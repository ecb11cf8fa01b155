/*
 * Shared, stateless dialog button handler that forwards the clicked dialog to
 * MainActivity.onDismissClick; use INSTANCE, since the constructor is private.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvovia.stbemu.activities.MainActivity;

public final class MainDialogDismissListener
        implements DialogInterface.OnClickListener
{
    public static final DialogInterface.OnClickListener INSTANCE = new MainDialogDismissListener();

    private MainDialogDismissListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        MainActivity.onDismissClick(dialog);
    }
}
