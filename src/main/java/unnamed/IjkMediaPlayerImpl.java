/*
 * Adapts an ijkplayer IjkMediaPlayer to the BaseVideoPlayer interface, turning most of its
 * callbacks into numeric setState codes. prepareAndOpen rebuilds the native player through
 * recreatePlayer, sets the data source and calls prepareAsync. PreparedListener then calls back
 * into onPrepared, which starts playback and applies any stored start position. Info, size, seek,
 * error and completion events flow through small listener classes or lambdas into package-private
 * methods here, which update the state, the video layout or the player itself. Track queries are
 * answered from three static placeholder lists that every instance shares.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.app.Activity;
import android.media.AudioManager;
import android.view.Surface;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import com.annimon.stream.Optional;

public class IjkMediaPlayerImpl extends BaseVideoPlayer {

    /**
     * Static, so all instances share these lists; each holds the single placeholder added in the
     * static initializer, which the get(0) accessors below depend on.
     */
    private static List<SystemInfo> unknownTracks = new ArrayList<>();
    private static List<SystemInfo> audioTracks = new ArrayList<>();
    private static List<SystemInfo> videoTracks = new ArrayList<>();
    private IjkMediaPlayer player = null;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = NoopBufferingListener.INSTANCE;
    private IMediaPlayer.OnInfoListener infoListener = new MediaInfoListener(this);
    /**
     * Names the error code for the log, then stops and resets the player and sets state 6;
     * returning true tells ijkplayer the error was handled, so the completion listener is not also
     * called for it.
     */
    private IMediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> {
        String errorDescription;

        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_IO:
                errorDescription = "MEDIA_ERROR_IO";
                getActivity().getString(R.string.MEDIA_ERROR_IO);
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                errorDescription = "MEDIA_ERROR_MALFORMED";
                getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                errorDescription = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                errorDescription = "MEDIA_ERROR_SERVER_DIED";
                getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorDescription = "MEDIA_ERROR_TIMED_OUT";
                getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;
            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                errorDescription = "MEDIA_ERROR_UNKNOWN";
                getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorDescription = "MEDIA_ERROR_UNSUPPORTED";
                getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;
            default:
                errorDescription = "HZ what " + what;
                break;
        }

        Logger.error("Video error: " + errorDescription + ", what = " + getMediaErrorName(mp, what) + ", extra: " + extra);

        new StringBuilder("URL: '").append(getUrl()).append("'");

        // Catching IllegalStateException here keeps the reset and the state change below running
        // even if stop fails.
        try {
            stop();
        } catch (IllegalStateException ex) {
            ExceptionLogger.log(ex);
        }

        mp.reset();
        setState(6);

        return true;
    };
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
    private IMediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    /**
     * Reaching the end resets the player to idle, so it needs a new prepare before it can play
     * again, and reports state 1.
     */
    private IMediaPlayer.OnCompletionListener completionListener = (mp) -> {
        mp.reset();
        setState(1);
    };
    /**
     * Field initializers run after the BaseVideoPlayer constructor returns, so settings must
     * already be set by then; this also means every listener field exists before the constructor
     * body calls recreatePlayer.
     */
    private final IjkSettingsEntity controller = (IjkSettingsEntity) settings.createPlayer(this);

    /**
     * initView runs before recreatePlayer creates the first IjkMediaPlayer; from then on player is
     * non-null, which the methods that use it without a null check depend on.
     */
    public IjkMediaPlayerImpl(NavigationRegistry registry) {

        super(registry);

        initView();

        recreatePlayer();
    }

    /**
     * Discards any current player and builds a fresh one with all listeners and options;
     * prepareAndOpen calls it before every open so the options are in place before prepareAsync.
     */
    private void recreatePlayer() {
        // Releasing here means a rebuild always leaves the wake lock free; prepareAndOpen takes it
        // again afterwards.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        // Teardown unbinds the surface, resets, then releases the native player, so the old
        // instance holds no surface when the new one attaches.
        if (player != null) {
            detachSurface();
            player.setSurface(null);
            player.reset();
            player.release();
            refreshSurface();
            // View changes must run on the UI thread, so the hide-and-show of surfaceView is
            // posted there and may run after the new player is built.
            activity.runOnUiThread(() -> {
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.VISIBLE);
                }
            });

            player = null;
        }

        player = new IjkMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The same listener objects are registered on every rebuilt player, so callbacks from any
        // instance reach this object.
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnInfoListener(infoListener);
        player.setOnErrorListener(errorListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);

        // Static call, so the log level is not tied to this player instance.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR);

        // hardware accel support
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-mpeg2", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-mpeg4", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-avc", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1L);

        // deinterlace filter
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "vf0", "yadif=1:-1:1");

        // user-agent
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user-agent", ffmpegVersion);
    }

    /**
     * Called from VideoSizeListener on each size change; it updates the layout only when
     * getBrightness differs from width or getPlayCount differs from height.
     */
    final void updateVideoSize(IMediaPlayer mp, int width, int height) {
        new StringBuilder("VideoSize: duration: ")
                .append(mp.getDuration())
                .append(": ")
                .append(width)
                .append(": ")
                .append(height);

        PlayerSettings2 vl = this.videoLayout;

        if (vl.getBrightness() != width || vl.getPlayCount() != height) {
            vl.setVolume(this.settings.getMaxRetries());

            vl.setPlayCount(width);
            vl.setAspectRatio(height);

            vl.setZoom(width);
            vl.setBrightness(height);

            // The relayout is posted to handler rather than run inside the player callback, so it
            // runs later on the handler's thread.
            this.handler.post(this::updateVideoLayout);
        }

    }

    /**
     * Maps ijkplayer info codes to state changes and always returns true, marking every info event
     * handled; only the -1010, buffering-start, metadata-update and server-died cases change
     * state.
     */
    final boolean handleMediaInfo(int what, int extra) {
        String descr;
        switch (what) {
            case -1010:
                setState(14);
                descr = "EVENT_FORMAT_NOT_SUPPORTED";
                break;
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                descr = "MEDIA_INFO_UNKNOWN";
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                descr = "MEDIA_INFO_VIDEO_RENDERING_START:";
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                descr = "MEDIA_INFO_BUFFERING_START:";
                setState(11);
                break;
            // Buffering end sets no state, so state 11 stays until another event or call changes
            // it.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                descr = "MEDIA_INFO_BUFFERING_END:";
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                descr = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                descr = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                descr = "MEDIA_INFO_NOT_SEEKABLE:";
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                descr = "MEDIA_INFO_METADATA_UPDATE:";
                // The local copy shadows the field; lastPosition becomes the player's duration
                // while it is playing and 0 otherwise, and then state 4 is set.
                final IjkMediaPlayer player = this.player;

                if (player.isPlaying()) {
                    lastPosition = player.getDuration();
                } else {
                    lastPosition = 0;
                }
                setState(4);

                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                descr = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;
            // An error constant is matched among the info codes, so an info event carrying that
            // value sets state 6.
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                descr = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                descr = "MEDIA_INFO_AUDIO_RENDERING_START";
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                descr = "MEDIA_INFO_VIDEO_ROTATION_CHANGED";
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                descr = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                descr = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                break;
            default:
                descr = "default";
        }
        new StringBuilder("Got media info: ").append(descr).append(", extra: ").append(extra);
        return true;
    }

    /**
     * Called by SeekCompleteListener after any seek, including the start-position seek that
     * onPrepared issues.
     */
    final void onSeekComplete() {
        setState(9);
    }

    /**
     * Called by PreparedListener once prepareAsync finishes. State 8 is set even when the URL is
     * empty and start is skipped; the seek runs after start and only for a stored position above
     * 0, so 0 or an empty Optional begins playback at the start.
     */
    final void onPrepared() {
        if (!(getUrl().isEmpty())) {
            this.player.start();
        }

        setState(8);

        // seek to the stored start position if there is one
        mediaItem.getStartPosition()
                .filter(it -> it != null && it > 0L)
                .ifPresent(this::seekTo);
    }

    /**
     * Starts an already prepared player; an empty URL sets state 5 without touching the player,
     * and an IllegalStateException from start, such as before preparation, is logged and leaves
     * the state unchanged.
     */
    @Override
    public final void play() {
        // don't attempt to play if we don't have a file provided
        String url = getUrl();

        if (url.isEmpty()) {
            setState(5);
            return;
        }
        try {
            this.player.start();
            setState(8);
        } catch (IllegalStateException ex) {
            Logger.error(String.valueOf(ex));
        }

    }

    /**
     * Opens mediaItem's URL: rejects a missing or empty one with state 5, stops any playback,
     * rebuilds the player, sets the data source and starts async preparation, which onPrepared
     * completes.
     */
    @Override
    public final void prepareAndOpen() {
        Optional<String> url = mediaItem.getUrl();

        if (!(url.filter(string -> !string.isEmpty()).isPresent())) {
            setState(5);
            return;
        }

        // Stopping first releases the multicast lock and the wake lock held for the current
        // playback before the rebuild.
        if (this.player.isPlaying()) {
            this.stop();
        }

        try {
            this.recreatePlayer();

            // The wake lock is held from here until stop, pause, release or a failed prepare;
            // recreatePlayer drops it, so it is taken after the rebuild.
            if (!this.wakeLock.isHeld()) {
                this.wakeLock.acquire();
            }

            if (this.needsRestart) {
                // play from the file descriptor instead of the URL
                this.player.setDataSource(inputStream.getFD());
            } else {
                // An empty header map is passed, so no extra HTTP headers go with the request.
                HashMap<String, String> headers = new HashMap<>();
                this.player.setDataSource(url.get(), headers);
            }

            new StringBuilder("Set URL to MP: ").append(url.get());
            // attachSurface is posted to the UI thread, so it may run after prepareAsync below has
            // already been called.
            activity.runOnUiThread(() -> attachSurface(surfaceHolder.getSurface(), activity));
            setState(13);
            playerController.onStop();
            // prepareAsync returns at once; success arrives through preparedListener and failure
            // through errorListener.
            player.prepareAsync();
        } catch (RuntimeException | IOException ex) {
            ExceptionLogger.log(ex);
            setState(6);
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }

    /**
     * BaseVideoPlayer.stop runs first. The multicast lock is released only when the player was
     * playing; both branches reset the player to idle, and any exception from the player is logged
     * so the wake lock is still released.
     */
    @Override
    public final void stop() {
        super.stop();
        try {
            if (this.player.isPlaying()) {
                DeviceUtils2.releaseMulticastLock();
                this.player.stop();
                this.player.reset();
            } else {
                this.player.reset();
            }
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        }

        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    /**
     * Pauses and sets state 4 only while playing, but releases the wake lock in any case, so
     * pausing an idle player still frees it.
     */
    @Override
    public final void pause() {
        if (this.player.isPlaying()) {
            this.player.pause();
            this.setState(4);
        }

        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    /** The player's own pause (PlayerBridge's pause): the same as pause(). */
    @Override
    public final void pausePlayback() {
        pause();
    }

    /**
     * The position is narrowed to int, so values above 2,147,483,647 wrap; completion arrives
     * through onSeekComplete.
     */
    @Override
    public final void seekTo(long position) {
        this.player.seekTo((int) position);
    }

    /**
     * Takes the larger of the player's duration and the metadata's mDurationUS, then divides by
     * 1000; for example 5000 and 7,000,000 give 7000. A null player or an IllegalStateException
     * yields 0.
     */
    @Override
    public final long getDuration() {
        if (this.player == null) {
            return 0L;
        } else {
            try {
                return Math.max(this.player.getDuration(), this.player.getMediaInfo().mMeta.mDurationUS) / 1000L;

            } catch (IllegalStateException ex) {
                return 0L;
            }
        }
    }


    @Override
    public final long getPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    /**
     * Invalid surfaces are ignored; setting null first clears the current binding before the new
     * surface is set, and errors are logged rather than thrown.
     */
    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        try {
            if (surface.isValid()) {
                this.player.setSurface(null);
                this.player.setSurface(surface);
            }
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        }

    }

    /**
     * Clears the display through setDisplay(null), logging any failure instead of throwing it.
     */
    @Override
    public final void clearSurface() {
        try {
            this.player.setDisplay(null);
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        }

    }

    /**
     * Frees the native player, then drops the wake lock if it is held.
     */
    @Override
    public final void release() {
        this.player.release();
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    @Override
    public final void setSpeed(int speed) {
        new StringBuilder("setSpeed(").append(speed).append(")");
    }

    /**
     * Volume is fixed: this only logs a warning, and getVolume always reports 100.
     */
    @Override
    public final void setVolume(float volume) {
        Logger.warn("IjkPlayer doesn't support volume control", new Object[0]);
    }

    @Override
    public final void setAudioTrack(int track) {
        new StringBuilder("setAudioTrack(").append(track).append(")");
    }

    @Override
    public final void setSubtitleTrack(int track) {
        new StringBuilder("setSpuTrack(").append(track).append(")");
    }

    @Override
    public final void setSubtitlesEncoding(String encoding) {
        new StringBuilder("setSubtitlesEncoding(").append(encoding).append(")");
    }

    @Override
    public final int getVolume() {
        return 100;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getSpeed() {
        return 1;
    }

    @Override
    public final float getAudioDelay() {
        return 0.0F;
    }


    /**
     * getLast, getCurrent and getFirst each return element 0 of a static list seeded with one
     * placeholder, so they return the same object on every call and for every instance unless the
     * shared lists are changed.
     */
    @Override
    public final SystemInfo getLast() {
        return unknownTracks.get(0);
    }

    /**
     * Returns the shared static list itself rather than a copy, so a caller's change to it affects
     * every instance.
     */
    @Override
    public final List<SystemInfo> getQueue() {
        List<SystemInfo> r = videoTracks;
        return r;
    }

    @Override
    public final SystemInfo getCurrent() {
        return videoTracks.get(0);
    }

    @Override
    public final List<SystemInfo> getAudioTracks() {
        List<SystemInfo> r = audioTracks;
        return r;
    }

    @Override
    public final SystemInfo getFirst() {
        return audioTracks.get(0);
    }

    /**
     * A new empty list is built on each call, so callers may modify it without affecting anything
     * else.
     */
    @Override
    public final List<SystemInfo> getHistory() {
        return new ArrayList<>();
    }

    @Override
    public final String getEncoding() {
        return "utf-8";
    }

    @Override
    public final boolean isSubtitlesEnabled() {
        return false;
    }

    // called on every buffering update; does nothing
    static final void noop() {
    }

    static {
        // Seeds each list with one placeholder MediaItem so the get(0) accessors above have an
        // element to return.
        unknownTracks.add(new MediaItem(0, "unknown", new String[]{"", ""}));
        audioTracks.add(new MediaItem(0, "unknown", new String[]{"", ""}));
        videoTracks.add(new MediaItem(0, "unknown", new String[]{"", ""}));
    }
}
