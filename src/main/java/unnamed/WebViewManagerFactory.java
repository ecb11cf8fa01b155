package unnamed;

import android.content.Context;

/**
 * Builds a new manager on every get call, with no caching.
 */
public final class WebViewManagerFactory implements Factory<WebViewManager> {
    private final ContextProviderInterface<Context> contextProvider;
    private final ContextProviderInterface<AppComponent3> factoryProvider;

    public WebViewManagerFactory(ContextProviderInterface<Context> contextProvider, ContextProviderInterface<AppComponent3> factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final WebViewManager get() {
        // The component provider is wrapped lazily so it is not resolved until the first tab is
        // created.
        return new WebViewManager(contextProvider.get(), LazyValues.lazy(factoryProvider));
    }
}
