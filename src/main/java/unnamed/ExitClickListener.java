/*
 * OK-button listener of the exit confirmation: a click ends the whole process with status 0
 * through DeviceUtils.exitProcess.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private ExitClickListener() {
    }
    static final DialogInterface.OnClickListener INSTANCE = new ExitClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeviceUtils.exitProcess();
    }
}
