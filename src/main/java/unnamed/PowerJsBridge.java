/*
 * Power, teletext-charset and display calls for the page, layered on SettingsJsBridge. The
 * capability getters return fixed lists and the standby mode is fixed at 0. The setters keep no
 * state, and most of them only pass their arguments to logCall.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

public class PowerJsBridge extends SettingsJsBridge {
    public PowerJsBridge(WebViewWrapper webViewWrapper) {
        super(webViewWrapper);
    }

    @JavascriptInterface
    public String GETTER_JSON_SupportedStandByModes() {
        // Fixed capability list [0, 1, 2, 3], turned into the returned String by b on
        // JsonUtils.getGson().
        List<Integer> modes = new ArrayList<>();
        modes.add(0);
        modes.add(1);
        modes.add(2);
        modes.add(3);
        return JsonUtils.getGson().b(modes);
    }

    @JavascriptInterface
    public int StandByMode() {
        // Returns 0 whatever the page has set, since no setter in this class stores a mode.
        return 0;
    }

    @JavascriptInterface
    public String GETTER_JSON_SupportedWakeUpSources() {
        // Fixed list [0, 6]; SetWakeUpSources does not change it, and JSON_GetWakeUpSources
        // reports "[]" through logCallResult.
        List<Integer> sources = new ArrayList<>();
        sources.add(0);
        sources.add(6);
        return JsonUtils.getGson().b(sources);
    }

    @JavascriptInterface
    public String JSON_GetWakeUpSources() {
        return logCallResult("[]");
    }

    @JavascriptInterface
    public void SetWakeUpSources(String sources) {
        logCall(sources);
    }

    @JavascriptInterface
    public void ForceTtxCharset(String encoding, boolean enabled) {
        logCall(encoding, enabled);
    }

    @JavascriptInterface
    public String GetTtxForceCharset() {
        return logCallResult("");
    }

    @JavascriptInterface
    public void SetDefaultTtxCharset(String encoding) {
        logCall(encoding);
    }

    @JavascriptInterface
    public String GetDefaultTtxCharset() {
        // The reported default charset is fixed at "utf-8"; SetDefaultTtxCharset does not alter
        // it.
        return logCallResult("utf-8");
    }

    @JavascriptInterface
    public void ForceTtxCharsetUltimate(String encoding) {
        logCall(encoding);
    }

    @JavascriptInterface
    public String GetAutoFrameRateSourcePlayerId(String playerId) {
        // Passes the given player id itself to logCallResult, with no lookup.
        return logCallResult(playerId);
    }

    @JavascriptInterface
    public void SetAutoPowerDownInitAttr(String initAttr) {
        logCall(initAttr);
    }

    @JavascriptInterface
    public void SetAutoPowerDownTime(int timeout) {
        logCall(timeout);
    }

    @JavascriptInterface
    public void SetDisplayMode(String mode, boolean saveConfig) {
        Object[] params = new Object[2];
        params[0] = mode;
        params[1] = saveConfig;
    }
}
