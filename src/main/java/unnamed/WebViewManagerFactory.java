/*
 * Builds a WebViewManager from the context provider and from the AppComponent3 provider wrapped by
 * DoubleCheck.lazy, so the component is fetched only once a tab is created.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class WebViewManagerFactory implements Factory<WebViewManager> {
    private final Provider<Context> contextProvider;
    private final Provider<AppComponent3> factoryProvider;

    public WebViewManagerFactory(Provider<Context> contextProvider, Provider<AppComponent3> factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final WebViewManager get() {
        // Each call builds a new manager.
        return new WebViewManager(contextProvider.get(), DoubleCheck.lazy(factoryProvider));
    }
}
