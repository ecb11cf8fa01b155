package unnamed;

import android.webkit.WebView;

/**
 * Stands in for the AppBrain ad SDK's device helper (SDK not served): the CPU count, which sizes
 * BackgroundTask's pool. Shown and hidden ad web views are only noted in the log.
 */
public final class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public void onWebViewShown(WebView webView) {
        Logger.log("Ad web view shown: %s", webView);
    }

    public void onWebViewHidden(WebView webView) {
        Logger.log("Ad web view hidden: %s", webView);
    }
}
