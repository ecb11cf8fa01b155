/*
 * Looks up ModuleRegistry helpers kept under FirmwareHelperKey entries, by exact class or by key
 * id, or falls back to a default.
 */
package unnamed;

import java.util.Map;
import com.annimon.stream.Optional;

public interface HelperRegistry {
    ModuleRegistry findHelper(Class<? extends ModuleRegistry> cls);

    Map<FirmwareHelperKey, ModuleRegistry> getHelpers();

    Optional<ModuleRegistry> findHelpersByName(String str);

    ModuleRegistry getDefaultHelper();
}
