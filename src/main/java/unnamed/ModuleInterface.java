package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * ModuleInterface provides control over a module instance.
 */
public interface ModuleInterface {

    /**
     * Get module name.
     * @return name
     */
    String getName();

    /**
     * Major part of the module version.
     */
    Integer getMajorVersion();

    /**
     * Minor part of the module version.
     */
    Integer getMinorVersion();

    /**
     * Get module initializers.
     * @return map of initializers
     */
    Map<String, Class<? extends Initializable>> getInitializers();

    /**
     * Start module.
     */
    void start();

    /**
     * Get module callback.
     * @return callback
     */
    ModuleCallback getCallback();

    /**
     * Set module callback.
     * @param cb callback
     */
    void setCallback(ModuleCallback cb);

    /**
     * Is started.
     * @return true if started
     */
    boolean isStarted();

    /**
     * Get registry class.
     * @return registry class
     */
    Class<? extends ModuleRegistry> getRegistryClass();

    /**
     * Get a property value by key.
     * @param key property key
     * @return property value
     */
    String getProperty(String key);

    /** Starts the module for a profile (CacheModule, right after the module is made). */
    void init(SettingsInitializer initializer);

    /** Reads the emulated screen resolution again. */
    void refresh();

    int getScreenWidth();

    int getScreenHeight();

    /** The browser's user agent; "%EMU_DETECTION%" in it marks where the emulator tag goes. */
    String getUserAgent();

    /** Serves the portal's /home/web files itself (AbstractBrowserModule). */
    boolean hasFileSystem();

    /** The page's name for a remote button or action name. */
    String translateKey(String key);

    /** The page's JavaScript objects by name: a copy of getInitializers the web view may add to. */
    default Map<String, Class> getJsInterfaces() {
        return new HashMap<>(getInitializers());
    }
}
