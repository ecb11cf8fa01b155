package unnamed;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import io.reactivex.functions.Consumer;

/**
 * Mirrors player item states onto the media session: activation and metadata first, then playback
 * state.
 */
final class MediaSessionStateListener implements Consumer {
  private final MediaSessionController controller;

  MediaSessionStateListener(MediaSessionController controller) {
    this.controller = controller;
  }

  @Override
  public final void accept(Object event) {
    MediaSessionController controller = this.controller;
    ItemState notification = (ItemState) event;

    // States already marked through reset() are ignored.
    if (notification.isEnabled()) {
      return;
    }

    new StringBuilder("mediaSessionControl: ").append(notification);

    PlayerSession ps = controller.player.createDefault();

    switch (notification.getCount()) {
      // Codes 5 and 6 deactivate and release the session and clear the reference, so the state
      // update below is skipped.
      case 5:
      case 6:
        if (controller.mediaSession != null && controller.mediaSession.isActive()) {
          controller.mediaSession.setActive(false);
        }
        if (controller.mediaSession != null) controller.mediaSession.release();
        controller.mediaSession = null;
        break;
      // Code 8 activates the session if needed, then publishes metadata for the current item.
      case 8:
        if (controller.mediaSession != null && !controller.mediaSession.isActive()) {
          controller.mediaSession.setActive(true);
        }

        PlaylistItem item = ps.getPlaylist().getCurrentItem();
        new StringBuilder("Updating metadata for playlist item ").append(item);
        if (controller.mediaSession != null) {
          PlayerSession parser = controller.player.createDefault();
          MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
          if (item != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.getTitle());

            // With a logo, the art URI comes from the controller's titles, or "" when empty or
            // when there is no controller.
            if (item.getLogo() != null) {
              PlaybackController logoController = parser.getPlaybackController();
              metadata.putString(
                  MediaMetadataCompat.METADATA_KEY_ART_URI,
                  logoController == null
                      ? ""
                      : (String)
                          logoController
                              .getTitles()
                              .orElse(""));
            } else {
              metadata.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, null);
            }

            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.getTitle());
          } else {
            // Without a current item, display title and title both fall back to the controller's
            // artists, and "Unknown" when there is no controller.
            PlaybackController playbackController = parser.getPlaybackController();
            if (playbackController != null) {
              metadata.putString(
                  MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, (String)
                      playbackController.getArtists()
                          .orElse(""));
              metadata.putString(
                  MediaMetadataCompat.METADATA_KEY_ART_URI, (String)
                      playbackController.getTitles()
                          .orElse(""));
              metadata.putString(
                  MediaMetadataCompat.METADATA_KEY_TITLE, (String)
                      playbackController.getArtists()
                          .orElse(""));
            } else {
              metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Unknown");
              metadata.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, "");
              metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Unknown");
            }
          }

          controller.mediaSession.setMetadata(metadata.build());
        }
        break;
    }

    // Any code not listed below returns early, so no playback state is published for it.
    int playbackStateType = 0;

    switch (notification.getCount()) {
      case 0:
        playbackStateType = PlaybackStateCompat.STATE_NONE;
        break;
      case 1:
      case 5:
        playbackStateType = PlaybackStateCompat.STATE_STOPPED;
        break;
      case 4:
        playbackStateType = PlaybackStateCompat.STATE_PAUSED;
        break;
      case 6:
        playbackStateType = PlaybackStateCompat.STATE_ERROR;
        break;
      case 8:
        playbackStateType = PlaybackStateCompat.STATE_PLAYING;
        break;
      case 11:
        playbackStateType = PlaybackStateCompat.STATE_BUFFERING;
        break;
      case 12:
        playbackStateType = PlaybackStateCompat.STATE_CONNECTING;
        break;
      default:
        return;
    }

    if (controller.mediaSession != null) {
      PlayerSession parser = controller.player.createDefault();
      long time;
      // A position of -1 is published when the position is unknown.
      if (!parser.isPositionKnown()) {
        time = -1;
      } else {
        time = (long) parser.getPosition();
      }

      PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
      stateBuilder.setActions(parser.getSessionActions());
      // Speed 1.0 together with the current elapsed realtime lets clients extrapolate the
      // position.
      stateBuilder.setState(playbackStateType, time, 1.0f, SystemClock.elapsedRealtime());
      controller.mediaSession.setPlaybackState(stateBuilder.build());
    }
  }
}
