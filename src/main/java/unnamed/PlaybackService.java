package unnamed;

import android.app.Activity;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import is.xyz.mpv.MPVLib;

/**
 * The "mpv" player: libmpv through MPVLib. Its events come back through PlaybackEventListener and
 * become the player's states.
 */
public class PlaybackService extends BaseVideoPlayer {
    private final PlaybackEventListener eventListener = new PlaybackEventListener(this);

    public PlaybackService(NavigationRegistry registry) {
        super(registry);
        initView();
        MPVLib.addObserver(eventListener);
    }

    public static String getProperty(String name) {
        return MPVLib.getPropertyString(name);
    }

    public static String setIntProperty(String name, int value) {
        MPVLib.setPropertyInt(name, value);
        return MPVLib.getPropertyString(name);
    }

    public static String setStringProperty(String name, String value) {
        MPVLib.setPropertyString(name, value);
        return MPVLib.getPropertyString(name);
    }

    /**
     * mpv ends the file on stop too (already state 5), and ends it without loading it when it
     * can't open it (still 13): that is the error.
     */
    final void handlePlaybackFinished() {
        if (playbackState == 13) {
            setState(6);
        } else if (playbackState != 5) {
            setState(1);
        }
    }

    final void handlePlaybackPaused() {
        setState(4);
    }

    /** Only a paused file resumes; prepareAndOpen unpauses before mpv has loaded anything. */
    final void handlePlaybackResumed() {
        if (playbackState == 4) {
            setState(8);
        }
    }

    final void handleVideoStarted() {
        setState(8);
    }

    final void handleMetadataUpdated() {
    }

    final void handlePlaybackSeeking() {
        setState(11);
    }

    final void handlePlaybackSeeked() {
        if (Boolean.TRUE.equals(MPVLib.getPropertyBoolean("pause"))) {
            setState(4);
        } else {
            setState(9);
        }
    }

    @Override
    public final void prepareAndOpen() {
        String url = getUrl();
        if (url.isEmpty()) {
            setState(5);
            return;
        }
        setState(13);
        playerController.onStop();
        // Observed again after a release.
        MPVLib.removeObserver(eventListener);
        MPVLib.addObserver(eventListener);
        MPVLib.setPropertyBoolean("pause", false);
        MPVLib.setPropertyString("start", mediaItem.getStartPosition()
                .filter(position -> position != null && position > 0L)
                .map(position -> String.valueOf(position / 1000L))
                .orElse("none"));
        MPVLib.command(new String[]{"loadfile", url});
    }

    @Override
    public final void play() {
        MPVLib.setPropertyBoolean("pause", false);
    }

    @Override
    public final void pausePlayback() {
        MPVLib.setPropertyBoolean("pause", true);
    }

    @Override
    public final void stop() {
        super.stop();
        MPVLib.command(new String[]{"stop"});
    }

    @Override
    public final void release() {
        MPVLib.removeObserver(eventListener);
    }

    @Override
    public final boolean isPlaying() {
        return playbackState == 8 || playbackState == 9;
    }

    @Override
    public final long getPosition() {
        Integer seconds = MPVLib.getPropertyInt("time-pos");
        return seconds == null ? 0L : seconds * 1000L;
    }

    @Override
    public final long getDuration() {
        Integer seconds = MPVLib.getPropertyInt("duration");
        return seconds == null ? 0L : seconds * 1000L;
    }

    @Override
    public final void seekTo(long position) {
        MPVLib.command(new String[]{"seek", String.valueOf(position / 1000L), "absolute"});
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        MPVLib.attachSurface(surface);
    }

    @Override
    public final void clearSurface() {
        MPVLib.detachSurface();
    }

    @Override
    public final SystemInfo getCurrent() {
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
