/*
 * Builds OkHttp client builders from the current StbProfile and AppSettings2. The setup covers the
 * TLS socket factory, an optional HTTP proxy, an optional disk cache, redirect tracking and
 * timeouts. A static list of response rewriters is filled once during class initialization. A
 * chained interceptor then applies those rewriters, in registration order, to every response. The
 * caller gets the builder back and builds the client itself.
 */
package unnamed;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

final class NetworkClientFactory {
    /**
     * Shared by every client built here and written only by addInterceptor from the static block.
     * Each rewriter receives the previous rewriter's output.
     */
    private static final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * The pattern must match the whole URL, so "app.js" and "app.js?v=2" match, but "app.json"
     * does not.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static final Pattern jsPattern = Pattern.compile(".*?\\.js(?:\\?.*)?");

    static {
        // replace JS responses served as HTML with a stub script
        addInterceptor((request, response) -> {
            String url = request.url().toString();
            if (!jsPattern.matcher(url).matches()) {
                return response;
            }
            // A missing body or a missing content type leaves the response untouched.
            MediaType header = Optional.ofNullable(response.body())
                    .map(ResponseBody::contentType).orElse(null);
            if (header == null || !header.toString().contains("text/html")) {
                return response;
            }
            // The copy keeps the original status and headers; only the body is replaced by the
            // stub below.
            Response.Builder builder = response.newBuilder();
            @SuppressWarnings("RedundantThrows")
            ResponseBody body = new ResponseBody() {
                @Override
                public MediaType contentType() {
                    // The stub is labelled as JavaScript so the page runs it in place of the HTML
                    // it received.
                    return MediaType.parse("application/javascript");
                }

                @Override
                public long contentLength() {
                    // length of the stub script
                    return 69;
                }

                @Override
                @SuppressWarnings("SpellCheckingInspection")
                public BufferedSource source() {
                    String dummyBody = "(function(){ try { loader.next();}catch(e) { console.error(e); }})();";
                    BufferedSource source;
                    try {
                        // Each call to source() builds a new buffer from the UTF-8 bytes of the
                        // stub.
                        source = new Buffer().readFrom(new ByteArrayInputStream(dummyBody.getBytes("UTF-8")));
                    } catch (IOException e) {
                        Logger2.error(e);
                        return null;
                    }
                    return source;
                }
            };
            builder.body(body);
            return builder.build();
        });
        // patch release.js
        addInterceptor((request, response) -> {
            // This is a suffix test on the full URL, so "release.js?v=1" is not rewritten.
            if (!request.url().toString().endsWith("release.js")) {
                return response;
            }
            ResponseBody body = response.body();
            // Reading body.string() consumes the original body. String.replace is literal, so
            // "$$locStorage" goes in with both dollar signs.
            try {
                // rename usages of localStorage
                //noinspection SpellCheckingInspection
                byte[] bytes = body.string().replace("localStorage", "$$locStorage")
                        .getBytes("UTF-8");
                Buffer buffer = new Buffer().readFrom(new ByteArrayInputStream(bytes));
                Response.Builder builder = response.newBuilder();
                @SuppressWarnings("RedundantThrows")
                ResponseBody modifiedBody = new ResponseBody() {
                    @Override
                    public MediaType contentType() {
                        return body.contentType();
                    }

                    @Override
                    public long contentLength() {
                        // The reported length is the UTF-8 byte count after the rewrite, not the
                        // original Content-Length.
                        return bytes.length;
                    }

                    @Override
                    public BufferedSource source() {
                        // The same buffer is returned on every call, so the rewritten body can be
                        // read only once.
                        return buffer;
                    }
                };
                builder.body(modifiedBody);
                return builder.build();
            } catch (IOException e) {
                Logger2.error(e);
                return null;
            }
        });
    }

    /**
     * Returns a configured builder, or a bare default builder if any step throws. The profile and
     * the listener are captured by the interceptors and read on every request.
     */
    static OkHttpClient.Builder createHttpClient(Context context, final ProfileRepository repository, final RedirectListener listener) {
        try {
            // Passing null key and trust managers makes the context use the platform defaults.
            // Certificates are then checked normally, and host names go through the default
            // HttpsURLConnection verifier.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sc.getSocketFactory();

            AppSettings2 settings = repository.getSettings();
            // The cast requires an StbProfile. Any other Portal type lands in the outer catch and
            // yields a plain builder.
            StbProfile profile = (StbProfile) repository.getCurrentProfile();
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory)
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            if (profile.use_http_proxy) {
                // Set before the caller builds the client; the proxy's name is looked up when a request goes out.
                try {
                    InetSocketAddress socketAddress = InetSocketAddress.createUnresolved(profile.proxy_host, profile.proxy_port);
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, socketAddress);
                    builder.proxy(proxy);
                } catch (Exception ex) {
                    Logger2.error(ex);
                }
            }
            if (settings.network_enable_cache) {
                // The setting is multiplied by 1024 and handed to Cache as its size. A value of 50
                // gives 51200. A negative setting, or one of 2097152 or more that overflows int,
                // is reset to 0 and onDetach is called on the settings.
                int cacheSizeKb = settings.network_cache_size * 1024;
                if (cacheSizeKb < 0) {
                    settings.network_cache_size = 0;
                    settings.onDetach();
                    cacheSizeKb = 0;
                }

                // The cache lives in an "http" folder under the app's cache directory. A failed
                // mkdirs is only logged, and the Cache constructor is still attempted.
                final File cacheDir = new File(context.getCacheDir() + "/http");
                if (!cacheDir.exists())
                    if (!cacheDir.mkdirs()) {
                        Logger2.warn("Cannot create web cache directory %s", cacheDir.getAbsolutePath());
                    }
                try {
                    builder.cache(new Cache(cacheDir, cacheSizeKb));
                } catch (Exception ex) {
                    // When the cache cannot be created, the cache files are deleted and the cache
                    // setting is switched off, so later builds skip it. The builder continues
                    // without a cache.
                    Logger2.error(ex);
                    IoUtils.deleteCache(context);
                    try {
                        settings.network_enable_cache = false;
                        settings.onDetach();
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                }
            }
            builder.followSslRedirects(true)
                    .followRedirects(true)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        // Because redirects are followed, response.request() is the last request
                        // in the redirect chain. Comparing it with the original request shows
                        // whether a redirect happened.
                        URI finalUri = response.request().url().uri();
                        URI requestUri = request.url().uri();

                        if (!requestUri.equals(finalUri)) {
                            String currentUrl = requestUri.toString();
                            // Only requests for the configured portal URL, with or without one
                            // trailing slash, report a redirect. A NullPointerException from the
                            // listener is logged, and the response is still returned.
                            if (currentUrl.equals(profile.portal_url) || currentUrl.equals(profile.portal_url + "/")) {
                                try {
                                    listener.onRedirect(finalUri);
                                } catch (NullPointerException ex) {
                                    Logger2.error(ex);
                                }
                            }
                        } else {
                            // With no redirect, the URL that was actually loaded is recorded under
                            // "portal_url".
                            ReportValues.set("portal_url", finalUri.toString());
                        }
                        return response;
                    })
                    .addInterceptor(chain -> {
                        // Added second, so this interceptor runs inside the redirect interceptor.
                        // The redirect check above therefore sees responses that have already been
                        // rewritten.
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        for (Interceptor interceptor : interceptors) {
                            response = interceptor.intercept(request, response);
                        }
                        return response;
                    })
                    .retryOnConnectionFailure(true)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS);
            return builder;
        } catch (Exception ex) {
            Logger2.error(ex);
            return new OkHttpClient.Builder();
        }
    }

    @SuppressWarnings("SameParameterValue")
    private static void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * Always true; AcceptAllHostnameVerifier returns this value for every host.
     */
    static final boolean allowAll() {
        return true;
    }

    /**
     * Receives the request and the response already fetched for it, and returns the response to
     * pass on. Returning the input unchanged leaves the response as it was.
     */
    @FunctionalInterface
    interface Interceptor {
        Response intercept(Request request, Response response);
    }

    /**
     * Called with the final URI when a request for the portal URL ended up somewhere else.
     */
    @FunctionalInterface
    interface RedirectListener {
        void onRedirect(URI target);
    }
}
