/*
 * Cancel-button listener of the exit confirmation; its single shared instance only dismisses the
 * dialog through DeviceUtils.dismissDialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private DismissClickListener() {
    }

    static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeviceUtils.dismissDialog(dialogInterface);
    }
}
