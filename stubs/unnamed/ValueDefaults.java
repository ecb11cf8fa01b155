package unnamed;

/**
 * Stands in for the message type of {@code ResponseMessage}'s details field (part of bundled code
 * whose message classes are not here). The code only asks for its default instance.
 */
public final class ValueDefaults {
    private static final ValueDefaults DEFAULT_INSTANCE = new ValueDefaults();

    private ValueDefaults() {
    }

    public static ValueDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
