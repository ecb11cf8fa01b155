package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for the AppBrain ad SDK's interstitial and offer-wall launcher (SDK not served). This
 * app shows no ads, so no interstitial may be shown: an interstitial asked for anyway is dismissed
 * at once (its listener hears onAdVisibilityChanged(false), as AdEventDispatcher reports a
 * dismissal), no ad or offer wall is opened and no ad view is made. The ad SDK reaches no network
 * here, so it has no internet. Skipping and relative triggers are off (0).
 */
final class ContextUtils {
    private ContextUtils() {
    }

    static boolean canShowInterstitial() {
        return false;
    }

    static void showInterstitial(Activity activity, boolean throttled, InterstitialConfig config, InterstitialListener listener,
                                 InterstitialLoader loader, double skipChance, AdMediationProto.AdType source) {
        listener.onAdVisibilityChanged(false);
    }

    /** The chance that a shown interstitial is skipped for the offer wall. */
    static double defaults() {
        return 0;
    }

    static double defaultRelativeTrigger() {
        return defaults();
    }

    static void openAd(Activity activity, AdOpenConfig config) {
    }

    static void show(Activity activity, OfferWallRequest request) {
        openAd(activity, request);
    }

    static AdBaseView createAdView(AdBaseView.Host host) {
        return null;
    }

    static boolean hasInternet() {
        return false;
    }

    static String encodeTag(String tag) {
        return tag == null ? "" : tag;
    }

    static Context getApplicationContext(Context context) {
        return context.getApplicationContext();
    }

    static Context unwrap(Activity activity) {
        return activity;
    }

    static View wrap(View view) {
        return view;
    }

    /** The content with the loading view over it. */
    static View wrapWithLoadingView(View content, View loadingView) {
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.addView(content);
        frame.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return frame;
    }

    /** An ad to open: its interstitial options and source, and the banner design it came from. */
    static class AdOpenConfig {
        int bannerDesign;
        boolean fromBanner;

        AdOpenConfig(InterstitialConfig config, AdMediationProto.AdType source) {
        }
    }

    /** Another name of AdOpenConfig: the offer wall to open. */
    static final class OfferWallRequest extends AdOpenConfig {
        OfferWallRequest(InterstitialConfig config, AdMediationProto.AdType source) {
            super(config, source);
        }
    }
}
