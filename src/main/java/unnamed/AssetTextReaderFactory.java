/*
 * Builds a fresh AssetTextReader on every get() call, taking the Context from the injected
 * provider at that moment rather than at construction.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class AssetTextReaderFactory implements Factory {
    private final Provider<Context> contextProvider;

    public AssetTextReaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Provider<Context> contextProvider = this.contextProvider;
        return new AssetTextReader(contextProvider.get());
    }
}
