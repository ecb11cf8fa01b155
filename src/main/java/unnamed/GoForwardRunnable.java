/*
 * Wraps a goForward call on one web view so that WindowControl can post it to its main-looper
 * Handler.
 */
package unnamed;

final class GoForwardRunnable implements Runnable {
    private final WebViewWrapper webView;

    private GoForwardRunnable(WebViewWrapper view) {
        this.webView = view;
    }

    static Runnable create(WebViewWrapper view) {
        return new GoForwardRunnable(view);
    }

    @Override
    public final void run() {
        this.webView.goForward();
    }
}
