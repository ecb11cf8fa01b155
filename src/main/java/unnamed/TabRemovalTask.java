/*
 * Finishes closing a tab that has already left the stack: it reselects whichever tab is now on
 * top, then detaches and destroys the closed view.
 */
package unnamed;

import android.view.View;

final class TabRemovalTask implements Runnable {
    private final WebViewManager manager;
    private final WebViewWrapper webView;

    TabRemovalTask(WebViewManager manager, WebViewWrapper webView) {
        this.manager = manager;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Skipped when the closed tab was the last one, because peek on an empty Stack throws.
        if (!manager.webViews.empty()) {
            manager.selectTab(manager.webViews.peek());
        }
        webView.prepareForRemoval();
        manager.container.removeView((View) webView);
        webView.destroy();
    }
}
