/*
 * An analytics event named "rating" describing the rated content by id, name and type, plus the
 * rating itself, with every setter returning this so calls can be chained.
 */
package unnamed;

public class RatingEvent extends AnalyticsEvent<RatingEvent> {

    static final String EVENT_NAME = "rating";

    static final String KEY_CONTENT_ID   = "contentId";
    static final String KEY_CONTENT_NAME = "contentName";
    static final String KEY_CONTENT_TYPE = "contentType";
    static final String KEY_RATING       = "rating";

    public RatingEvent setContentId(String contentId) {
        attributes.put(KEY_CONTENT_ID, contentId);
        return this;
    }

    public RatingEvent setContentName(String contentName) {
        attributes.put(KEY_CONTENT_NAME, contentName);
        return this;
    }

    public RatingEvent setContentType(String contentType) {
        attributes.put(KEY_CONTENT_TYPE, contentType);
        return this;
    }

    public RatingEvent setRating(int rating) {
        // The rating is stored boxed as an Integer, keeping it numeric, while the content fields
        // are strings.
        attributes.put(KEY_RATING, Integer.valueOf(rating));
        return this;
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }
}
