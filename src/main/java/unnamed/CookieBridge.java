package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.List;

public class CookieBridge extends BaseBridge {
    public CookieBridge(WebViewWrapper host) {
        super(host);
    }

    @JavascriptInterface
    public String getCookie(String url) {
        gze httpClient = ((EmuWebView) this.host).getHttpClient();
        gza httpUrl = gza.e(url);
        if (httpUrl != null) {
            String join = TextUtils.join("; ", sb.a(httpClient.k.a(httpUrl)).a((se<gys, String>) gys::toString).a(ry.a()));
            return join;
        }
        return "";
    }

    @JavascriptInterface
    public void setCookie(String url, String cookie) {
        gze httpClient = ((EmuWebView) this.host).getHttpClient();
        gza httpUrl = gza.e(url);
        if (httpUrl != null) {
            gys newCookie = gys.a(httpUrl, cookie);
            List currentCookies = httpClient.k.a(httpUrl);
            gys cookieByName = (gys) sb.a(currentCookies)
                    .a((sg<gys>) existing -> existing.c != null && existing.a != null)
                    .a((sg<gys>) existing -> existing.c.equals(newCookie.c) && existing.a.equals(newCookie.a))
                    .c().c(null);
            if (cookieByName != null) {
                currentCookies.remove(cookieByName);
            }
            currentCookies.add(newCookie);
            httpClient.k.a(httpUrl, currentCookies);
            return;
        }
        inj.a("URL is NULL", new Object[0]);
    }
}
