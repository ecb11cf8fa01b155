package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * FileStorage defines operations for storage devices and file listings.
 */
public interface FileStorage {

    /**
     * Open a file for reading.
     * @param path file path
     * @return input stream
     * @throws IOException on error
     */
    InputStream open(String path) throws IOException;

    /**
     * Read the list of storage devices again.
     */
    void refresh();

    /**
     * Mount a network share at a path.
     * @param path mount point
     * @param share share to mount
     * @param credentials user credentials
     * @return true if mounted
     * @throws IOException on error
     */
    boolean mount(String path, String share, Credentials credentials) throws IOException;

    /**
     * List available storage devices.
     * @return list of devices
     */
    List<StorageDevice> getDevices();

    /**
     * Check if path exists.
     * @param path path to check
     * @return true if exists
     */
    boolean exists(String path);

    /**
     * Remove a file.
     * @param path path to remove
     * @return true if removed
     */
    boolean remove(String path);

    /**
     * Resolve a path.
     * @param path path to resolve
     * @return resolved path
     */
    String resolve(String path);

    /**
     * List files in a directory.
     * @param path directory path
     * @return file listing
     */
    FileListing listDir(String path);

    /** resolve, under the name the gSTB object uses. */
    default String resolvePath(String path) {
        return resolve(path);
    }

    /** resolve: the local path of a path the page names (recordings). */
    default String toLocalPath(String path) {
        return resolve(path);
    }

    /** remove, under the name the PVR object uses. */
    default boolean deleteFile(String path) {
        return remove(path);
    }
}
