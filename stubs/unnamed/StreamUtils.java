package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Stands in for commons-io's IOUtils under a renamed name (copy, closeQuietly for input and output,
 * toString as readToString); every call is handed to org.apache.commons.io.IOUtils.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static int copy(InputStream in, OutputStream out) throws IOException {
        return IOUtils.copy(in, out);
    }

    public static void closeInput(InputStream in) {
        IOUtils.closeQuietly(in);
    }

    public static void closeOutput(OutputStream out) {
        IOUtils.closeQuietly(out);
    }

    public static String readToString(InputStream in) throws IOException {
        // Always decodes UTF-8, unlike IOUtils.toString(InputStream), which uses the platform
        // default charset.
        return IOUtils.toString(in, StandardCharsets.UTF_8);
    }
}
