/*
 * Links a MediaSessionCompat to the player's item-state stream. onStop creates the session,
 * installs a SessionCallback and subscribes a MediaSessionStateListener to the player's item
 * states. onStart deactivates and releases that session and disposes the subscription.
 */
package unnamed;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;
import com.annimon.stream.Optional;
import io.reactivex.disposables.Disposable;

public class MediaSessionController implements Lifecycle {
  private static final String TAG = "ezt";

  private final String sessionTag;
  private Application application;
  Player player;
  private Disposable subscription = null;

  MediaSessionCompat mediaSession = null;

  public MediaSessionController(Application application, Player player, String sessionTag) {
    this.application = application;

    this.player = player;
    this.sessionTag = sessionTag;
  }

  @Override
  public final void onStart() {
    // The session is deactivated before release, and the field is cleared so the next onStop
    // builds a fresh one.
    if (this.mediaSession != null) {
      this.mediaSession.setActive(false);
      this.mediaSession.release();
      this.mediaSession = null;
    }
    if (subscription != null) subscription.dispose();
  }

  @Override
  public final void onStop() {
    try {
      this.mediaSession = new MediaSessionCompat(this.application, this.sessionTag);
      this.mediaSession.setCallback(new SessionCallback());

      subscription =
          player.getItemStates().subscribe(new MediaSessionStateListener(this), ExceptionLogger::log);
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException is logged with its message, or with "Error: " plus the
      // exception text when the message is null.
      Logger2.logError(
          Optional.ofNullable(e).map((x) -> x.getMessage()).orElse("Error: " + e));
    }
  }
}
