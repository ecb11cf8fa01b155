/*
 * Lets every change to its preference through unchanged, keeping whatever value the user picked.
 */
package unnamed;

import android.preference.Preference;

final class PassThroughChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // A true result means the framework always saves the new value.
        return true;
    }

    PassThroughChangeListener(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }
}
