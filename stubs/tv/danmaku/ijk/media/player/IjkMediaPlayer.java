package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * Stands in for ijkplayer's IjkMediaPlayer (the ffmpeg-based native player of
 * tv.danmaku.ijk.media:ijkplayer-java, not served here). It decodes nothing: prepareAsync() opens
 * the data source (a file or an http(s) URL, with the user agent set as a format option) on a
 * reader thread and calls the prepared listener when it answers, the error listener
 * (MEDIA_ERROR_IO) when it can't be opened or read, and the completion listener at the end of its
 * data; the listeners run on the thread that made the player, as ijkplayer's do. Times are 0.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_ERROR = 6;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private String dataSource;
    private FileDescriptor dataSourceFd;
    private String userAgent;
    private boolean playing;
    /** Counts the prepares; reset and release leave a reader in flight unheard. */
    private volatile int prepare;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    public static void native_setLogLevel(int level) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    /**
     * Every numeric option is dropped here, where ijkplayer hands it to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    /**
     * Only the format category's user-agent is kept, while ijkplayer passes every string option
     * on.
     */
    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_FORMAT && "user-agent".equals(name)) {
            userAgent = value;
        }
    }

    /**
     * The headers are ignored, so open() sends none. ijkplayer sends them with the request.
     */
    public void setDataSource(String path, Map<String, String> headers) {
        dataSource = path;
    }

    public void setDataSource(FileDescriptor fd) {
        dataSourceFd = fd;
    }

    /**
     * This is empty, so nothing is drawn, unlike ijkplayer's native video output.
     */
    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        if (dataSource == null && dataSourceFd == null) {
            throw new IllegalStateException("prepareAsync without a data source");
        }
        int current = ++prepare;
        Thread reader = new Thread(() -> read(current), "IjkMediaPlayer stand-in reader");
        reader.setDaemon(true);
        reader.start();
    }

    private InputStream open() throws IOException {
        if (dataSourceFd != null) {
            return new FileInputStream(dataSourceFd);
        }
        URLConnection connection = new URL(dataSource.startsWith("/") ? "file://" + dataSource : dataSource).openConnection();
        connection.setConnectTimeout(10000);
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        return connection.getInputStream();
    }

    private void read(int current) {
        try (InputStream in = open()) {
            report(current, () -> preparedListener.onPrepared(this));
            byte[] buffer = new byte[8192];
            while (current == prepare && in.read(buffer) >= 0) {
                // read to the end of the data, as the demuxer would
            }
            report(current, () -> {
                playing = false;
                completionListener.onCompletion(this);
            });
        } catch (IOException e) {
            report(current, () -> {
                playing = false;
                errorListener.onError(this, MEDIA_ERROR_IO, 0);
            });
        }
    }

    private void report(int current, Runnable event) {
        handler.post(() -> {
            if (current == prepare) {
                event.run();
            }
        });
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
        prepare++;
        playing = false;
        dataSource = null;
        dataSourceFd = null;
    }

    public void release() {
        reset();
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * This does nothing and never calls a seek-complete listener, which ijkplayer would call after
     * seeking.
     */
    public void seekTo(long position) {
    }

    public long getCurrentPosition() {
        return 0L;
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    /**
     * This gives a fresh MediaInfo whose duration is 0, where ijkplayer fills it from the opened
     * stream.
     */
    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }
}
