package unnamed;

import android.content.Context;

public final class CacheFactory implements ValueFactory<ModuleInterface> {
  private final CacheModule module;

  private final ContextProviderInterface<Context> contextProvider;

  private final ContextProviderInterface<ProfileData> portalProvider;

  private final ContextProviderInterface<HelperRegistry> registryProvider;

  public CacheFactory(
      CacheModule module,
      ContextProviderInterface<Context> contextProvider,
      ContextProviderInterface<ProfileData> portalProvider,
      ContextProviderInterface<HelperRegistry> registryProvider) {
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
    if (module.cacheEngine == null) {
      module.cacheEngine = (DefaultModule) CacheModule.createEngine(registry, portal);
      if (module.cacheEngine != null) {
        module.cacheEngine.addListener(new NamedValue("smb", new SmbSchemeHandler()));
        module.cacheEngine.addListener(new NamedValue("file", new FileSchemeHandler()));
        module.cacheEngine.addListener(new NamedValue("tgz", new TgzSchemeHandler()));

        module.cache = module.cacheEngine.createSession(context);
      }
    }
    return NullChecks.checkNotNull(
        module.cacheEngine,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
