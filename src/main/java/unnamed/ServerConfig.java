package unnamed;

import android.app.Activity;

/**
 * ServerConfig manages server URL configuration.
 */
public interface ServerConfig {

    /**
     * Reset server configuration.
     */
    void reset();

    /**
     * Attach activity to config provider.
     * @param activity Activity
     */
    void attach(Activity activity);

    /**
     * Get configured server URL.
     * @return server url
     */
    String getServerUrl();
}
