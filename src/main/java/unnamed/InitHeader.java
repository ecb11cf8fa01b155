/*
 * SnakeYAML bean for the header mapping; the value stays null when the file has no active_profile
 * key.
 */
package unnamed;

/**
 * The init file's header.
 */
public final class InitHeader {
    public String active_profile;

    /** Name of the profile that becomes the current one. */
    public String getActiveProfile() {
        return active_profile;
    }
}
