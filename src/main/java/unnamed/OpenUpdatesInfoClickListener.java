/*
 * Opens the update information activity when its preference is clicked, starting it from the
 * update settings fragment.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.telvovia.stbemu.activities.UpdatesInfoActivity;
import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;

public final class OpenUpdatesInfoClickListener implements Preference.OnPreferenceClickListener {
    private final UpdateSettingsFragment fragment;

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), UpdatesInfoActivity.class));
        // True marks the click as handled, so the preference does not run its own default click
        // handling.
        return true;
    }

    public OpenUpdatesInfoClickListener(UpdateSettingsFragment updateSettingsFragment) {
        this.fragment = updateSettingsFragment;
    }
}
