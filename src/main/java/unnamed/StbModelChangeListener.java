/*
 * On a new STB model choice, rebuilds the firmware list and its dependent lists for that model;
 * the returned true lets the change be saved.
 */
package unnamed;

import android.preference.Preference;

final class StbModelChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return fragment.updateFirmwareOptions((String) newValue);
    }

    StbModelChangeListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
