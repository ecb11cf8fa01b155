package unnamed;

/**
 * Stands in for the AppBrain ad SDK's remote config stores (SDK not served). There is no ad
 * config server, so refresh() fetches nothing and getValue() keeps -1, the value for none fetched
 * (with which BannerAdController loads no banner).
 */
public final class ConfigManager {
    private static final ConfigManager PRIMARY = new ConfigManager();
    private static final ConfigManager SECONDARY = new ConfigManager();
    private static final ConfigManager TERTIARY = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return PRIMARY;
    }

    public static ConfigManager getSecondary() {
        return SECONDARY;
    }

    public static ConfigManager getTertiary() {
        return TERTIARY;
    }

    public void refresh() {
    }

    public Object getValue() {
        return -1;
    }
}
