/*
 * Consumer that deactivates a given tab by passing a fixed false to WebViewManager.setEnabled,
 * which calls setActive.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class JavaScriptDisabler implements Consumer<WebViewWrapper> {
    private final boolean enable;

    JavaScriptDisabler() {
        this.enable = false;
    }

    @Override
    public final void accept(WebViewWrapper result) {
        WebViewManager.setEnabled(this.enable, result);
    }
}
