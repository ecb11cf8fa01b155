/*
 * Exposes to page JavaScript a factory for XhrRequest objects and two flags the injected script
 * can query. The script is read once from a raw resource when the class loads and prefixed with
 * "javascript: " so it can be loaded as a script URL. Both flags start true; blockChannels can
 * only be set true again, while setConvertAjaxXml toggles the other.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.webkit.JavascriptInterface;

public final class XhrBridge extends BaseBridge {
    private static final String injectedScript = "javascript: " + DeviceUtils.readRawResource(R.raw.emu_api);
    private static boolean blockChannels = true;
    private static boolean convertAjaxXml = true;

    static void enableBlockChannels() {
        XhrBridge.blockChannels = true;
    }

    @JavascriptInterface
    public final boolean doBlockChannels() {
        return XhrBridge.blockChannels;
    }

    static void setConvertAjaxXml(final boolean setConvertAjaxXml) {
        XhrBridge.convertAjaxXml = setConvertAjaxXml;
    }

    @JavascriptInterface
    public final boolean convertAjaxXmlResponse() {
        return XhrBridge.convertAjaxXml;
    }

    public XhrBridge(final WebViewWrapper webView) {
        super(webView);
    }

    /**
     * Returns null rather than throwing when construction fails, for example when the bridge's
     * view is not an EmuWebView.
     */
    @JavascriptInterface
    public final XhrRequest createRequest(final String requestName, final String baseUrl) {
        try {
            return new XhrRequest(host, requestName, baseUrl);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
    }

    static String getInjectedScript() {
        return XhrBridge.injectedScript;
    }

    /** getInjectedScript, under the name the web view uses. */
    static String getScript() {
        return getInjectedScript();
    }
}
