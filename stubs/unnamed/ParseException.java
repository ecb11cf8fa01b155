package unnamed;

/**
 * Stands in for the protobuf exception for bytes that are no valid message (the AppBrain ad SDK's
 * messages; SDK not served).
 */
public class ParseException extends Exception {
    ParseException(Throwable cause) {
        super(cause);
    }
}
