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
}
