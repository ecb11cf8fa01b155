package unnamed;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Holds one shared HTTP client and JSON mapper for every UpdatesApi built by createApi().
 */
public final class RetrofitModule {

    private static final HttpClient httpClient;

    private static final JsonMapper gson;

    private static final LogInterceptor httpLogger;

    static {
        httpLogger = new LogInterceptor();
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        httpClient = clientBuilder.connectTimeout(15L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
        JsonMapperBuilder mapperBuilder = new JsonMapperBuilder();
        NamingPolicy namingPolicy = NamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        mapperBuilder.namingPolicy = namingPolicy;
        gson = mapperBuilder.build();
    }

    /**
     * Builds a new UpdatesApi proxy on every call. It reuses the static client and mapper.
     */
    static UpdatesApi createApi() {
        ApiBuilder.Builder builder = new ApiBuilder.Builder();
        Utils.checkNotNull("https://updates.example", "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.parse("https://updates.example");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + "https://updates.example");
        } else {
            Utils.checkNotNull(baseUrl, "baseUrl == null");
            List pathSegments = baseUrl.pathSegments;
            String empty = "";
            // The base URL is accepted only if its last path segment is empty. That means the URL
            // ends in "/", so relative endpoint paths resolve beneath it.
            int lastIndex = pathSegments.size() + -1;
            boolean endsWithSlash = false;
            if (empty.equals(pathSegments.get(lastIndex))) {
                endsWithSlash = true;
            }

            if (!endsWithSlash) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            } else {
                builder.baseUrl = baseUrl;
                JsonMapper mapper = gson;
                if (mapper == null) {
                    throw new NullPointerException("gson == null");
                } else {
                    JsonConverterFactory converterFactory = new JsonConverterFactory(mapper);
                    List converterFactories = builder.converterFactories;
                    Object checkedFactory = Utils.checkNotNull(converterFactory, "factory == null");
                    converterFactories.add(checkedFactory);

                    HttpClient client = (HttpClient) Utils.checkNotNull(httpClient, "client == null");
                    CallFactory.Builder callFactory = (CallFactory.Builder) Utils.checkNotNull(client, "factory == null");
                    builder.callFactory = callFactory;

                    if (builder.baseUrl == null) {
                        throw new IllegalStateException("Base URL required.");
                    } else {
                        // With no call factory set, a fresh HttpClient is used as the fallback.
                        Object factory = builder.callFactory;
                        if (factory == null) {
                            HttpClient defaultClient = new HttpClient();
                            factory = defaultClient;
                        }

                        Executor configuredExecutor = builder.callbackExecutor;
                        Executor callbackExecutor = configuredExecutor;
                        if (configuredExecutor == null) {
                            callbackExecutor = builder.platform.defaultCallbackExecutor();
                        }

                        // Caller-supplied adapter factories come first, and the platform default
                        // is appended last. Earlier entries get the first chance to handle a
                        // return type.
                        ArrayList adapterFactories = new ArrayList(builder.callAdapterFactories);
                        Object callAdapterFactory = builder.platform.defaultCallAdapterFactories(callbackExecutor);
                        adapterFactories.add(callAdapterFactory);

                        // Built-in converters go before the JSON converter, so they are tried
                        // first.
                        ArrayList converters = new ArrayList(1 + builder.converterFactories.size());
                        BuiltInConverters builtInConverters = new BuiltInConverters();
                        converters.add(builtInConverters);
                        converters.addAll(builder.converterFactories);

                        ApiBuilder api = new ApiBuilder((CallFactory.Builder) factory, builder.baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor, builder.validateEagerly);
                        Class serviceClass = UpdatesApi.class;
                        boolean validate = api.eagerValidation;
                        Utils.validateServiceInterface(serviceClass);
                        // With eager validation on, every method of the interface is checked now
                        // instead of on first call.
                        if (validate) {
                            api.validateEagerly(serviceClass);
                        }
                        Object proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new ApiInvocationHandler(api, serviceClass));
                        return (UpdatesApi) proxy;
                    }
                }
            }
        }
    }
}
