/*
 * Builds a new WifiInfoProvider on each get(), with the Context taken from the injected provider
 * at call time.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class WifiInfoProviderFactory implements Factory {
    private final Provider<Context> contextProvider;

    public WifiInfoProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Provider<Context> contextProvider = this.contextProvider;
        return new WifiInfoProvider(contextProvider.get());
    }
}
