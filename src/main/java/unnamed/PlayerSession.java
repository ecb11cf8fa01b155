package unnamed;

import java.util.List;

/**
 * A disposable player session exposing its controller, settings, playlist, event streams and
 * queue.
 */
public interface PlayerSession extends Disposable {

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
}
