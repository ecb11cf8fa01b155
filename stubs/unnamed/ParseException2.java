package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ParseException (bytes that are no valid
 * message; SDK not served).
 */
public class ParseException2 extends ParseException {
    ParseException2(Throwable cause) {
        super(cause);
    }
}
