/*
 * Adds no members; it only hands the WebViewWrapper to EdlHostBase.
 */
package unnamed;

public class MediaJsBridge extends EdlHostBase {
    public MediaJsBridge(WebViewWrapper webViewWrapper) {
        super(webViewWrapper);
    }
}
