/*
 * Forwards each ijkplayer info event's what and extra codes to IjkMediaPlayerImpl.handleMediaInfo
 * and returns its result as the handled flag.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class MediaInfoListener implements IMediaPlayer.OnInfoListener {
    private final IjkMediaPlayerImpl playerImpl;

    MediaInfoListener(IjkMediaPlayerImpl playerImpl) {
        super();
        this.playerImpl = playerImpl;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return this.playerImpl.handleMediaInfo(what, extra);

    }
}
