package unnamed;

import java.util.Map;

public final class HelperRegistryFactory implements gha {

    private final grj<Map<FirmwareHelperKey, ModuleRegistry>> helpersProvider;

    public HelperRegistryFactory(grj<Map<FirmwareHelperKey, ModuleRegistry>> provider) {
        this.helpersProvider = provider;
    }

    @Override
    public final Object a() {
        return new HelperRegistryImpl(this.helpersProvider.a());
    }
}
