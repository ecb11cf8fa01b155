/*
 * Returns the CookieManager's cookie string for the owning request's resolved url; open uses it on
 * API levels other than 19, treating null as "".
 */
package unnamed;

import android.webkit.CookieManager;
import com.annimon.stream.function.Function;

final class CookieLookup implements Function {
    private final XhrRequest owner;

    @Override
    public final Object apply(final Object input) {
        final XhrRequest request = owner;
        CookieManager cookieManager = (CookieManager) input;
        return cookieManager.getCookie(request.url);
    }

    CookieLookup(final XhrRequest owner) {
        super();
        this.owner = owner;
    }
}
