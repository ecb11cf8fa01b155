/*
 * Removes one preference given its path split on slashes. The last segment is the key, looked up
 * anywhere on the screen; a one-segment path removes it from the root screen and a two-segment
 * path from the named child screen, so "a/b" removes b from screen a. Longer paths find the key
 * but remove nothing, a missing key logs a warning, and any exception, such as a parent that is
 * not a PreferenceScreen, is logged.
 */
package unnamed;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import com.annimon.stream.function.Consumer;

final class RemovePreferenceCallback implements Consumer {
    private final ProfileSettingsFragment fragment;

    @Override
    public final void accept(Object path) {
        ProfileSettingsFragment fragment = this.fragment;
        String[] preferencePath = (String[]) path;

        try {
            Preference preference = fragment.findPreference(preferencePath[preferencePath.length - 1]);
            boolean success = false;

            if (preference != null) {
                if (preferencePath.length == 1) {
                    success = fragment.getPreferenceScreen().removePreference(preference);
                } else if (preferencePath.length == 2) {
                    Preference parentScreen = fragment.getPreferenceScreen().findPreference(preferencePath[0]);

                    if (parentScreen != null) {
                        success = ((PreferenceScreen) parentScreen).removePreference(preference);
                    }
                }

                new StringBuilder("Preference ").append(TextUtils.join("/", preferencePath)).append(" removed: ").append(success);
            } else {
                Logger.logWarning("Config option:" + TextUtils.join("/", preferencePath) + " not found to remove!");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    RemovePreferenceCallback(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
