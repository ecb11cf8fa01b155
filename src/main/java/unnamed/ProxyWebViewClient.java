package unnamed;

import com.telvovia.stbemu.R;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

public final class ProxyWebViewClient extends WebViewClient {
    private static final String TAG = "gbv";

    /**
     * Context of the view at construction time, used for assets, strings, dialogs and posting to
     * the UI thread.
     */
    final Context context;
    /**
     * These messages are resolved once, when the class is first loaded, through
     * DeviceUtils.getString.
     */
    static final String offlineMessage = DeviceUtils.getString(R.string.mbnav_messages__offline);
    static final String loadingMessage = DeviceUtils.getString(R.string.mbnav_messages__loading);
    static final String fallbackMessage = DeviceUtils.getString(R.string.mbnav_messages__exit);
    static final String notFoundMessage = DeviceUtils.getString(R.string.mbnav_messages__not_found);
    /**
     * get() returns null once the reference is cleared. getCookies and interceptUriRequest check
     * for that and return early.
     */
    SoftReference<EmuWebView> webViewRef;
    final ProfileData settings;
    /**
     * buildInjectedScript puts headInjection inside a <script> element and footInjection right
     * after it. Both start empty.
     */
    String headInjection, footInjection;
    /**
     * rewriteLocalUrls decides whether rewriteStream changes response bodies. Both flags get
     * defaults first and are then replaced from the profile in the constructor.
     */
    boolean rewriteLocalUrls, allowMixedContent;
    private String basePath;
    /**
     * Holds the last charset found in a local HTML file by loadLocalFile, or utf-8 when none was
     * found.
     */
    private String pageEncoding;
    /** The profile's "fix background color" option: EmuWebView then injects that script. */
    boolean fixBackgroundColor;

    // Scripts EmuWebView puts before every page; their bodies are written with the portal
    // JavaScript API.
    /**
     * window.stb_injector, the page side of the app's objects. wrap(o) gives the page's object for
     * an object the app registered: its methods, and a property X for each GETTER_X / SETTER_X in
     * its __methods() list (GETTER_JSON_X gives X parsed from JSON).
     */
    static final String INIT_SCRIPT = "window.stb_injector = {\n"
            + "  wrap: function (o) {\n"
            + "    var w = {}, props = {};\n"
            + "    JSON.parse(o.__methods()).forEach(function (m) {\n"
            + "      var p = /^(GETTER|SETTER)_(JSON_)?(.+)$/.exec(m);\n"
            + "      w[m] = function () { return o[m].apply(o, arguments); };\n"
            + "      if (p) {\n"
            + "        props[p[3]] = props[p[3]] || {enumerable: true, configurable: true};\n"
            + "        if (p[1] === 'SETTER') props[p[3]].set = function (v) { o[m](v); };\n"
            + "        else props[p[3]].get = p[2] ? function () { return JSON.parse(o[m]()); } : function () { return o[m](); };\n"
            + "      }\n"
            + "    });\n"
            + "    return Object.defineProperties(w, props);\n"
            + "  }\n"
            + "}\n";
    /** Each object the app registered (gSTB, stbPlayerManager …) becomes its wrapped form. */
    static final String BASE_SCRIPT = "Object.getOwnPropertyNames(window).forEach(function (name) {\n"
            + "  try {\n"
            + "    var o = window[name];\n"
            + "    if (o && typeof o === 'object' && typeof o.__methods === 'function') window[name] = stb_injector.wrap(o);\n"
            + "  } catch (e) {}\n"
            + "});\n";
    /**
     * stb_injector.fireEvent(key), how the app sends a remote key (EmuWebView.setTitle): the page
     * gets a keydown with the set-top box's key code for a button name (BTN_*: [keyCode, alt,
     * shift]), or a keydown and a keypress for a typed key (KeyStroke's JSON).
     */
    static final String KEYBOARD_API_SCRIPT = "stb_injector.keys = {BTN_OK: [13], BTN_EXIT: [27], BTN_BACK: [8],\n"
            + "  BTN_LEFT: [37], BTN_UP: [38], BTN_RIGHT: [39], BTN_DOWN: [40], BTN_PG_UP: [33], BTN_PG_DOWN: [34],\n"
            + "  BTN_CHANNEL_PLUS: [9], BTN_CHANNEL_MINUS: [9, false, true], BTN_RED: [112], BTN_GREEN: [113],\n"
            + "  BTN_YELLOW: [114], BTN_BLUE: [115], BTN_VOLUME_UP: [107], BTN_VOLUME_DOWN: [109], BTN_MUTE: [192, true],\n"
            + "  BTN_REFRESH: [116, true], BTN_FRAME: [117, true], BTN_ASPECT_RATIO: [117, true], BTN_SERVICE: [120, true],\n"
            + "  BTN_TV: [121, true], BTN_MENU: [122, true], BTN_APP: [123, true], BTN_INFO: [89, true],\n"
            + "  BTN_VIDEO_PLAY_PAUSE: [82, true], BTN_VIDEO_STOP: [83, true], BTN_VIDEO_REWIND: [66, true],\n"
            + "  BTN_VIDEO_FORWARD: [70, true], BTN_VIDEO_NEXT: [78, true], BTN_VIDEO_PREVIOUS: [80, true],\n"
            + "  BTN_EPG: [119, true], BTN_FAV: [118, true], BTN_SETUP: [120, true]};\n"
            + "for (var i = 0; i < 10; i++) stb_injector.keys['BTN_KEYPAD_' + i] = [48 + i];\n"
            + "stb_injector.fireEvent = function (key) {\n"
            + "  var k = stb_injector.keys[key], typed = !k && /^\\{/.test(key) && JSON.parse(key);\n"
            + "  function fire(type, code, which) {\n"
            + "    var e = new KeyboardEvent(type, {bubbles: true, cancelable: true, altKey: !!k[1], shiftKey: !!k[2], ctrlKey: !!k[3]});\n"
            + "    Object.defineProperty(e, 'keyCode', {value: code});\n"
            + "    Object.defineProperty(e, 'which', {value: which});\n"
            + "    (document.activeElement || document).dispatchEvent(e);\n"
            + "  }\n"
            + "  if (typed) k = [typed.keyCodeKeyDown, typed.alt, typed.shift, typed.ctrl];\n"
            + "  if (!k) return;\n"
            + "  fire('keydown', k[0], typed ? typed.whichKeyDown : k[0]);\n"
            + "  if (typed) fire('keypress', typed.keyCode, typed.which);\n"
            + "}\n";
    /** The player the app calls (stbPlayerManager.list[0].onPlayStart …) is the player manager's object. */
    static final String FINISH_SCRIPT = "if (window.stbPlayerManager) stbPlayerManager.list = [stbPlayerManager];\n";

    /**
     * webView.config must already be set (WebViewInjector.setSettings), because its getters are
     * read here. The defaults assigned above are then overwritten from the profile.
     */
    public ProxyWebViewClient(EmuWebView webView) {
        headInjection = "";
        footInjection = "";
        basePath = "";
        pageEncoding = "utf-8";
        rewriteLocalUrls = true;
        allowMixedContent = false;
        this.webViewRef = new SoftReference<>(webView);
        this.context = webView.getContext();
        this.settings = webView.config;
        this.rewriteLocalUrls = this.settings.isLocalUrlRewriteEnabled();
        this.allowMixedContent = this.settings.isMixedContentAllowed();
        this.basePath = this.settings.getBasePath();
        if (!this.basePath.endsWith("/")) {
            this.basePath += "/";
        }
        // A null option counts as off.
        this.fixBackgroundColor = Boolean.TRUE.equals(this.settings.getFixBackgroundColor());
    }

    /** A CSS patch name from the profile's list (names separated by ':'); empty names are skipped. */
    static boolean isValidStyle(String name) {
        return name != null && !name.trim().isEmpty();
    }

    private static String readStream(InputStream stream) {
        // Returns null when StreamCloser.a throws IOException, and loadLocalFile turns that null
        // into an empty page. The finally block passes the stream to StreamCloser.a on every path.
        String response = null;
        try {
            response = StreamCloser.a(stream, Charset.defaultCharset());
            stream.close();
        } catch (IOException ex) {
            Logger.b(ex);
        } finally {
            StreamCloser.a(stream);
        }
        return response;
    }

    private WebResourceResponse loadLocalFile(String url) {
        InputStream stream = null;
        if (url.contains("?")) {
            url = url.replaceAll("\\?.*", "");
        }

        String mime = null;
        String encoding = null;

        try {
            if (this.webViewRef.get().getFirmwareObject().hasFileSystem()) {
                stream = ((AbstractBrowserModule) this.webViewRef.get().getFirmwareObject()).getFileSystem(this.context).open(url.replace("file://", ""));
            } else {
                String path = url.replace("file://", "");
                stream = new FileInputStream(path);
            }

            // Only .html files are rewritten. Any other file is served as it is, with a null MIME
            // type and encoding.
            if (url.endsWith(".html")) {
                String rootPage = readStream(stream);
                StreamCloser.a(stream);

                try {
                    String content = "";
                    if (rootPage != null) {
                        // Group 2 of WebViewUtils.charsetPattern is taken as the page charset and
                        // kept in pageEncoding. When there is no match, pageEncoding resets to
                        // utf-8.
                        Matcher matcher = WebViewUtils.charsetPattern.matcher(rootPage);
                        if (matcher.find() && matcher.groupCount() == 2) {
                            this.pageEncoding = matcher.group(2);
                            (new StringBuilder()).append("pageEncoding: ").append(this.pageEncoding).toString();
                        } else {
                            this.pageEncoding = "utf-8";
                        }

                        // The injected script goes before the whole file. A leading byte-order
                        // mark is removed so that it does not end up sitting after the script in
                        // the page text.
                        content = this.buildInjectedScript() + (rootPage.startsWith("\ufeff") ? rootPage.substring(1) : rootPage);
                    }

                    // Whatever charset was detected, the combined text is encoded as UTF-8 and
                    // declared as utf-8, so the declared charset matches the bytes served.
                    byte[] payload = content.getBytes("utf-8");
                    stream = new ByteArrayInputStream(payload);
                    mime = "text/html";
                    encoding = "utf-8";
                } catch (Exception ex) {
                    Logger.b(ex);
                }
            }
        } catch (FileNotFoundException ex) {
            // A missing file leaves stream null, so the WebView gets a response with no body
            // instead of an error.
            Logger.b(ex);
        } catch (IOException ex) {
            Logger.b(ex);
        }

        return new WebResourceResponse(mime, encoding, stream);
    }

    private WebResourceResponse interceptRemoteRequest(WebView view, String url, String httpMethod, Map<String, String> suppliedHeaders) {
        // about:blank and favicon requests are left to WebViewClient's default, which returns
        // null, so the view loads them itself.
        if ("about:blank".equals(url)) {
            return super.shouldInterceptRequest(view, url);
        }

        if (url.endsWith("favicon.ico")) {
            return super.shouldInterceptRequest(view, url);
        }

        // Local files never go through OkHttp.
        if (url.startsWith("file://")) {
            return loadLocalFile(url);
        } else {
            try {
                EmuWebView e = this.webViewRef.get();
                Request.Builder requestBuilder = new Request.Builder().url(url);
                // On this path a POST is sent with an empty form body; no stored body is attached.
                if ("POST".equals(httpMethod)) {
                    requestBuilder.method(httpMethod, (new FormBody.Builder()).build());
                }

                // The Cookie header comes from getCookies: the WebView cookie manager, or the
                // OkHttp cookie jar on API 19.
                requestBuilder.header("Cookie", this.getCookies(url));
                // With no request headers (the pre-21 entry point), a browser-like header set is
                // sent. Otherwise User-Agent and Referer are set first, and the WebView's own
                // headers then replace them by name.
                if (suppliedHeaders == null) {
                    requestBuilder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8").header("User-Agent", e.getUserAgentString()).header("Referer", e.getBaseUri().toString()).header("Connection", "keep-alive").removeHeader("X-Requested-With");
                } else {
                    requestBuilder.header("User-Agent", e.getUserAgentString()).header("Referer", e.getBaseUri().toString());
                    for (Map.Entry<String, String> entry : suppliedHeaders.entrySet()) {
                        requestBuilder.header(entry.getKey(), entry.getValue());
                    }
                }

                Request request = requestBuilder.build();
                // Runs synchronously on the thread that called shouldInterceptRequest. An
                // IOException falls to the catch below.
                Response httpResponse = e.getHttpClient().newCall(request).execute();
                // The MIME type is type/subtype without parameters. Example: "text/html;
                // charset=windows-1251" gives text/html here and windows-1251 as the charset
                // below. With no Content-Type, the type is text/plain and the charset is null.
                String mimeType = (String) Optional.ofNullable(httpResponse.body().contentType()).map((Function<MediaType, String>) contentType -> {
                    return contentType.type() + "/" + contentType.subtype();
                }).orElse("text/plain");
                String contentCharset = (String) Optional.ofNullable(httpResponse.body()).map((Function<ResponseBody, MediaType>) ResponseBody::contentType).map(BodyCharsetGetter.INSTANCE).map((Function<Charset, String>) Charset::name).orElse(null);
                InputStream rewrittenBody = this.rewriteStream(httpResponse.body().byteStream(), contentCharset);
                // Non-HTML bodies and unsuccessful statuses pass through without scripts.
                if (!"text/html".equals(mimeType) || !httpResponse.isSuccessful()) {
                    return new WebResourceResponse(mimeType, contentCharset, rewrittenBody);
                } else {
                    // The pushback buffer is 20 bytes, so WebViewUtils.peekHeader can unread up to
                    // that many bytes before the body is read again.
                    PushbackInputStream pushback = new PushbackInputStream(rewrittenBody, 20);
                    String signature = WebViewUtils.peekHeader(pushback);
                    // A body labelled text/html gets scripts only when its signature passes
                    // WebViewUtils.isHtml. Anything else goes out untouched.
                    if (WebViewUtils.isHtml(signature)) {
                        String body1 = StreamCloser.a(pushback, contentCharset);
                        // The charset from WebViewUtils.extractCharset, with the header charset as
                        // its fallback, is used both to encode the page and to declare it.
                        String detectedCharset = WebViewUtils.extractCharset(body1, contentCharset);
                        return new WebResourceResponse(mimeType, detectedCharset, this.prependScripts(body1, detectedCharset));
                    } else {
                        Logger.a("URL has a content type \"text/html\" but is not a HTML page! Signature: %s", new Object[]{signature.trim()});
                        // The pushback stream still holds the peeked bytes, so the body goes out
                        // complete.
                        return new WebResourceResponse(mimeType, contentCharset, pushback);
                    }
                }
            } catch (IllegalArgumentException | IOException ex) {
                Logger.b(ex);
                // Invalid URLs (IllegalArgumentException from Request.Builder.url) and network
                // failures fall back to the WebView loading the URL itself.
                return super.shouldInterceptRequest(view, url);
            }
        }
    }

    /**
     * Main path on API 21+. It works like interceptRemoteRequest, but also forwards the status,
     * reason and response headers, adds CORS headers for other hosts, and can attach a stored POST
     * body.
     */
    private WebResourceResponse interceptUriRequest(WebView view, Uri url, String method, Map<String, String> headers) {
        String rootPage = url.toString();
        if ("about:blank".equals(rootPage)) {
            return super.shouldInterceptRequest(view, url.toString());
        } else if (rootPage.endsWith("favicon.ico")) {
            return super.shouldInterceptRequest(view, rootPage);
        } else if (rootPage.startsWith("file://")) {
            return loadLocalFile(rootPage);
        } else {
            try {
                EmuWebView e = this.webViewRef.get();
                // If the view is already gone, the WebView loads the URL itself.
                if (e == null) {
                    Logger.a(TAG).b("WebView is NULL");
                    return super.shouldInterceptRequest(view, rootPage);
                }

                // With the profile's auth fix option on, auth_second_step=0 in the URL becomes
                // auth_second_step=1 before the request is built. The Uri url is left unchanged,
                // so the post data lookup and the host check below still use the original.
                if (e.config.isMinistraAuthFixEnabled() && rootPage.contains("auth_second_step=0")) {
                    Logger.a(TAG).b("Applying auth fix for Ministra");
                    rootPage = rootPage.replace("auth_second_step=0", "auth_second_step=1");
                }

                Request.Builder requestBuilder = new Request.Builder().url(rootPage);
                if ("POST".equalsIgnoreCase(method)) {
                    // Content-Type is looked up by exact key. With no header map or no such key,
                    // application/x-www-form-urlencoded is used.
                    String contentType = (String) Optional.ofNullable(headers).map((Function<Map, String>) (hdrs) -> {
                        return (String) hdrs.get("Content-Type");
                    }).orElseGet(() -> {
                        Logger.a(TAG).a("Content type not found.");
                        return "application/x-www-form-urlencoded";
                    });
                    Logger.a(TAG).a("Trying to use content type %s", new Object[]{contentType});
                    // The stored body is looked up in the view's post data by the full URL string.
                    // If it is found, PostBodyHandler sets it and removes it; otherwise the POST
                    // goes out with an empty form body.
                    Optional.ofNullable(e).map((Function<EmuWebView, Map>) EmuWebView::getPostData).map((Function<Map, byte[]>) (body) -> {
                        return (byte[]) body.get(url.toString());
                    }).ifPresentOrElse(new PostBodyHandler(requestBuilder, method, contentType, e, url), () -> {
                        requestBuilder.method(method, (new FormBody.Builder()).build());
                    });
                }

                // Headers from buildRequestHeaders are applied last and replace any header of the
                // same name already on the builder.
                Stream.of(buildRequestHeaders(e, url, headers).entrySet()).forEach((hdrs) -> {
                    requestBuilder.header(hdrs.getKey(), hdrs.getValue());
                });
                Request request = requestBuilder.build();
                // Executed synchronously; network failures land in the catch below.
                Response httpResponse = e.getHttpClient().newCall(request).execute();
                Optional contentHeaderHolder = Optional.ofNullable(httpResponse.body()).map((Function<ResponseBody, MediaType>) ResponseBody::contentType);
                String mimeType = (String) contentHeaderHolder.map((Function<MediaType, String>) contentType -> {
                    return contentType.type() + "/" + contentType.subtype();
                }).orElse("text/plain");
                // Charset from the Content-Type parameter, or null when absent. It is passed on to
                // rewriteStream and extractCharset.
                String contentCharset = (String) contentHeaderHolder.map(ContentCharsetGetter.INSTANCE).map((Function<Charset, String>) Charset::name).orElse(null);
                InputStream body1 = this.rewriteStream(httpResponse.body().byteStream(), contentCharset);
                Map responseHeaders = new HashMap();
                // Only the first value of each header is kept, so two Set-Cookie headers become
                // one entry. OkHttp's toMultimap gives the names in lower case.
                Stream.of(httpResponse.headers().toMultimap()).forEach((hdrs) -> {
                    responseHeaders.put(hdrs.getKey(), hdrs.getValue().get(0));
                });
                if (Build.VERSION.SDK_INT >= 21 && !url.getHost().equals(e.getBaseUri().getHost())) {
                    Uri baseUri = e.getBaseUri();
                    // The response headers are passed in place of request headers. Their
                    // lower-case names never match "Origin", so the origin always comes from the
                    // base URI. A response that already has access-control-allow-origin gets no
                    // additions.
                    Map corsHeaders = CorsHeaders.buildCorsHeaders(baseUri, responseHeaders);
                    responseHeaders.putAll(corsHeaders);
                }

                // Status and reason are forwarded either way, so error pages keep their codes.
                if (!"text/html".equals(mimeType) || !httpResponse.isSuccessful()) {
                    return buildResponse(mimeType, contentCharset, httpResponse.code(), httpResponse.message(), responseHeaders, body1);
                } else {
                    PushbackInputStream pushback = new PushbackInputStream(body1, 20);
                    String signature = WebViewUtils.peekHeader(pushback);
                    if (WebViewUtils.isHtml(signature)) {
                        pushback.available();
                        // The whole page is decoded with the header charset before any charset
                        // declared in the page is known.
                        String html = StreamCloser.a(pushback, contentCharset);
                        String charset = WebViewUtils.extractCharset(html, contentCharset);
                        InputStream injectedStream = this.prependScripts(html, charset);
                        return buildResponse(mimeType, charset, httpResponse.code(), httpResponse.message(), responseHeaders, injectedStream);
                    } else {
                        Logger.a("URL has a content type \"text/html\" but is not a HTML page! Signature: %s", new Object[]{signature.trim()});
                        return buildResponse(mimeType, contentCharset, httpResponse.code(), httpResponse.message(), responseHeaders, pushback);
                    }
                }
            } catch (IllegalArgumentException | IOException ex) {
                Logger.a(TAG).b(ex);
                return super.shouldInterceptRequest(view, rootPage);
            }
        }
    }

    /**
     * Called by PostBodyHandler. MediaType.parse gives null for a malformed content type, and the
     * body is then sent without one. Removing the entry makes each stored body usable once: a
     * later POST to the same URL goes out with an empty form body.
     */
    static final void appendPostBody(Request.Builder requestBuilder, String method, String contentType, EmuWebView e, Uri url, byte[] body) {
        Logger.a(TAG).a("Found body for POST. Length: %s", new Object[]{body.length});
        requestBuilder.method(method, RequestBody.create(MediaType.parse(contentType), body));
        e.getPostData().remove(url.toString());
    }

    /**
     * The map starts with only the Cookie header, so the User-Agent and Referer checks below
     * always pass and both are always added. Supplied headers are copied last and override any of
     * these, Cookie included. Without supplied headers, browser-like Accept and Connection values
     * are added instead.
     */
    private Map<String, String> buildRequestHeaders(EmuWebView e, Uri url, Map<String, String> suppliedHeaders) {
        Map result = new HashMap();
        result.put("Cookie", this.getCookies(url.toString()));
        Uri baseUri = e.getBaseUri();
        if (!result.containsKey("User-Agent")) {
            result.put("User-Agent", e.getUserAgentString());
        }

        if (!result.containsKey("Referrer") && !result.containsKey("Referer")) {
            result.put("Referer", baseUri.toString());
        }

        if (suppliedHeaders == null) {
            if (!result.containsKey("Accept")) {
                result.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            }

            if (!result.containsKey("Connection")) {
                result.put("Connection", "keep-alive");
            }
        } else {
            result.putAll(suppliedHeaders);
        }

        return result;
    }

    /**
     * On API 21+, an empty reason phrase is replaced with OK, because that constructor requires a
     * non-empty one. Below API 21 the status and headers cannot be passed and are dropped.
     */
    private static WebResourceResponse buildResponse(String mimeType, String charset, int statusCode, String reasonPhrase, Map<String, String> headers, InputStream stream) {
        if (Build.VERSION.SDK_INT >= 21) {
            WebResourceResponse response = new WebResourceResponse(mimeType, charset, statusCode, reasonPhrase.isEmpty() ? "OK" : reasonPhrase, headers, stream);
            return response;
        } else {
            return new WebResourceResponse(mimeType, charset, stream);
        }
    }

    /**
     * Returns a stream that yields the injected script first and then the page. For headInjection
     * X and footInjection Y, the WebView reads <script>, a line break, X, </script>, Y, then the
     * page. The page is encoded in the given charset, or in the platform default when that is
     * null; the script always uses the platform default.
     */
    private InputStream prependScripts(String payload, String charset) throws UnsupportedEncodingException {
        ByteArrayInputStream sourceStream = new ByteArrayInputStream(charset == null ? payload.getBytes() : payload.getBytes(charset));
        ByteArrayInputStream scriptStream = new ByteArrayInputStream(this.buildInjectedScript().getBytes());
        return new SequenceInputStream(scriptStream, sourceStream);
    }

    private String buildInjectedScript() {
        return "<script>\r\n" + this.headInjection + "</script>" + this.footInjection;
    }

    @Override
    @TargetApi(21)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if ("POST".equalsIgnoreCase(request.getMethod())) {
            new StringBuilder("Skipping request ").append(request.getUrl()).append(" because of POST");
            // Headers from buildRequestHeaders are merged into the request's header map. With a
            // null map or a cleared view, nothing is added.
            Map postData = request.getRequestHeaders();
            if (postData != null) {
                EmuWebView e = this.webViewRef.get();
                if (e != null) {
                    Logger.a(TAG).a("Add headers for POST request %s, %s", new Object[]{request.getUrl(), postData});
                    Map allHeaders = this.buildRequestHeaders(e, request.getUrl(), postData);
                    postData.putAll(allHeaders);
                }
            }

            return super.shouldInterceptRequest(view, request);
        } else if ("OPTIONS".equalsIgnoreCase(request.getMethod())) {
            Logger.a(TAG).a("Override OPTIONS header for %s", new Object[]{request.getUrl()});
            // The preflight's Origin falls back to the view's base URI when the request carries
            // none.
            return CorsHeaders.corsPreflightResponse(this.webViewRef.get().getBaseUri(), request);
        } else {
            return this.settings.isLegacyProxyEnabled() ? this.interceptRemoteRequest(view, request.getUrl().toString(), request.getMethod(), request.getRequestHeaders()) : this.interceptUriRequest(view, request.getUrl(), request.getMethod(), request.getRequestHeaders());
        }
    }

    /**
     * Returns "" when the view is gone or when, on API 19, the URL cannot be parsed. Other API
     * levels read the view's CookieManager and return ";" when it has no cookies for the URL. On
     * API 19 the OkHttp client's cookie jar is asked instead, and its cookies are joined with ";
     * ".
     */
    private String getCookies(String url) {
        EmuWebView e = this.webViewRef.get();
        if (e == null) {
            return "";
        } else if (Build.VERSION.SDK_INT != 19) {
            return (String) Optional.ofNullable(e.getCookieManager().getCookie(url)).orElse(";");
        } else {
            OkHttpClient clientHolder = e.getHttpClient();
            HttpUrl httpUrlHolder = HttpUrl.parse(url);
            if (httpUrlHolder == null) {
                return "";
            } else {
                return TextUtils.join("; ", Stream.of(clientHolder.cookieJar().loadForRequest(httpUrlHolder)).map((Function<Cookie, String>) Cookie::toString).collect(Collectors.toList()));
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (Build.VERSION.SDK_INT >= 21) {
            return super.shouldInterceptRequest(view, url);
        } else {
            return this.interceptRemoteRequest(view, url, "GET", null);
        }
    }

    /**
     * A null stream gives null, and with the rewrite off the stream is returned untouched.
     * Otherwise the body is read whole and re-encoded with the same charset (platform default when
     * null), so the declared charset still fits.
     */
    private InputStream rewriteStream(InputStream source, String charset) {
        if (source == null) {
            return null;
        } else if (!this.rewriteLocalUrls) {
            return source;
        } else {
            try {
                String content = StreamCloser.a(source, charset).replaceAll("file:///home/web/", this.basePath).replaceAll("file://", "content://com.telvovia.stb.emu.free.localfile");
                source.close();
                ByteArrayInputStream responseStream = new ByteArrayInputStream(charset == null ? content.getBytes() : content.getBytes(charset));
                return responseStream;
            } catch (IOException e) {
                Logger.b(e);
                // If reading fails, the original stream is returned.
                return source;
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The blank data page and the empty asset page go on unchanged. Every other URL first
        // passes through the view's rewriteUrl.
        if (!"data:text/html,".equals(url) && !"file:///android_asset/empty.html".equals(url)) {
            url = this.webViewRef.get().rewriteUrl(url);
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Skipped for the empty asset page and for empty URLs. Otherwise the view's rewriteUrl
        // runs and ViewRefresher is posted to the UI thread.
        if (!"file:///android_asset/empty.html".equals(url) && !url.isEmpty()) {
            this.webViewRef.get().rewriteUrl(url);
            DeviceUtils.runOnUiThread(this.context, new ViewRefresher(this));
        }

    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.webViewRef.get();
        (new StringBuilder()).append("[").append(failingUrl).append("]").toString();
        // Errors with a null URL or the blank data page are only logged. Any other failure stops
        // loading and replaces the page with the bundled network error page.
        if (failingUrl != null && !"data:text/html,".equals(failingUrl)) {
            try {
                this.webViewRef.get().stopLoading();
            } catch (Exception ex) {
                Logger.b(ex);
            }

            Logger.b("onReceivedError: %d, %s, %s", new Object[]{errorCode, description, failingUrl});
            String message = "";
            // The codes are WebViewClient's negative ERROR_* constants: -12 bad URL, -8 timeout,
            // -6 connect, -5 proxy authentication, -4 authentication, -2 host lookup. Any other
            // code is reported as a connection error.
            switch (errorCode) {
                case -12:
                    Logger.b("Bad URL: " + errorCode + ": " + failingUrl + ", " + description);
                    message = "Cannot load page";
                    break;
                case -8:
                    Logger.b(String.format("Connection timeout: code %s, url: %s, description: %s", new Object[]{errorCode, failingUrl, description}));
                    message = "Connection timeout";
                    break;
                case -6:
                    Logger.b("Connection error: " + errorCode + ": " + failingUrl + ", " + description);
                    message = "Connection error";
                    break;
                case -5:
                    Logger.b("Proxy authentication error: " + errorCode + ": " + failingUrl + ", " + description);
                    message = "Proxy authentication error";
                    break;
                case -4:
                    Logger.b("Authentication error: " + errorCode + ": " + failingUrl + ", " + description);
                    message = this.context.getString(R.string.mbnav_messages__permissions);
                    break;
                case -2:
                    Logger.b("Host lookup error: " + errorCode + ": " + failingUrl + ", " + description);
                    // A host lookup failure also shows a warning dialog naming the failing URL.
                    DeviceUtils.showMessage(this.context, this.context.getString(R.string.messages__dialog_title__warning), String.format("Host %s not found!", new Object[]{failingUrl}));
                    message = "Host not found";
                    break;
                default:
                    Logger.b("Error: " + errorCode + ": " + failingUrl + ", " + description);
                    message = "Connection error";
            }

            // Every branch sets a message, so the error page is always loaded here, e.g.
            // network_error.html?message=Connection timeout.
            if (!message.isEmpty()) {
                view.loadUrl("file:///android_asset/pages/error/network_error.html?message=" + message);
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            Logger.a("error: " + failingUrl, new Object[0]);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        EmuWebView e = this.webViewRef.get();
        String msg = e != null ? String.valueOf(e.getWebViewId()) : "undefined";
        // Events with no flags set get the default handling. Flagged events go to the view's
        // InputHandler.
        if (event.getFlags() == 0) {
            return super.shouldOverrideKeyEvent(view, event);
        } else {
            InputHandler inputHandler = this.webViewRef.get().getInputHandler();
            // A key code of 0 or below falls back to the hardware scan code.
            int keyCode = event.getKeyCode() > 0 ? event.getKeyCode() : event.getScanCode();
            // 82 is KEYCODE_MENU
            if (keyCode == 82) {
                // Consumed here, so MENU never reaches the page or the InputHandler.
                return true;
            } else {
                // The handler's result tells the WebView whether the key was taken.
                boolean handled = inputHandler.onKeyDown(keyCode, event);
                return handled;
            }
        }
    }
}
