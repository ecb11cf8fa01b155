/*
 * Passes MediaPlayer's prepared callback, fired after prepareAsync, to
 * MediaPlayerPlayer.onPrepared, which may start playback and seek to the item's start position.
 */
package unnamed;

import android.media.MediaPlayer;

final class PreparedListener2 implements MediaPlayer.OnPreparedListener {
    private final MediaPlayerPlayer player;

    PreparedListener2(MediaPlayerPlayer mediaPlayerPlayer) {
        this.player = mediaPlayerPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerPlayer mediaPlayerPlayer = this.player;
        mediaPlayerPlayer.onPrepared();
    }
}
