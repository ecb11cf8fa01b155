package unnamed;

import android.content.Context;

/**
 * Builds a new AnalyticsReporter on every create call, reading the context and component from
 * their providers at that moment.
 */
public final class AnalyticsReporterFactory implements Factory {
    private final ContextProviderInterface<Context> contextProvider;
    private final ContextProviderInterface<AppComponent3> componentProvider;

    public AnalyticsReporterFactory(final ContextProviderInterface<Context> contextProvider, final ContextProviderInterface<AppComponent3> componentProvider) {
        this.contextProvider = contextProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object create() {
        return new AnalyticsReporter(this.contextProvider.get(), this.componentProvider.get());
    }
}
