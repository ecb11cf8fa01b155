package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /** The modules by firmware key, as CacheModule streams them (values are ModuleDescriptors). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Set<Map.Entry<String, Object>> entries() {
        return (Set) getModules().entrySet();
    }

    /** The user agents among a firmware's entries: those of type "user_agent". */
    default List<ModuleEntry> resolveUserAgents(List<ModuleEntry> options) {
        List<ModuleEntry> agents = new ArrayList<>();
        for (ModuleEntry entry : options) {
            if ("user_agent".equals(entry.getType())) {
                agents.add(entry);
            }
        }
        return agents;
    }

    /**
     * The display resolutions among a firmware's entries (type "display_resolution"), in order:
     * stored value to label.
     */
    default Map<String, String> resolveDisplayResolutions(List<ModuleEntry> options) {
        Map<String, String> resolutions = new LinkedHashMap<>();
        for (ModuleEntry entry : options) {
            if ("display_resolution".equals(entry.getType())) {
                resolutions.put(entry.getValue(), entry.getLabel());
            }
        }
        return resolutions;
    }

    /** The model's default display resolution, a registry property; null when it names none. */
    default String getDefaultResolution() {
        return getProperties().get("display_resolution");
    }
}
