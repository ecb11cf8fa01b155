/*
 * Backs a JavaScript XMLHttpRequest in the web view: the page calls open, setRequestHeader, send
 * and the getters through the JavaScript interface. open resolves the URL against baseUrl, decides
 * between a local file and a network request, and preloads requestBuilder with cookie and standard
 * headers. send checks the blacklist, then either reads the file through FileLoadTask or runs an
 * OkHttp call, blocking or enqueued. Every readyState change is pushed to the page as a script
 * that sets readyState on XMLHttpRequest._requests[requestName], and results land in response and
 * responseBody for the getters to read.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import io.reactivex.Observable;

final class XhrRequest {

    /**
     * Built in two formatting passes: this one wraps the assignment in try/catch, and
     * changeReadyState2 fills in requestName and the state. With requestName "r1" and state 4 the
     * page runs "try{XMLHttpRequest._requests['r1'].readyState = 4;}catch(e){...}", so an error
     * thrown by the page's setter goes to retraceError when defined, otherwise to console.error.
     */
    private static final String readyStateScript = String.format("try{%1$s}catch(e){ (typeof retraceError !== 'undefined') ? retraceError(e) : console.error(e); };", "XMLHttpRequest._requests['%1$s'].readyState = %2$d;");
    /**
     * Matches a home path followed, after a lazy gap, by a second "home/web/" preceded by "/" or
     * ":/". FileLoadTask replaces the whole match with one "/home/web/", so
     * "/home/web/a/home/web/b" becomes "/home/web/b".
     */
    static final Pattern homePathPattern = Pattern.compile("(/home/web/.*?)(:?/)+home/web/");
    private static ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Static and shared by every request; the static block fills it once, and send checks each
     * resolved url against it.
     */
    private static ArrayList<BlacklistRule> blacklist = new ArrayList<>();
    private static Gson jsonSerializer = new GsonBuilder().create();
    private final String baseUrl;
    private final boolean enabled = true;
    /**
     * One builder per request: open resets its headers and fills them, setRequestHeader adds to
     * it, and send builds it. header() replaces any earlier value with the same name.
     */
    private final Request.Builder requestBuilder = new Request.Builder();
    private final AtomicBoolean opened = new AtomicBoolean(false);
    /**
     * Null until a network response arrives, after a failure, and always for file requests; the
     * getters treat null as "no data".
     */
    Response response = null;
    EmuWebView webView;
    int retryCount = 0;
    String responseText = "";
    String url;
    private Call call = null;
    /**
     * The web view's OkHttp client, captured at construction and held weakly; send calls get() on
     * it to create the call.
     */
    private WeakReference<OkHttpClient> clientRef;
    private boolean fileRequest = false;
    private String requestName = "stub_name";
    private String mimeType = "";
    private String method;
    private boolean withCredentials = false;
    private boolean async = true;
    private boolean responseTextUnread = true;
    private ResponseTextHolder responseBody = new ResponseTextHolder();
    /**
     * Mirrors the last state pushed to the page: 0 before open, 1 to 4 as an XMLHttpRequest would,
     * and -1 after a failed request or file read.
     */
    private Integer readyState = 0;
    private Request request;
    /**
     * Media type for a POST body, parsed in open from mimeType and used by send when creating the
     * body.
     */
    private MediaType requestBody;

    static {
        // One exact-match rule, since the BlacklistRule constructor always sets match mode 0.
        XhrRequest.blacklist.add(new BlacklistRule("http://tvportal1.global.net.ba/update/update.txt"));
    }

    /**
     * The cast requires an EmuWebView; otherwise a ClassCastException reaches
     * XhrBridge.createRequest, which logs it and returns null.
     */
    XhrRequest(final WebViewWrapper webView, final String requestName, final String baseUrl) {
        this.webView = (EmuWebView) webView;
        this.clientRef = new WeakReference<OkHttpClient>(this.webView.getHttpClient());
        this.baseUrl = baseUrl;
        this.responseTextUnread = true;
        this.requestName = requestName;
    }

    @android.webkit.JavascriptInterface
    public final void abort() {
        try {
            if (this.call != null) {
                this.call.cancel();
            }

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @android.webkit.JavascriptInterface
    public final String getAllResponseHeaders() {
        if (readyState.equals(0)) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();

        Optional.ofNullable(this.response)
                .map((Function<Response, Headers>) ResponseHeadersFunction.INSTANCE)
                .ifPresent(headers -> {
                    Stream.of(headers)
                            .filter(element -> element != null)
                            .map(Headers::names)
                            .flatMap((Function<Set<String>, Stream<String>>) Stream::of)
                            .filter(element -> {
                                return !("set-cookie".equals(element) || "set-cookie2".equals(element));
                            })
                            .forEach(name -> {
                                sb.append(name);
                                sb.append(":");
                                sb.append(headers.get(name));
                                sb.append("\r\n");
                            });
                });

        return sb.toString();
    }

    @android.webkit.JavascriptInterface
    public final String getResponseHeader(final String name) {
        return (String) Optional.ofNullable(name)
                .filter(header -> {
                    return header != null && !header.isEmpty();
                })
                .map(header -> {
                    final char[] delimiters = {'-'};
                    if (header == null || header.isEmpty()) {
                        return header;
                    }

                    boolean capitalizeNext = true;
                    Set<Integer> delimiterSet = new HashSet<>();

                    // Fills the set from delimiters, which holds only '-', so '-' is the only
                    // separator.
                    for (int i = 0; i <= delimiters.length - 1; i++) {
                        delimiterSet.add(Character.codePointAt(delimiters, 0));
                    }

                    final int size = header.length();
                    final int[] result = new int[size];

                    int out = 0;

                    int codePoint;

                    // Steps by whole code points, two chars for a surrogate pair. The result
                    // array, sized to the char length, is therefore always large enough, and out
                    // counts the code points actually written.
                    for (int index = 0; index < size; index += Character.charCount(codePoint)) {
                        codePoint = header.codePointAt(index);

                        if (delimiterSet.contains(codePoint)) {
                            capitalizeNext = true;
                        } else if (capitalizeNext) {
                            codePoint = Character.toTitleCase(codePoint);
                            capitalizeNext = false;
                        }

                        result[out++] = codePoint;
                    }

                    return new String(result, 0, out);
                })
                .map(new HeaderValueLookup(this))
                .orElse("");
    }

    /**
     * OkHttp's lookup ignores case and returns the last value, or null when the header is absent.
     */
    static final String getHeaderValue(final String name, final Response response) {
        return response.header(name);
    }

    @android.webkit.JavascriptInterface
    public final void open(final String method, final String url) {
        this.open(method, url, true);
    }

    @android.webkit.JavascriptInterface
    public final void open(final String method, final String url, final boolean async) {
        this.open(method, url, async, "", "");
    }

    @android.webkit.JavascriptInterface
    public final void open(final String method, final String originalUrl, final boolean async, final String username, final String password) {
        try {
            opened.set(false);

            // Null arguments throw into the catch at the end, so the request stays unopened.
            if (originalUrl == null) {
                throw new IllegalArgumentException("Something wrong with URL: " + originalUrl);
            } else if (method == null) {
                throw new IllegalArgumentException("Something wrong with method: " + method);
            }

            final XhrRequest.RequestConfig requestConfig = new XhrRequest.RequestConfig();
            final Uri baseUri = Uri.parse(baseUrl != null ? baseUrl : "");
            final Uri uriz = Uri.parse(originalUrl);
            final String scheme = uriz.getScheme();
            String host = uriz.getHost();
            String encodedPath = uriz.getEncodedPath();
            final String encodedQuery = uriz.getEncodedQuery();
            int port = uriz.getPort();

            final String realEncodedQuery;
            // When the config enables the second step, every "auth_second_step=0" in the query
            // becomes "auth_second_step=1", so "?a=1&auth_second_step=0" is sent as
            // "?a=1&auth_second_step=1".
            if (webView.config.isSecondStepEnabled() && encodedQuery != null && encodedQuery.contains("auth_second_step=0"))
                realEncodedQuery = encodedQuery.replace("auth_second_step=0", "auth_second_step=1");
            else realEncodedQuery = encodedQuery;

            final String targetScheme;
            final String requestPath;
            // A URL with a scheme but no host (an opaque URI) keeps the whole original string as
            // its path and takes its scheme from the base. Relative URLs, which have no scheme,
            // keep their own path.
            if (scheme == null || host != null) {
                targetScheme = scheme;
                requestPath = encodedPath;
            } else {
                targetScheme = null;
                requestPath = originalUrl;
            }

            // Falls back to the base URL's scheme, then to "file"; a "file" result makes this a
            // local request.
            final String schemez = Optional.ofNullable(targetScheme).orElse(Optional.ofNullable(baseUri.getScheme()).orElse("file"));

            final String hostz;
            final String pathz;

            // Without a host, the path is resolved against the base page's directory. A base path
            // ending in "/" loses that slash; otherwise it is cut at the last '/' (47 is the code
            // of '/'). A leading '/' on the request path is dropped, so base "/app/c/index.html"
            // with "/api/load.php" gives "/app/c/api/load.php", not a root-relative path. The port
            // also comes from the base.
            if (host == null) {
                hostz = baseUri.getHost();
                port = baseUri.getPort();
                String basePath = baseUri.getPath();
                basePath.toString();

                String baseUrlPath;
                if (basePath.endsWith("/")) {
                    baseUrlPath = basePath.substring(0, basePath.length() - 1);
                    baseUrlPath.toString();
                } else {
                    baseUrlPath = basePath.substring(0, basePath.lastIndexOf(47));
                    baseUrlPath.toString();
                }

                String appendUrl = requestPath != null ? requestPath : "";
                if (appendUrl.startsWith("/")) {
                    appendUrl = appendUrl.substring(1);
                    appendUrl.toString();
                }

                appendUrl.toString();
                String fullUrl = baseUrlPath + "/" + appendUrl;
                fullUrl.toString();
                pathz = fullUrl;
            } else {
                hostz = host;
                pathz = requestPath;
            }

            // If even the base gives no host, the web view's base URI host is used, with a
            // trailing '/' trimmed, or "" when that is missing too.
            String hostAndPort = Optional.ofNullable(hostz)
                    .orElse(Optional.ofNullable(this.webView.getBaseUri())
                            .map(Uri::getHost)
                            .map(url -> {
                                return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
                            })
                            .orElse(""));
            String.valueOf(port);
            // Appends every port other than 80 and -1 (unset): port 8080 gives "host:8080", and
            // 443 is appended as well.
            if (port != 80 && port != -1) {
                hostAndPort = String.format(Locale.US, "%s:%d", hostAndPort, port);
            }

            final String urlPath = pathz;
            requestConfig.method = method;
            // Rebuilds the URL from the original Uri, replacing scheme, authority, path and query
            // with the resolved parts.
            requestConfig.url = uriz.buildUpon().scheme(schemez).encodedAuthority(hostAndPort).encodedPath(urlPath).encodedQuery(realEncodedQuery).build().toString();
            requestConfig.url.toString();
            requestConfig.async = async;
            requestConfig.isLocal = "file".equals(schemez);
            this.url = requestConfig.url;
            this.method = requestConfig.method;
            this.async = requestConfig.async;
            this.fileRequest = requestConfig.isLocal;
            ("Loading " + this.url).toString();

            // Chooses the shared portal handler from the request URL before passing it the URL;
            // handleResponse chooses again from the response's final URL.
            this.selectPortalHandler(this.url);
            webView.getPortalHandler().handleUrl(this.url);

            if (!this.fileRequest) {
                String urlz = this.url;
                // headers(Headers.of()) clears everything set so far, so setRequestHeader calls
                // made before open are lost; calls made after open are kept. The builder's method
                // is GET here, and send changes it only for POST.
                this.requestBuilder.url(urlz).get().headers(Headers.of());

                String cookie;
                // API level 19 reads cookies from the OkHttp client's cookie jar and joins them
                // with "; "; every other level asks the web view's CookieManager for this url.
                if (Build.VERSION.SDK_INT != 19) {
                    cookie = (String) Optional
                            .ofNullable(this.webView)
                            .map(EmuWebView::getCookieManager)
                            .map(new CookieLookup(this))
                            .orElse("");
                } else {
                    final HttpUrl httpUrl = HttpUrl.parse(this.url);
                    if (httpUrl != null) {
                        final CookieJar clientCookieJar = this.webView.getHttpClient().cookieJar();
                        cookie = TextUtils.join("; ", Stream.of(clientCookieJar.loadForRequest(httpUrl))
                                .map(Cookie::toString)
                                .collect(Collectors.toList()));
                    } else {
                        Logger.log("URL is null");
                        cookie = "";
                    }
                }

                // Set even when empty, so every network request carries a Cookie header.
                this.requestBuilder.header("Cookie", cookie);

                // mimeType comes only from overrideMimeType, so it affects the request only when
                // set before open: it becomes the Content-Type header and, for POST, the body's
                // media type.
                if (this.mimeType != null && !this.mimeType.isEmpty()) {
                    this.requestBuilder.header("Content-Type", this.mimeType);
                }

                if (this.method.equals("POST")) {
                    this.requestBody = MediaType.parse(this.mimeType);
                }

                this.requestBuilder.header("User-Agent", this.webView.getUserAgentString());
                // send overwrites this value with the force-network directive.
                this.requestBuilder.header("Cache-Control", "max-age=0");
                this.requestBuilder.header("Referer", this.baseUrl);
            }

            /**
             * READY_STATE_OPENED = 1
             */
            changeReadyState2(1);

        } catch (Exception e) {
            // Also reached for failures while resolving the URL; readyState keeps its previous
            // value.
            Logger.logError(e);
        }

    }

    @android.webkit.JavascriptInterface
    public final String _url() {
        return this.url;
    }

    /**
     * Replaces the handler held by the web view, so with several requests in flight the most
     * recently selected handler is the one in use.
     */
    private void selectPortalHandler(final String url) {
        final Context context = this.webView.getContext();
        final StalkerHandler handler = StalkerChannelHandler.isKnownRequest(url) ? new StalkerChannelHandler(context) : new NoOpStalkerHandler();
        this.webView.setPortalHandler(handler);
    }

    @android.webkit.JavascriptInterface
    public final void send() {
        final String content = "";
        this.send(content);
    }

    /**
     * Checks the blacklist, reads local files through loadLocalFile, and otherwise builds the
     * request and runs it on the weakly held client. Any method other than POST goes out as the
     * GET set in open. Asynchronous calls report back on OkHttp's callback thread; synchronous
     * ones block the calling thread until handleResponse has read the whole body.
     */
    @android.webkit.JavascriptInterface
    public final void send(final String content) {
        // a missing url counts as blacklisted; the first rule with a known match mode decides
        boolean isBlacklisted;
        blacklistCheck:
        {
            if (url != null) {
                for (BlacklistRule rule : XhrRequest.blacklist) {
                    // Mode 0 is exact match, 1 substring, 2 prefix and 3 suffix.
                    switch (rule.matchMode) {
                        case 0:
                            isBlacklisted = rule.pattern.equals(url);
                            break;
                        case 1:
                            isBlacklisted = url.contains(rule.pattern);
                            break;
                        case 2:
                            isBlacklisted = url.startsWith(rule.pattern);
                            break;
                        case 3:
                            isBlacklisted = url.endsWith(rule.pattern);
                            break;
                        default:
                            continue;
                    }
                    break blacklistCheck;
                }
                isBlacklisted = false;
            } else {
                isBlacklisted = true;
            }
        }

        // Returns silently: no state is pushed, so the page sees the request stay at its last
        // ready state.
        if (isBlacklisted) {
            ("Ignoring blacklisted url: " + url).toString();
            return;
        }

        ("send(content: " + content + ")").toString();

        // File requests ignore method and body; the content is read through FileLoadTask.
        if (this.fileRequest) {
            this.loadLocalFile();
            return;
        }

        if (this.method == null) {
            this.method = "GET";
        }

        // Only POST gets a body; null content becomes an empty body typed with the media type
        // parsed in open.
        if (this.method.equals("POST")) {
            String body = content;
            if (content == null) {
                body = "";
            }

            this.requestBuilder.method(this.method, RequestBody.create(this.requestBody, body));
        }

        // FORCE_NETWORK renders as "no-cache", so this branch replaces the "max-age=0" that open
        // set.
        final String cacheControl = CacheControl.FORCE_NETWORK.toString();
        if (cacheControl.isEmpty()) {
            this.requestBuilder.removeHeader("Cache-Control");
        } else {
            this.requestBuilder.header("Cache-Control", cacheControl);
        }
        this.request = this.requestBuilder.build();
        this.call = this.clientRef.get().newCall(this.request);

        if (this.async) {
            // These callbacks run on OkHttp's dispatcher thread, so changeReadyState2 and
            // handleResponse call the web view from that thread.
            this.call.enqueue(new Callback() {
                @Override
                public final void onFailure(Call failedCall, final IOException exception) {
                    // Pushes -1 to the page before clearing response, so a getter called in
                    // between can still see an older response.
                    XhrRequest.this.changeReadyState2(-1);
                    XhrRequest.this.response = null;
                    ("error: " + failedCall.request().toString() + " -> " + exception.getMessage()).toString();
                    XhrRequest.noop();
                }

                @Override
                public final void onResponse(Call call, final Response response) {
                    XhrRequest.this.handleResponse(response);
                }
            });
        } else {
            try {
                final Response response = this.call.execute();
                this.handleResponse(response);
            } catch (IOException e) {
                Logger.logError(e);
                this.changeReadyState2(-1);
                this.response = null;
            }
        }

    }

    /**
     * No scheduler is set, so the file is read synchronously on the calling thread during
     * subscribe. A value goes to ResponseConsumer and then setResponse; an error is logged and
     * ends in state -1.
     */
    private void loadLocalFile() {
        Observable.create(new FileLoadTask(this))
                .doOnNext(EmptyAction.INSTANCE)
                .subscribe(new ResponseConsumer(this), error -> {
                    Logger.logError((Throwable) error);
                    // A file that can't be read ends as a failed request does.
                    this.changeReadyState2(-1);
                });
    }

    /**
     * Stores the text before pushing states, so the page can read it as soon as it sees state 2.
     * States 2, 3 and 4 are pushed back to back, and response is null for file requests.
     */
    final void setResponse(final Response response, final String text) {
        this.responseBody.text = text;
        this.response = response;
        /**
         * READY_STATE_HEADERS_RECEIVED = 2;
         * READY_STATE_LOADING = 3;
         * READY_STATE_DONE = 4;
         */
        this.changeReadyState2(2);
        this.changeReadyState2(3);
        this.changeReadyState2(4);
    }

    /**
     * Reads the whole body into a string, which consumes it; a read failure leaves text null,
     * which getResponseText turns into "". The portal handler is then chosen again from the
     * response's final URL (after any redirects) and given the response and text. Only
     * IllegalArgumentException from that step is caught.
     */
    private void handleResponse(final Response response) {
        String text;
        try {
            text = response.body().string();
        } catch (IllegalArgumentException e) {
            Logger.logError(e);
            text = null;
        } catch (IOException e) {
            Logger.logError(e);
            text = null;
        }

        this.setResponse(response, text);

        try {
            this
                    .selectPortalHandler(response.request().url().toString());

            final String string = this.responseBody.text;
            this.webView.getPortalHandler().handleRequest(response, string);
        } catch (IllegalArgumentException e) {
            Logger.logError(e);
        }
    }

    /**
     * Pushes the state to the page first and records it afterwards. A failure to load the script
     * is logged, and readyState is still updated, so the Java side and the page can disagree.
     */
    private void changeReadyState2(final int readyState) {
        ("changeReadyState(" + this.requestName + ", code: " + readyState + ")").toString();
        final String script = String.format(XhrRequest.readyStateScript, this.requestName, readyState);
        try {
            this.webView.loadScript(script);
        } catch (Exception e) {
            Logger.logError(e);
        }

        this.readyState = readyState;
    }

    @android.webkit.JavascriptInterface
    public final int getStatus() {
        if (fileRequest) {
            return 200;
        }

        ("getStatus(): " + response + " -> " + (response != null ? response.code() : 0)).toString();
        return (Integer) Optional.ofNullable(response).map(StatusFunction.INSTANCE).orElse(0);
    }

    @android.webkit.JavascriptInterface
    public final void setRequestHeader(final String label, final String value) {
        try {
            ("setRequestHeader(label: " + label + ", value: " + value + ")").toString();
            this.requestBuilder.header(label, value);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @android.webkit.JavascriptInterface
    public final void overrideMimeType(final String mimeType) {
        ("overrideMimeType(mimeType: " + mimeType + ")").toString();
        this.mimeType = mimeType;
    }

    @android.webkit.JavascriptInterface
    public final String getResponseText() {
        responseTextUnread = false;
        return Optional.ofNullable(responseBody)
                .map(holder -> holder.text)
                .orElse("");
    }

    @android.webkit.JavascriptInterface
    public final String getStatusText() {
        return (String) Optional.ofNullable(response)
                .map(StatusTextFunction.INSTANCE)
                .orElse("");
    }

    @android.webkit.JavascriptInterface
    public final ResponseType getResponseType() {
        return (ResponseType) Optional.ofNullable(response)
                .map(BodyFunction.INSTANCE)
                .map((Function<ResponseBody, MediaType>) ResponseBody::contentType)
                .map(ContentTypeFunction.INSTANCE)
                .map((Function<String, ResponseType>) contentType -> {
                    return contentType.contains("json") ? ResponseType.JSON : (contentType.contains("text") ? ResponseType.TEXT : ResponseType.EMPTY);
                })
                .orElse(ResponseType.EMPTY);
    }

    @android.webkit.JavascriptInterface
    public final String __getAllRequestData() {
        String json;

        if (readyState.equals(0)) {
            json = jsonSerializer.toJson(new XhrRequest.ResponseData(
                    getStatus(),
                    getStatusText(),
                    getResponseType().name(),
                    new HashMap<>()));
        } else {
            if (readyState.equals(4)) {
                json = jsonSerializer.toJson(new XhrRequest.ResponseData(
                        getStatus(),
                        getStatusText(),
                        getResponseType().name(),
                        this.buildResponseHeaders()));

                responseTextUnread = false;
            } else {
                json = jsonSerializer.toJson(new XhrRequest.ResponseData(
                        getStatus(),
                        getStatusText(),
                        getResponseType().name(),
                        new HashMap<>()));
            }
        }

        return json;
    }

    /**
     * Builds the same header set as getAllResponseHeaders, without set-cookie and set-cookie2 and
     * with only the last value of a repeated header, but as a map.
     */
    private Map<String, String> buildResponseHeaders() {
        final Map map = new HashMap();
        if (!readyState.equals(0) && this.response != null) {
            final Headers headers = response.headers();
            Stream.of(headers.names()).filter(element -> {
                return !("set-cookie".equals(element) || "set-cookie2".equals(element));
            }).forEach(name -> {
                map.put(name, headers.get(name));
            });
        }

        return map;
    }

    @android.webkit.JavascriptInterface
    public final int getReadyState() {
        return readyState;
    }

    @android.webkit.JavascriptInterface
    public final boolean getWithCredentials() {
        final Object[] logArgs = new Object[1];
        logArgs[0] = this.withCredentials;
        return this.withCredentials;
    }

    @android.webkit.JavascriptInterface
    public final void setWithCredentials(final boolean withCredentials) {
        final Object[] logArgs = new Object[1];
        logArgs[0] = withCredentials;
        this.withCredentials = withCredentials;
    }

    public static void noop() {
    }

    static final void finishCallback() throws Exception {
    }

    /**
     * Gson names the JSON keys after these annotations, for example
     * {"statusCode":200,"statusText":"OK","responseType":"JSON","responseHeaders":{}}.
     */
    static final class ResponseData {
        @SerializedName(value = "statusCode")
        int statusCode;
        @SerializedName(value = "statusText")
        String statusText;
        @SerializedName(value = "responseType")
        String responseType;
        @SerializedName(value = "responseHeaders")
        Map<String, String> responseHeaders;

        ResponseData(final int statusCode, final String statusText, final String responseType, final Map<String, String> responseHeaders) {
            this.statusCode = statusCode;
            this.statusText = statusText;
            this.responseType = responseType;
            this.responseHeaders = responseHeaders;
        }
    }

    /**
     * Holds the results that open resolves, which it then copies into the request's own fields.
     */
    private static final class RequestConfig {
        String method;
        String url;
        boolean isLocal;
        boolean async;

    }

    /**
     * Match mode decides how send compares pattern with the url; this constructor always gives
     * mode 0, an exact match.
     */
    private static final class BlacklistRule {
        String pattern;
        int matchMode;

        BlacklistRule(final String pattern) {
            this.pattern = pattern;
            this.matchMode = 0;
        }

    }

    /**
     * text stays null until setResponse stores a response or file text.
     */
    private static final class ResponseTextHolder {
        private String text = null;

    }

}
