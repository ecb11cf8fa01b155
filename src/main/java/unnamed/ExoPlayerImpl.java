/*
 * Wraps a SimpleExoPlayer as a BaseVideoPlayer. prepareAndOpen loads the current URL, rebuilding
 * the ExoPlayer if it has been released. The player's callbacks turn ExoPlayer states and errors
 * into numeric states through setState. Controls such as play, pause, seek and volume go straight
 * to the ExoPlayer, so their effect comes back through onPlayerStateChanged. The queue, track and
 * history getters always return new empty objects.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The "exo" player, the default one: ExoPlayer's SimpleExoPlayer. Its playback states become the
 * player's states.
 */
public class ExoPlayerImpl extends BaseVideoPlayer implements Player.EventListener {
    private SimpleExoPlayer player;
    /**
     * Set by release and cleared by createPlayer. Only prepareAndOpen checks it, so other calls
     * after release reach the released ExoPlayer.
     */
    private boolean released;

    public ExoPlayerImpl(NavigationRegistry registry) {
        super(registry);
        // The view is set up before the ExoPlayer is created.
        initView();
        createPlayer();
    }

    private void createPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(activity, new DefaultTrackSelector());
        player.addListener(this);
        released = false;
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Buffering maps to 11 and ended maps to 1. Ready maps to 8 when playWhenReady is set and
        // 4 when it is not. STATE_IDLE changes nothing.
        switch (state) {
            case Player.STATE_BUFFERING:
                setState(11);
                break;
            case Player.STATE_READY:
                setState(playWhenReady ? 8 : 4);
                break;
            case Player.STATE_ENDED:
                setState(1);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        Logger.error(error);
        // The error state is set before stop, so stop runs with state 6 already recorded.
        setState(6);
        stop();
    }

    @Override
    public final void prepareAndOpen() {
        String url = getUrl();
        // getUrl must not return null. An empty URL sets state 5 and plays nothing.
        if (url.isEmpty()) {
            setState(5);
            return;
        }
        setState(13);
        playerController.onStop();
        // A released ExoPlayer can't be used again: a new one opens the URL.
        if (released) {
            createPlayer();
        }
        // Playback is requested before prepare, so it starts as soon as the source is ready, with
        // no separate play call.
        player.setPlayWhenReady(true);
        // The second argument of DefaultDataSourceFactory is the user agent sent with HTTP
        // requests; here it is ffmpegVersion.
        player.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(activity, ffmpegVersion))
                .createMediaSource(Uri.parse(url)));
        // Seeks only to a positive start: a position of 0 or null starts from the beginning.
        mediaItem.getStartPosition()
                .filter(position -> position != null && position > 0L)
                .ifPresent(this::seekTo);
    }

    @Override
    public final void play() {
        // Only sets the request. The actual state change arrives later through
        // onPlayerStateChanged.
        player.setPlayWhenReady(true);
    }

    @Override
    public final void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    @Override
    public final void stop() {
        // The base class stops first, then the ExoPlayer. The ExoPlayer stays usable, unlike after
        // release.
        super.stop();
        player.stop();
    }

    @Override
    public final void release() {
        player.release();
        released = true;
    }

    @Override
    public final boolean isPlaying() {
        // True only while playback is both requested and ready. Buffering or a paused READY state
        // both give false.
        return player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public final long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        // ExoPlayer reports a negative duration while it is unknown; this clamps that to 0.
        return Math.max(player.getDuration(), 0L);
    }

    @Override
    public final void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public final void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        // The activity argument is not used; only the surface is passed on.
        player.setVideoSurface(surface);
    }

    @Override
    public final void clearSurface() {
        player.setVideoSurface(null);
    }

    @Override
    public final SystemInfo getCurrent() {
        // Always a new, empty object; no real track data is returned.
        return new MediaItem();
    }

    @Override
    public final List<SystemInfo> getQueue() {
        return new ArrayList<>();
    }

    @Override
    public final SystemInfo getFirst() {
        return new EmptyMediaStub();
    }

    @Override
    public final List<SystemInfo> getAudioTracks() {
        return new ArrayList<>();
    }

    @Override
    public final List<SystemInfo> getHistory() {
        return new ArrayList<>();
    }

    @Override
    public final SystemInfo getLast() {
        return new DefaultMediaItem();
    }
}
