/*
 * Closes a tab in two steps: it drops the tab from the manager's stack at once, then posts a
 * TabRemovalTask to finish the teardown.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class TabCloseCallback implements Consumer<WebViewWrapper> {
    private final WebViewManager manager;

    TabCloseCallback(WebViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(WebViewWrapper result) {
        manager.webViews.remove(result);
        DeviceUtils.post(manager.context, new TabRemovalTask(manager, result));
    }

}
