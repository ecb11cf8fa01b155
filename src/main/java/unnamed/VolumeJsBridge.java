/*
 * Stateless volume bridge: the source getter reports 0 and the volume getter reports 100 through
 * logCallResult. SETTER_volume only calls logCall, so setting a volume never changes what the
 * getter reports.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class VolumeJsBridge extends EdlHostBase {

    public VolumeJsBridge(WebViewWrapper webViewWrapper) {
        super(webViewWrapper);
    }

    @JavascriptInterface
    public int GETTER_source() {
        return logCallResult(0);
    }

    @JavascriptInterface
    public void SETTER_volume(int volume) {
        logCall(volume);
    }

    @JavascriptInterface
    public int GETTER_volume() {
        return logCallResult(100);
    }
}
