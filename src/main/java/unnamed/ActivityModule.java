/*
 * Holds the Activity that ActivityProvider hands to the activity-level component.
 */
package unnamed;

import android.app.Activity;

public final class ActivityModule {
    final Activity activity;

    public ActivityModule(Activity activity2) {
        activity = activity2;
    }
}
