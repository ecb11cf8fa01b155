package unnamed;

/**
 * Stands in for the AppBrain ad SDK's ad unit id (SDK not served): an id parsed from its text
 * form (value is the same text); two ids with the same text are equal. No id here is an
 * interstitial's (interstitial and isInterstitial are false), as the app asks for no interstitial.
 */
public final class RequestProto {
    public final String id;
    public final String value;
    public final boolean interstitial = false;
    public final boolean isInterstitial = interstitial;

    private RequestProto(String id) {
        this.id = id;
        this.value = id;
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
