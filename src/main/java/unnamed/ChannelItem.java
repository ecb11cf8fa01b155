package unnamed;

/**
 * Channel record.
 */
public interface ChannelItem extends Record {

    /**
     * Mark channel as selected.
     */
    void select();

    /**
     * Update channel identifier.
     * @param channelId new channel id
     */
    void setChannelId(Long channelId);
}
