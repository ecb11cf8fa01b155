package unnamed;

/**
 * TabManagerExt extends TabManager with a tab channel listener.
 */
public interface TabManagerExt extends TabManager {

    /**
     * Get TabChannelListener.
     * @return TabChannelListener
     */
    TabChannelListener getListener();

    /**
     * Set TabChannelListener.
     * @param listener listener
     */
    void setListener(TabChannelListener listener);
}
