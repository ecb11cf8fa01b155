package unnamed;

import android.media.MediaPlayer;

/**
 * Shared buffering listener that ignores every progress update.
 */
final class NoOpBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    static final MediaPlayer.OnBufferingUpdateListener INSTANCE = new NoOpBufferingListener();

    private NoOpBufferingListener() {
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }
}
