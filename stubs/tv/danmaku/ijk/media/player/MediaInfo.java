package tv.danmaku.ijk.media.player;

/**
 * Stands in for ijkplayer's MediaInfo (see IjkMediaPlayer): the stream's metadata.
 */
public class MediaInfo {
    public IjkMediaMeta mMeta = new IjkMediaMeta();
}
