/*
 * Gives the page control over its own web view: closing it through the main activity, reading its
 * URL and id, and navigating back, forward, reloading or stopping. Navigation is posted to a
 * main-looper Handler, because JavaScript interface methods run on a background thread while
 * WebView calls belong on the UI thread.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class WindowControl extends EdlHostBase {
    /**
     * A single main-looper handler is shared by all navigation calls, so they run in the order the
     * page made them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WindowControl(WebViewWrapper view) {
        super(view);
    }

    @JavascriptInterface
    public void close() {
        logStub();
        ((MainActivity) this.getActivity()).closeWindow(this.host);
    }

    @JavascriptInterface
    public void FocusMiddleWindow() {
        logStub();
    }

    @JavascriptInterface
    public void FocusTopWindow() {
        logStub();
    }

    @JavascriptInterface
    public String getCurrentUrl() {
        // Reads the URL directly on the calling bridge thread, unlike the posted navigation calls.
        return (host.getUrl());
    }

    @JavascriptInterface
    public void NavigateBack() {
        logStub();
        handler.post(GoBackRunnable.create(this.host));
    }

    @JavascriptInterface
    public void NavigateForward() {
        logStub();
        handler.post(GoForwardRunnable.create(this.host));
    }

    @JavascriptInterface
    public void ReloadDocument() {
        logStub();
        handler.post(ReloadRunnable.create(this.host));
    }

    @JavascriptInterface
    public void SetZoomFactor(int factor) {
        // The zoom factor is only logged and never applied to the view.
        logStub(new Object[]{Integer.valueOf(factor)});
    }

    @JavascriptInterface
    public void StopLoading() {
        logStub();
        handler.post(StopLoadingRunnable.create(this.host));
    }

    @JavascriptInterface
    @Deprecated
    public void ToggleFullScreenMode() {
        logStub();
    }

    @JavascriptInterface
    public int windowId() {
        return (this.host.getWebViewId());
    }
}
