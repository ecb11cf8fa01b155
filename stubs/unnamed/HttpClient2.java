package unnamed;

import java.io.IOException;

/**
 * Stands in for the AppBrain ad SDK's HTTP client (SDK not served). Ads and their statistics reach
 * no network here: every request fails with an IOException, as with no connection.
 */
public final class HttpClient2 {
    private static final HttpClient2 INSTANCE = new HttpClient2();

    public static final class HttpResponse {
        public final int code;
        public final byte[] body;

        HttpResponse(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    private HttpClient2() {
    }

    public static HttpClient2 getInstance() {
        return INSTANCE;
    }

    public HttpResponse send(String url, byte[] body, boolean post) throws IOException {
        throw new IOException("The ad SDK reaches no network here: " + url);
    }
}
