package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

/**
 * Stands in for the AppBrain ad SDK's device helper (SDK not served): the CPU count, which sizes
 * BackgroundTask's pool, a view's background, and the ad web view's pause and resume. Shown and
 * hidden ad web views are only noted in the log. The device score is 0, below every threshold
 * the SDK loads banners at, as this app shows no ads.
 */
public final class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public static DeviceInfo2 get() {
        return INSTANCE;
    }

    public int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public int getDeviceScore() {
        return 0;
    }

    public void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public void pauseWebView(WebView webView) {
        webView.onPause();
    }

    public void resumeWebView(WebView webView) {
        webView.onResume();
    }

    public void onWebViewShown(WebView webView) {
        Logger.log("Ad web view shown: %s", webView);
    }

    public void onWebViewHidden(WebView webView) {
        Logger.log("Ad web view hidden: %s", webView);
    }
}
