/*
 * Bean filled by SnakeYAML from a profile's device mapping, key model.
 */
package unnamed;

/**
 * The set-top box an init-file profile emulates.
 */
public final class InitDevice {
    public String model;

    /** The STB model key, such as "mag-254". */
    public String getModel() {
        return model;
    }
}
