package unnamed;

/**
 * TabManagerExt extends TabManager with a tab channel listener.
 */
public interface TabManagerExt extends TabManager, KeyboardHelper {

    /**
     * Get TabChannelListener.
     * @return TabChannelListener
     */
    ActivityComponent getListener();

    /**
     * Set TabChannelListener.
     * @param listener listener
     */
    void setListener(ActivityComponent listener);

    /** getListener, under the name ScanBridge uses. */
    default ActivityComponent listener() {
        return getListener();
    }

    /** The active tab's input handler, which takes key codes. */
    sa<InputHandler> getKeyReceiver();

    /** The active tab, which takes button names. */
    sa<WebViewWrapper> getButtonReceiver();

    /** Menu item "add playlist". */
    void addPlaylist();

    /** The portal's tab (tab 1), which gets the set-top box's events. */
    default sa<WebViewWrapper> getWebView() {
        return sa.b(getTabs().orElse(null));
    }
}
