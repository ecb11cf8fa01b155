package unnamed;

/**
 * Credentials holds login data.
 */
public final class Credentials {

    // Auth token.
    public String token = null;

    // User login.
    public String login;

    // User password.
    public String password;

    /**
     * Token stays null until set separately.
     */
    public Credentials(final String login, final String password) {
        // Stored as given.
        this.login = login;
        // Stored as given.
        this.password = password;
    }
}
