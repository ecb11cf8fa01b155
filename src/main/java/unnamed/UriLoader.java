package unnamed;

import java.net.URI;

final class UriLoader implements ValueConsumer {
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
