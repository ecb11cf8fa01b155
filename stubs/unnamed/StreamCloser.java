package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

/**
 * Stands in for commons-io's IOUtils under its renamed and obfuscated names (a(stream, charset) =
 * toString, a(closeable) = closeQuietly); every call is handed to org.apache.commons.io.IOUtils.
 */
public final class StreamCloser {
    private StreamCloser() {
    }

    /** toString(stream, charset) */
    public static String a(InputStream stream, Charset charset) throws IOException {
        return IOUtils.toString(stream, charset);
    }

    /** toString(stream, charsetName); a null name means the default charset */
    public static String a(InputStream stream, String charsetName) throws IOException {
        return IOUtils.toString(stream, charsetName);
    }

    /** toString(stream, charsetName) */
    public static String read(InputStream stream, String charsetName) throws IOException {
        return IOUtils.toString(stream, charsetName);
    }

    /** closeQuietly(closeable) */
    public static void a(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }
}
