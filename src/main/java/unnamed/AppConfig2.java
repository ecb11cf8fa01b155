/*
 * Read-only app configuration values, plus createPlayer, which makes a ConfigStore for a given
 * PlayerSession.
 */
package unnamed;

public interface AppConfig2 {

    String getName();

    String getVersion();

    boolean isEnabled();

    boolean isDebug();

    int getMaxRetries();

    ProfileData getLogger();

    ConfigStore createPlayer(PlayerSession playerSession);
}
