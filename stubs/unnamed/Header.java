package unnamed;

/**
 * Stands in for the message type of {@code HeaderMessage}'s header field (part of bundled code
 * whose message classes are not here). The code only asks for its default instance.
 */
public final class Header {
    private static final Header DEFAULT_INSTANCE = new Header();

    private Header() {
    }

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
