/*
 * Handles a fetched firmware list by writing its entry count into the preference summary and then
 * telling the fragment the check is over.
 */
package unnamed;

import android.preference.Preference;

import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;
import io.reactivex.functions.Consumer;

final class UpdateCheckSuccessCallback implements Consumer {
    private final Preference preference;
    private final UpdateSettingsFragment fragment;

    @Override
    public final void accept(Object obj) {
        UpdateSettingsFragment fragment = this.fragment;
        Preference preference = this.preference;
        FirmwareListResponse response = (FirmwareListResponse) obj;
        try {
            // A list of 3 entries formats the string with 3; a null list counts as 0.
            preference.setSummary(String.format(fragment.getString(2131755074), response.data != null ? response.data.size() : 0));
            fragment.onUpdateCheckFinished();
        } catch (IllegalStateException e) {
            Logger.error(e);
        }
    }

    UpdateCheckSuccessCallback(UpdateSettingsFragment updateSettingsFragment, Preference preference) {
        this.fragment = updateSettingsFragment;
        this.preference = preference;
    }
}
