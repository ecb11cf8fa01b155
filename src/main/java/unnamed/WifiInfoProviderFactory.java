package unnamed;

import android.content.Context;

/**
 * Reads the context from the provider at each create, not at construction.
 */
public final class WifiInfoProviderFactory implements InstanceFactory {
    private final ContextProviderInterface<Context> contextProvider;

    public WifiInfoProviderFactory(ContextProviderInterface<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create() {
        ContextProviderInterface<Context> contextProvider = this.contextProvider;
        return new WifiInfoProvider(contextProvider.get());
    }
}
