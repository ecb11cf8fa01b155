/*
 * A WebView that hosts set-top-box portal pages inside the app. It fits the firmware's fixed
 * screen size onto the device display and maps the box's /home/web paths and local file paths onto
 * real URLs. It also injects scripts and styles into each page, registers the firmware's
 * JavaScript objects and routes remote keys, touches and keyboard requests. Fields are filled by
 * injection in the constructor, which must run first. openWindow then drives setupWebView, which
 * configures settings, clients and interfaces and ends in loadUri. The layout always follows
 * clearCache, which setPosition and setupWebView rerun.
 */
package unnamed;

import okhttp3.OkHttpClient;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.activities.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import com.annimon.stream.Stream;

public final class EmuWebView extends WebView implements WebViewWrapper {
    /**
     * These five fields are null until the constructor's inject call fills them; every method
     * below relies on that having happened.
     */
    protected ModuleInterface firmware;
    protected ProfileData config;
    protected NavigationRegistry pageFactory;
    protected ProfileRepository clientConfig;
    protected PlayerSettings settings;
    private TabManagerExt stbContext;
    private int chromaKey = 0x000000;
    private int chromaMask = 0x000000;
    private Integer alphaColor = 0x000000;
    private boolean chromaKeyEnabled = true;
    private URI currentUri = null;
    /**
     * Display-to-firmware pixel ratios; clearCache recomputes them and keeps the smaller one as
     * scale.
     */
    private double widthScale = 1.0, heightScale = 1.0;
    /**
     * JavaScript objects keyed by the global name the page sees; setupWebView rebuilds it and
     * loadUri registers every entry with the WebView.
     */
    final Map<String, Initializable> jsInterfaces = new HashMap<>();
    private InputHandler inputHandler = null;
    private Paint paint;
    private Boolean emulatorDetection = false;
    /**
     * Position offsets in device pixels: setPosition scales them from firmware units, and
     * clearCache adds them to the centered margins.
     */
    private int offsetX = 0, offsetY = 0;
    /**
     * Firmware screen size in device pixels, read by ResizeLayoutRunnable and used by setSize as
     * the upper bound.
     */
    int scaledWidth = 0, scaledHeight = 0;
    double scale = 1.0;
    private final CookieManager cookieManager = CookieManager.getInstance();
    private OkHttpClient httpClient;
    private int webViewId = 0;
    /**
     * Reported by onCheckIsTextEditor; setHorizontalScroll sets it so the input method will attach
     * to this view.
     */
    protected boolean keyboardEnabled = false;
    InputMethodManager inputMethodManager = null;
    MainActivity activity;
    /**
     * 0 lets key events without flags reach WebView's own handling; any other value swallows them.
     */
    int inputMode = 0;
    /**
     * Starts as a no-op handler so callers of getPortalHandler never get null before
     * setPortalHandler runs.
     */
    private StalkerHandler portalHandler = new NoOpStalkerHandler();
    private DisplayMetrics displayMetrics;
    private String userAgent;

    /**
     * Request bodies keyed by URL, recorded by postUrl; a second post to the same URL replaces the
     * earlier body.
     */
    private final Map<String, byte[]> postData = new HashMap<>();
    private InputConnection inputConnection;

	// <editor-fold defaultstate="collapsed" desc="Constructor">
    public EmuWebView(Context context, final TabManagerExt stbContext) {
        super(context);
        this.stbContext = stbContext;
        ((ActivityComponent) stbContext.getListener()).inject(this);
        inputMode = settings.getInputMode();

        // Redirects seen by the HTTP client go through MainThreadUriRelay, which reopens the
        // redirect target in this view on the main thread.
        OkHttpClient.Builder clientBuilder = NetworkClientFactory.createHttpClient(
                context,
                clientConfig,
                new MainThreadUriRelay(this));
        // The profile's cookie jar, which stbCookie reads and writes, serves every request.
        clientBuilder.cookieJar(new ServiceMembers(stbContext.getListener(), config));
        this.httpClient = clientBuilder.build();

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        paint = new Paint();

        // Remote debugging of page contents is turned on only on API 19 or later and only for
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= 19) {
            if ((App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                this.setWebContentsDebuggingEnabled(true);
            }
        }

        displayMetrics = DeviceUtils.getDisplayMetrics(this.getContext());

        // Seeds the view's size with a 1280x720 frame before any real layout pass happens.
        this.onSizeChanged(1280, 720, 1280, 720);

        activity = (MainActivity) context;

        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Read once here; loadUri uses it to fill the user-agent placeholder.
        this.emulatorDetection = config.isEmulatorDetectionEnabled();
        inputHandler = new RemoteKeyHandler(this);
        inputHandler.reset();

        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getInputHandler()">
    @Override
    public final InputHandler getInputHandler() {
        return this.inputHandler;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getScaleMethod()">
    final int getScaleMethod() {
        return this.settings.getScaleMethod();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="clearCache()">
    @Override
    public final void clearCache() {
        // Fits the firmware screen into the display while keeping its aspect ratio, centers it,
        // then adds the offsets. Example: a 1920x1200 display and a 1280x720 firmware give
        // heightScale 1.667 and widthScale 1.5, so scale is 1.5 and the frame is 1920x1080. That
        // puts left at 0 and top at ceil(120/2) = 60, plus offsetX and offsetY. Any exception,
        // such as a failing firmware refresh, is logged and the layout stays as it was.
        try {
            firmware.refresh();
            int firmwareHeight = firmware.getScreenHeight();
            int firmwareWidth = firmware.getScreenWidth();
            heightScale = (double) displayMetrics.heightPixels / (double) firmwareHeight;
            widthScale = (double) displayMetrics.widthPixels / (double) firmwareWidth;
            scale = heightScale < widthScale ? heightScale : widthScale;
            // ceil of floor comes to floor, so the frame size is rounded down to whole pixels.
            scaledHeight = (int) Math.ceil(Math.floor((double) firmwareHeight * scale));
            scaledWidth = (int) Math.ceil(Math.floor((double) firmwareWidth * scale));

            final int left = (int) Math.ceil(((displayMetrics.widthPixels - scaledWidth) / 2.0)) + offsetX;
            final int top = (int) Math.ceil(((displayMetrics.heightPixels - scaledHeight) / 2.0)) + offsetY;
            // Layout params may only change on the UI thread, so the margins go to
            // ResizeLayoutRunnable, which reads scaledWidth, scaledHeight and scale when it runs.
            DeviceUtils.runOnUiThread(getContext(), new ResizeLayoutRunnable(this, left, top));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="rewriteUrl()">
    private String currentHost;
    private Uri baseUri;
    private NamedCount proxyServer;
    private String proxyExcludeList;

    final String rewriteUrl(String uriString) {
        if (uriString.startsWith("file:///home/web/")) {
            if (baseUri != null) {
                uriString = uriString.replace("file:///home/web/", baseUri.toString());
            } else {
                Logger.warn("Unable to replace url substring: baseURL is NULL");
            }
        } else if (uriString.startsWith("http://home/web")) {
            if (baseUri != null) {
                uriString = uriString.replace("http://home/web/", "file://" + baseUri.toString());
            } else {
                Logger.warn("Unable to replace url substring: baseURL is NULL");
            }
        }

        // Parsed here, after the first /home/web replacements, so host and port come from the
        // rewritten string.
        Uri uri = Uri.parse(uriString);
        // An empty HTML data page resets the origin to empty values instead of keeping the
        // previous portal's.
        if ("data:text/html,".equals(uriString)) {
            currentHost = "";
            baseUri = Uri.parse("");
        } else if (uriString.startsWith("/")) {
            if (uriString.startsWith("/home/web")) {
                if (baseUri != null) {
                    uriString = uriString.replace("/home/web/", "file://" + baseUri.toString());
                } else {
                    Logger.warn("Unable to replace url substring: baseURL is NULL");
                }
            } else {
                uriString = "content://com.telvovia.stb.emu.free.localfile" + uriString;

                baseUri = Uri.parse("content://com.telvovia.stb.emu.free.localfile");
                currentHost = "content://com.telvovia.stb.emu.free.localfile";
            }
        } else {
            currentHost = uri.getHost();
            // A scheme and host are joined only when the host is non-empty; the XhrBridge blocking
            // switch is turned on in the same case.
            if (currentHost != null && !currentHost.isEmpty()) {
                XhrBridge.enableBlockChannels();
                currentHost = uri.getScheme() + "://" + currentHost;
            }

            // getPort returns -1 when no port is given, so only explicit ports are appended.
            if (uri.getPort() > 0) {
                currentHost = currentHost + ":" + uri.getPort();
            }

            baseUri = Uri.parse(currentHost + uri.getPath());
        }
        return uriString;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="loadUri()">
    public final void loadUri(URI uri, boolean reuse_headers) {
        uri = URI.create(rewriteUrl(uri.toString()));

        userAgent = firmware.getUserAgent();
        // The firmware's user agent carries a placeholder: it becomes an emulator token when
        // detection is on and is removed otherwise.
        userAgent = userAgent.replace("%EMU_DETECTION%", (emulatorDetection ? "; Emulator/1.1.6" : ""));
        try {
            this.getSettings().setUserAgentString(userAgent);
        } catch (NullPointerException e) {
            Logger.error(e);
        }

        // Host-specific switches are keyed on the base set by rewriteUrl above. One host turns on
        // local URL rewriting in both the web client and the profile. Another sets the portal
        // quirk flag.
        if (baseUri != null && baseUri.getHost() != null) {
            switch (baseUri.getHost()) {
                case "tvorbita.info":
                    webClient.rewriteLocalUrls = true;
                    config.setRewriteLocalUrls(true);
                    break;
                case "rikt.ru":
                    config.setPortalQuirk(true);
                    break;
            }

            // XML conversion of AJAX replies is turned off for hosts containing that name and on
            // for every other host, so it is reset on every load.
            if (baseUri.getHost().contains("bonus-tv")) XhrBridge.setConvertAjaxXml(false);
            else XhrBridge.setConvertAjaxXml(true);
        }

        // Every entry is registered again before each load so that the page sees the current set
        // of objects.
        Stream.of(jsInterfaces).forEach((Map.Entry<String, Initializable> input) -> {
            addJavascriptInterface(input.getValue(), input.getKey());
        });

        // Local-file content URLs go to the WebView as file URLs. The content prefix only served
        // to mark the base in rewriteUrl.
        loadUrl(uri.toString()
                .replace("content://com.telvovia.stb.emu.free.localfile", "file://"));
        requestFocus();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getUserAgentString()">
    final String getUserAgentString() {
        return userAgent;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="openWindow()">
    public final void openWindow(URI uri) {
        // Prepares a fresh window: a transparent background so that video under the view shows
        // through where the page is transparent, cookies accepted (third-party ones too on API
        // 23+), then the full setup and load.
        setBackgroundColor(Color.TRANSPARENT);

        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        setupWebView(uri);
    }

    /** openWindow, as a page's new window is opened (the headers flag is loadUri's, unused there). */
    public final void openWindow(URI uri, boolean reuseHeaders) {
        openWindow(uri);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getFirmwareObject()">
    public final ModuleInterface getFirmwareObject() {
        // Throws rather than returning null, so JavaScript objects built with this view fail early
        // when the firmware was not injected.
        if (firmware == null) {
            throw new IllegalStateException("getFirmwareObject(): STB Firmware object object not set!");
        } else {
            return firmware;
        }
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setupWebView()">
    @SuppressLint({"AddJavascriptInterface"})
    private void setupWebView(URI uri) {
        // Stored before setup so that getCurrentURL reports the target even when setup returns
        // early.
        currentUri = uri;
        final WebSettings webSettings = getSettings();
        try {
            int scaleMethod = getScaleMethod();
            // Scale method 0 fits the page into an overview on a wide viewport, 1 uses neither,
            // and 2 uses a wide viewport without overview; ResizeLayoutRunnable also sets the
            // initial scale for methods 1 and 2. Other values keep the current settings.
            switch (scaleMethod) {
                case 0:
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);
                    break;
                case 1:
                    webSettings.setLoadWithOverviewMode(false);
                    webSettings.setUseWideViewPort(false);
                    break;
                case 2:
                    webSettings.setLoadWithOverviewMode(false);
                    webSettings.setUseWideViewPort(true);
                    break;
                default:
                    break;
            }

            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        } catch (Exception e) {
            Logger.error(e);
            DeviceUtils.showMessage(activity, activity.getString(R.string.webview_error));
        }

        // Recomputes scale and the frame before the screen-size script is built.
        clearCache();

        // Adds the XHR helper to the firmware's map of names to classes when the profile enables
        // it.
        Map<String, Class> jsObj = firmware.getJsInterfaces();
        if (config.isXhrHelperEnabled()) {
            jsObj.put("MyXMLHttpRequestHelper", XhrBridge.class);
        }

        // clearJsInterfaces empties the map first, so the lookup below can only find an instance
        // created earlier in this same loop. That happens when two names share one class; both
        // names then point to one object, and init runs once.
        clearJsInterfaces();
        for (Map.Entry<String, Class> entry : jsObj.entrySet()) {
            String key = entry.getKey();
            final Class<?> type = entry.getValue();
            Initializable jsInterface;

            try {
                jsInterface = Stream.of(jsInterfaces)
                        .map(Map.Entry::getValue)
                        .filter((i) -> (i.getClass().equals(type))).findFirst().orElse(null);
                if (jsInterface == null) {
                    // Each class needs a public constructor taking a WebViewWrapper. The instance
                    // is stored before init runs, and a reflection failure is logged and leaves
                    // that name out.
                    jsInterface = (Initializable) type.getConstructor(WebViewWrapper.class).newInstance(this);
                    jsInterfaces.put(key, jsInterface);
                    jsInterface.init();
                } else {
                    jsInterfaces.put(key, jsInterface);
                }
            } catch (InstantiationException e) {
                Logger.error(e);
            } catch (NoSuchMethodException e) {
                Logger.error(e);
            } catch (IllegalAccessException e) {
                Logger.error(e);
            } catch (InvocationTargetException e) {
                Logger.error(e);
            }
        }

        // Clients are created only once; reload2 clears webClient, so the next setup builds new
        // ones.
        if (webClient == null) {
            setWebChromeClient(new PortalChromeClient(this, stbContext, clientConfig));
            setWebViewClient(new ProxyWebViewClient(this));
        }

        try {
            stopLoading();
            // Script injected into every page
            ProxyWebViewClient client = webClient;
            // The head script is assembled in a fixed order: init, base, keyboard API, the
            // optional XHR helper, a screen object, the optional background fix, a raw resource,
            // then the finish script. If a piece throws, it is logged and the parts appended so
            // far are still used.
            StringBuilder script = new StringBuilder();
            script.append(ProxyWebViewClient.INIT_SCRIPT);
            script.append(";");
            script.append(ProxyWebViewClient.BASE_SCRIPT);
            try {
                script.append("console.log('jsKeyboardApi');");
                script.append(ProxyWebViewClient.KEYBOARD_API_SCRIPT);
                script.append(";");
                if (client.settings.isXhrHelperEnabled()) {
                    script.append("console.log('XMLHttpRequestHelper');");
                    script.append(XhrBridge.getScript());
                    script.append(";");
                }
                script.append("console.log('screen');");
                // Exposes the firmware resolution as the page's screen. Example: a 1280x720
                // firmware gives width and availWidth 1280 and height and availHeight 720, with
                // both depths "32".
                script.append(String.format("window['screen'] = {width:%1$s, height:%2$s, availWidth:%1$s, availHeight:%2$s, innerWidth:%1$s, innerHeight:%2$s, colorDepth:\"32\", pixelDepth:\"32\"}",
                        client.webViewRef.get().getFirmwareObject().getScreenWidth(), client.webViewRef.get().getFirmwareObject().getScreenHeight()));
                script.append(";");
                if (client.fixBackgroundColor) {
                    script.append("console.log('fixBackgroundColor');");
                    script.append(DeviceUtils.readStream(client.context.getResources().openRawResource(2131689473)));
                    script.append(";");
                }
                script.append(DeviceUtils.readStream(client.context.getResources().openRawResource(2131689474)));
                script.append(";");
                script.append(ProxyWebViewClient.FINISH_SCRIPT);
            } catch (Exception e) {
                Logger.error(e);
            }
            client.headInjection = script.toString();

            // Styles injected into every page
            ProxyWebViewClient styleClient = webClient;
            StringBuilder style = new StringBuilder();
            style.append("<style>");
            // The profile's styles string is split on colons, and each part that isValidStyle
            // accepts is appended by CssPatchAppender inside one style block. Example: "a:b" gives
            // two candidates.
            Stream.of(styleClient.settings.getStyles().split(":")).filter(ProxyWebViewClient::isValidStyle).forEach(new CssPatchAppender(styleClient, style));
            styleClient.footInjection = style.append("</style>\r\n").toString();
        }
        catch (NullPointerException e) {
            Logger.error(e);
            try {
                DeviceUtils.showMessage(activity, activity.getString(R.string.webview_error_short));
            } catch (Exception e1) {
                Logger.error(e1);
            }
            return;
        }

        try {
            getTabChannel().setEnabled(true);
        } catch (NullPointerException e) {
            Logger.error(e);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                getSettings().setAllowUniversalAccessFromFileURLs(true);
                getSettings().setAllowFileAccessFromFileURLs(true);
                getSettings().setAllowContentAccess(true);

            } catch (NullPointerException e) {
                Logger.error(e);
            }
        }

        // A null URI leaves the view configured but empty.
        if (uri != null) {
            loadUri(uri, false);
        }
        requestFocus();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="clearJsInterfaces()">
    private void clearJsInterfaces() {
        // Each object is destroyed first and then removed by name from the WebView, and the map is
        // emptied only after the pause.
        Stream.of(jsInterfaces).peek((i) -> {
            i.getValue().destroy();
        }).forEach(new JsInterfaceRemover(this));

        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            Logger.error(e);
        }

        jsInterfaces.clear();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setVerticalScroll()">
    @Override
    public final void setVerticalScroll(boolean status) {
        // true applies the stored proxy through WebViewUtils, with a warning if none was stored;
        // false clears the proxy. Storing a proxy alone changes nothing until this is called.
        if (status) {
            if (proxyServer != null) {
                setProxySettings(proxyServer);
            } else {
                Logger.warn("Proxy server wsa enabled, but not configured!");
            }
        } else {
            setProxySettings(null);
        }
    }

    private void setProxySettings(NamedCount server) {
        WebViewUtils.applyProxy(this, server, proxyExcludeList);
    }

    public final String getProxyExcludeList() {
        return proxyExcludeList;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setCharset()">
    @Override
    public final void setCharset(String proxyServer, int proxyPort) {
        // Stores the proxy host and port with no exclude list; nothing is applied here.
        evaluateScript(proxyServer, proxyPort, null);
    }

    public final NamedCount getProxyServer() {
        return proxyServer;
    }

    @Override
    public final void evaluateScript(String proxyServer, int proxyPort, String proxyExcludeList) {
        // Only records the proxy, for setVerticalScroll to apply later; spaces in the exclude list
        // become commas. Example: "a.com b.com" becomes "a.com,b.com".
        this.proxyServer = new NamedCount(proxyServer, proxyPort);
        this.proxyExcludeList = proxyExcludeList != null?
                                proxyExcludeList.replace(" ", ","):
                                null;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onDraw()">
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setChromaMask()">
    public final void setChromaMask(int chromaMask) {
        this.chromaMask = chromaMask;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setChromaKeyMasks()">
    @Override
    public final void setChromaKeyMasks(int chromaKey, int chromaMask) {
        this.chromaKey = chromaKey;
        this.chromaMask = chromaMask;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getChromaKey()">
    @Override
    public final int getChromaKey() {
        return this.chromaKey;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setAlphaColor()">
    @Override
    public final void setAlphaColor(int alphaColor) {
        this.alphaColor = alphaColor;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onTouchEvent()">
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Action code 2 (move) is always reported as handled. Other touches reach the WebView only
        // when controlsMode is 2; otherwise they are dropped and reported unhandled.
        if (activity.controlsMode == 2) {
            return (ev.getAction() == 2) || super.onTouchEvent(ev);
        } else {
            return (ev.getAction() == 2);
        }
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setEnableChromaKey()">
    @Override
    public final void setEnableChromaKey(boolean enableChromaKey) {
        this.chromaKeyEnabled = enableChromaKey;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setTitle()">
    @Override
    public final void setTitle(String title) {
        // The title is delivered as a page event from the UI thread; loadScript posts once more
        // before it runs.
        activity.runOnUiThread(new FireEventRunnable(this, title));
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setSize()">
    @Override
    public final void setSize(final int width, final int height) {
        // Converts a firmware-unit size to device pixels and clamps it to the fitted frame.
        // Example: with scale 1.5, setSize(1400, 720) gives 2100x1080, and the width is cut to
        // scaledWidth 1920.
        int resultWidth, resultHeight;

        resultWidth = (int) (width * scale);
        resultHeight = (int) (height * scale);

        if (resultWidth > scaledWidth) {
            resultWidth = scaledWidth;
        }

        if (resultHeight > scaledHeight) {
            resultHeight = scaledHeight;
        }

        final int W = resultWidth;
        final int H = resultHeight;
        // Layout params may only change on the UI thread; only FrameLayout and AbsoluteLayout
        // params are resized.
        activity.runOnUiThread(() -> {
            try {
                ViewGroup.LayoutParams lparams = getLayoutParams();
                if (lparams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lparams;
                    params.width = W;
                    params.height = H;
                    setLayoutParams(params);
                } else
                    if (lparams instanceof android.widget.AbsoluteLayout.LayoutParams) {
                        android.widget.AbsoluteLayout.LayoutParams rparams = (android.widget.AbsoluteLayout.LayoutParams) lparams;
                        rparams.width = W;
                        rparams.height = H;
                        setLayoutParams(rparams);
                    }
                // Missing layout params end the update here
                new StringBuilder("par: ").append(lparams.height).append("x").append(lparams.width);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (config.isInitialScaleEnabled()) {
                        // Sets the initial scale to the inverse of scale in percent. Example:
                        // scale 1.5 gives 66.
                        setInitialScale((int) (100.0 / scale));
                    }
                }
                // The page's inner size is set in firmware units, not device pixels, so scripts
                // keep seeing the box resolution.
                String script = "window.innerWidth = '" + width + "px'; window.innerHeight = '" + height + "px';";
                loadScript(script);
                requestLayout();
            } catch (final Exception e) {
                Logger.error(String.valueOf(e));
            }
        });
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="loadScript()">
    @Override
    public final void loadScript(String scriptContent) {
        // Runs on the UI thread through EvaluateJsRunnable, so callers on any thread may use it.
        activity.runOnUiThread(new EvaluateJsRunnable(this, scriptContent));
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setPosition()">
    @Override
    public final void setPosition(int x, int y) {
        // Offsets are scaled with the scale in effect before clearCache recomputes it, then
        // clearCache adds them to the centered margins. Example: x = 10 at scale 1.5 moves the
        // frame 15 pixels right.
        offsetX = (int) (x * scale);
        offsetY = (int) (y * scale);
        this.clearCache();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setWebViewId()">
    public final void setWebViewId(int webViewId) {
        // Zero is allowed; only negative ids are rejected.
        if (webViewId < 0) {
            throw new IllegalArgumentException("Web View id should be >= 0");
        } else {
            this.webViewId = webViewId;
        }
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getWebViewId()">
    @Override
    public final int getWebViewId() {
        return webViewId;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setWebViewClient()">
    private ProxyWebViewClient webClient;

    public final void setWebViewClient(ProxyWebViewClient client) {
        // Kept in a field so that setupWebView can write the head and foot injections into the
        // same client the WebView uses.
        this.webClient = client;
        super.setWebViewClient(client);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="reload2()">
    @Override
    public final void reload2() {
        // Detaches both clients and all JavaScript objects; the next setupWebView creates new
        // clients because webClient is then null.
        setWebViewClient(null);
        setWebChromeClient(null);
        clearJsInterfaces();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setKeyboardEnabled()">
    private void setKeyboardEnabled(boolean enabled) {
        this.keyboardEnabled = enabled;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onCheckIsTextEditor()">
    @Override
    public final boolean onCheckIsTextEditor() {
        return keyboardEnabled;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onCreateInputConnection()">
    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // On devices whose model starts with "AFT", that are below API 23 and are not "needle",
        // the connection is wrapped in LoggingInputConnection and kept in a field; all others get
        // WebView's own.
        if (Build.MODEL.startsWith("AFT") && Build.VERSION.SDK_INT < 23 && !"needle".equals(Build.DEVICE)) {
            inputConnection = new LoggingInputConnection(this, super.onCreateInputConnection(outAttrs));
            return inputConnection;
        } else {
            return super.onCreateInputConnection(outAttrs);
        }
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setHorizontalScroll()">
    @Override
    public final void setHorizontalScroll(boolean forced) {
        // Marks the view as a text editor first, then asks for the keyboard 250 ms later through
        // ShowKeyboardRunnable.
        setKeyboardEnabled(true);
        postDelayed(new ShowKeyboardRunnable(this, forced), 250);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onKeyUp()">
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Events with no flags set use inputMode: WebView's handling in mode 0, otherwise
		// consumed. Flagged events go to the menu action or to the input handler.
		if ((event.getFlags() == 0))
		{
			if (inputMode == 0)
			{
				return super.onKeyUp(keyCode, event);
			}
			else
			{
				return true;
			}
		}
		else
		{
			switch (keyCode)
			{
				case KeyEvent.KEYCODE_MENU:
					// Menu acts on key up; onKeyDown only consumes its down event.
					postDelayed(OpenMenuRunnable.create(activity), 0);
					return true;
				default:
					// After a long press the up event comes canceled: its short action is not sent.
					if (event.isCanceled())
					{
						return true;
					}
					else
					{
						return inputHandler.onKeyUp(keyCode, event);
					}
			}
		}
	}

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onKeyDown()">
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The same flag and inputMode split as onKeyUp, so each key's down and up take the same
		// path.
		if ((event.getFlags() == 0))
		{
			if (inputMode == 0)
			{
				return super.onKeyDown(keyCode, event);
			}
			else
			{
				return true;
			}
		}
		else if (keyCode ==  KeyEvent.KEYCODE_MENU)
		{
			return true;
		}
		else
		{
			// startTracking is needed for Android to deliver onKeyLongPress and to mark the later
			// up event canceled after a long press.
			event.startTracking();
			// RemoteKeyHandler keeps its down map under onKeyMultiple.
			return this.inputHandler.onKeyMultiple(keyCode, event);
		}
	}

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onKeyLongPress()">
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The input handler gets the long press first; WebView's handling runs only when the
        // handler declines it.
        return inputHandler.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onKeyMultiple()">
    @Override
    public final boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
        return super.onKeyMultiple(keyCode, count, event);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getHttpClient()">
    public final OkHttpClient getHttpClient() {
        return httpClient;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getPortalHandler()">
    final StalkerHandler getPortalHandler() {
        return portalHandler;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setPortalHandler()">
    final void setPortalHandler(StalkerHandler handler) {
        portalHandler = handler;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getCurrentURL()">
    public final URI getCurrentURL() {
        return currentUri;
    }
    // </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="getCookieManager()">
    public final CookieManager getCookieManager() {
        return cookieManager;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getTabChannel()">
    @Override
    public final PlayerSession getTabChannel() {
        // pageFactory is asked again on every call; setupWebView enables what it returns.
        return pageFactory.createDefault();
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getActivity()">
    @Override
    public final Activity getActivity() {
        return activity;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getDownloader()">
    @Override
    public final ModuleInterface getDownloader() {
        return firmware;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getBaseUri()">
    @Override
    public final Uri getBaseUri() {
        return baseUri;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="setBaseUri()">
    public final void setBaseUri(Uri uri) {
        baseUri = uri;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="loadUrl()">
    @Override
    public final void loadUrl(String url) {
        super.loadUrl(url);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="postUrl()">
    @Override
    public final void postUrl(String url, byte[] postData) {
        // The body is recorded before the WebView posts it, so it can be looked up by the same URL
        // later.
        this.getPostData().put(url, postData);

        super.postUrl(url, postData);
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="postData">
    public final Map<String, byte[]> getPostData() {
        return postData;
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="getTabManager()">
    @Override
    public final TabManager getTabManager() {
        return stbContext;
    }

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="setActive()">
    @Override
    public final void setActive(boolean active) {
        // Resumes or pauses the WebView's page processing.
        if (active) {
            onResume();
        } else {
            onPause();
        }
    }

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="onDeviceEvent()">
    /**
     * The page learns of a storage change through JsEvents.dispatchMount; the web view only logs it.
     */
    @Override
    public final void onDeviceEvent(int event) {
        Logger.log("device event %d", event);
    }

	// </editor-fold>
}
