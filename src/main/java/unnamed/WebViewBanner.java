/*
 * Wraps a WebView and its HTML in one holder that tells DeviceInfo2 when the view is shown or
 * hidden. resolveSize returns that same holder for any request whose width and height are both
 * nonzero.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewBanner extends AdSizeSelector {
    private final AdSizeSelector.AdViewHolder banner;

    WebViewBanner(final WebView webView, String html) {
        this.banner = new AdSizeSelector.AdViewHolder(webView, html) {
            @Override
            public final void onShow() {
                DeviceInfo2.getInstance().onWebViewShown(webView);
            }

            @Override
            public final void onHide() {
                DeviceInfo2.getInstance().onWebViewHidden(webView);
            }
        };
    }

    @Override
    public final AdSizeSelector.AdViewHolder resolveSize(int width, int height) {
        // A zero width or height, for example 320 by 0, yields no banner.
        if (width != 0 && height != 0) {
            return banner;
        } else {
            return null;
        }
    }
}
