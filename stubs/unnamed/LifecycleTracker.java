package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for Play services' analytics tracker (GoogleAnalytics, not served): it tracks
 * nothing. autoTracking is off, so MainActivity drives start/stop itself.
 */
public final class LifecycleTracker {
    private static LifecycleTracker instance;

    public boolean autoTracking = false;

    private LifecycleTracker() {
    }

    /**
     * The context is ignored; one instance serves every caller, made on the first call.
     */
    public static synchronized LifecycleTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LifecycleTracker();
        }
        return instance;
    }

    public void start(Activity activity) {
    }

    public void stop() {
    }
}
