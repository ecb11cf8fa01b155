package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's setup step (SDK not served). No ads are fetched or shown,
 * so init() does nothing.
 */
public final class AdSdkSetup {
    private AdSdkSetup() {
    }

    public static void init(Context context) {
    }
}
