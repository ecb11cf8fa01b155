/*
 * Builds a fresh BootStateStore on every get. The context and the player settings are taken from
 * their providers at that moment, not when the factory is made.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds the BootStateStore BootReceiver gets.
 */
public final class BootStarterFactory implements Factory<BootStateStore> {
    private final Provider<Context> contextProvider;
    private final Provider<PlayerSettings> settingsProvider;

    public BootStarterFactory(Provider<Context> contextProvider, Provider<PlayerSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final BootStateStore get() {
        return new BootStateStore(contextProvider.get(), settingsProvider.get());
    }
}
