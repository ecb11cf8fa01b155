package unnamed;

public final class CacheSessionFactory implements ValueFactory<ModuleCallback> {
  private ContextProviderInterface<ModuleInterface> cacheProvider;

  @Override
  public ModuleCallback get() {
    return provideSession(cacheProvider.get());
  }

  public static ModuleCallback provideSession(ModuleInterface api) {
    return NullChecks.checkNotNull(
        api.getCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
