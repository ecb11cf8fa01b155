/*
 * Cancel-button listener of the password prompt; a click does nothing further, and AlertDialog
 * closes the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    private NoOpClickListener() {
    }

    static final DialogInterface.OnClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeviceUtils.noOp();
    }
}
