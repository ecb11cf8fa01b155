package unnamed;

import android.media.MediaPlayer;

/**
 * Shared buffering listener that ignores every progress update.
 */
final class MediaPlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    static final MediaPlayer.OnBufferingUpdateListener INSTANCE = new MediaPlayerBufferingListener();

    private MediaPlayerBufferingListener() {
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }
}
