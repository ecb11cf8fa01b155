/*
 * Reacts to a new firmware choice by rebuilding the user agent and display resolution lists for
 * that firmware, using the model's firmware registry captured when the firmware list was built.
 */
package unnamed;

import android.preference.Preference;
import com.annimon.stream.Optional;

final class FirmwareChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;
    private final Optional firmwareEntry;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ProfileSettingsFragment fragment = this.fragment;
        Optional firmwareEntry = this.firmwareEntry;
        // The new id is passed rather than the stored one, because the preference has not saved it
        // yet when this runs.
        fragment.updateUserAgentOptions((ModuleRegistry) firmwareEntry.get(), (String) newValue);
        fragment.updateDisplayResolutionOptions((ModuleRegistry) firmwareEntry.get(), (String) newValue);
        return true;
    }

    FirmwareChangeListener(ProfileSettingsFragment fragment, Optional firmwareEntry) {
        this.fragment = fragment;
        this.firmwareEntry = firmwareEntry;
    }
}
