package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stands in for the AppBrain ad SDK's web view helper (SDK not served): a new web view (null where
 * none can be made), and an error page whose button runs the given script.
 */
final class WebViewHelper {
    private WebViewHelper() {
    }

    static WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void showErrorPage(WebView view, String failingUrl, String closeScript) {
        view.loadData("<html><body><p>" + android.text.TextUtils.htmlEncode(failingUrl)
                + "</p><button onclick=\"" + closeScript + "\">OK</button></body></html>", "text/html", "UTF-8");
    }
}
