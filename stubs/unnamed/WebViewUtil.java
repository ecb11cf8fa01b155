package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Another name the AppBrain ad SDK's files use for WebViewHelper and WebViewSupport (SDK not
 * served): create and setup.
 */
final class WebViewUtil {
    private WebViewUtil() {
    }

    static WebView create(Context context) {
        return WebViewHelper.createWebView(context);
    }

    static void setup(WebView webView) {
        WebViewSupport.configureWebView(webView);
    }
}
