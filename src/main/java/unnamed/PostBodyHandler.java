/*
 * Holds the request builder, method, content type, view and URL while an Optional chain looks up a
 * stored POST body. When a body is found, accept hands it to ProxyWebViewClient.appendPostBody,
 * which sets it as the request body and drops it from the view's post data.
 */
package unnamed;

import okhttp3.Request;
import android.net.Uri;
import com.annimon.stream.function.Consumer;

final class PostBodyHandler implements Consumer {
   private final Request.Builder request;
   private final String method;
   private final String contentType;
   private final EmuWebView browser;
   private final Uri uri;

   PostBodyHandler(Request.Builder request, String method, String contentType, EmuWebView browser, Uri uri) {
      this.request = request;
      this.method = method;
      this.contentType = contentType;
      this.browser = browser;
      this.uri = uri;
   }

   @Override
   public final void accept(Object bodyHolder) {
      byte[] body = (byte[])bodyHolder;
      ProxyWebViewClient.appendPostBody(this.request, this.method, this.contentType, this.browser, this.uri, body);
   }
}
