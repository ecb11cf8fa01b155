/*
 * Holds a track index and name; only the name is exposed, through getName, and the index is not
 * read.
 */
package unnamed;

public final class PlayerIdentity implements PlayerEvent {
    private final int trackIndex;
    private final String trackName;

    public PlayerIdentity(int optionId, String value) {
        this.trackIndex = optionId;
        this.trackName = value;
    }

    @Override
    public final String getName() {
        return this.trackName;
    }
}
