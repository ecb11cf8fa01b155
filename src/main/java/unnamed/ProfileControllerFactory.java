/*
 * Provider-backed factory that constructs a new ProfileController on every get(). Each call
 * therefore reruns the constructor's database setup and version migration against the context and
 * repository the providers give.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class ProfileControllerFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<RemoteRepository> storeProvider;

    public ProfileControllerFactory(final Provider<Context> contextProvider, final Provider<RemoteRepository> store) {
        this.contextProvider = contextProvider;
        this.storeProvider = store;
    }

    @Override
    public ProfileController get() {
        return new ProfileController(contextProvider.get(), storeProvider.get());
    }
}
