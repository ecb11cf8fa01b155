/*
 * Confirm action for the common settings menu entry, which opens AppSettings straight on the
 * common settings fragment.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.content.Intent;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;

final class OpenCommonSettingsCallback implements DeviceUtils.DialogCallback {
    private final SettingsMenuAdapter adapter;

    @Override
    public final void onConfirm() {
        var adapter = this.adapter;
        var intent = new Intent(adapter.context, AppSettings.class);
        // These keys are the extras PreferenceActivity reads to show one fragment with the given
        // titles and no header list.
        intent.putExtra(":android:show_fragment", CommonSettingsFragment.class.getName());
        intent.putExtra(":android:show_fragment_title", R.string.common_settings);
        intent.putExtra(":android:show_fragment_short_title", R.string.common_settings);
        intent.putExtra(":android:no_headers", true);
        adapter.context.startActivity(intent);
    }

    OpenCommonSettingsCallback(SettingsMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
