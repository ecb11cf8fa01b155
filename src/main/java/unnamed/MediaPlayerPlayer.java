/*
 * Runs Android's MediaPlayer for one media item at a time. prepareAndOpen rebuilds the platform
 * player through initMediaPlayer, sets its source, attaches the surface and prepares it
 * asynchronously; the prepared callback, routed through PreparedListener2, then starts playback.
 * The platform player's completion, error, info, seek and size callbacks report back through
 * setState and update the shared videoLayout. A wake lock is taken when a source opens and is
 * dropped on pause, stop, failure, release or the next rebuild. The mediaPlayer field is null
 * after release until the next prepareAndOpen builds a new instance.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.annotation.TargetApi;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.annimon.stream.Optional;

public class MediaPlayerPlayer extends BaseVideoPlayer {
    /**
     * Replaced by a new instance on every initMediaPlayer call and nulled by release, so callers
     * must not keep a reference across an open.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * After playback ends, the player is reset to its idle state, so it needs a new source before
     * it can play again; prepareAndOpen provides one by rebuilding the player.
     */
    private final MediaPlayer.OnCompletionListener completionListener = mediaPlayer -> {
        mediaPlayer.reset();
        setState(1);
    };
    private final MediaPlayer.OnErrorListener errorListener = (mediaPlayer, what, extra) -> {
        String str;
        String message;
        // Known codes map to a name and a localized message; any other code keeps its raw number
        // in both strings, so what = 3 gives a message ending in "Code 3".
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED /* 100 */:
                str = "MEDIA_ERROR_SERVER_DIED";
                message = getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            case 200:
                str = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                message = getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT /* -110 */:
                str = "MEDIA_ERROR_TIMED_OUT";
                message = getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN /* 1 */:
                str = "MEDIA_ERROR_UNKNOWN";
                message = getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED /* -1010 */:
                str = "MEDIA_ERROR_UNSUPPORTED";
                message = getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED /* -1007 */:
                str = "MEDIA_ERROR_MALFORMED";
                message = getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;
            case MediaPlayer.MEDIA_ERROR_IO /* -1004 */:
                str = "MEDIA_ERROR_IO";
                message = getActivity().getString(R.string.MEDIA_ERROR_IO);
                break;
            default:
                str = "HZ what " + what;
                message = " unknown. Code " + what;
                break;
        }
        // State 6 is the same code that prepareAndOpen's failure path and onInfo's server-died
        // case set.
        setState(6);
        Logger.error("Video error: " + str + ", what = " + getMediaErrorName(mediaPlayer, Integer.valueOf(what)) + ", extra: " + extra);
        new StringBuilder("URL: '").append(getUrl()).append("': ").append(message);
        // stop() acts on the mediaPlayer field and also drops the wake lock; the second reset acts
        // on the instance that raised the error. An IllegalStateException from either is logged so
        // that the callback still returns.
        try {
            stop();
            mediaPlayer.reset();
        } catch (IllegalStateException e) {
            Logger.error(e);
        }
        // Returning true tells MediaPlayer that the error is handled, so the completion listener
        // is not called after it.
        return true;
    };
    /**
     * Seek-complete and info events go through small forwarding classes into the package-private
     * onSeekCompleted and onInfo below.
     */
    private final MediaPlayer.OnSeekCompleteListener seekListener = new SeekCompleteListener2(this);
    private final MediaPlayer.OnInfoListener infoListener = new InfoListener(this);
    private final MediaPlayer.OnVideoSizeChangedListener videoSizeListener = (mediaPlayer, width, height) -> {
        new StringBuilder("VideoSize: duration: ").append(mediaPlayer.getDuration()).append(": ").append(width).append(": ").append(height);
        // lastPosition receives the duration as it stands when the size is reported, not the
        // playback position.
        MediaPlayerPlayer.this.lastPosition = mediaPlayer.getDuration();
        PlayerSettings2 layout = MediaPlayerPlayer.this.videoLayout;
        layout.setResizeMode(MediaPlayerPlayer.this.settings.getMaxRetries());
        layout.setVideoWidth(width);
        layout.setVideoHeight(height);
        // Video and display sizes are both set to the reported size, so a 1920x1080 report gives
        // 1920x1080 for each pair before updateVideoSize is called.
        layout.setDisplayWidth(width);
        layout.setDisplayHeight(height);
        MediaPlayerPlayer.this.updateVideoSize();
    };
    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = MediaPlayerBufferingListener.INSTANCE;
    private final MediaPlayer.OnPreparedListener preparedListener = new PreparedListener2(this);
    /**
     * Field initializers run after the base constructor, so settings must already be set by
     * BaseVideoPlayer; the cast throws ClassCastException if createPlayer returns another type.
     */
    private final InternalSettingsEntity config = (InternalSettingsEntity) this.settings.createPlayer(this);

    final void onSeekCompleted() {
        setState(9);
    }

    /**
     * Only codes 100, 701 and 802 change state; the other codes are only named. The method always
     * returns true, which marks the info as handled.
     */
    final boolean onInfo(int what, int extra) {
        String str;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN /* 1 */:
                str = "MEDIA_INFO_UNKNOWN";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED /* 100 */:
                str = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;
            case 700:
                str = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
            case 701:
                str = "MEDIA_INFO_BUFFERING_START";
                // Buffering end (702) sets no state, so state 11 stays until another event or call
                // replaces it.
                setState(11);
                break;
            case 702:
                str = "MEDIA_INFO_BUFFERING_END";
                break;
            case 800:
                str = "MEDIA_INFO_BAD_INTERLEAVING";
                break;
            case 801:
                str = "MEDIA_INFO_NOT_SEEKABLE";
                break;
            case 802:
                setState(2);
                str = "MEDIA_INFO_METADATA_UPDATE";
                break;
            default:
                str = "default: " + what;
                break;
        }
        new StringBuilder("Got media info: ").append(str).append(", extra: ").append(extra);
        return true;
    }

    /**
     * Called from PreparedListener2 once prepareAsync finishes. It does nothing if the player was
     * released in the meantime.
     */
    final void onPrepared() {
        if (this.mediaPlayer != null) {
            // With an empty URL the player is not started, but state 8 is still set below.
            if (!getUrl().isEmpty()) {
                this.playerController.onStop();
                this.mediaPlayer.start();
            }
            setState(8);
            // Seeks only for a start position above zero; a null or zero start position leaves
            // playback at the beginning.
            this.mediaItem.getStartPosition().filter((sg<Long>) l -> {
                return l != null && l.longValue() > 0;
            }).ifPresent((sd<Long>) this::seekTo);
        }
    }

    /**
     * initView runs before initMediaPlayer, so the view exists before any listener can call back
     * into it.
     */
    public MediaPlayerPlayer(NavigationRegistry registry) {
        super(registry);
        initView();
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        // The lock is dropped here because rebuilding abandons any open source; prepareAndOpen
        // takes it again after this call.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        if (this.mediaPlayer != null) {
            // The old instance is reset and released before it is replaced, so its native
            // resources and callbacks end with it.
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
        }
        this.mediaPlayer = null;
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setAudioStreamType(3);
        this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
        this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);
        this.mediaPlayer.setOnInfoListener(this.infoListener);
        this.mediaPlayer.setOnErrorListener(this.errorListener);
        this.mediaPlayer.setOnSeekCompleteListener(this.seekListener);
        this.mediaPlayer.setOnPreparedListener(this.preparedListener);
        this.mediaPlayer.setOnCompletionListener(this.completionListener);
    }

    @Override
    public final void play() {
        // An empty URL only sets state 5. A start before preparation throws IllegalStateException,
        // which is logged without changing state.
        if (getUrl().isEmpty()) {
            setState(5);
        } else if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.start();
                setState(8);
            } catch (IllegalStateException e) {
                Logger.error(String.valueOf(e));
            }
        }
    }

    @Override
    public final void prepareAndOpen() {
        // An absent or empty URL sets state 5 and returns before the current player is rebuilt or
        // the wake lock is taken.
        Optional url = this.mediaItem.getUrl();
        if (!url.filter((sg<String>) s -> {
            return !s.isEmpty();
        }).isPresent()) {
            setState(5);
            return;
        }
        try {
            initMediaPlayer();
            // initMediaPlayer drops the wake lock, so it is taken after the rebuild.
            if (!this.wakeLock.isHeld()) {
                this.wakeLock.acquire();
            }
            if (this.mediaPlayer != null) {
                // When needsRestart is set, the source is the file descriptor of inputStream
                // rather than the URL string.
                if (this.needsRestart) {
                    this.mediaPlayer.setDataSource(this.inputStream.getFD());
                } else {
                    this.mediaPlayer.setDataSource((String) url.get());
                }
                new StringBuilder("Set URL to MP: ").append((String) url.get());
                // Activity.runOnUiThread runs the attach at once on the UI thread and otherwise
                // queues it, so from another thread it may run after prepareAsync.
                this.activity.runOnUiThread(() -> {
                    MediaPlayerPlayer.this.attachSurface(MediaPlayerPlayer.this.surfaceHolder.getSurface(), MediaPlayerPlayer.this.activity);
                });
                // State 13 is set before prepareAsync; afterwards onPrepared sets 8, or the error
                // listener sets 6.
                setState(13);
                this.mediaPlayer.prepareAsync();
            }
        } catch (RuntimeException | IOException e) {
            // setDataSource throws for a source it can't take (IOException, IllegalArgumentException)
            Logger.error(e);
            // The failure path uses state 6, the same code as the error listener, and drops the
            // wake lock taken above.
            setState(6);
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }

    @Override
    public final void pausePlayback() {
        // State 4 is set even when there is no player or it isn't playing; the pause itself only
        // runs on a playing player.
        setState(4);
        sa.b(this.mediaPlayer).a((sg<MediaPlayer>) MediaPlayer::isPlaying).a(mediaPlayer -> {
            mediaPlayer.pause();
            setState(4);
        });
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public final void seekTo(long offset) {
        // The offset is cast to int for MediaPlayer, so it must fit within an int.
        sa.b(this.mediaPlayer).a(mediaPlayer -> {
            mediaPlayer.seekTo((int) offset);
        });
    }

    @Override
    public final long getDuration() {
        return ((Integer) sa.b(this.mediaPlayer).a((sg<MediaPlayer>) MediaPlayer::isPlaying)
                .a((se<MediaPlayer, Integer>) MediaPlayer::getDuration).c(Integer.valueOf(0))).intValue();
    }

    @Override
    public final long getPosition() {
        // Position and duration come from the same player. For example, position 125000 with
        // duration 120000 is reported as 0, while a duration of zero or below skips the check and
        // returns the position as read.
        return ((Long) sa.b(this.mediaPlayer).a((se<MediaPlayer, Long>) mediaPlayer -> {
            long time = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            // A position past the known duration is reported as the start
            if (duration > 0 && time > duration) {
                Logger.warn("Got incorrect position: %d, should be less than %d", Long.valueOf(time), Long.valueOf(duration));
                Logger.warn("    -> fixed to %d", Long.valueOf(0L));
                time = 0;
            }
            return time;
        }).c(Long.valueOf(0L))).longValue();
    }

    @Override
    public final boolean isPlaying() {
        return ((Boolean) sa.b(this.mediaPlayer).a((se<MediaPlayer, Boolean>) MediaPlayer::isPlaying).c(Boolean.valueOf(false))).booleanValue();
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        // A failure from setSurface is logged rather than thrown, so a surface that isn't ready
        // does not break opening.
        sa.b(this.mediaPlayer).a(mediaPlayer -> {
            try {
                mediaPlayer.setSurface(surface);
            } catch (Exception e) {
                Logger.error(e);
            }
        });
    }

    @Override
    public final void release() {
        // Nulling the field makes the null-checked calls skip work until prepareAndOpen creates a
        // new player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public final void setSpeed(int speed) {
        new StringBuilder("setSpeed(").append(speed).append(")");
    }

    @Override
    public final void setVolume(float volume) {
        new StringBuilder("setVolume(").append(volume).append(")");
    }

    @Override
    public final void stop() {
        // The base class stops first, then the platform player is reset so that it can take a new
        // source.
        super.stop();
        if (this.mediaPlayer != null) {
            try {
                // MediaPlayer.stop runs, and the multicast lock is released, only while playing;
                // otherwise reset alone returns the player to idle.
                if (this.mediaPlayer.isPlaying()) {
                    DeviceUtils2.releaseMulticastLock();
                    this.mediaPlayer.stop();
                    this.mediaPlayer.reset();
                } else {
                    this.mediaPlayer.reset();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public final void setAudioTrack(int audioTrack) {
        new StringBuilder("setAudioTrack(").append(audioTrack).append(")");
    }

    @Override
    public final void setSubtitleTrack(int spuTrack) {
        new StringBuilder("setSpuTrack(").append(spuTrack).append(")");
    }

    @Override
    public final void setSubtitlesEncoding(String encoding) {
        new StringBuilder("setSubtitlesEncoding(").append(encoding).append(")");
    }

    @Override
    public final int getPlayerType() {
        return 1;
    }

    @Override
    public final SystemInfo getCurrent() {
        return new MediaItem();
    }

    @Override
    public final List<SystemInfo> getAudioTracks() {
        List list;
        // MediaPlayer.getTrackInfo exists only from API 16; on older devices an empty list is
        // returned with a warning.
        if (Build.VERSION.SDK_INT >= 16) {
            list = (List) sa.b(this.mediaPlayer).a((sg<MediaPlayer>) mediaPlayer -> {
                return mediaPlayer != null;
            }).a((se<MediaPlayer, List>) mediaPlayer2 -> {
                List arrayList = new ArrayList();
                try {
                    // The counter advances for every track, not only audio, so each index is the
                    // track's position in the full getTrackInfo array. For tracks [video, audio,
                    // audio], the items get indexes 1 and 2. The counter is an AtomicInteger
                    // because the lambda cannot change a local int.
                    AtomicInteger num = new AtomicInteger(0);
                    sb.a(mediaPlayer2.getTrackInfo()).b(trackInfo -> {
                        int i = num.get();
                        if (trackInfo.getTrackType() == 2) {
                            arrayList.add(new MediaItem(i, MediaPlayerPlayer.describeTrack(trackInfo), new String[]{trackInfo.getLanguage()}));
                        }
                        num.getAndIncrement();
                    });
                } catch (RuntimeException e) {
                    Logger.error(e);
                } catch (Exception e2) {
                    Logger.error(e2);
                }
                return arrayList;
            }).c(new ArrayList());
        } else {
            list = new ArrayList();
            Logger.warn("Method getAudioPIDs() is only available since Android 16 and upper", new Object[0]);
        }
        return list;
    }

    /**
     * Output depends on the API level: null gives "Unknown"; API 19 and up gives "language,
     * format" because getFormat needs 19; API 16 to 18 gives the language only; older levels give
     * "Track".
     */
    private static String describeTrack(MediaPlayer.TrackInfo track) {
        if (track == null) {
            return "Unknown";
        }
        if (Build.VERSION.SDK_INT >= 19) {
            return String.format("%s, %s", track.getLanguage(), track.getFormat());
        }
        return Build.VERSION.SDK_INT >= 16 ? String.format("%s", track.getLanguage()) : "Track";
    }

    /**
     * API 21 and up reports the selected audio track; API 16 to 20 falls back to the first audio
     * track; older levels return an empty MediaItem.
     */
    @Override
    public final SystemInfo getFirst() {
        if (Build.VERSION.SDK_INT >= 21) {
            return getSelectedAudioTrack();
        }
        if (Build.VERSION.SDK_INT >= 16) {
            return getAudioTrackLegacy();
        }
        MediaItem audioTrack = new MediaItem();
        Logger.warn("Method getAudioPID() is only available since Android 16 and upper", new Object[0]);
        return audioTrack;
    }

    /**
     * Returns the first track of type 2 (MediaPlayer's audio type), using its index among all
     * tracks and its toString as the name. It returns the empty MediaItem if there is none or on
     * any exception.
     */
    @TargetApi(16)
    private SystemInfo getAudioTrackLegacy() {
        MediaItem disabled = new MediaItem();
        if (this.mediaPlayer != null) {
            try {
                int idx = 0;
                for (MediaPlayer.TrackInfo track : this.mediaPlayer.getTrackInfo()) {
                    if (track.getTrackType() == 2) {
                        return new MediaItem(idx, track.toString(), new String[]{track.getLanguage()});
                    }
                    idx++;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return disabled;
    }

    /**
     * Returns the audio track that MediaPlayer reports as selected, named through describeTrack,
     * or the empty MediaItem when none is selected or the lookup fails.
     */
    @TargetApi(21)
    private SystemInfo getSelectedAudioTrack() {
        MediaItem disabled = new MediaItem();
        if (this.mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] tracks = this.mediaPlayer.getTrackInfo();
                // getSelectedTrack returns a negative index when no audio track is selected, so
                // the bounds check covers both that case and an index past the array.
                int selectedIdx = this.mediaPlayer.getSelectedTrack(2);
                if (selectedIdx >= 0 && selectedIdx < tracks.length) {
                    MediaPlayer.TrackInfo selectedTrack = tracks[selectedIdx];
                    if (selectedTrack == null) {
                        Logger.warn("Track is NULL", new Object[0]);
                        return disabled;
                    }
                    return new MediaItem(selectedIdx, describeTrack(selectedTrack), new String[]{selectedTrack.getLanguage()});
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return disabled;
    }

    @Override
    public final List<SystemInfo> getQueue() {
        return new ArrayList();
    }

    @Override
    public final List<SystemInfo> getHistory() {
        return new ArrayList();
    }

    @Override
    public final SystemInfo getLast() {
        return new DefaultMediaItem();
    }

    @Override
    public final String getEncoding() {
        return "utf-8";
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final float getDefaultVolume() {
        return 0.0f;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }
}
