/*
 * Hosts an offerwall in a WebView beneath a loading overlay. onCreateView reads the source and the
 * serialized options from the extras and chooses a base URL. It exposes a JavaScript bridge,
 * installs a chrome client and a URL filter, builds the overlay, and starts an OfferwallUrlTask
 * that builds and loads the request URL. The overlay is hidden either when page progress passes a
 * configured threshold or by the task's 2.5 second fallback. Lifecycle hooks pause and resume the
 * web view, send back presses into web history and turn off JavaScript on destroy.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * Shows offerwall ads in a web view.
 */
public final class OfferwallView extends AdBaseView {
    /**
     * Assigned in onCreateView and read by OfferwallUrlTask and both overlay-hiding paths.
     */
    WebView webView;
    View loadingView;
    AdMediationProto.AdType source;
    private static final RequestEncoder requestEncoder = new RequestEncoder(new RequestEncoderConfig());
    /**
     * The sources for which isReady returns true.
     */
    private static final Set logEventTypes = Collections.unmodifiableSet(
            new HashSet<AdMediationProto.AdType>(Arrays.asList(
                    AdMediationProto.AdType.SKIPPED_INTERSTITIAL, AdMediationProto.AdType.DIRECT,
                    AdMediationProto.AdType.USER_COMEBACK_INTERSTITIAL_EVENT, AdMediationProto.AdType.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
    final BuilderAdapter urlBuilder;
    private com.appbrain.a.c clickHandler;
    /**
     * Serves both as the request URL prefix and as the prefix of URLs allowed to stay inside the
     * web view.
     */
    String baseUrl;

    final class OfferwallChromeClient extends WebChromeClient {
        private final int threshold;

        private OfferwallChromeClient() {
            AnalyticsHelper.StrictMode2.getInstance();
            // Progress percentage above which the overlay is hidden; read from "ophs", with 20 as
            // the default.
            threshold = AnalyticsHelper.getInt("ophs", 20);
        }

        @Override
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            DebugLog.log("JS console message: " + consoleMessage.sourceId() + ":"
                    + consoleMessage.lineNumber() + " - " + consoleMessage.message());
            // Returning true marks the console message as handled after it is logged.
            return true;
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            DebugLog.log("JS alert: " + message);
            // Confirming at once and returning true means no alert dialog is shown and the page
            // script continues.
            result.confirm();
            return true;
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // With the default threshold of 20, progress 21 hides the overlay; the hide runs via
            // the main thread under the same guard as hideLoadingView.
            if (newProgress > threshold) {
                DebugLog.log("Hide loading view with progress " + newProgress);
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowing() && loadingView.getVisibility() != View.GONE) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    OfferwallView(Host host) {
        super(host);
        // Chance to enable offerwall logging, defaults to zero.
        double logOwReqChance = Double.parseDouble(AnalyticsHelper.StrictMode2.getInstance().values.getString2("log_offerwall_chance", "0.0"));
        // A chance of 0.25 opens logging on about one view in four; the default 0.0 never does,
        // since Math.random() is never below 0.
        if (Math.random() < logOwReqChance) {
            DebugLog.openIfNeeded();
        }
        urlBuilder = new BuilderDispatcher();
    }

    @Override
    protected final View onCreateView(Bundle extras, Bundle savedInstanceState) {
        // The source comes from the "src" extra, defaulting to UNKNOWN_SOURCE; the NO_PLAY_STORE
        // source gets its own base URL.
        source = AdMediationProto.AdType.forNumber(extras.getInt("src", AdMediationProto.AdType.UNKNOWN_SOURCE.number));
        baseUrl = (source == AdMediationProto.AdType.NO_PLAY_STORE ?
                ExpiryPolicy.NO_GOOGLE_PLAY : ExpiryPolicy.OFFERWALL).toString();

        webView = WebViewHelper.createWebView(context);
        if (webView == null) {
            // Give up on creating the offer wall if we can't create the webview.
            return null;
        }
        final InterstitialConfig options = (InterstitialConfig) extras.getSerializable("intlop");
        // Options must be present under "intlop"; without them no view is created.
        if (options == null) {
            new IllegalStateException("Can't show offerwall without options");
            return null;
        }
        // Bridge callbacks: the first reports an ad click for this host and the second dismisses
        // the offerwall.
        clickHandler = new com.appbrain.a.c(getActivity2(), true, new com.appbrain.a.c.a() {
            @Override
            public void a() {
                AdEventNotifier.dispatch(getAdId(host), AdEventNotifier.Event.AD_CLICKED);
            }

            @Override
            public void b() {
                dismissIfNeeded();
            }

            @Override
            public void c() {
                new IllegalStateException("AdJavaScriptInterface.showOfferWall() called from offerwall");
            }
        }, options.adId);
        WebViewSupport.configureWebView(webView);
        // Page scripts reach the click handler as "adApi"; the error page's "adApi.close()" action
        // relies on this name.
        webView.addJavascriptInterface(clickHandler, "adApi");
        webView.setWebChromeClient(new OfferwallChromeClient());
        // Transparent background.
        webView.setBackgroundColor(0x00000000);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // isShowing() is logged under the name isClosed.
                boolean closed = isShowing();
                boolean hasInternet = ContextUtils.hasInternet();
                DebugLog.log("Received error " + errorCode + " " + description
                        + " on url " + failingUrl + " isClosed: " + closed + " has internet: " + hasInternet);
                // Only when there is no connection and isShowing() is false is the offerwall
                // dismissed with a toast; otherwise an error page replaces the failed load.
                if (!hasInternet && !closed) {
                    // Show an error toast, and close the offerwall.
                    Toast.makeText(context, "You are not connected to the internet", Toast.LENGTH_SHORT).show();
                    dismissIfNeeded();
                    return;
                }
                WebViewHelper.showErrorPage(view, failingUrl, "adApi.close()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (isShowing()) {
                    // This webView is already closing, so ignore loading the specified URL.
                    return true;
                }

                // Relative URLs, URLs under baseUrl and data URLs load in the web view. Any other
                // URL is first offered to tryHandleUri, and its outcome otherwise comes from
                // tryOpenUri.
                if (s.startsWith("/") || s.startsWith(baseUrl)) {
                    return false;  // Continue loading the current URL in the web view.
                } else if (s.startsWith("data:")) {
                    // Let the WebView handle data URLs itself.
                    return false;
                }

                DebugLog.log("shouldOverrideUrlLoading: view URL " + s);
                Uri uri = Uri.parse(s);
                if (WebViewSupport.tryHandleUri(getActivity2(), uri)) {
                    return true;
                }
                return WebViewSupport.tryOpenUri(getActivity2(), uri);
            }
        });

        // Allow vertical scrolling inside the webview.
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Create loading view
        int i = AdSdkSetup.dpToPx(16);
        GradientDrawable drawable = new GradientDrawable();
        // Semi-transparent black, with alpha 0x88.
        drawable.setColor(0x88000000);
        drawable.setCornerRadius(i);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Indeterminate tinting is only available from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(0xFFCCCCCC));
        }
        TextView textView = new TextView(context);
        textView.setText(LocalizedStrings.get(25, context.getResources().getConfiguration().locale.getLanguage()));
        textView.setTextColor(0xFFCCCCCC);
        textView.setPadding(0, i, 0, 0);

        LinearLayout loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        DeviceInfo2.getInstance().setBackground(loadingLayout, drawable);
        loadingLayout.setPadding(i, i, i, i);
        // -2 is WRAP_CONTENT for both width and height.
        loadingLayout.addView(progressBar, -2, -2);
        loadingLayout.addView(textView, -2, -2);
        loadingView = loadingLayout;
        View view = ContextUtils.wrapWithLoadingView(webView, loadingView);
        // Load url
        new OfferwallUrlTask(this, extras, options).execute2();
        return view;
    }

    static String buildDataParam(EnvelopeProto.CacheEntryErrorType.CacheEntryResult request) {
        // payload := base64(gzipBinary(binaryRequest(request))).
        byte[] bytes = requestEncoder.wrap(request).build().toByteArray();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(b);
            gzip.write(bytes);
            gzip.flush();
            gzip.close();
        } catch (Exception e) {
        }
        return "data=" + Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }

    void hideLoadingView() {
        // Runs only while isShowing() is false and the overlay is still visible, matching the
        // progress-based hide.
        if (!isShowing() && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final boolean isReady() {
        // True only for the four source types in logEventTypes.
        return logEventTypes.contains(source);
    }

    @Override
    protected final boolean isLoaded() {
        // Returns true when the back press is consumed by web history and false to let the host
        // handle it.
        if (webView.canGoBack()) {
            DebugLog.log("Backpress handled by webview");
            webView.goBack();
            return true;
        }
        DebugLog.log("Backpress propagated up");
        return false;
    }

    @Override
    protected final void onPause() {
        DebugLog.log("offerwall onResume");
        // Resumes the web view through DeviceInfo2.
        DeviceInfo2.getInstance().resumeWebView(webView);
    }

    @Override
    protected final void onStop() {
        DebugLog.log("offerwall onPause");
        // Pauses the web view, then calls the click handler's a() if onCreateView got far enough
        // to create it.
        DeviceInfo2.getInstance().pauseWebView(webView);
        if (clickHandler != null) {
            clickHandler.a();
        }
    }

    @Override
    protected final void onDestroy() {
        DebugLog.log("offerwall onDestroy");
        // Turning JavaScript off stops page scripts once the view is destroyed.
        webView.getSettings().setJavaScriptEnabled(false);
    }
}
