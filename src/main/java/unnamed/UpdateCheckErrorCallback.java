/*
 * Handles a failed firmware list fetch by writing a fixed message into the preference summary and
 * telling the fragment the check is over.
 */
package unnamed;

import android.preference.Preference;

import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;
import io.reactivex.functions.Consumer;

final class UpdateCheckErrorCallback implements Consumer {
    private final Preference preference;
    private final UpdateSettingsFragment fragment;

    @Override
    public final void accept(Object obj) {
        UpdateSettingsFragment fragment = this.fragment;
        this.preference.setSummary(fragment.getString(2131755447));
        fragment.onUpdateCheckFinished();
    }

    UpdateCheckErrorCallback(UpdateSettingsFragment updateSettingsFragment, Preference preference) {
        this.fragment = updateSettingsFragment;
        this.preference = preference;
    }
}
