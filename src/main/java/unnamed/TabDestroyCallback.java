/*
 * Tears down one tab immediately without touching the manager's stack: it prepares the tab,
 * detaches it from the container, then destroys it.
 */
package unnamed;

import android.view.View;
import com.annimon.stream.function.Consumer;

final class TabDestroyCallback implements Consumer<WebViewWrapper> {
    private final WebViewManager manager;

    TabDestroyCallback(WebViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(WebViewWrapper result) {
        result.prepareForRemoval();
        manager.container.removeView((View) result);
        result.destroy();
    }
}
