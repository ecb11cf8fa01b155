/*
 * Passes each video size change to IjkMediaPlayerImpl.updateVideoSize with the reporting player,
 * width and height, dropping the sample aspect ratio numerator and denominator.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    private final IjkMediaPlayerImpl playerImpl;

    VideoSizeListener(IjkMediaPlayerImpl playerImpl) {
        super();
        this.playerImpl = playerImpl;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        this.playerImpl.updateVideoSize(mp, width, height);

    }

}
