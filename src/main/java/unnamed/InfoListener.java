/*
 * Passes each MediaPlayer info callback's what and extra codes to MediaPlayerPlayer.onInfo,
 * ignoring the MediaPlayer argument, and returns onInfo's result.
 */
package unnamed;

import android.media.MediaPlayer;

final class InfoListener implements MediaPlayer.OnInfoListener {
    private final MediaPlayerPlayer player;

    InfoListener(MediaPlayerPlayer mediaPlayerPlayer) {
        this.player = mediaPlayerPlayer;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        MediaPlayerPlayer mediaPlayerPlayer = this.player;
        return mediaPlayerPlayer.onInfo(what, extra);
    }
}
