/*
 * Keeps the tabs of one container on a Stack whose top is the active tab, and applies small
 * Consumer callbacks to the Optional tab found by id. attachToContainer must come first;
 * createTabForUri then numbers, adds, pushes and opens a view. Closing one tab removes it from the
 * stack at once and posts its teardown, while closeAll destroys everything synchronously and
 * restarts numbering.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Stack;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

/**
 * Manages the web views inside a container. Each is an instance of EmuWebView.
 *
 * The top of the stack is the active one.
 */
public final class WebViewManager implements TabManagerExt {
    private final Provider<AppComponent3> clientFactory;

    /**
     * Used by both tab creation and teardown, so it must be set before the first tab is created.
     */
    FrameLayout container;
    /**
     * Id of the most recently created tab; 0 means no tab has been created since construction or
     * the last closeAll.
     */
    private int idCounter = 0;
    /**
     * Bottom to top in activation order; the callbacks and TabRemovalTask change it directly.
     */
    final Stack<WebViewWrapper> webViews = new Stack<>();
    Context context;

    private ActivityComponent listener;

    public WebViewManager(Context context, Provider<AppComponent3> clientFactory) {
        this.context = context;
        this.clientFactory = clientFactory;
    }

    @Override
    public final void attachToContainer(FrameLayout container) {
        this.container = container;
    }

    @Override
    public Optional<WebViewWrapper> getTabs() {
        // Always looks up id 1, the first tab created since the last closeAll, and is empty once
        // that tab is closed.
        return getTab(1);
    }

    @Override
    public Optional<WebViewWrapper> getTab(int id) {
        // Linear search by id in which the map step passes each element through unchanged; an
        // unknown id gives empty.
        return Stream.of(webViews)
                .map(webViewWrapper -> webViewWrapper)
                .filter(webView -> webView.getWebViewId() == id)
                .findFirst();
    }

    @Override
    public void removeTab(WebViewWrapper wrapper) {
        closeTab(wrapper.getWebViewId());
    }

    @Override
    public void closeTab(int id) {
        getTab(id).ifPresent(new TabCloseCallback(this));
    }

    @Override
    public Optional<WebViewWrapper> getAllTabs() {
        // Yields only the active tab, meaning the top of the stack.
        if (webViews.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(webViews.peek());
    }

    @Override
    public void selectTab(WebViewWrapper webView) {
        // The tab is looked up again by id, so a wrapper whose id is not on the stack is ignored.
        int id = webView.getWebViewId();
        getTab(id).ifPresent(new TabSelectCallback(this));
    }

    static final void setJavaScriptEnabled(boolean enabled, WebViewWrapper webView) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }

    @Override
    public void restoreTabs() {
        // Enables JavaScript only on the tab with id 1, not on the active tab.
        getTab(1).ifPresent(new JavaScriptEnabler());
    }

    @Override
    public Optional<InputHandler> getInputHandlers() {
        return getAllTabs().map(WebViewWrapper::getInputHandler);
    }

    @Override
    public void pauseAll() {
        getAllTabs().ifPresent(webView -> {
            webView.bringToFront();
            webView.requestFocus();
        });
    }

    @Override
    public void resumeAll() {
        Stream.of(webViews).forEach(WebViewWrapper::clearCache);
    }

    @Override
    public void closeAll() {
        // Tabs are destroyed without being reselected, then the stack is emptied and numbering
        // restarts, so the next tab gets id 1.
        Stream.of(webViews).forEach(new TabDestroyCallback(this));
        webViews.clear();
        idCounter = 0;
    }

    @Override
    public WebViewWrapper createTab(Context context) {
        return createTabForUri(context, null);
    }

    @Override
    public Optional<WebViewWrapper> createTabWithUrl(Context context, String url) {
        URI uri = null;
        try {
            URL u = new URL(url);
            // Passing each part separately lets the URI constructor quote illegal characters; a
            // parse failure is logged and leaves uri null, which opens about:blank.
            uri = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef());
        } catch (MalformedURLException e) {
            Logger.logError(e);
        } catch (URISyntaxException e) {
            Logger.logError(e);
        }

        // Open link in a new window.
        if (url != null) {
            // A null url also fails to parse above, so it is logged and yields empty instead of a
            // tab.
            return Optional.of(createTabForUri(context, uri));
        }
        return Optional.empty();
    }

    @Override
    public WebViewWrapper createTabForUri(Context context, URI uri) {
        EmuWebView webView = new EmuWebView(context, this);
        // Incrementing before assigning makes ids start at 1: with idCounter 0 the first tab gets
        // 1.
        this.idCounter++;
        webView.setWebViewId(this.idCounter);
        // Index -1 appends the view, and the two -1 values mean MATCH_PARENT in both directions.
        container.addView(webView, -1, new RelativeLayout.LayoutParams(-1, -1));
        webViews.push(webView);

        webView.setWebChromeClient(new PortalChromeClient(webView, this, clientFactory.get()));
        webView.setWebViewClient(new ProxyWebViewClient(webView));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (uri != null) {
            webView.openWindow(uri);
        } else {
            webView.openWindow(URI.create("about:blank"));
        }
        return webView;
    }

    @Override
    public List<WebViewWrapper> getTabList() {
        // Returns the live stack itself, bottom first, so changes made through this list alter the
        // manager's tabs.
        return webViews;
    }

    static final void setEnabled(boolean enabled, WebViewWrapper webView) {
        webView.setActive(enabled);
    }

    @Override
    public void onLowMemory() {
        // Deactivates only the active tab.
        getAllTabs().ifPresent(new JavaScriptDisabler());
    }

    @Override
    public void destroyAll() {
        Stream.of(webViews).forEach(webView -> webView.getInputHandler().reset());
    }

    @Override
    public void selectTabAt(int position) {
        // The position is treated as a tab id, and only visibility changes; the stack order stays
        // as it is.
        getTab(position).ifPresent(webEmuWebViewWrapper ->
                webEmuWebViewWrapper.setVisibility(View.VISIBLE));
    }

    @Override
    public void removeTabAt(int position) {
        // Hides the tab with this id without closing it or removing it from the stack.
        getTab(position).ifPresent(webEmuWebViewWrapper -> webEmuWebViewWrapper.setVisibility(View.GONE));
    }

    @Override
    public ActivityComponent getListener() {
        return listener;
    }

    @Override
    public void setListener(ActivityComponent listener) {
        this.listener = listener;
    }

    @Override
    public void attachTo(FrameLayout container) {
        attachToContainer(container);
    }

    @Override
    public WebViewWrapper createSource(Context context, URI uri) {
        return createTabForUri(context, uri);
    }

    @Override
    public void attach(ActivityComponent component) {
        setListener(component);
    }

    @Override
    public void attach(WebViewWrapper tab) {
        selectTab(tab);
    }

    @Override
    public void reset() {
        closeAll();
    }

    @Override
    public void resume() {
        restoreTabs();
    }

    @Override
    public void release() {
        pauseAll();
    }

    @Override
    public Optional<InputHandler> getInputHandler() {
        return getInputHandlers();
    }

    @Override
    public void onSystemUiVisibilityChanged() {
        resumeAll();
    }

    @Override
    public void showKeyboard() {
        getAllTabs().ifPresent(webView -> webView.setHorizontalScroll(true));
    }

    @Override
    public WebViewWrapper createView(Context context) {
        return createTab(context);
    }

    @Override
    public void register(EmuWebView tab) {
        selectTab(tab);
    }

    @Override
    public void remove(int id) {
        closeTab(id);
    }

    @Override
    public sa<WebViewWrapper> e() {
        // Passes null to sa.b when there is no tab.
        return sa.b(getAllTabs().orElse(null));
    }

    @Override
    public sa<InputHandler> getKeyReceiver() {
        return sa.b(getInputHandlers().orElse(null));
    }

    @Override
    public sa<WebViewWrapper> getButtonReceiver() {
        return sa.b(getAllTabs().orElse(null));
    }

    /**
     * Nothing in the project says what adding a playlist does for a portal tab; the menu item is
     * logged and otherwise left alone.
     */
    @Override
    public void addPlaylist() {
        Logger.log("add playlist: not offered by the portal tabs");
    }
}
