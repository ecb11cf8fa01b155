/*
 * Wraps a stopLoading call on one web view so that WindowControl can post it to its main-looper
 * Handler.
 */
package unnamed;

final class StopLoadingRunnable implements Runnable {
    private final WebViewWrapper webView;

    private StopLoadingRunnable(WebViewWrapper view) {
        this.webView = view;
    }

    static Runnable create(WebViewWrapper view) {
        return new StopLoadingRunnable(view);
    }

    @Override
    public final void run() {
        this.webView.stopLoading();
    }
}
