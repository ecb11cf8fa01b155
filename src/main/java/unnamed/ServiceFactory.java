/*
 * Builds a new PlayerManager on each get call from four providers queried at that moment. The
 * constructor is private, so instances come only from the static create method, which only
 * forwards its providers.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

/**
 * A factory for creating PlayerManager objects.
 */
public final class ServiceFactory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<Playlist> dataProvider;
  private final Provider<AppConfig2> cacheProvider;
  private final Provider<ProgramFactory> schedulerProvider;

  private ServiceFactory(
      Provider<Context> contextProvider,
      Provider<Playlist> dataProvider,
      Provider<AppConfig2> cacheProvider,
      Provider<ProgramFactory> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached in this factory. The arguments go to PlayerManager in provider order:
   * context, playlist, config, then program factory.
   */
  @Override
  public final Object get() {
    return new PlayerManager(
        contextProvider.get(), dataProvider.get(), cacheProvider.get(), schedulerProvider.get());
  }

  public static ServiceFactory create(
      Provider<Context> contextProvider,
      Provider<Playlist> dataProvider,
      Provider<AppConfig2> cacheProvider,
      Provider<ProgramFactory> schedulerProvider) {
    return new ServiceFactory(contextProvider, dataProvider, cacheProvider, schedulerProvider);
  }
}
