package unnamed;

public final class CacheProvidesFactory implements ValueFactory<FileStorage> {
  private CacheModule module;

  @Override
  public FileStorage get() {
    return provideCache(module);
  }

  public static FileStorage provideCache(CacheModule instance) {
    return NullChecks.checkNotNull(
        instance.cache,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
