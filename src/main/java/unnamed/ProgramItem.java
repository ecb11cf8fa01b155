package unnamed;

/**
 * ProgramItem is a single program entry: the player chosen for one channel of a profile
 * (StbProfileChannel).
 */
public interface ProgramItem extends Record {

    /**
     * Set associated profile data.
     * @param profileData profile data
     */
    void setProfile(ProfileData profileData);

    Integer getChannelNum();

    void setChannelNum(Integer channelNum);

    Integer getType();

    void setType(Integer type);

    String getMediaPlayer();

    void setMediaPlayer(String mediaPlayer);

    /** The playlist item id the entry is for (its channel number). */
    default Integer getChannelId() {
        return getChannelNum();
    }

    /** The playlist index the entry is for (its type). */
    default Integer getChannelName() {
        return getType();
    }

    /** The player chosen for the channel. */
    default String getPlayerId() {
        return getMediaPlayer();
    }

    default void setPlayerId(String playerId) {
        setMediaPlayer(playerId);
    }
}
