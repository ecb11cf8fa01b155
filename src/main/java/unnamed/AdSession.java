/*
 * Holds the immutable settings for one ad placement, built through the nested builder, and
 * forwards start and visibility calls to an optional delegate. Exceptions thrown by the delegate
 * are caught and handed to ExceptionLogger instead of reaching the caller.
 */
package unnamed;

/** An ad session to be shown in an adview. */
public final class AdSession {
    public final RequestProto adId;
    final SessionHandler handler;
    /**
     * May be null, in which case start and setVisible do nothing.
     */
    private final SessionDelegate delegate;
    final int width;
    final int height;
    final int minHeight;
    final int maxWidth;
    final int padding;
    final AdSizes.AdSize horizontalMode;
    final AdSizes.AdSize verticalMode;
    final boolean enabled;
    final String adTag;

    /**
     * A mutable builder filled field by field. build copies its current values into the session,
     * so later assignments to the builder do not change a session already built.
     */
    public static final class AdSessionBuilder {
        public volatile SessionDelegate delegate;
        public RequestProto adId;
        public SessionHandler handler;
        public int width;
        public int height;
        public int minHeight;
        public int maxWidth;
        public int padding;
        /**
         * Both orientations default to RESPONSIVE unless the caller sets them.
         */
        public AdSizes.AdSize horizontalMode = AdSizes.AdSize.RESPONSIVE;
        public AdSizes.AdSize verticalMode = AdSizes.AdSize.RESPONSIVE;
        public boolean enabled;
        public String adTag;

        public final AdSession build() {
            return new AdSession(this);
        }
    }

    /**
     * Carries the requested ad type alongside the base handler behaviour.
     */
    public abstract static class SessionHandler extends AdHandlers.BaseHandler {
        AdMediationProto.AdType request;
    }

    private AdSession(AdSessionBuilder builder) {
        this.delegate = builder.delegate;
        this.handler = builder.handler;
        this.width = builder.width;
        this.height = builder.height;
        this.minHeight = builder.minHeight;
        this.maxWidth = builder.maxWidth;
        this.padding = builder.padding;
        this.adId = builder.adId;
        this.horizontalMode = builder.horizontalMode;
        this.verticalMode = builder.verticalMode;
        this.enabled = builder.enabled;
        this.adTag = builder.adTag;
    }

    /**
     * Replaces an out-of-range index with zero rather than the nearest bound. For example,
     * indexOrZero(5, 3) gives 0, and so does a negative index, or any index when count is 0.
     */
    public static int indexOrZero(int index, int count) {
        if (index >= 0 && index < count) {
            return index;
        }
        return 0;
    }

    /**
     * Catching Throwable keeps a failing delegate from breaking the caller's flow.
     */
    public final void start() {
        if (this.delegate != null) {
            try {
                this.delegate.start();
            } catch (Throwable e) {
                ExceptionLogger.log(e);
            }
        }
    }

    public final void setVisible(boolean visible) {
        if (this.delegate != null) {
            try {
                this.delegate.setVisible(visible);
            } catch (Throwable e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * True only when a handler was supplied to the builder.
     */
    public final boolean hasListener() {
        return this.handler != null;
    }
}
