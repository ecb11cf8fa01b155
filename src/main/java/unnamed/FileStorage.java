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
     * Clear cache.
     */
    void clear();

    /**
     * Save file to storage with credentials.
     * @param path file path
     * @param contents file contents
     * @param credentials user credentials
     * @return true if saved
     * @throws IOException on error
     */
    boolean upload(String path, String contents, Credentials credentials) throws IOException;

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
     * Check if path is a directory.
     * @param path path to check
     * @return true if directory
     */
    boolean isDirectory(String path);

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
    FileListing listFiles(String path);
}
