/*
 * JavaScript bridge for network queries. The gateway and DNS answers come from the DhcpInfo of the
 * inherited network field, converted by IpUtils.intToIp, and the update URL comes from the
 * settings key "update_url". The PPPoE and window calls return fixed values or only call logCall.
 */
package unnamed;

import android.net.DhcpInfo;
import android.webkit.JavascriptInterface;

public class NetworkJsBridge extends JsStbApi {

    public NetworkJsBridge(WebViewWrapper webViewWrapper) {
        super(webViewWrapper);
    }

    @JavascriptInterface
    public void CloseWebWindow() {
        logCall();
    }

    @JavascriptInterface
    public void EnableVKButton(boolean enable) {
        logCall(enable);
    }

    @JavascriptInterface
    public String GetDefaultUpdateUrl() {
        return (String) getSettings().get("update_url");
    }

    @JavascriptInterface
    public String GetNetworkGateways() {
        return IpUtils.intToIp(network.getDhcpInfo().gateway);
    }

    @JavascriptInterface
    public String GetNetworkNameServers() {
        DhcpInfo info = network.getDhcpInfo();
        // Only dns1 and dns2 are reported, joined by a CRLF, so the page receives two entries.
        return IpUtils.intToIp(info.dns1) + "\r\n" + IpUtils.intToIp(info.dns2);
    }

    @JavascriptInterface
    public String GetPppoeIp() {
        return logCallResult("");
    }

    @JavascriptInterface
    public boolean GetPppoeLinkStatus() {
        return false;
    }
}
