/*
 * Answers helper lookups by walking the entries of the injected map; the map reference is kept as
 * given, so every lookup reads its current contents.
 */
package unnamed;

import java.util.Map;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

public final class HelperRegistryImpl implements HelperRegistry {

    /**
     * One static instance shared by every registry, returned by getDefaultHelper whatever the map
     * holds.
     */
    private static final ModuleRegistry defaultHelper = new Mag250Profiles();
    private Map<FirmwareHelperKey, ModuleRegistry> helpers;

    public HelperRegistryImpl(Map<FirmwareHelperKey, ModuleRegistry> helpers) {
        this.helpers = helpers;
    }

    @Override
    public final Map<FirmwareHelperKey, ModuleRegistry> getHelpers() {
        return this.helpers;
    }

    @Override
    public final ModuleRegistry findHelper(Class<? extends ModuleRegistry> helperClass) {
        // Matches by exact runtime class, so a subclass of helperClass is not found; when nothing
        // matches, the IllegalStateException names the class.
        sa<ModuleRegistry> helper = sb.a(this.helpers.entrySet())
                .a((se<Map.Entry<FirmwareHelperKey, ModuleRegistry>, ModuleRegistry>) Map.Entry::getValue)
                .a((sg<ModuleRegistry>) registry -> registry.getClass().equals(helperClass))
                .c();
        if (helper.a == null) {
            throw new IllegalStateException("Helper for class " + helperClass + " not found!");
        }
        return (ModuleRegistry) helper.a;
    }

    @Override
    public final Optional<ModuleRegistry> findHelpersByName(String name) {
        // Returns the first entry whose key id equals name, in the map's iteration order; no match
        // gives an empty Optional.
        return Stream.of(this.helpers.entrySet())
                .filter((Predicate<Map.Entry<FirmwareHelperKey, ModuleRegistry>>) entry -> entry.getKey().id().equals(name))
                .map((Function<Map.Entry<FirmwareHelperKey, ModuleRegistry>, ModuleRegistry>) Map.Entry::getValue)
                .findFirst();
    }

    @Override
    public final ModuleRegistry getDefaultHelper() {
        return defaultHelper;
    }
}
