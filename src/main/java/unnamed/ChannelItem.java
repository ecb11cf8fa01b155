package unnamed;

/**
 * A portal_data row (a key/value pair of one profile).
 */
public interface ChannelItem extends Record {

    /**
     * Forgets the row key, so the next store inserts a new row.
     */
    void clearId();

    /**
     * Moves the record to another profile.
     * @param profileId id of the owning profile
     */
    void setProfileId(Long profileId);
}
