package unnamed;

/**
 * Stands in for the AppBrain ad SDK's ad unit id (SDK not served): an id parsed from its text
 * form; two ids with the same text are equal.
 */
public final class RequestProto {
    public final String id;

    private RequestProto(String id) {
        this.id = id;
    }

    /** The id in {@code text}, or null when it is empty. */
    public static RequestProto parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return new RequestProto(text.trim());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestProto && ((RequestProto) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
