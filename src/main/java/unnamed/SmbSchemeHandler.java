/*
 * Implements FileProvider over jcifs and builds a fresh SmbFile from the location string on every
 * call. open hands the caller a stream that the caller must close. exists and remove log any I/O
 * failure and report false. list wraps an SmbException in an IOException, so callers handle a
 * single exception type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

/**
 * The "smb" scheme: files on a network share through jcifs, a location being an smb:// URL (with
 * the share's user and password in it when the share was mounted with them).
 */
public final class SmbSchemeHandler implements FileProvider {

    @Override
    public InputStream open(String location) throws IOException {
        return new SmbFileInputStream(new SmbFile(location));
    }

    @Override
    public boolean exists(String location) {
        try {
            return new SmbFile(location).exists();
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }

    @Override
    public boolean remove(String location) {
        try {
            new SmbFile(location).delete();
            // True is reached only when delete throws nothing.
            return true;
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }

    @Override
    public FileListing list(String location) throws IOException {
        SmbFile folder = new SmbFile(location.endsWith("/") ? location : location + "/");
        FileListing listing = new FileListing();
        try {
            for (SmbFile child : folder.listFiles()) {
                // Directories go to paths under the name jcifs reports. Files go to entries with
                // their last-modified time and length.
                if (child.isDirectory()) {
                    listing.paths.add(child.getName());
                } else {
                    listing.entries.add(new FileListing.FileEntry(child.getName(), child.lastModified(), child.length()));
                }
            }
        } catch (SmbException e) {
            throw new IOException(e);
        }
        return listing;
    }
}
