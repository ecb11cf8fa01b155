package unnamed;

import android.app.Activity;

/**
 * ServerConfig manages server URL configuration.
 */
public interface ServerConfig {

    /** The ad SDK's image server, before the relative image addresses of its ads. */
    String imageHost = "https://images.adnetwork.example";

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

    /** The directory the emulated set-top box's file system (/ram/mnt, /media) lives in. */
    default String getRootPath() {
        return com.telvovia.stbemu.App.storagePath;
    }
}
