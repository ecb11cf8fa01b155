package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The firmware catalogue of one set-top-box model (the HelperRegistry holds one per model). The
 * project carries no firmware lists, so each model lists none and its default firmware is
 * "generic", the one new profiles get.
 */
public class StbModelProfiles implements ModuleRegistry {
    private final String modelId;
    private final Map<String, ModuleDescriptor> modules = new LinkedHashMap<>();

    public StbModelProfiles(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public final Map<String, ModuleDescriptor> getModules() {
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
        modules.clear();
    }

    @Override
    public final List<ModuleEntry> getEntries(Class<? extends ModuleInterface> cls) {
        return new ArrayList<>();
    }

    @Override
    public final String getDefaultName() {
        return "generic";
    }
}
