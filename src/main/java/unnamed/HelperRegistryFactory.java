/*
 * Builds a new HelperRegistryImpl on every get() call, wrapping whatever map the provider returns
 * at that moment; nothing is cached here.
 */
package unnamed;

import java.util.Map;
import javax.inject.Provider;

public final class HelperRegistryFactory implements Factory {

    private final Provider<Map<FirmwareHelperKey, ModuleRegistry>> helpersProvider;

    public HelperRegistryFactory(Provider<Map<FirmwareHelperKey, ModuleRegistry>> provider) {
        this.helpersProvider = provider;
    }

    @Override
    public final Object get() {
        return new HelperRegistryImpl(this.helpersProvider.get());
    }
}
