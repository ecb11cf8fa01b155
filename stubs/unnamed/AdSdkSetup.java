package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's setup step (SDK not served). No ads are fetched or shown,
 * so init() does nothing; dp() and dpToPx() convert dp to pixels with the screen's density.
 */
public final class AdSdkSetup {
    private AdSdkSetup() {
    }

    public static void init(Context context) {
    }

    public static float dp(float dp) {
        return dp * AppContext.get().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp(dp));
    }
}
