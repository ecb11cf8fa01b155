/*
 * Wraps a found file; toString gives its absolute path, which the parser's log messages print.
 */
package unnamed;

import java.io.File;

/**
 * An stbemu-init.yaml file found on the device: profiles to create on the first start.
 */
final class InitFile {
    final File file;

    InitFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return file.getAbsolutePath();
    }
}
