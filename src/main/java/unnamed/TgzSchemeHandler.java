/*
 * Implements FileProvider for read-only access into a gzip-compressed tar archive on local
 * storage. Tar entries can only be read in order, so every call reopens the archive through read()
 * and scans it from the start. Names are compared after stripDot, so "./a/b" matches "a/b". open
 * returns the stream left on the found entry, exists and list close their streams, and remove
 * always reports false.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

/**
 * The "tgz" scheme: files inside a .tar.gz archive, read only. A location is
 * "tgz:" + the archive's path + "!/" + the path inside the archive.
 */
public final class TgzSchemeHandler implements FileProvider {

    private static String archive(String location) {
        int bang = location.indexOf("!/");
        // Takes the text between "tgz:" and "!/", or up to the end when "!/" is absent:
        // "tgz:/data/x.tgz!/a/b" gives "/data/x.tgz".
        return location.substring("tgz:".length(), bang < 0 ? location.length() : bang);
    }

    private static String entry(String location) {
        int bang = location.indexOf("!/");
        // Takes the text after "!/", or "" when it is absent, which stands for the archive's top
        // level. The example above gives "a/b".
        return bang < 0 ? "" : location.substring(bang + 2);
    }

    private static TarArchiveInputStream read(String location) throws IOException {
        return new TarArchiveInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(archive(location)))));
    }

    /** The archive, positioned at the entry's data; closing it closes the archive. */
    @Override
    public InputStream open(String location) throws IOException {
        String name = entry(location);
        TarArchiveInputStream tar = read(location);
        TarArchiveEntry entry;
        while ((entry = tar.getNextTarEntry()) != null) {
            // Directory entries are skipped, so naming a folder ends in FileNotFoundException.
            if (!entry.isDirectory() && stripDot(entry.getName()).equals(name)) {
                return tar;
            }
        }
        // No file matched, so the stream is closed here, since no caller will ever receive it.
        tar.close();
        throw new FileNotFoundException(location);
    }

    @Override
    public boolean exists(String location) {
        String name = entry(location);
        try (TarArchiveInputStream tar = read(location)) {
            TarArchiveEntry entry;
            while ((entry = tar.getNextTarEntry()) != null) {
                String entryName = stripDot(entry.getName());
                // Also accepts the name with a slash appended, because tar stores directory
                // entries as "dir/".
                if (entryName.equals(name) || entryName.equals(name + "/")) {
                    return true;
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        return false;
    }

    @Override
    public boolean remove(String location) {
        return false;
    }

    @Override
    public FileListing list(String location) throws IOException {
        String folder = entry(location);
        // Turns "a" into "a/" so that the prefix test below cannot match a sibling such as "ab".
        // An empty folder stays empty and matches every entry, meaning the archive root.
        if (!folder.isEmpty() && !folder.endsWith("/")) {
            folder += "/";
        }
        FileListing listing = new FileListing();
        try (TarArchiveInputStream tar = read(location)) {
            TarArchiveEntry entry;
            while ((entry = tar.getNextTarEntry()) != null) {
                String name = stripDot(entry.getName());
                // Skips entries outside the folder, and also the folder's own entry, whose name
                // equals the prefix.
                if (!name.startsWith(folder) || name.length() == folder.length()) {
                    continue;
                }
                String rest = name.substring(folder.length());
                int slash = rest.indexOf('/');
                // Keeps only direct children. Under "a/" it keeps "a/b.txt" and "a/c/" but drops
                // "a/c/d.txt", because that slash is not the last character.
                if (slash >= 0 && slash < rest.length() - 1) {
                    continue;
                }
                if (entry.isDirectory()) {
                    // Directory names always end in "/", whether or not the archive stored one.
                    listing.paths.add(slash < 0 ? rest + "/" : rest);
                } else {
                    listing.entries.add(new FileListing.FileEntry(rest, entry.getModTime().getTime(), entry.getSize()));
                }
            }
        }
        return listing;
    }

    private static String stripDot(String name) {
        return name.startsWith("./") ? name.substring(2) : name;
    }
}
