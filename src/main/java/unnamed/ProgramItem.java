package unnamed;

/**
 * ProgramItem is a single program entry.
 */
public interface ProgramItem extends Record {

    /**
     * Get title of program item.
     * @return title
     */
    String getTitle();

    /**
     * Get id.
     * @return id
     */
    Integer getId();

    /**
     * Get items count.
     * @return count
     */
    Integer getCount();

    /**
     * Set associated profile data.
     * @param profileData profile data
     */
    void setProfile(ProfileData profileData);

    /**
     * Set id.
     * @param id new id
     */
    void setId(Integer id);

    /**
     * Set title.
     * @param title new title
     */
    void setTitle(String title);

    /**
     * Set count.
     * @param count new count
     */
    void setCount(Integer count);
}
