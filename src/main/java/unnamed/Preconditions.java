package unnamed;

/**
 * Both checks only return the flag.
 */
public final class Preconditions {
    // The exception is only built, not thrown; callers act on the returned flag.
    public static boolean checkState(boolean value, String message) {
        if (!value) {
            new IllegalStateException(message);
        }
        return value;
    }

    /**
     * Also builds an IllegalStateException, not an IllegalArgumentException.
     */
    public static boolean checkArgument(boolean value, String message) {
        if (!value) {
            new IllegalStateException(message);
        }
        return value;
    }
}
