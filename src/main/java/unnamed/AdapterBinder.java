/*
 * Stores a component as a menu adapter's settings, which its actions read.
 */
package unnamed;

public final class AdapterBinder {
    public static void setSettings(SettingsMenuAdapter instance, AppComponent3 component) {
        instance.settings = component;
    }
}
