package unnamed;

import java.util.List;

/**
 * ModuleDescriptor holds metadata about a module.
 */
public interface ModuleDescriptor {

    /**
     * Module name.
     * @return name
     */
    String getName();

    /**
     * Module entries.
     * @return list of entries
     */
    List<ModuleEntry> getEntries();

    /**
     * Module class.
     * @return module class
     */
    Class<? extends ModuleInterface> getModuleClass();

    /** getModuleClass, under the name CacheModule uses. */
    default Class<? extends ModuleInterface> moduleClass() {
        return getModuleClass();
    }

    /**
     * The firmware's entries (user agents, display resolutions), under the name the profile
     * settings use.
     */
    default List<ModuleEntry> getOptions() {
        return getEntries();
    }
}
