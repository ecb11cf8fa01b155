/*
 * Reports the emulated screen to page script: every width and height getter returns the configured
 * resolution from the host's STB config, and colorDepth is fixed at 32. Resize and move requests
 * go to the host on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

public final class WindowBridge extends BaseBridge {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WindowBridge(WebViewWrapper webViewClient) {
        super(webViewClient);
        AbstractStbConfig config = getStbConfig();
        // prepare runs once, in the constructor, before any getter reads resolutionWidth or
        // resolutionHeight.
        config.prepare();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        DeviceUtils.getDisplay(this.host.getContext()).getMetrics(displayMetrics);
    }

    @JavascriptInterface
    public final int GETTER_width() {
        return getStbConfig().resolutionWidth;
    }

    @JavascriptInterface
    public final int GETTER_height() {
        return getStbConfig().resolutionHeight;
    }

    @JavascriptInterface
    public final int GETTER_availWidth() {
        return getStbConfig().resolutionWidth;
    }

    @JavascriptInterface
    public final int GETTER_availHeight() {
        return getStbConfig().resolutionHeight;
    }

    @JavascriptInterface
    public final int GETTER_innerWidth() {
        return getStbConfig().resolutionWidth;
    }

    @JavascriptInterface
    public final int GETTER_innerHeight() {
        return getStbConfig().resolutionHeight;
    }

    @JavascriptInterface
    public final int GETTER_colorDepth() {
        return 32;
    }

    @JavascriptInterface
    public final int GETTER_outerWidth() {
        return getStbConfig().resolutionWidth;
    }

    @JavascriptInterface
    public final int GETTER_outerHeight() {
        return getStbConfig().resolutionHeight;
    }

    @JavascriptInterface
    public final int getHeight() {
        return getStbConfig().resolutionHeight;
    }

    @JavascriptInterface
    public final int getWidth() {
        return getStbConfig().resolutionWidth;
    }

    @JavascriptInterface
    public final void resizeTo(int i, int i2) {
        // Only a zero width or height is refused and logged; negative values are still posted.
        if (i == 0 || i2 == 0) {
            inj.b(String.format("window.resizeTo(%s, %s) is forbidden", new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}));
        } else {
            // JavascriptInterface methods run on a WebView background thread, so the host change
            // is posted to the main looper, and the call returns before the resize happens.
            this.mainHandler.post(() -> {
                this.host.resize(i, i2);
                Thread.yield();
            });
        }
    }

    @JavascriptInterface
    public final void moveTo(int i, int i2) {
        // moveTo has no argument check and, like resizeTo, runs later on the main thread.
        this.mainHandler.post(() -> {
            this.host.move(i, i2);
            Thread.yield();
        });
    }
}
