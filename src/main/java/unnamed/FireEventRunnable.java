/*
 * Fires a page event carrying a title through the page's injector object; the title is placed
 * inside single quotes in the script.
 */
package unnamed;

final class FireEventRunnable implements Runnable {
    private final EmuWebView webView;
    private final String title;

    @Override
    public final void run() {
        this.webView.loadScript("window.stb_injector.fireEvent('" + title + "');");
    }

    FireEventRunnable(EmuWebView webView, String title) {
        this.webView = webView;
        this.title = title;
    }
}
