/*
 * Implements ModuleRegistry for one model with a fixed, in-memory catalogue built in the
 * constructor: two descriptors keyed "generic" and "custom" that share one option list and one
 * module class. getModules returns the live map in insertion order, getDefaultName names the
 * "generic" key, and getBasePath returns the model id. Properties, per-class options and per-class
 * entries are always empty, so a caller's option data comes only from each descriptor's
 * getEntries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The firmware catalogue of one set-top-box model (the HelperRegistry holds one per model, keyed
 * by the model id profiles keep). Each model lists the firmware profiles name: "generic", the one
 * new profiles get, and "custom", whose settings the user sets; both start the model's module
 * (CacheModule), offer the profile's default user agent (the module's own) and its default display
 * resolution.
 */
public class StbModelProfiles implements ModuleRegistry {
    private final String modelId;
    /**
     * LinkedHashMap keeps "generic" ahead of "custom" whenever callers iterate the modules.
     */
    private final Map<String, ModuleDescriptor> modules = new LinkedHashMap<>();

    public StbModelProfiles(String modelId, Class<? extends ModuleInterface> moduleClass) {
        this.modelId = modelId;
        // Both firmwares share this one list, so they report the same two options. Arrays.asList
        // is fixed-size, so adding to or removing from what getEntries returns throws
        // UnsupportedOperationException.
        List<ModuleEntry> options = Arrays.asList(new Option("user_agent", "Default", "default"),
                new Option("display_resolution", "1280x720", "1280x720"));
        modules.put("generic", new Firmware("Generic", options, moduleClass));
        modules.put("custom", new Firmware("Custom", options, moduleClass));
    }

    @Override
    public final Map<String, ModuleDescriptor> getModules() {
        // Returns the map itself, not a copy, so changes made by a caller, and those made by
        // clear(), are seen by every later caller.
        return modules;
    }

    @Override
    public final Map<String, String> getProperties() {
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getOptions(Class<? extends ModuleInterface> cls) {
        return Collections.emptyMap();
    }

    @Override
    public final String getBasePath() {
        return modelId;
    }

    @Override
    public final void clear() {
        // After this, getModules is empty, while getDefaultName still returns "generic".
        modules.clear();
    }

    @Override
    public final List<ModuleEntry> getEntries(Class<? extends ModuleInterface> cls) {
        // A new, empty list on every call, so a caller may add to it without affecting this
        // registry.
        return new ArrayList<>();
    }

    @Override
    public final String getDefaultName() {
        return "generic";
    }

    /** One firmware of the model: its name, its options and the module class CacheModule makes. */
    private static final class Firmware implements ModuleDescriptor {
        private final String name;
        private final List<ModuleEntry> entries;
        private final Class<? extends ModuleInterface> moduleClass;

        Firmware(String name, List<ModuleEntry> entries, Class<? extends ModuleInterface> moduleClass) {
            this.name = name;
            this.entries = entries;
            this.moduleClass = moduleClass;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List<ModuleEntry> getEntries() {
            return entries;
        }

        @Override
        public Class<? extends ModuleInterface> getModuleClass() {
            return moduleClass;
        }
    }

    /** A firmware option: its type, its label (key) and the value a profile stores. */
    private static final class Option implements ModuleEntry {
        private final String type;
        private final String key;
        private final String value;

        /**
         * key holds the label and value holds what a profile stores: for the user agent these are
         * "Default" and "default".
         */
        Option(String type, String key, String value) {
            this.type = type;
            this.key = key;
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getKey() {
            return key;
        }
    }
}
