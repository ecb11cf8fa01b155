/*
 * Handles an activity start. It measures how long the app was in the background, marks the
 * activity as foreground, clears the timestamp and offers a user comeback event when the start is
 * not a restore.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

final class OnStartRunnable
implements Runnable {
    final ForegroundTracker tracker;
    final Activity activity;
    final boolean restored;

    OnStartRunnable(ForegroundTracker foregroundTracker, Activity activity, boolean restored) {
        this.tracker = foregroundTracker;
        this.activity = activity;
        this.restored = restored;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("onStart: ").append(this.activity);
        AnalyticsHelper.AnalyticsHelperBuilder helper = null;
        helper.prepare();
        SharedPreferences sharedPreferences = AppContextHolder.getInstance().preferenceStore.getPreferences();
        long backgroundDuration = 0L;
        long timestamp = sharedPreferences.getLong("usrcmbtr_timestamp", 0L);
        // With no stored timestamp the duration stays 0, which the comeback condition always
        // rejects because its threshold is at least 5000 ms.
        if (timestamp != 0L) {
            // For example, a timestamp written 12000 ms ago gives 12000, logged as 12.0 sec.
            backgroundDuration = System.currentTimeMillis() - timestamp;
            new StringBuilder("Time in background: ").append((double)backgroundDuration / 1000.0).append(" sec.");
        }
        this.tracker.foregroundActivities.add(this.activity);
        // Clearing after the read ensures each background period is measured once.
        ForegroundTracker.clearBackgroundTimestamp();
        // Restored starts skip the event, so the duration is still computed and the timestamp
        // still cleared.
        if (!this.restored) {
            EventListenerRegistry.getInstance().handleEvent(this.activity, AdMediationProto.EventEnvelope.EventType.USER_COMEBACK, new ComebackCondition(this.tracker, backgroundDuration));
        }
    }

}
