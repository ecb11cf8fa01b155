/*
 * Accepts every change to the preference it is attached to, so the new value is always stored.
 */
package unnamed;

import android.preference.Preference;

final class AllowChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Returning true tells the preference framework to keep the new value.
        return true;
    }

    AllowChangeListener(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }
}
