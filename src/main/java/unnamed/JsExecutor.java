/*
 * Reaches the portal's tab through AppHolder.instance, so that app-wide instance must already be
 * set.
 */
package unnamed;

/**
 * Runs a script in the portal's tab (tab 1), for objects that hold no web view.
 */
final class JsExecutor {
    private JsExecutor() {
    }

    static void execute(String script) {
        AppHolder.instance.getTabManagerExt().getWebView().a((WebViewWrapper tab) -> tab.loadScript(script));
    }
}
