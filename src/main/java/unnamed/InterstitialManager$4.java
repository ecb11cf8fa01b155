/*
 * Carries a snapshot of the show arguments so InterstitialManager can post the display to the main
 * thread; run hands them unchanged to ContextUtils.showInterstitial.
 */
package unnamed;

import android.app.Activity;

final class InterstitialManager$4 implements Runnable {
    final Activity activity;
    /**
     * True when the caller supplied throttle params; the params themselves are not passed on.
     */
    final boolean hasThrottle;
    final InterstitialConfig config;
    final InterstitialListener listener;
    /**
     * Null unless the show uses a mediated load; the loader and listener captured here stay fixed
     * even if the manager later replaces its own.
     */
    final InterstitialLoader loader;
    final double skipChance;
    final AdMediationProto.AdType forcedSource;

    InterstitialManager$4(Activity activity, boolean hasThrottle, InterstitialConfig config, InterstitialListener listener, InterstitialLoader loader, double skipChance, AdMediationProto.AdType forcedSource) {
        this.activity = activity;
        this.hasThrottle = hasThrottle;
        this.config = config;
        this.listener = listener;
        this.loader = loader;
        this.skipChance = skipChance;
        this.forcedSource = forcedSource;
    }

    @Override
    public final void run() {
        ContextUtils.showInterstitial(this.activity, this.hasThrottle, this.config, this.listener, this.loader, this.skipChance, this.forcedSource);
    }
}
