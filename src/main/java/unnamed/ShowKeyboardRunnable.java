/*
 * Asks the input method to show the soft keyboard with the forced flag. Its result goes to a
 * Handler whose ForcedKeyboardCallback repeats the request with the implicit flag.
 */
package unnamed;

import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    private final EmuWebView webView;
    private final boolean force;

    @Override
    public final void run() {
        EmuWebView webView = this.webView;
        webView.inputMethodManager.showSoftInput(webView, InputMethodManager.SHOW_FORCED, new ResultReceiver(new Handler(new ForcedKeyboardCallback(webView))));
    }

    ShowKeyboardRunnable(EmuWebView webView, boolean force) {
        this.webView = webView;
        this.force = force;
    }
}
