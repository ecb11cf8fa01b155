/*
 * Builds the cache engine once per CacheModule and registers smb, file and tgz scheme handlers on
 * it. It then opens a session whose storage is stored back into the module. Later calls find
 * cacheEngine already set and return it without creating another session.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class CacheFactory implements Factory<ModuleInterface> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileData> portalProvider;

  private final Provider<HelperRegistry> registryProvider;

  public CacheFactory(
      CacheModule module,
      Provider<Context> contextProvider,
      Provider<ProfileData> portalProvider,
      Provider<HelperRegistry> registryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.portalProvider = portalProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public ModuleInterface get() {
    Context context = contextProvider.get();
    ProfileData portal = portalProvider.get();
    HelperRegistry registry = registryProvider.get();
    // A null result from createEngine leaves cacheEngine null, so the next call tries again and
    // this call fails the final null check.
    if (module.cacheEngine == null) {
      module.cacheEngine = (DefaultModule) CacheModule.createEngine(registry, portal);
      if (module.cacheEngine != null) {
        module.cacheEngine.addListener(new NamedValue("smb", new SmbSchemeHandler()));
        module.cacheEngine.addListener(new NamedValue("file", new FileSchemeHandler()));
        module.cacheEngine.addListener(new NamedValue("tgz", new TgzSchemeHandler()));

        // The session is opened only after the handlers are added, and this is the only place that
        // fills module.cache, which CacheProvidesFactory reads.
        module.cache = module.cacheEngine.createSession(context);
      }
    }
    return Preconditions2.checkNotNull(
        module.cacheEngine,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
