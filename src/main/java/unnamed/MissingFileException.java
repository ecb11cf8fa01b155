/*
 * Unchecked exception that keeps the name of a file it reports.
 */
package unnamed;

public final class MissingFileException extends RuntimeException {
    private final String fileName;

    public MissingFileException(String fileName) {
        this.fileName = fileName;
    }
}
