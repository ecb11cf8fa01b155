/*
 * Wraps a goBack call on one web view so that WindowControl can post it to its main-looper
 * Handler.
 */
package unnamed;

final class GoBackRunnable implements Runnable {
    private final WebViewWrapper webView;

    private GoBackRunnable(WebViewWrapper view) {
        this.webView = view;
    }

    static Runnable create(WebViewWrapper view) {
        return new GoBackRunnable(view);
    }

    @Override
    public final void run() {
        this.webView.goBack();
    }
}
