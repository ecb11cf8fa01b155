/*
 * Callback run once per CSS patch name. It reads the asset patches/css/<name> through the client's
 * context and appends its text to a StringBuilder shared across calls, so the builder collects
 * every patch in call order with nothing between them.
 */
package unnamed;

final class CssPatchAppender implements sd {
   private final ProxyWebViewClient webView;
   private final StringBuilder cssBuilder;

   @Override
   public final void a(Object patchNameHolder) {
      ProxyWebViewClient webView = this.webView;
      StringBuilder cssBuilder = this.cssBuilder;
      String patchName = (String)patchNameHolder;
      (new StringBuilder()).append("Adding CSS patch \"").append(patchName).append("\" to cache.").toString();
      cssBuilder.append(DeviceUtils.readAsset(webView.context, "patches/css/" + patchName));
   }

   CssPatchAppender(ProxyWebViewClient webView, StringBuilder cssBuilder) {
      this.webView = webView;
      this.cssBuilder = cssBuilder;
   }
}
