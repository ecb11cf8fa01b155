package unnamed;

import android.webkit.WebView;

/**
 * Stands in for the AppBrain ad SDK's HTML ad (SDK not served): its web view at any size but
 * none, labelled with the ad's click address.
 */
final class HtmlAdView extends AdViewProvider {
    private final WebView webView;
    private final String url;

    HtmlAdView(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public Result createView(int width, int height) {
        return width != 0 && height != 0 ? new Result(webView, url) : null;
    }
}
