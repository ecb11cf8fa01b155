package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Stands in for the AppBrain ad SDK's settings of its ad pages' web views (scripts on) and their
 * links to other apps (SDK not served): the app shows no ad, so no link is handled or opened here
 * and the web view loads it.
 */
final class WebViewSupport {
    private WebViewSupport() {
    }

    static void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    static boolean tryHandleUri(Activity activity, Uri uri) {
        return false;
    }

    static boolean tryOpenUri(Activity activity, Uri uri) {
        return false;
    }
}
