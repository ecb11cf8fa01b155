package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * FileListing simple DTO for directory listing.
 */
public final class FileListing {

    // Paths from the searched folder.
    public List<String> paths = new ArrayList<>();

    // File entries from the searched folder.
    public List<FileEntry> entries = new ArrayList<>();

    // FileEntry holds file metadata.
    public static final class FileEntry {

        // File name.
        public String name;

        // Last modified timestamp.
        public final long lastModified;

        // File size.
        public final long size;

        /**
         * Name stays mutable; timestamp and size are fixed at construction.
         */
        public FileEntry(final String name, final long lastModified, final long size) {
            // Stored as given, null included.
            this.name = name;
            // Stored as given.
            this.lastModified = lastModified;
            // Stored as given.
            this.size = size;
        }
    }
}
