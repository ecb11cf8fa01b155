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
     * Read content for the given value into a string.
     * @param limit value
     * @return read string
     */
    String readBytes(int limit);

    /**
     * Read contents of a file into string.
     * @param path file path
     * @return read string
     */
    String readFile(String path);
}
