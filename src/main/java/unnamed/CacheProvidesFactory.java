/*
 * Supplies the file storage a CacheModule already holds. It never builds that storage, so the
 * engine must be created first or the null check fails.
 */
package unnamed;

public final class CacheProvidesFactory implements Factory<FileStorage> {
  private CacheModule module;

  public CacheProvidesFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public FileStorage get() {
    return provideCache(module);
  }

  public static FileStorage provideCache(CacheModule instance) {
    return Preconditions2.checkNotNull(
        instance.cache,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
