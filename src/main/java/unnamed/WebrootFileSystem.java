/*
 * Builds the absolute path filesDir/webroot/uuid. Nothing is created on disk, so whoever writes
 * there must create the folders first.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where a profile's installed portal lives: a "webroot" folder per profile in the app's data
 * folder, named after the profile's uuid.
 */
public final class WebrootFileSystem {
    private WebrootFileSystem() {
    }

    public static String getWebrootPath(Context context, String profileUuid) {
        return new File(new File(context.getFilesDir(), "webroot"), profileUuid).getAbsolutePath();
    }
}
