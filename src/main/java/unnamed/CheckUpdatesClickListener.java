/*
 * On click, puts a placeholder summary on the preference and starts a firmware list fetch on a
 * worker thread. One of two callbacks then writes the outcome back to that same preference on the
 * main thread.
 */
package unnamed;

import android.preference.Preference;

import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CheckUpdatesClickListener implements Preference.OnPreferenceClickListener {
    private final UpdateSettingsFragment fragment;
    private final Preference preference;

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        UpdateSettingsFragment fragment = this.fragment;
        Preference target = this.preference;
        // The placeholder stays until UpdateCheckSuccessCallback or UpdateCheckErrorCallback
        // replaces it.
        target.setSummary("...");
        // Loads the firmware list in the background and reports the result on the main thread
        fragment.updateScheduler.loadFirmwareList().subscribeOn(WorkerSchedulers.worker()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateCheckSuccessCallback(fragment, target), new UpdateCheckErrorCallback(fragment, target));
        // Returning true marks the click handled at once; the fetch finishes later.
        return true;
    }

    public CheckUpdatesClickListener(UpdateSettingsFragment updateSettingsFragment, Preference preference) {
        this.fragment = updateSettingsFragment;
        this.preference = preference;
    }
}
