/*
 * Assigns MainMenuItemClickListener's protected dependency fields from outside the class, with one
 * static setter per field and two extra names that forward to the help page and device info
 * setters.
 */
package unnamed;

public final class MainMenuFieldSetter {
    public static void setPrefs(MainMenuItemClickListener target, AppComponent3 value) {
        target.prefs = value;
    }

    public static void setHelpPage(MainMenuItemClickListener target, NavigationRegistry value) {
        target.helpPage = value;
    }

    public static void setConfig(MainMenuItemClickListener target, PlayerSettings value) {
        target.config = value;
    }

    public static void setDeviceInfo(MainMenuItemClickListener target, RemoteRepository value) {
        target.deviceInfo = value;
    }

    public static void setController(MainMenuItemClickListener target, TabManagerExt value) {
        target.controller = value;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setPlayerManager(MainMenuItemClickListener target, NavigationRegistry value) {
        // setPlayerManager and setHelpPage write the same field, so the last call wins.
        setHelpPage(target, value);
    }

    public static void setDatabase(MainMenuItemClickListener target, RemoteRepository value) {
        // setDatabase and setDeviceInfo likewise write one shared field.
        setDeviceInfo(target, value);
    }
}
