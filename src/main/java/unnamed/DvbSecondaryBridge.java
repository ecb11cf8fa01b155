/*
 * EdlHostBase subclass that only passes its WebViewWrapper to the base constructor.
 */
package unnamed;

public class DvbSecondaryBridge extends EdlHostBase {

  public DvbSecondaryBridge(WebViewWrapper wvw) {
    super(wvw);
  }
}
