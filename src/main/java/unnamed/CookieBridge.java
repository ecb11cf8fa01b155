/*
 * Lets page script read and write the cookie jar of the host's OkHttp client; the host must be an
 * EmuWebView or the cast throws.
 */
package unnamed;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.List;

public class CookieBridge extends BaseBridge {
    public CookieBridge(WebViewWrapper host) {
        super(host);
    }

    @JavascriptInterface
    public String getCookie(String url) {
        OkHttpClient httpClient = ((EmuWebView) this.host).getHttpClient();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            // Each cookie the jar returns for this URL is rendered with Cookie.toString, and the
            // results are joined with "; "; a URL that HttpUrl cannot parse gives the empty
            // string.
            String join = TextUtils.join("; ", sb.a(httpClient.cookieJar().loadForRequest(httpUrl)).a((se<Cookie, String>) Cookie::toString).a(ry.a()));
            return join;
        }
        return "";
    }

    @JavascriptInterface
    public void setCookie(String url, String cookie) {
        OkHttpClient httpClient = ((EmuWebView) this.host).getHttpClient();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            Cookie newCookie = Cookie.parse(httpUrl, cookie);
            // A cookie string that OkHttp cannot parse for this URL is dropped without a log.
            if (newCookie == null) {
                return;
            }
            List currentCookies = httpClient.cookieJar().loadForRequest(httpUrl);
            // An existing cookie with the same domain and name is replaced rather than duplicated;
            // cookies lacking either are never matched.
            Cookie cookieByName = (Cookie) sb.a(currentCookies)
                    .a((sg<Cookie>) existing -> existing.domain() != null && existing.name() != null)
                    .a((sg<Cookie>) existing -> existing.domain().equals(newCookie.domain()) && existing.name().equals(newCookie.name()))
                    .c().c(null);
            if (cookieByName != null) {
                currentCookies.remove(cookieByName);
            }
            currentCookies.add(newCookie);
            httpClient.cookieJar().saveFromResponse(httpUrl, currentCookies);
            return;
        }
        inj.a("URL is NULL", new Object[0]);
    }
}
