/*
 * YAML-bound record; SnakeYAML fills package_name from the key of the same name.
 */
package unnamed;

/**
 * The app edition an init-file profile is meant for.
 */
public final class InitApp {
    public String package_name;

    public String getPackageName() {
        return package_name;
    }
}
