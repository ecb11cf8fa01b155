/*
 * Relays ijkplayer's seek-complete callback to IjkMediaPlayerImpl.onSeekComplete, which sets state
 * 9, ignoring which player instance fired it.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    private final IjkMediaPlayerImpl playerImpl;

    SeekCompleteListener(IjkMediaPlayerImpl playerImpl) {
        super();
        this.playerImpl = playerImpl;
    }

    @Override
    public final void onSeekComplete(IMediaPlayer mp) {
        this.playerImpl.onSeekComplete();

    }
}
