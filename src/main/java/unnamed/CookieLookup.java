package unnamed;

import android.webkit.CookieManager;

final class CookieLookup implements Mapper {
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
