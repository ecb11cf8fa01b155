package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The proxy's CORS answer: the request's Origin is echoed back; without one, the origin is built
 * from the requested URI; a request that already carries Access-Control-Allow-Origin gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class CorsHeadersTest {

    @Test
    public void originComesFromTheRequestOrElseFromTheUri() {
        Uri uri = Uri.parse("http://portal.local:8080/stalker_portal/c/");

        Map<String, String> withOrigin = new HashMap<>();
        withOrigin.put("Origin", "http://other.local");
        assertEquals("http://other.local",
                CorsHeaders.buildCorsHeaders(uri, withOrigin).get("Access-Control-Allow-Origin"));

        Map<String, String> headers = CorsHeaders.buildCorsHeaders(uri, new HashMap<>());
        assertEquals("http://portal.local:8080", headers.get("Access-Control-Allow-Origin"));
        assertEquals("true", headers.get("Access-Control-Allow-Credentials"));

        Map<String, String> alreadyAllowed = new HashMap<>();
        alreadyAllowed.put("Access-Control-Allow-Origin", "*");
        assertTrue(CorsHeaders.buildCorsHeaders(uri, alreadyAllowed).isEmpty());
    }
}
