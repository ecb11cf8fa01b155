/*
 * Factory that builds a new MenuDelegate on each get, taking the context and preferences from
 * their providers at that moment rather than at construction.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class MenuDelegateProvider implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<StreamReader> preferencesProvider;

    public MenuDelegateProvider(Provider<Context> contextProvider, Provider<StreamReader> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        var context = contextProvider.get();
        var preferences = preferencesProvider.get();
        return new MenuDelegate(context, preferences);
    }
}
