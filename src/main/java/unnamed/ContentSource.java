package unnamed;

/**
 * ContentSource provides tags.
 */
public interface ContentSource {

    /**
     * Get tags.
     * @return ImmutableHolder of tags
     */
    ImmutableHolder<Tag> getItems();

    /**
     * Marker interface for simple items.
     */
    interface PlainItem extends Tag {}

    /**
     * Tag with a range.
     */
    interface Span extends Tag {

        /**
         * Span start.
         * @return start
         */
        int getStart();

        /**
         * Span end.
         * @return end
         */
        int getEnd();

        /**
         * Span length.
         * @return length
         */
        int getLength();
    }

    /**
     * Basic tag marker interface.
     */
    interface Tag {}
}
