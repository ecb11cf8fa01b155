/*
 * Static file helpers: clearing the web view's HTTP cache, reading a stream to bytes and fetching
 * the Android id.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * File helpers.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Deletes the web view's HTTP cache directory (cache dir/http) with everything in it.
     */
    public static void deleteCache(Context context) {
        // The cache folder is emptied and removed; it reappears only when something writes to it
        // again.
        delete(new File(context.getCacheDir(), "http"));
    }

    /** All of a stream's bytes (commons-io reads them). */
    public static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        return org.apache.commons.io.IOUtils.toByteArray(in);
    }

    /**
     * The device's serial number as the remote-control discovery reply gives it: its Android id.
     */
    public static String c(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Depth-first: children are removed before their folder, because File.delete refuses a folder
     * that is not empty. A failed delete is logged and the walk goes on.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The exists check means a folder that was never created is skipped silently instead of
        // being logged as a failure.
        if (file.exists() && !file.delete()) {
            Logger.warn("Cannot delete %s", file.getAbsolutePath());
        }
    }
}
