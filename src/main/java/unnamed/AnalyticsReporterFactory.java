/*
 * Builds a new AnalyticsReporter on every get call from whatever Context and AppComponent3 the two
 * providers supply at that moment. No instance is kept between calls.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class AnalyticsReporterFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<AppComponent3> componentProvider;

    public AnalyticsReporterFactory(final Provider<Context> contextProvider, final Provider<AppComponent3> componentProvider) {
        this.contextProvider = contextProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object get() {
        return new AnalyticsReporter(this.contextProvider.get(), this.componentProvider.get());
    }
}
