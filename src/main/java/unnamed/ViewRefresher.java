/*
 * Runnable posted to the UI thread after a page finishes. It brings the client's view to the front
 * and requests a new layout, reading the soft reference each time and relying on it still being
 * set.
 */
package unnamed;

final class ViewRefresher implements Runnable {
   private final ProxyWebViewClient owner;

   @Override
   public final void run() {
      ProxyWebViewClient client = this.owner;
      client.webViewRef.get().bringToFront();
      client.webViewRef.get().requestLayout();
   }

   ViewRefresher(ProxyWebViewClient owner) {
      this.owner = owner;
   }
}
