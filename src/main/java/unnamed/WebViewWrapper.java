package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;

/**
 * WebViewWrapper wraps a web view with convenience methods.
 */
public interface WebViewWrapper {

    /**
     * Get current page title.
     * @return title
     */
    String getTitle();

    /**
     * Get current loaded URL.
     * @return url
     */
    String getUrl();

    /**
     * Get context used by the view.
     * @return context
     */
    Context getContext();

    /**
     * Load a URL.
     * @param url url to load
     */
    void loadUrl(String url);

    /**
     * Load a script.
     * @param script script
     */
    void loadScript(String script);

    /**
     * Enable or disable chroma key.
     * @param enable flag
     */
    void setEnableChromaKey(boolean enable);

    /**
     * Get current chroma key color.
     * @return color int
     */
    int getChromaKey();

    /**
     * Get WebView settings.
     * @return settings
     */
    WebSettings getSettings();

    /**
     * Stop loading current URL.
     */
    void stopLoading();

    /**
     * Reload current page.
     */
    void reload();

    /**
     * Go back in history.
     */
    void goBack();

    /**
     * Go forward in history.
     */
    void goForward();

    /**
     * Get web view ID.
     * @return id
     */
    int getWebViewId();

    /**
     * Get attached input handler.
     * @return InputHandler
     */
    InputHandler getInputHandler();

    /**
     * Set visibility.
     * @param visibility View.VISIBLE/INVISIBLE
     */
    void setVisibility(int visibility);

    /**
     * Get module interface attached to this web view.
     * @return ModuleInterface
     */
    ModuleInterface getDownloader();

    /**
     * Get layout params for this view.
     * @return LayoutParams
     */
    ViewGroup.LayoutParams getLayoutParams();

    /**
     * Force layout update.
     */
    void forceLayout();

    /**
     * Request layout update.
     */
    void requestLayout();

    /**
     * Clear internal caches.
     */
    void clearCache();

    /**
     * Request focus for the view.
     * @return true if focus requested
     */
    boolean requestFocus();

    /**
     * Bring view to front.
     */
    void bringToFront();

    /**
     * Get associated TabChannel.
     * @return TabChannel
     */
    PlayerSession getTabChannel();

    /**
     * Set visibility of scroll bars.
     * @param visible flag
     */
    void setVerticalScroll(boolean visible);

    /**
     * Set visibility of horizontal scroll bars, the counterpart of setVerticalScroll.
     */
    void setHorizontalScroll(boolean visible);

    /**
     * Set view size in pixels.
     */
    void setSize(int width, int height);

    /**
     * Set view position in pixels.
     */
    void setPosition(int x, int y);

    /**
     * Set alpha used for the view's color.
     */
    void setAlphaColor(int alpha);

    /**
     * Get Activity for this view.
     * @return Activity
     */
    Activity getActivity();

    /**
     * Destroy underlying resources.
     */
    void destroy();

    /**
     * Invalidate view.
     */
    void invalidate();

    /**
     * Scroll content to the given offsets.
     */
    void scrollTo(int x, int y);

    /**
     * Set page title, the counterpart of getTitle.
     */
    void setTitle(String title);

    /**
     * Set text charset; flags are passed through as given.
     */
    void setCharset(String charset, int flags);

    /**
     * Get the tab manager that owns this view.
     */
    TabManager getTabManager();

    /**
     * Evaluate JavaScript snippet.
     * @param script JS code
     * @param width width
     * @param height height
     */
    void evaluateScript(String script, int width, String height);

    /**
     * Second reload entry point, separate from reload.
     */
    void reload2();

    /**
     * Get base URI.
     * @return base URI
     */
    Uri getBaseUri();

    /**
     * Set chroma key and mask.
     */
    void setChromaKeyMasks(int chromaKey, int chromaMask);

    /**
     * Resume (true) or pause (false) the tab.
     */
    void setActive(boolean active);

    /**
     * Tell the page a device event (DeviceDescriptor.USB_MOUNTED / USB_UNMOUNTED).
     */
    void onDeviceEvent(int event);

    /** setChromaKeyMasks, under the name the bridges use. */
    default void setChromaKey(int chromaKey, int chromaMask) {
        setChromaKeyMasks(chromaKey, chromaMask);
    }

    /** setCharset: sets the HTTP proxy host and port. */
    default void setProxy(String host, int port) {
        setCharset(host, port);
    }

    /** setVerticalScroll: turns the HTTP proxy on or off. */
    default void setProxyEnabled(boolean enabled) {
        setVerticalScroll(enabled);
    }

    /** evaluateScript: sets the HTTP proxy host, port and exclusion list. */
    default void setWebProxy(String host, int port, String excludeList) {
        evaluateScript(host, port, excludeList);
    }

    /** setSize, under the name the bridges use. */
    default void resize(int width, int height) {
        setSize(width, height);
    }

    /** setPosition, under the name the bridges use. */
    default void move(int x, int y) {
        setPosition(x, y);
    }

    /** reload2: drops the clients and the JavaScript objects before the tab is removed. */
    default void prepareForRemoval() {
        reload2();
    }

    /** loadScript, under the name the bridges use. */
    default void runScript(String script) {
        loadScript(script);
    }

    /** Sends a button name (DeviceDescriptor.BTN_*) to the page, as a remote key would. */
    default void sendButton(String button) {
        setTitle(getDownloader().translateKey(button));
    }
}
