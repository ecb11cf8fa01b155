package unnamed;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import java.util.List;
import com.annimon.stream.function.Consumer;

final class CookieSaveCallback implements Consumer {
    private final ServiceMembers cookieSource;
    private final HttpUrl request;
    private final List cookies;

    @Override
    public final void accept(Object item) {
        // The item handed in is ignored, so each call writes the same captured list and the result
        // does not depend on which element is being visited.
        ServiceMembers cookieSource = this.cookieSource;
        HttpUrl request = this.request;
        List cookies = this.cookies;
        // The key has only scheme and host, so ports and paths on the same host share one record.
        PortalData record = cookieSource.findCookieRecord(request.scheme() + "://" + request.host());
        // Any previous value is replaced, not merged, so the record ends up holding exactly this
        // response's cookies.
        record.value = ServiceMembers.gson.toJson(cookies);
        cookieSource.store.update(record);
    }

    CookieSaveCallback(final ServiceMembers cookieSource, final HttpUrl request, final List<Cookie> cookies) {
        this.cookieSource = cookieSource;
        this.request = request;
        this.cookies = cookies;
    }
}
