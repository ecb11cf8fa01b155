package unnamed;

/**
 * ContentSource is a DVB tuner as the scan object sees it: a scan emits progress (Span) and found
 * channels.
 */
public interface ContentSource {

    /**
     * Start a scan.
     * @return ImmutableHolder of scan events
     */
    ImmutableHolder<Tag> get();

    /** get, under the name the scan object uses. */
    default ImmutableHolder<Tag> getEvents() {
        return get();
    }

    /**
     * Marker interface for simple items.
     */
    interface PlainItem extends Tag {}

    /**
     * Scan progress.
     */
    interface Span extends Tag {

        /**
         * Scan state: 1 when finished.
         * @return state
         */
        int major();

        /**
         * Progress.
         * @return progress
         */
        int minor();

        /**
         * Frequency being scanned.
         * @return frequency
         */
        int patch();

        default int getState() {
            return major();
        }

        default int getProgress() {
            return minor();
        }

        default int getFrequency() {
            return patch();
        }
    }

    /**
     * Basic tag marker interface.
     */
    interface Tag {}
}
