package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's holder of the application context (SDK not served).
 * SdkInitializer stores the application context here; get() and getContext() hand it out.
 */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
