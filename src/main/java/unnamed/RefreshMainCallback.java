/*
 * Confirm action that treats the adapter's context as MainActivity and asks it to check for
 * updates, passing false.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;

final class RefreshMainCallback implements DeviceUtils.DialogCallback {
    private final SettingsMenuAdapter adapter;

    @Override
    public final void onConfirm() {
        MainActivity activity = (MainActivity) adapter.context;
        activity.checkForUpdates(false);
    }

    RefreshMainCallback(SettingsMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
