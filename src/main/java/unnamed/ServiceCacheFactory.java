package unnamed;

import javax.inject.Provider;

/**
 * Builds the ServiceCache; the app graph keeps one (DoubleCheck).
 */
public final class ServiceCacheFactory implements Factory<ServiceCache> {
    private final Provider<UpdatesApi> apiProvider;
    private final Provider<? extends RemoteRepository> databaseProvider;
    private final Provider<PlayerSettings> settingsProvider;
    private final Provider<AppComponent3> componentProvider;

    public ServiceCacheFactory(Provider apiProvider, Provider<? extends RemoteRepository> databaseProvider,
            Provider<PlayerSettings> settingsProvider, Provider<AppComponent3> componentProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public final ServiceCache get() {
        return new ServiceCache(apiProvider, databaseProvider.get(), settingsProvider.get(), componentProvider.get());
    }
}
