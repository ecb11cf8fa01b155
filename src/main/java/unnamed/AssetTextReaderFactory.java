package unnamed;

import android.content.Context;

public final class AssetTextReaderFactory implements InstanceFactory {
    private final ContextProviderInterface<Context> contextProvider;

    public AssetTextReaderFactory(ContextProviderInterface<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create() {
        ContextProviderInterface<Context> contextProvider = this.contextProvider;
        return new AssetTextReader(contextProvider.get());
    }
}
