package unnamed;

/**
 * Search event; the query is stored as given.
 */
public class SearchEvent extends AnalyticsEvent<SearchEvent> {

    static final String EVENT_NAME = "search";

    static final String KEY_QUERY = "query";

    public SearchEvent setQuery(String query) {
        attributes.put(KEY_QUERY, query);
        return this;
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }

}
