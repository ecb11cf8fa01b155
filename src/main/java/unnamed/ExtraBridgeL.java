/*
 * Adds no members; construction just hands the wrapper to EdlHostBase.
 */
package unnamed;

public class ExtraBridgeL extends EdlHostBase {


	public ExtraBridgeL(final WebViewWrapper webViewWrapper) {
		super(webViewWrapper);
	}
}
