/*
 * Shows the mpv player preference screen, stored in its own shared preferences file.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.os.Bundle;
import android.preference.PreferenceFragment;

public class MpvPlayerSettingsFragment extends PreferenceFragment {
    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before inflation so the screen's values load from and save to this file instead of
        // the default one.
        getPreferenceManager().setSharedPreferencesName("mpv_player_settings");
        addPreferencesFromResource(R.xml.mpv_player_settings);
    }
}
