/*
 * File helpers: recursive delete, copying a packaged Android asset to a file path, and setting a
 * file's executable bit.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class FileUtils {

    private static final DateFormat timeFormat = new SimpleDateFormat("kk:mm:ss.SS");

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) throws IOException {
        // Commons IO's forceDelete removes directories recursively and throws IOException when
        // something cannot be deleted.
        org.apache.commons.io.FileUtils.forceDelete(file);
    }

    public static boolean copyAsset(Context context, String assetName, String path) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            final AssetManager am = context.getAssets();
            is = am.open(assetName);

            File outFile = new File(path);
            // A writable old file is deleted first, and a failed delete is only logged. An
            // existing file that is not writable is left in place, and opening it for output below
            // throws, which returns false.
            if (outFile.exists() && outFile.canWrite()) {
                if (!outFile.delete()) {
                    Logger2.log("Cannot delete old file");
                }
            }
            fos = new FileOutputStream(outFile);
            StreamUtils.copy(is, fos);
            is.close();
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            StreamUtils.closeInput(is);
            StreamUtils.closeOutput(fos);
        }
    }

    /**
     * File.setExecutable(true) sets the bit for the owner only, and it returns false when the
     * change cannot be made.
     */
    public static boolean makeExecutable(String path) {
        final File file = new File(path);
        final boolean result = file.setExecutable(true);
        return result;
    }
}
