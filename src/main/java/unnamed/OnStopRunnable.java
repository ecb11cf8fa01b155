/*
 * Handles an activity stop. When the last started activity stops, it records the time the app went
 * to the background, which OnStartRunnable later reads.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

final class OnStopRunnable
implements Runnable {
    final ForegroundTracker tracker;
    final Activity activity;

    OnStopRunnable(ForegroundTracker foregroundTracker, Activity activity) {
        this.tracker = foregroundTracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("onStop: ").append(this.activity);
        this.tracker.foregroundActivities.remove(this.activity);
        // Only the last stop counts, since other activities still in the set keep the app in the
        // foreground.
        if (this.tracker.foregroundActivities.isEmpty()) {
            AnalyticsHelper.AnalyticsHelperBuilder helper = null;
            helper.prepare();
            SharedPreferences sharedPreferences = AppContextHolder.getInstance().preferenceStore.getPreferences();
            // An existing timestamp is kept, so repeated stops never move the background start
            // later.
            if (sharedPreferences.getLong("usrcmbtr_timestamp", 0L) == 0L) {
                sharedPreferences.edit().putLong("usrcmbtr_timestamp", System.currentTimeMillis()).apply();
            }
        }
    }

}
