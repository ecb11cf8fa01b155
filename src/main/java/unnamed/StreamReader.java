package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * StreamReader utilities for reading content into strings.
 */
public interface StreamReader {

    /**
     * Read entire stream to string.
     * @param inputStream input stream
     * @return read string
     * @throws IOException on read error
     */
    String readStream(InputStream inputStream) throws IOException;

    /**
     * Read an asset into a string.
     * @param assetName asset path
     * @return read string
     */
    String readAsset(String assetName);

    /**
     * Read contents of a file into string.
     * @param path file path
     * @return read string
     */
    default String readFile(String path) {
        return readAsset(path);
    }

    /**
     * The text of a string resource.
     * @param id string resource id
     * @return the string
     */
    String getStringResource(int id);
}
