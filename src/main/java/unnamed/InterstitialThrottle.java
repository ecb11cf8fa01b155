/*
 * Throttles interstitial loads and shows using timestamps in the app's SharedPreferences plus
 * random sampling. canShowOffer checks one timestamp key against a ThrottleParams interval and
 * sample rate, and recordIntlShown applies it to last_offer_time and writes both timestamps when a
 * show is allowed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class InterstitialThrottle {

    /**
     * Holder for one shared instance; recordIntlShown is synchronized on it.
     */
    public static final class Instance {

        private static final InterstitialThrottle INSTANCE = new InterstitialThrottle();

        public static InterstitialThrottle getInstance() {
            return INSTANCE;
        }
    }

    final synchronized boolean recordIntlShown(AdMediationProto.EventEnvelope.ThrottleParams throttleParams, long preloadStartTime) {
        boolean record = canShowOffer("last_offer_time", throttleParams);
        if (record) {
            ((AnalyticsHelper.Holder) null).get();
            SharedPreferences prefs = AppContextHolder.getInstance().preferences.get();
            // last_intload_time gets the caller's preload start (0 for on-demand loads);
            // last_offer_time gets the current time.
            prefs.edit().putLong("last_intload_time", preloadStartTime).putLong("last_offer_time",
                    System.currentTimeMillis()).apply();
        }
        return record;
    }

    static boolean canShowOffer(String key, AdMediationProto.EventEnvelope.ThrottleParams throttleParams) {
        if (!AdManager.getInstance().isEnabled()) {
            return false;
        }
        if (!ContextUtils.canShowInterstitial()) {
            return false;
        }
        // No params means no time or sampling limit once the global checks pass.
        if (throttleParams == null) {
            return true;
        }
        ((AnalyticsHelper.Holder) null).get();
        SharedPreferences adPrefs = AppContextHolder.getInstance().preferences.get();
        long lastOfferTime = adPrefs.getLong(key, 0);
        long currentTime = System.currentTimeMillis();
        // A stored time in the future, for example after the clock moved back, is reset to 0 and
        // the call falls through to sampling.
        if (lastOfferTime > currentTime) {
            adPrefs.edit().putLong(key, 0).apply();
        } else if (lastOfferTime > currentTime - throttleParams.interval) {
            return false;
        }
        // Math.random() is in [0,1), so rate 1.0 always passes and 0 never does.
        return Math.random() < throttleParams.sampleRate;
    }

    static AdMediationProto.EventEnvelope.ThrottleParams buildThrottle(String hours, int defaultValueHours, String probabilityString) {
        ((AnalyticsHelper.Holder) null).get();
        // The value from AnalyticsHelper is multiplied by 1000, so 60 gives an interval of 60000
        // ms.
        long delay = AnalyticsHelper.getInt(hours, defaultValueHours) * 1000L;
        double probability = AnalyticsHelper.getDouble(probabilityString, 1.0);
        return (AdMediationProto.EventEnvelope.ThrottleParams) AdMediationProto.EventEnvelope.ThrottleParams.newBuilder()
                .setInterval(delay).setSampleRate(probability).build();
    }

    static AdMediationProto.EventEnvelope.ThrottleParams createThrottle(String hours, int defaultValueHours, String probabilityString) {
        return buildThrottle(hours, defaultValueHours, probabilityString);
    }

    public static AdMediationProto.EventEnvelope.ThrottleParams getIntlThrottle() {
        // Defaults of interval 0 and sample rate 1.0 leave the load throttle open unless these
        // keys are set.
        return buildThrottle("intldint", 0, "intldsam");
    }

    private InterstitialThrottle() {
    }
}
