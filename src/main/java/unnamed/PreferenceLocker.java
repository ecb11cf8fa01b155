/*
 * Disables the preference whose key it receives, so that option can no longer be edited; a key
 * with no matching preference is only logged.
 */
package unnamed;

import android.preference.Preference;
import com.annimon.stream.function.Consumer;

final class PreferenceLocker implements Consumer {
    private final ProfileSettingsFragment fragment;

    @Override
    public final void accept(Object obj) {
        ProfileSettingsFragment profileSettingsFragment = this.fragment;
        // Each item must be a String key; any other type throws ClassCastException here.
        String str = (String) obj;
        Preference findPreference = profileSettingsFragment.findPreference(str);
        if (findPreference != null) {
            findPreference.setEnabled(false);
        } else {
            Logger.log("Config option:" + str + " not found to lock!", new Object[0]);
        }
    }

    PreferenceLocker(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }
}
