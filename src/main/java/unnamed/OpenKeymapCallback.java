/*
 * Confirm action for the keymap menu entry; it starts KeymapActivity from the adapter's context
 * and is handed to DeviceUtils.runProtected by the menu.
 */
package unnamed;

import android.content.Intent;

import com.telvovia.stbemu.activities.KeymapActivity;

final class OpenKeymapCallback implements DeviceUtils.DialogCallback {
    private final SettingsMenuAdapter adapter;

    @Override
    public final void onConfirm() {
        var adapter = this.adapter;
        var intent = new Intent(adapter.context, KeymapActivity.class);
        adapter.context.startActivity(intent);
    }

    OpenKeymapCallback(SettingsMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
