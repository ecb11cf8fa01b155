/*
 * Has no members of its own; the constructor forwards the wrapper to EdlHostBase.
 */
package unnamed;

public class ExtraBridgeN extends EdlHostBase {

	public ExtraBridgeN(final WebViewWrapper webView) {
		super(webView);
	}
}
