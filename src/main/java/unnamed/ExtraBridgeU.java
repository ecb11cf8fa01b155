/*
 * Adds nothing; constructing it only passes the wrapper to EdlHostBase.
 */
package unnamed;

public class ExtraBridgeU extends EdlHostBase {


	public ExtraBridgeU(final WebViewWrapper webViewWrapper) {
		super(webViewWrapper);
	}
}
