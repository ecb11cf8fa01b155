/*
 * Handles the result of the forced keyboard request by asking once more, with the implicit flag,
 * to show the soft keyboard for the web view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

final class ForcedKeyboardCallback implements Handler.Callback {
    private final EmuWebView webView;

    @Override
    public final boolean handleMessage(Message msg) {
        EmuWebView webView = this.webView;
        webView.inputMethodManager.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
        // true marks the message as handled.
        return true;
    }

    ForcedKeyboardCallback(EmuWebView webView) {
        this.webView = webView;
    }
}
