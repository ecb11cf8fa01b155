/*
 * Page-facing bridge whose list getter returns what logCallResult gives back for the fixed text
 * "[]".
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class ListJsBridge extends EdlHostBase {
    public ListJsBridge(WebViewWrapper webViewWrapper) {
        super(webViewWrapper);
    }

    @JavascriptInterface
    public String GETTER_JSON_list() {
        return logCallResult("[]");
    }
}
