package unnamed;

import android.app.Activity;
import android.net.Uri;

/**
 * Stands in for the AppBrain ad SDK's app-store helper (SDK not served): a value of an ad's
 * tracking parameters (a query string). The app shows no ad, so no store page is opened.
 */
final class MarketUtil {
    private MarketUtil() {
    }

    static String getQueryParam(String query, String name) {
        return query == null ? null : Uri.parse("?" + query).getQueryParameter(name);
    }

    static void openMarket(Activity activity, String target, ClickInfo click) {
    }

    /** A click on an ad: whether it goes through the store, the app, click address, offer and ad type. */
    static final class ClickInfo {
        ClickInfo(boolean showIntent, String packageName, String url, String offerId, int adType) {
        }
    }
}
