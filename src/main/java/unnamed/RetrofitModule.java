/*
 * Builds the UpdatesApi client. Static setup makes one OkHttpClient with a 15-second connect
 * timeout and 60-second read and write timeouts. It also makes one Gson that uses
 * lower-case-with-underscores field names. createApi validates the base address, then builds a new
 * Retrofit instance and proxy on every call.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RetrofitModule {

    private static final OkHttpClient httpClient;

    private static final Gson gson;

    private static final HttpLoggingInterceptor httpLogger;

    static {
        httpLogger = new HttpLoggingInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        httpClient = clientBuilder.connectTimeout(15L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
        GsonBuilder mapperBuilder = new GsonBuilder();
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        // For example, a field named lastVersion maps to the JSON key last_version in both
        // directions.
        mapperBuilder.setFieldNamingPolicy(namingPolicy);
        gson = mapperBuilder.create();
    }

    /**
     * The update server's address: by default the placeholder https://updates.example, settable
     * (system property stbemu.updates.url) to point the app at another server.
     */
    static String baseUrl() {
        return System.getProperty("stbemu.updates.url", "https://updates.example");
    }

    static UpdatesApi createApi() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // HttpUrl.parse returns null for text that is not a valid http or https URL.
        HttpUrl baseUrl = HttpUrl.parse(baseUrl());
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl());
        } else {
            List pathSegments = baseUrl.pathSegments();
            String empty = "";
            int lastIndex = pathSegments.size() + -1;
            boolean endsWithSlash = false;
            // Retrofit resolves relative endpoint paths against the base, so the base must end in
            // a slash. A path /api/ splits into api and an empty last segment and passes, while
            // /api yields only api and fails.
            if (empty.equals(pathSegments.get(lastIndex))) {
                endsWithSlash = true;
            }

            if (!endsWithSlash) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            } else {
                builder.baseUrl(baseUrl);
                Gson mapper = gson;
                if (mapper == null) {
                    throw new NullPointerException("gson == null");
                } else {
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(mapper);
                    builder.addConverterFactory(converterFactory);

                    // All proxies share the static client and its timeouts.
                    builder.client(httpClient);

                    Retrofit api = builder.build();
                    Class serviceClass = UpdatesApi.class;
                    // Retrofit.create returns a dynamic proxy implementing UpdatesApi.
                    Object proxy = api.create(serviceClass);
                    return (UpdatesApi) proxy;
                }
            }
        }
    }
}
