/*
 * A stream consumer that unregisters a JavaScript object from the web view, taking the name from
 * the key of a map entry.
 */
package unnamed;

import java.util.Map;
import com.annimon.stream.function.Consumer;

final class JsInterfaceRemover implements Consumer {
    private final EmuWebView webView;

    @Override
    public final void accept(Object next) {
        EmuWebView webView = this.webView;
        Map.Entry input = (Map.Entry) next;
        webView.removeJavascriptInterface((String) input.getKey());
    }

    JsInterfaceRemover(EmuWebView webView) {
        this.webView = webView;
    }
}
