package unnamed;

/**
 * Stands in for the AppBrain ad SDK's interstitial and offer-wall launcher (SDK not served). This
 * app shows no ads, so no interstitial may be shown.
 */
final class ContextUtils {
    private ContextUtils() {
    }

    static boolean canShowInterstitial() {
        return false;
    }
}
