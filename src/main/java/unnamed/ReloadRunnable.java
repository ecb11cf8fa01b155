/*
 * Wraps a reload call on one web view so that WindowControl can post it to its main-looper
 * Handler.
 */
package unnamed;

final class ReloadRunnable implements Runnable {
    private final WebViewWrapper webView;

    private ReloadRunnable(WebViewWrapper view) {
        this.webView = view;
    }

    static Runnable create(WebViewWrapper view) {
        return new ReloadRunnable(view);
    }

    @Override
    public final void run() {
        this.webView.reload();
    }
}
