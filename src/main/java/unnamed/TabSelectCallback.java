/*
 * Makes a tab the active one by moving it to the top of the manager's stack and raising and
 * focusing its view.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class TabSelectCallback implements Consumer<WebViewWrapper> {
    private final WebViewManager manager;

    TabSelectCallback(WebViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(WebViewWrapper result) {
        synchronized (manager.webViews) {
            // Remove then push, so the tab ends up on the stack once and on top; the lock holds
            // both steps together.
            manager.webViews.remove(result);
            manager.webViews.push(result);
        }
        result.bringToFront();
        result.requestFocus();
        result.forceLayout();
    }
}
