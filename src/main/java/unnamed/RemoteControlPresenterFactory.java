package unnamed;

/**
 * Factory that creates {@link RemoteControlPresenter}
 */
public final class RemoteControlPresenterFactory implements gha {
    
    private final grj<ProfileRepository> settingsProvider;
    
    private final grj<KeyboardHelper> bridgeProvider;
    
    @Override
    public final Object a() {
        final grj<ProfileRepository> settings = settingsProvider;
        final grj<KeyboardHelper> bridge = bridgeProvider;
        final ProfileRepository config = settings.a();
        final KeyboardHelper eventBus = bridge.a();
        return new RemoteControlPresenter(config, eventBus);
    }
    
    public RemoteControlPresenterFactory(grj<ProfileRepository> settingsProvider, grj<KeyboardHelper> bridgeProvider) {
        this.settingsProvider = settingsProvider;
        this.bridgeProvider = bridgeProvider;
    }
}
