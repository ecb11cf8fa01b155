/*
 * Accepts the page's web-window calls for closing, initialising, favourites and bookmark or
 * virtual-keyboard URLs; every method only passes its arguments to logStub and keeps no state.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class WebWindowBridge extends EdlHostBase {
    public WebWindowBridge(WebViewWrapper view) {
        super(view);
    }

    @JavascriptInterface
    public void closeWebWindow() {
        logStub(new Object[0]);
    }

    @JavascriptInterface
    public void InitWebWindow() {
        logStub(new Object[0]);
    }

    @JavascriptInterface
    public void openWebFavorites() {
        logStub(new Object[0]);
    }

    @JavascriptInterface
    public void setBookmarkImplUrl(String url) {
        logStub(new Object[]{url});
    }

    @JavascriptInterface
    @Deprecated
    public void setVirtualKeyboardImplUrl(String url) {
        logStub(new Object[]{url});
    }
}
