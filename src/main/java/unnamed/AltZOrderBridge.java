/*
 * Fixed-answer variant of the layer bridge: every call goes through logStubReturn, reporting id 1
 * and type 1, and nothing on screen is moved.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class AltZOrderBridge extends AbstractZOrderBridge {
    public AltZOrderBridge(WebViewWrapper view) {
        super(view);
    }

    @Override
    @JavascriptInterface
    public int GETTER_id() {
        return logStubReturn(1);
    }

    @Override
    @JavascriptInterface
    public int GETTER_type() {
        return logStubReturn(1);
    }

    @Override
    @JavascriptInterface
    public boolean moveUp() {
        return logStubReturn(true);
    }

    @Override
    @JavascriptInterface
    public boolean moveDown() {
        // Only moveUp reports success; moveDown, moveTop and moveBottom all report false to the
        // page.
        return logStubReturn(false);
    }

    @Override
    @JavascriptInterface
    public boolean moveTop() {
        return logStubReturn(false);
    }

    @Override
    @JavascriptInterface
    public boolean moveBottom() {
        return logStubReturn(false);
    }
}
