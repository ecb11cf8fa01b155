package tv.danmaku.ijk.media.player;

/**
 * Stands in for ijkplayer's IjkMediaMeta (see IjkMediaPlayer): the stream's duration.
 */
public class IjkMediaMeta {
    public long mDurationUS;
}
