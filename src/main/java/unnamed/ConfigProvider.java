package unnamed;

/**
 * Source of the current player configuration.
 */
public interface ConfigProvider {

    PlayerConfig getConfig();
}
