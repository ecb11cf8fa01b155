/*
 * Maps every location to a java.io.File and answers each FileProvider call with the matching File
 * operation.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The "file" scheme: local files, a location being a path (a leading "file://" is dropped).
 */
public final class FileSchemeHandler implements FileProvider {

    private static File file(String location) {
        return new File(location.startsWith("file://") ? location.substring(7) : location);
    }

    @Override
    public InputStream open(String location) throws IOException {
        return new FileInputStream(file(location));
    }

    @Override
    public boolean exists(String location) {
        return file(location).exists();
    }

    @Override
    public boolean remove(String location) {
        // File.delete returns false for a folder that still has children, so only files and empty
        // folders can be removed.
        return file(location).delete();
    }

    @Override
    public FileListing list(String location) throws IOException {
        // listFiles returns null when the location is not a folder or cannot be read; that becomes
        // FileNotFoundException rather than an empty listing.
        File[] files = file(location).listFiles();
        if (files == null) {
            throw new FileNotFoundException(location);
        }
        FileListing listing = new FileListing();
        for (File child : files) {
            // Folder names get a trailing slash to set them apart from files; files carry their
            // name, last-modified time in milliseconds and length in bytes.
            if (child.isDirectory()) {
                listing.paths.add(child.getName() + "/");
            } else {
                listing.entries.add(new FileListing.FileEntry(child.getName(), child.lastModified(), child.length()));
            }
        }
        return listing;
    }
}
