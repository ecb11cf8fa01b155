/*
 * Builds a new MediaSessionController on each get call. The application, player and session tag
 * are pulled from their providers at that call, not when the factory is built.
 */
package unnamed;

import android.app.Application;
import javax.inject.Provider;

/**
 * A factory for creating MediaSessionController objects.
 */
public final class MediaSessionControllerFactory implements Factory {
  private final Provider<Application> applicationProvider;
  private final Provider<Player> playerProvider;
  private final Provider<String> tagProvider;

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public MediaSessionControllerFactory(
      Provider<Application> applicationProvider,
      Provider<Player> playerProvider,
      Provider<String> tagProvider) {
    this.applicationProvider = applicationProvider;
    this.playerProvider = playerProvider;
    this.tagProvider = tagProvider;
  }

  @Override
  public final Object get() {
    return new MediaSessionController(
        applicationProvider.get(), playerProvider.get(), tagProvider.get());
  }
}
