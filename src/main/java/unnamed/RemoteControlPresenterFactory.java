/*
 * Creates a new RemoteControlPresenter on each get call. It takes the ProfileRepository and
 * KeyboardHelper from the two providers at that moment, not at construction.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Factory that creates {@link RemoteControlPresenter}
 */
public final class RemoteControlPresenterFactory implements Factory {
    
    private final Provider<ProfileRepository> settingsProvider;
    
    private final Provider<KeyboardHelper> bridgeProvider;
    
    @Override
    public final Object get() {
        final Provider<ProfileRepository> settings = settingsProvider;
        final Provider<KeyboardHelper> bridge = bridgeProvider;
        // The providers are queried on each get, so construction does no work and each presenter
        // uses whatever the providers return at that time.
        final ProfileRepository config = settings.get();
        final KeyboardHelper eventBus = bridge.get();
        return new RemoteControlPresenter(config, eventBus);
    }
    
    public RemoteControlPresenterFactory(Provider<ProfileRepository> settingsProvider, Provider<KeyboardHelper> bridgeProvider) {
        this.settingsProvider = settingsProvider;
        this.bridgeProvider = bridgeProvider;
    }
}
