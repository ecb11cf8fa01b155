/*
 * Adds nothing to EdlHostBase; the constructor only passes the wrapper up.
 */
package unnamed;

public class ExtraBridgeK extends EdlHostBase {

	public ExtraBridgeK(final WebViewWrapper wrapper) {
		super(wrapper);
	}
}
