/*
 * A single shared buffering listener whose callback ignores the percentage and calls
 * IjkMediaPlayerImpl.noop, so buffering progress changes no player state.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class NoopBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    static final IMediaPlayer.OnBufferingUpdateListener INSTANCE = new NoopBufferingListener();

    private NoopBufferingListener() {
        super();
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer mp, int percent) {
        IjkMediaPlayerImpl.noop();

    }

}
