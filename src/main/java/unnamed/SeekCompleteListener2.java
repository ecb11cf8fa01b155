/*
 * Passes MediaPlayer's seek-complete callback to MediaPlayerPlayer.onSeekCompleted, which sets
 * state 9; the MediaPlayer argument is ignored.
 */
package unnamed;

import android.media.MediaPlayer;

final class SeekCompleteListener2 implements MediaPlayer.OnSeekCompleteListener {
    private final MediaPlayerPlayer player;

    SeekCompleteListener2(MediaPlayerPlayer mediaPlayerPlayer) {
        this.player = mediaPlayerPlayer;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        MediaPlayerPlayer mediaPlayerPlayer = this.player;
        mediaPlayerPlayer.onSeekCompleted();
    }
}
