package unnamed;

import android.content.Context;

/**
 * Builds a new ProfileController on every call, which re-runs its first-start and migration logic.
 */
public final class ProfileControllerFactory implements gha {

    private final grj<Context> contextProvider;
    private final grj<RemoteRepository> storeProvider;

    public ProfileControllerFactory(final grj<Context> contextProvider, final grj<RemoteRepository> store) {
        this.contextProvider = contextProvider;
        this.storeProvider = store;
    }

    @Override
    public ProfileController a() {
        // Both providers are asked for their values on each call.
        return new ProfileController(contextProvider.a(), storeProvider.a());
    }
}
