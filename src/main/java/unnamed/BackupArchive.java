/*
 * Writes a backup zip one entry at a time. The caller assigns zip before any addEntry, then calls
 * close once when all sections are written.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A backup zip being written: BackupFragment opens zip on path, adds one entry per section and
 * closes it.
 */
final class BackupArchive {
    final String path;
    ZipOutputStream zip;

    BackupArchive(String path) {
        this.path = path;
    }

    /**
     * Needs zip to be set. It copies content to its end in 8 KB chunks. The caller keeps ownership
     * of content, because it is never closed here.
     */
    void addEntry(String name, InputStream content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        byte[] buffer = new byte[8192];
        for (int read; (read = content.read(buffer)) != -1; ) {
            zip.write(buffer, 0, read);
        }
        zip.closeEntry();
    }

    /** Closes the zip if it was opened. */
    void close() throws IOException {
        if (zip != null) {
            zip.close();
        }
    }
}
