/*
 * Builds the CORS headers the app adds to WebView responses, and answers OPTIONS preflights
 * without going to the network. buildCorsHeaders takes the Origin from the given header map or,
 * failing that, from the scheme, host and port of the given URI. It returns a header set that
 * allows common methods with credentials, or an empty map when the headers already carry
 * Access-Control-Allow-Origin. corsPreflightResponse wraps that set in an empty 200 response.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

public final class CorsHeaders {
   /**
    * Shared formatter for the Date header. Locale.US gives English day and month names, and
    * buildCorsHeaders appends the " GMT" suffix.
    */
   private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("E, dd MMM yyyy kk:mm:ss", Locale.US);

   @TargetApi(21)
   public static WebResourceResponse corsPreflightResponse(Uri origin, WebResourceRequest request) {
      // The preflight's own request headers are scanned, so a request that already carries
      // Access-Control-Allow-Origin gets no CORS headers back.
      Map<String, String> headers = buildCorsHeaders(origin, request.getRequestHeaders());
      headers.put("Connection", "close");
      headers.put("Content-Type", "text/plain");
      // The body stream is null, so the preflight is answered here with a bare 200 and never
      // reaches the server.
      return new WebResourceResponse("text/plain", "UTF-8", 200, "OK", headers, null);
   }

   public static Map<String, String> buildCorsHeaders(Uri origin, Map<String, String> requestHeaders) {
      Logger.a("[web-options-allow-response]").a("buildHeaders(%s, %s)", new Object[]{origin, requestHeaders});
      Date now = new Date();
      String dateStr = DATE_FORMAT.format(now);
      Map resultHeaders = new HashMap();
      // The Origin lookup uses the exact key, so a map keyed "origin" in lower case misses it and
      // the fallback below runs.
      Optional originHeaderHolder = Optional.ofNullable(requestHeaders).map((Function<Map, String>) (headers) -> {
         return (String)headers.get("Origin");
      });
      // Origin built from the URI, used when the request carries none
      Supplier fallbackOrigin = () -> {
         String originHeader = new StringBuilder().append(origin.getScheme()).append("://").append(origin.getHost())
               .append(origin.getPort() > 0 ? ":" + origin.getPort() : "").toString();
         Logger.a("[web-options-allow-response]").a("Using \"Origin: %s\" header", new Object[]{originHeader});
         return Optional.of(originHeader);
      };
      if (!originHeaderHolder.isPresent()) {
         Objects.requireNonNull(fallbackOrigin);
         // The fallback always yields a present Optional. From here on, the only way to the empty
         // result is hasCorsHeader returning false.
         originHeaderHolder = (Optional)Objects.requireNonNull(fallbackOrigin.get());
      }
      if (!originHeaderHolder.isPresent() || !hasCorsHeader(requestHeaders)) {
         Logger.a("[web-options-allow-response]").a("Cannot find Origin for %s", new Object[]{origin});
         return resultHeaders;
      } else {
         resultHeaders.put("Date", dateStr + " GMT");
         resultHeaders.put("Access-Control-Allow-Origin", originHeaderHolder.get());
         resultHeaders.put("Access-Control-Allow-Methods", "GET, POST, DELETE, PUT, OPTIONS");
         resultHeaders.put("Access-Control-Max-Age", "600");
         resultHeaders.put("Access-Control-Allow-Credentials", "true");
         resultHeaders.put("Access-Control-Allow-Headers", "accept, authorization, Content-Type");
         return resultHeaders;
      }
   }

   // Returns false when the headers already contain Access-Control-Allow-Origin
   private static boolean hasCorsHeader(Map<String, String> requestHeaders) {
      for (Map.Entry<String, String> item : requestHeaders.entrySet()) {
         if ("Access-Control-Allow-Origin".equalsIgnoreCase(item.getKey())) {
            Logger.a("[web-options-allow-response]").a("CORS header already found");
            return false;
         }
      }
      return true;
   }
}
