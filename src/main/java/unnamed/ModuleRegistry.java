package unnamed;

import java.util.List;
import java.util.Map;

/**
 * ModuleRegistry maintains available modules.
 */
public interface ModuleRegistry {

    /**
     * Get available modules.
     * @return map of modules
     */
    Map<String, ModuleDescriptor> getModules();

    /**
     * Get properties map.
     * @return properties
     */
    Map<String, String> getProperties();

    /**
     * Get options for a module class.
     * @param cls module class
     * @return options map
     */
    Map<String, String> getOptions(Class<? extends ModuleInterface> cls);

    /**
     * Get base path for modules.
     * @return base path string
     */
    String getBasePath();

    /**
     * Clear all modules.
     */
    void clear();

    /**
     * Get registry entries for module class.
     * @param cls module class
     * @return list of entries
     */
    List<ModuleEntry> getEntries(Class<? extends ModuleInterface> cls);

    /**
     * Get default module name.
     * @return default name
     */
    String getDefaultName();
}
