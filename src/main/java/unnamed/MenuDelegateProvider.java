package unnamed;

import android.content.Context;

/**
 * Builds a new MenuDelegate on each get call, reading both dependencies at that moment.
 */
public final class MenuDelegateProvider implements Factory {
    private final ContextProviderInterface<Context> contextProvider;
    private final ContextProviderInterface<StreamReader> preferencesProvider;

    public MenuDelegateProvider(ContextProviderInterface<Context> contextProvider, ContextProviderInterface<StreamReader> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // The context is read before the preferences.
        var context = contextProvider.get();
        var preferences = preferencesProvider.get();
        return new MenuDelegate(context, preferences);
    }
}
