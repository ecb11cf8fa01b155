/*
 * Click handler used when the profile's webroot exists: it deletes that folder and then redraws
 * the install button, which then reflects whether the folder is gone.
 */
package unnamed;

import android.preference.Preference;

import java.io.File;

final class InstallPortalClickListener implements Preference.OnPreferenceClickListener {
    private final ProfileSettingsFragment fragment;
    private final File file;
    private final Preference preference;

    InstallPortalClickListener(ProfileSettingsFragment fragment, File file, Preference preference) {
        this.fragment = fragment;
        this.file = file;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Returns the true from refreshInstallButton, marking the click handled.
        return fragment.deleteAndRefresh(file, this.preference);
    }
}
