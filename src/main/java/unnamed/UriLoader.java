/*
 * Consumer that holds a URL string, parses it with URI.create and opens it in the given EmuWebView
 * through openWindow.
 */
package unnamed;

import java.net.URI;
import com.annimon.stream.function.Consumer;

final class UriLoader implements Consumer {
   private final String url;

   @Override
   public final void accept(Object webView) {
      String url = this.url;
      URI uri = URI.create(url);
      ((EmuWebView)webView).openWindow(uri, true);
   }

   UriLoader(String url) {
      this.url = url;
   }
}
