/*
 * Turns an InitFile into its parsed content by chaining an InitFileReader over its file into an
 * InitFileParser built from the same InitFile; INSTANCE is the only instance.
 */
package unnamed;

import java.io.File;

final class FileDetailsMapper implements gmq {
    static final gmq INSTANCE = new FileDetailsMapper();

    private FileDetailsMapper() {
    }

    @Override
    public final Object a(Object o) {
        final InitFile gpacFile = (InitFile) o;
        final File file = gpacFile.file;

        return glp.a(new InitFileReader(file))
                .a(new InitFileParser(gpacFile));
    }
}
