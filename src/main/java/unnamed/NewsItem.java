package unnamed;

/**
 * One news text with its language code.
 */
public final class NewsItem {

    // News text.
    @JsonKey("text")
    public String text;

    // Language code.
    @JsonKey("lang")
    public String lang;
}
