/*
 * Base for bridges that the page's JavaScript calls to query and restack its window layer.
 * Subclasses supply the id, the type and the four move operations, while opacity handling is
 * shared here.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public abstract class AbstractZOrderBridge extends EdlHostBase {
    public AbstractZOrderBridge(WebViewWrapper view) {
        super(view);
    }

    @JavascriptInterface
    public float GETTER_opacity() {
        // Opacity is always reported as 1, because the setter below keeps no value.
        return logStubReturn(1);
    }

    @JavascriptInterface
    public void SETTER_opacity(float opacity) {
        logStub(new Object[]{Float.valueOf(opacity)});
    }

    @JavascriptInterface
    public abstract int GETTER_id();

    @JavascriptInterface
    public abstract boolean moveBottom();

    @JavascriptInterface
    public abstract boolean moveDown();

    @JavascriptInterface
    public abstract boolean moveTop();

    @JavascriptInterface
    public abstract boolean moveUp();

    @JavascriptInterface
    public abstract int GETTER_type();
}
