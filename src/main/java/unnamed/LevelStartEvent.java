/*
 * An analytics event named "levelStart" whose only predefined attribute is the level name, set
 * through a chainable setter that returns this.
 */
package unnamed;

public class LevelStartEvent extends AnalyticsEvent<LevelStartEvent> {

    static final String EVENT_NAME = "levelStart";

    /**
     * The level name.
     */
    static final String KEY_LEVEL_NAME = "levelName";

    /**
     * Sets the level name.
     */
    public LevelStartEvent setLevelName(String levelName) {
        attributes.put(KEY_LEVEL_NAME, levelName);
        return this;
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }

}
