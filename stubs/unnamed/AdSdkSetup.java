package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's setup step (SDK not served). No ads are fetched or shown,
 * so init() does nothing; dp() converts dp to pixels with the screen's density.
 */
public final class AdSdkSetup {
    private AdSdkSetup() {
    }

    public static void init(Context context) {
    }

    public static float dp(float dp) {
        return dp * AppContext.get().getResources().getDisplayMetrics().density;
    }
}
