package unnamed;

/**
 * Stands in for the AppBrain ad SDK's banner session callback (SDK not served): the banner was
 * clicked (start) or became visible or hidden.
 */
interface SessionDelegate {
    void start();

    void setVisible(boolean visible);
}
