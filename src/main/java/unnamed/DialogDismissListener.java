/*
 * Stateless OK-button listener: one shared instance serves every showDialog dialog and closes it
 * through DeviceUtils.dismissDialog2.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    private DialogDismissListener() {
    }

    static final DialogInterface.OnClickListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeviceUtils.dismissDialog2(dialog);
    }
}
