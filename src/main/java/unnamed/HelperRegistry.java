package unnamed;

import java.util.Map;

public interface HelperRegistry {
    ModuleRegistry findHelper(Class<? extends ModuleRegistry> cls);

    Map<FirmwareHelperKey, ModuleRegistry> getHelpers();

    sa<ModuleRegistry> findHelpersByName(String str);

    ModuleRegistry getDefaultHelper();
}
