/*
 * Callable that reads the whole file into memory at once and decodes it as UTF-8; a missing or
 * unreadable file surfaces as the IOException from Files.readAllBytes.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Reads an init file's text (UTF-8).
 */
final class InitFileReader implements Callable<String> {
    private final File file;

    InitFileReader(File file) {
        this.file = file;
    }

    @Override
    public String call() throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
