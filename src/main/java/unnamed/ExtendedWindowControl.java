/*
 * Extends the window bridge with event messaging between web views. Broadcasts reach every view
 * through JsEvents.broadcastEvent, while sends reach one view by window id through
 * JsEvents.dispatchEventToView. The focus overrides only defer to WindowControl, and the keypress
 * and full-screen calls only pass their arguments to logStub.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class ExtendedWindowControl extends WindowControl {
    public ExtendedWindowControl(WebViewWrapper view) {
        super(view);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void FocusTopWindow() {
        super.FocusTopWindow();
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void FocusMiddleWindow() {
        super.FocusMiddleWindow();
    }

    @JavascriptInterface
    public void messageBroadcast(String event) {
        logStub(new Object[]{event});
        // A broadcast without data passes null.
        JsEvents.broadcastEvent(this.getActivity(), event, null);
    }

    @JavascriptInterface
    public void messageBroadcast(String event, String data) {
        logStub(new Object[]{event, data});
        JsEvents.broadcastEvent(this.getActivity(), event, data);
    }

    @JavascriptInterface
    public void messageSend(int windowId, String event) {
        logStub(new Object[]{Integer.valueOf(windowId), event});
        // A send without data passes an empty string rather than null, unlike the one-argument
        // broadcast.
        JsEvents.dispatchEventToView(this.getActivity(), windowId, event, "");
    }

    @JavascriptInterface
    public void messageSend(int windowId, String event, String data) {
        logStub(new Object[]{Integer.valueOf(windowId), event, data});
        JsEvents.dispatchEventToView(this.getActivity(), windowId, event, data);
    }

    @JavascriptInterface
    public void SendVirtualKeypress(String key, int flags) {
        logStub(new Object[]{key, Integer.valueOf(flags)});
    }

    @JavascriptInterface
    public void SetFullScreenMode(boolean enabled) {
        logStub(new Object[]{Boolean.valueOf(enabled)});
    }
}
