package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.net.URI;
import java.util.List;
import com.annimon.stream.Optional;

/**
 * TabManager defines operations for managing browser tabs.
 */
public interface TabManager {

    /**
     * Create a new WebViewWrapper tab.
     * @param context the context to use for the WebView
     * @return the created WebViewWrapper
     */
    WebViewWrapper createTab(Context context);

    /**
     * Create a new WebViewWrapper tab for a specific URI.
     * @param context the context to use
     * @param uri     the URI
     * @return the created WebViewWrapper
     */
    WebViewWrapper createTabForUri(Context context, URI uri);

    /**
     * Return a tab.
     * @return optional WebViewWrapper
     */
    Optional<WebViewWrapper> getTabs();

    /**
     * Return a tab by id.
     * @param id id of the tab
     * @return optional tab
     */
    Optional<WebViewWrapper> getTab(int id);

    /**
     * Create tab with a URL and return wrapper.
     * @param context the context
     * @param url     the URL
     * @return optional created tab
     */
    Optional<WebViewWrapper> createTabWithUrl(Context context, String url);

    /**
     * Attach tabs to a FrameLayout container.
     * @param frame container
     */
    void attachToContainer(FrameLayout frame);

    /**
     * Select a tab.
     * @param tab tab to select
     */
    void selectTab(WebViewWrapper tab);

    /**
     * Close all tabs.
     */
    void closeAll();

    /**
     * Close tab by index.
     * @param index tab index
     */
    void closeTab(int index);

    /**
     * Remove a tab.
     * @param tab tab to remove
     */
    void removeTab(WebViewWrapper tab);

    /**
     * Restore saved tabs.
     */
    void restoreTabs();

    /**
     * Select a tab by index.
     * @param index tab index
     */
    void selectTabAt(int index);

    /**
     * Return input handler.
     * @return optional InputHandler
     */
    Optional<InputHandler> getInputHandlers();

    /**
     * Remove tab at index.
     * @param index tab index
     */
    void removeTabAt(int index);

    /**
     * Return a tab.
     * @return optional WebViewWrapper
     */
    Optional<WebViewWrapper> getAllTabs();

    /**
     * Return list of tabs.
     * @return list of WebViewWrapper
     */
    List<WebViewWrapper> getTabList();

    /**
     * Pause tabs.
     */
    void pauseAll();

    /**
     * Resume tabs.
     */
    void resumeAll();

    /**
     * Handle low memory condition.
     */
    void onLowMemory();

    /**
     * Destroy all tabs.
     */
    void destroyAll();
}
