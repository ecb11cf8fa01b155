package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.Map;

/**
 * Stands in for ijkplayer's IjkMediaPlayer (the ffmpeg-based native player of
 * tv.danmaku.ijk.media:ijkplayer-java, not served here). It decodes nothing: it keeps the data
 * source and the playing flag, reports prepared when asked to prepare, and answers 0 for times.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_ERROR = 6;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private String dataSource;
    private boolean playing;
    private OnPreparedListener preparedListener;

    public static void native_setLogLevel(int level) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setDataSource(String path, Map<String, String> headers) {
        dataSource = path;
    }

    public void setDataSource(FileDescriptor fd) {
        dataSource = String.valueOf(fd);
    }

    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        if (dataSource != null && preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    @Override
    public void reset() {
        playing = false;
        dataSource = null;
    }

    public void release() {
        reset();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long position) {
    }

    public long getCurrentPosition() {
        return 0L;
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }
}
