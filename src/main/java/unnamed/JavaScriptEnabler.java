/*
 * Consumer that turns JavaScript on for a given tab by passing a fixed true to
 * WebViewManager.setJavaScriptEnabled.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class JavaScriptEnabler implements Consumer<WebViewWrapper> {
    private final boolean enable;

    JavaScriptEnabler() {
        this.enable = true;
    }

    @Override
    public final void accept(WebViewWrapper result) {
        WebViewManager.setJavaScriptEnabled(this.enable, result);
    }
}
