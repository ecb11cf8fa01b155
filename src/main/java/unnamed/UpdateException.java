/*
 * A checked exception that carries a message and, optionally, the failure that caused it.
 */
package unnamed;

/**
 * An update could not be installed.
 */
public class UpdateException extends Exception {

    public UpdateException(String message) {
        super(message);
    }

    public UpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
