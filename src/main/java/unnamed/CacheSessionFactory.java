/*
 * Derives the module callback from a cache engine, pulling the engine from its provider on each
 * get and rejecting a null callback.
 */
package unnamed;

import javax.inject.Provider;

public final class CacheSessionFactory implements Factory<ModuleCallback> {
  private Provider<ModuleInterface> cacheProvider;

  public CacheSessionFactory(Provider<ModuleInterface> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ModuleCallback get() {
    return provideSession(cacheProvider.get());
  }

  public static ModuleCallback provideSession(ModuleInterface api) {
    return Preconditions2.checkNotNull(
        api.getCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
