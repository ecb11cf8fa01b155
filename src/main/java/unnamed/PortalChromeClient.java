/*
 * WebChromeClient for an EmuWebView that reacts to console output from portal scripts. It
 * relocates blocked local-file loads onto the portal's directory, stubs a missing global and
 * reloads, and shows a dialog for one initialization error. It also hides the progress dialog when
 * loading finishes, confirms alerts silently, and creates or removes popup windows through a
 * KeyboardHelper. The view is held through a SoftReference, so each callback that needs it first
 * checks whether it is still there.
 */
package unnamed;

import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.SoftReference;
import java.net.URI;

public final class PortalChromeClient extends WebChromeClient {
    private final KeyboardHelper webViewManager;
    /**
     * The soft reference lets the view be reclaimed; every callback that reads it handles a null
     * result by logging and returning.
     */
    private SoftReference<EmuWebView> webViewRef;
    private final ProfileRepository settings;

    PortalChromeClient(EmuWebView webView, KeyboardHelper webViewManager, ProfileRepository settings) {
        super();
        this.webViewRef = new SoftReference<>(webView);
        this.webViewManager = webViewManager;
        this.settings = settings;
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public boolean onConsoleMessage(ConsoleMessage message) {
        String messageText = message.message();
        EmuWebView webView = webViewRef.get();

        if (webView == null) {
            Logger2.warn("WebView not assigned!");
            // Returning true tells the WebView that the message was handled, so it does not log it
            // again.
            return true;
        }

        ConsoleMessage.MessageLevel current_level = message.messageLevel();
        if (current_level == ConsoleMessage.MessageLevel.ERROR) {
            if (messageText != null) {
                if (messageText.startsWith("Uncaught SyntaxError")) {
                    // One exact "Unexpected identifier" syntax error from one fixed portal host is
                    // dropped before logging. Every other error goes on to the log call below.
                    if ("global.net.ba".equalsIgnoreCase(webView.getBaseUri().getHost()) &&
                            "Uncaught SyntaxError: Unexpected identifier".equals(messageText)
                    ) {
                        return true;
                    }
                }
            }
            Logger2.error("<%s> [%d]: %s", message.sourceId(), message.lineNumber(), messageText);
            if (messageText == null) {
                return true;
            }

            if (messageText.startsWith("Not allowed to load local resource: file:///home/web/")) {
                // The portal URL is cut back to its directory. A URL ending in "c/index.html"
                // keeps everything up to and including "c/". A URL that already ends with '/' or
                // has no slash is used whole.
                String string = settings.getCurrentProfile().getPortalUrl();
                int last_slash = string.lastIndexOf('/');
                if (last_slash != -1 && last_slash != string.length() - 1) {
                    string = string.substring(0, last_slash + 1);
                }

                // part after "Not allowed to load local resource: file:///home/web/"
                Uri uri = Uri.parse(messageText.substring(53));
                // The text after the 53-character prefix is treated as a path relative to that
                // directory. A reload happens only when the last path segment ends in .php or
                // .html. For example, "c/x.php" loads the portal directory followed by "c/x.php".
                String suffix = uri.getLastPathSegment();
                if (suffix != null) {
                    if (suffix.endsWith(".php") || suffix.endsWith(".html") || suffix.endsWith("/")) {
                        String new_url = string + uri.toString();
                        webView.loadUri(URI.create(new_url), true);
                    }
                }
            } else if (messageText.startsWith("Uncaught Error") && messageText.contains("NPMethod called on non-NPObject")) {
                DeviceUtils.showDialog(webView.getContext(), "Initialization error!",
                        "An error occupied during API initialization. You may need to select profile once again or restart App!");
            } else if (messageText.startsWith("Uncaught ReferenceError") && messageText.contains("netscape is not defined")) {
                DeviceUtils.showToast(webView.getContext(), "[Bug in portal]: reloading...");
                webView.stopLoading();
                // This defines netscape.security.PrivilegeManager.enablePrivilege as a function
                // that only logs. The calling thread then waits 300 ms before the current URL is
                // loaded again, so the retried page finds the global.
                webView.loadScript("netscape = {security: {PrivilegeManager: {enablePrivilege: function(name){console.log('netscape.enablePrivilege')}}}};");
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Logger2.error(e);
                }
                webView.loadUrl(webView.getCurrentURL().toString());
            }
        } else if (current_level == ConsoleMessage.MessageLevel.WARNING) {
            Logger2.warn("%s:%d %s", message.sourceId(), message.lineNumber(), messageText);
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        EmuWebView webView = webViewRef.get();

        if (webView == null) {
            Logger2.warn("WebView not assigned!");
            return;
        }

        if (progress == 100) {
            // Only a full 100 hides the progress dialog; intermediate values are ignored.
            DeviceUtils.hideProgressDialog(webView.getContext());
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        final Object[] messageStringParams = {url, message};
        EmuWebView webView = webViewRef.get();
        if (webView == null) {
            Logger2.warn("WebView not assigned!");
            return true;
        }

        // The alert is confirmed at once without showing anything, so the page's script continues
        // immediately.
        result.confirm();
        webView.requestLayout();
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        // The new window is created by the manager, handed to the WebView through the transport
        // message, and only then registered with the manager.
        EmuWebView newWebView = (EmuWebView) webViewManager.createView(view.getContext());
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();

        webViewManager.register(newWebView);
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        // The window must be an EmuWebView, because it is removed from the manager by its id.
        webViewManager.remove(((EmuWebView) window).getWebViewId());
        super.onCloseWindow(window);
    }

}
