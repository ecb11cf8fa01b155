/*
 * Relays ijkplayer's prepared callback, which follows prepareAsync, to
 * IjkMediaPlayerImpl.onPrepared so that class starts playback and applies the start position.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    private final IjkMediaPlayerImpl playerImpl;

    PreparedListener(IjkMediaPlayerImpl playerImpl) {
        super();
        this.playerImpl = playerImpl;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        this.playerImpl.onPrepared();
    }
}
