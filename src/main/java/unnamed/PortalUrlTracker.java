package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the address of the portal that was loaded last, for the statistics the app reports; set on
 * the main thread through its handler.
 */
public final class PortalUrlTracker {
    private static final PortalUrlTracker INSTANCE = new PortalUrlTracker();

    final Handler handler = new Handler(Looper.getMainLooper());
    volatile String url;

    private PortalUrlTracker() {
    }

    public static PortalUrlTracker getInstance() {
        return INSTANCE;
    }
}
