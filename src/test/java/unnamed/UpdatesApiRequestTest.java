package unnamed;

import static org.junit.Assert.assertEquals;

import okhttp3.HttpUrl;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update-server client: RetrofitModule builds UpdatesApi, whose annotations decide the request.
 * Only the request is built; nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesApiRequestTest {

    @Test
    public void checkUpdatesBuildsGetWithQueryParameters() {
        UpdatesApi api = RetrofitModule.createApi();

        Request request = api.checkUpdates(10110600, "googleplay", "android", "abc").request();

        assertEquals("GET", request.method());
        HttpUrl url = request.url();
        assertEquals("/api/v1/updates/check", url.encodedPath());
        assertEquals("10110600", url.queryParameter("ver"));
        assertEquals("googleplay", url.queryParameter("flavor"));
        assertEquals("android", url.queryParameter("platform"));
        assertEquals("abc", url.queryParameter("hash"));
    }
}
