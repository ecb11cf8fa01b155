/*
 * An analytics event named "levelEnd" carrying the level name, a score and a success flag, each
 * set through a chainable setter.
 */
package unnamed;

public class LevelEndEvent extends AnalyticsEvent<LevelEndEvent> {

    static final String EVENT_NAME = "levelEnd";

    /**
     * The level name.
     */
    static final String KEY_LEVEL_NAME = "levelName";

    static final String KEY_SCORE = "score";
    static final String KEY_SUCCESS = "success";

    public LevelEndEvent setLevelName(String levelName) {
        attributes.put(KEY_LEVEL_NAME, levelName);
        return this;
    }

    public LevelEndEvent setScore(Number score) {
        attributes.put(KEY_SCORE, score);
        return this;
    }

    public LevelEndEvent setSuccess(boolean success) {
        // Success is stored as the string "true" or "false" rather than as a Boolean, while the
        // score keeps its Number type.
        attributes.put(KEY_SUCCESS, success ? "true" : "false");
        return this;
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }

}
