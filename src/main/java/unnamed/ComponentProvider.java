/*
 * Factory whose get asks AppComponent3 for its PlayerSettings on every call and refuses a null
 * result.
 */
package unnamed;

import javax.inject.Provider;

/**
 * ComponentProvider provides the PlayerSettings instance taken from AppComponent3.
 */
public final class ComponentProvider implements Factory {
    private final ComponentModule module;
    private final Provider<AppComponent3> context;

    public ComponentProvider(final ComponentModule module, final Provider<AppComponent3> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public Object get() {
        // There is no caching: each get reads the settings afresh, so it returns whatever
        // AppComponent3 holds at that moment.
        PlayerSettings playerSettings = this.context.get().getSettings();
        return (PlayerSettings) Preconditions2.checkNotNull(playerSettings, "Cannot return null from a non-@Nullable @Provides method");
    }
}
