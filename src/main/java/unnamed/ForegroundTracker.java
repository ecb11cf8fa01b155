/*
 * Holds the set of started activities and a serial run queue, and clears the stored time at which
 * the app last went to the background.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

class ForegroundTracker {
    private static final String TAG = "ur";
    final SerialRunnableQueue storage;
    /**
     * Activities are added on start and removed on stop, and an empty set marks the app as
     * backgrounded.
     */
    final Set foregroundActivities;

    static void clearBackgroundTimestamp() {
        AnalyticsHelper.AnalyticsHelperBuilder helper = null;
        helper.prepare();
        SharedPreferences sharedPreferences = AppContextHolder.getInstance().preferenceStore.getPreferences();
        // The key is removed only when a nonzero value is stored, so an absent timestamp causes no
        // write.
        if (sharedPreferences.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            sharedPreferences.edit().remove("usrcmbtr_timestamp").apply();
        }
    }

    ForegroundTracker() {
        this.storage = new SerialRunnableQueue();
        this.foregroundActivities = new HashSet();
    }

}
