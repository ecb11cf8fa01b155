/*
 * Adds nothing to EdlHostBase beyond passing the wrapper to its constructor.
 */
package unnamed;

public class ExtraBridgeM extends EdlHostBase {


	public ExtraBridgeM(final WebViewWrapper webViewWrapper) {
		super(webViewWrapper);
	}
}
