/*
 * Confirm action for the save and restore menu entry; it starts SaveRestoreSettingsActivity from
 * the adapter's context and is handed to DeviceUtils.runProtected by the menu.
 */
package unnamed;

import android.content.Intent;

import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;

final class OpenSaveRestoreCallback implements DeviceUtils.DialogCallback {
    private final SettingsMenuAdapter adapter;

    @Override
    public final void onConfirm() {
        var adapter = this.adapter;
        var intent = new Intent(adapter.context, SaveRestoreSettingsActivity.class);
        adapter.context.startActivity(intent);
    }

    OpenSaveRestoreCallback(SettingsMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
