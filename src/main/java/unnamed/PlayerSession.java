package unnamed;

import android.view.SurfaceView;
import android.view.View;

import java.util.List;

/**
 * A disposable player session exposing its controller, settings, playlist, event streams and
 * queue.
 */
public interface PlayerSession extends PlayerApi {

    PlaybackController getPlaybackController();

    long getDuration();

    PlayerSettings2 getSettings();


    EventRelay<ItemState> getItemStates();

    EventRelay<PlayerEvent> getEvents();

    Playlist getPlaylist();

    void setPlaybackController(PlaybackController playbackController);

    void setSettings(PlayerSettings2 playerSettings);

    SystemInfo getCurrent();

    /**
     * Separate from setPlaybackController; the difference between the two is not visible from this
     * interface.
     */
    void attachPlaybackController(PlaybackController playbackController);

    List<SystemInfo> getQueue();

    SystemInfo getFirst();

    List<SystemInfo> getHistory();

    SystemInfo getLast();

    List<SystemInfo> getAudioTracks();

    // The names callers use for the members above: getCurrent and getQueue are the video track and
    // tracks, getFirst the audio track, getHistory and getLast the subtitle tracks and track.

    default void play(PlaybackController playbackController) {
        attachPlaybackController(playbackController);
    }

    default PlaybackController getCurrentFile() {
        return getPlaybackController();
    }

    default SystemInfo getVideoTrack() {
        return getCurrent();
    }

    default List<SystemInfo> getVideoTracks() {
        return getQueue();
    }

    default SystemInfo getAudioTrack() {
        return getFirst();
    }

    default SystemInfo getCurrentAudioTrack() {
        return getFirst();
    }

    default List<SystemInfo> getSubtitleTracks() {
        return getHistory();
    }

    default SystemInfo getSubtitleTrack() {
        return getLast();
    }

    // The names PlayerBridge uses.

    default void load(PlaybackController playbackController) {
        attachPlaybackController(playbackController);
    }

    default void stopPlayback() {
        stop();
    }

    default void resumePlayback() {
        resume();
    }

    default long getDurationMs() {
        return getDuration();
    }

    default long getPositionMs() {
        return getPosition();
    }

    default SystemInfo getAudioSelector() {
        return getFirst();
    }

    default List<SystemInfo> getAudioInfo() {
        return getAudioTracks();
    }

    default void setAudioPid(int pid) {
        setAudioTrack(pid);
    }

    default SystemInfo getSubtitleSelector() {
        return getLast();
    }

    default List<SystemInfo> getSubtitleInfo() {
        return getHistory();
    }

    default void setSubtitlesPid(int pid) {
        setSubtitleTrack(pid);
    }

    default String getSubtitlesEncoding() {
        return getEncoding();
    }

    default void setViewportRect(int width, int height, int x, int y) {
        setVideoRect(width, height, x, y);
    }

    default void applyWindowState() {
        updateVideoLayout();
    }

    // Members the web view and its z-order object call.

    /** The web view shows (true) or hides (false) the player's surface of the page it set up. */
    default void setEnabled(boolean enabled) {
        SurfaceView surface = getSurfaceView();
        if (surface != null) {
            surface.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** The page moved the video layer above (true) or below (false) its own. */
    default void setRaised(boolean raised) {
        SurfaceView surface = getSurfaceView();
        if (surface != null) {
            surface.setZOrderMediaOverlay(raised);
            if (surface.getVisibility() == View.VISIBLE) {
                // The layer order is taken when the surface is created, so recreate it.
                surface.setVisibility(View.GONE);
                surface.setVisibility(View.VISIBLE);
            }
        }
    }

    /** setRaised, under the name gSTB's SetTopWin uses (1: the video window on top). */
    @Override
    default void setOnTop(boolean on) {
        setRaised(on);
    }
}
