/*
 * Handles an activity creation step. It clears the stored background timestamp when the activity
 * starts fresh rather than from saved state.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

final class OnCreateRunnable
implements Runnable {
    final ForegroundTracker tracker;
    final Activity activity;
    final Bundle savedInstanceState;

    OnCreateRunnable(ForegroundTracker foregroundTracker, Activity activity, Bundle bundle) {
        this.tracker = foregroundTracker;
        this.activity = activity;
        this.savedInstanceState = bundle;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("onCreate: ").append(this.activity).append(", ").append(this.savedInstanceState);
        // A null bundle means a new launch, so a background time left over from an earlier session
        // must not count toward a comeback.
        if (this.savedInstanceState == null) {
            ForegroundTracker.clearBackgroundTimestamp();
        }
    }

}
