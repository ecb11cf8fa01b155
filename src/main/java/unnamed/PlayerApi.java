package unnamed;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

/**
 * The controls every player offers (PlayerSession adds its controller, settings, playlist, event
 * streams and tracks). The defaults give what a player without the feature answers; the aliases
 * at the end are the names callers use for the same members.
 */
public interface PlayerApi {

    void play();

    default void start() {
        play();
    }

    default void resume() {
        play();
    }

    void pause();

    /** The player's own pause, which pause() calls; it publishes the paused state (4). */
    default void pausePlayback() {
    }

    void stop();

    /** Opens the current PlaybackController's URL and starts playing it. */
    void prepareAndOpen();

    default void prepare() {
    }

    default void release() {
    }

    default void reset() {
    }

    default void onResume() {
    }

    default void onDestroy() {
    }

    /** Detaches the player from its surface ("deinit"). */
    void onStart();

    boolean isPlaying();

    default boolean isHidden() {
        return !isPlaying();
    }

    int getPlaybackState();

    default boolean isLive() {
        return false;
    }

    /** In milliseconds. */
    long getPosition();

    /** In milliseconds. */
    long getDuration();

    /** The PlaybackStateCompat actions the media session offers for this player. */
    long getSessionActions();

    default long getBufferedPosition() {
        return getPosition();
    }

    default int getBufferLoad() {
        return 100;
    }

    default boolean isPositionKnown() {
        return getDuration() > 0;
    }

    default boolean isSeekable() {
        return false;
    }

    void seekTo(long position);

    default void seekToChapter(int chapter) {
    }

    String mediaUrl();

    default String getUrl() {
        return mediaUrl();
    }

    boolean applyUrl(String url, boolean autoplay, String user);

    void attachSurface(Surface surface, Activity activity);

    default void clearSurface() {
    }

    default void refresh() {
    }

    void refreshSurface();

    SurfaceView getSurfaceView();

    default void setVolume(float volume) {
    }

    default void setVolume(int volume) {
    }

    default int getVolume() {
        return 100;
    }

    default float getDefaultVolume() {
        return 0.0f;
    }

    default boolean hasNativeVolume() {
        return false;
    }

    boolean isMuted();

    void setMuted(boolean muted);

    default void setSpeed(int speed) {
    }

    default int getSpeed() {
        return 1;
    }

    default void setPlaybackRate(float rate) {
    }

    default float getPlaybackRate() {
        return 1.0f;
    }

    default float getAudioDelay() {
        return 0.0f;
    }

    default void setAudioTrack(int track) {
    }

    default void setSubtitleTrack(int track) {
    }

    default void setSubtitlesEnabled(boolean enabled) {
    }

    default boolean isSubtitlesEnabled() {
        return false;
    }

    default void setSubtitlesEncoding(String encoding) {
    }

    default String getEncoding() {
        return "utf-8";
    }

    default void setTitle(String title) {
    }

    default String getTitle() {
        return "";
    }

    default int getPlayerType() {
        return 0;
    }

    default int getPriority() {
        return 0;
    }

    void setAspectMode(int mode);

    int getAspectMode();

    default float getAspectRatio() {
        return 0.0f;
    }

    boolean isSizeLocked();

    void setAutoSize(boolean autoSize);

    void setVideoRect(int width, int height, int x, int y);

    void updateVideoSize();

    void layoutVideo(int width, int height, int left, int top);

    void applyLayoutParams();

    void updateVideoLayout();

    void setCropping(boolean enable);

    int getVideoWidth();

    int getVideoHeight();

    void setFullscreen(boolean on);

    boolean isFullscreen();

    default void setWindowMode(boolean on) {
    }

    default void setOnTop(boolean on) {
    }

    default void setPlaybackMode(int mode) {
    }

    void setLogging(boolean enable);

    void shiftChannel(int offset);

    void shiftSelection(int offset);

    /** Makes this the registry's current player. */
    void register();

    // The names callers use for the members above.

    default void initialize() {
        register();
    }

    /** loadSource's open of the portal type's player: it becomes the current one and plays nothing until the page asks. */
    default void open() {
        register();
    }

    default void startPlayback() {
        prepareAndOpen();
    }

    default void detach() {
        onStart();
    }

    default void destroy() {
        onDestroy();
    }

    default long getLength() {
        return getDuration();
    }

    default String getCurrentUrl() {
        return getUrl();
    }

    default void selectAudioTrack(int track) {
        setAudioTrack(track);
    }

    default void selectSubtitleTrack(int track) {
        setSubtitleTrack(track);
    }

    default void setSubtitleEncoding(String encoding) {
        setSubtitlesEncoding(encoding);
    }

    default void switchAudioTrack(int offset) {
        shiftChannel(offset);
    }

    default void switchSubtitle(int offset) {
        shiftSelection(offset);
    }

    default void setAspectRatio(int mode) {
        setAspectMode(mode);
    }

    default void refreshLayout() {
        updateVideoLayout();
    }

    default void setViewport(int x, int y, int width, int height) {
        setVideoRect(width, height, x, y);
    }

    default void setSurfaceSize(int width, int height, int left, int top) {
        layoutVideo(width, height, left, top);
    }
}
