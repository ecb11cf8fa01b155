/*
 * Checks a switch that turns updates on or off. Turning it off always passes; turning it on passes
 * only when update support is available, with a toast shown either way.
 */
package unnamed;

import android.preference.Preference;

import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;

public final class UpdateToggleChangeListener implements Preference.OnPreferenceChangeListener {
    private final UpdateSettingsFragment fragment;

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        UpdateSettingsFragment fragment = this.fragment;
        // Unboxing assumes the value is a Boolean; false means the switch is being turned off.
        if (!(Boolean) obj) {
            return true;
        }
        if (UpdateSupport.isAvailable()) {
            DeviceUtils.showToast(fragment.getActivity(), fragment.getString(2131755524));
            return true;
        }
        DeviceUtils.showToast(fragment.getActivity(), fragment.getString(2131755525));
        // Returning false rejects the change, so the switch stays off.
        return false;
    }

    public UpdateToggleChangeListener(UpdateSettingsFragment updateSettingsFragment) {
        this.fragment = updateSettingsFragment;
    }
}
