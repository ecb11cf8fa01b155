/*
 * Player settings store. Its default methods let MediaPlayerPlayer's size and aspect names write
 * through the existing setters.
 */
package unnamed;

public interface PlayerSettings2 {

    void reset();

    void setShuffleSeed(int i);

    int getPosition();

    int getShuffleSeed();

    void setShuffle(boolean z);

    void setVolume(int i);

    void setOutputDevice(String str);

    int getVolume();

    void setMuted(boolean z);

    int getRepeatMode();

    void setRepeatMode(int i);

    String getUserAgent();

    String getCookie();

    void setSubtitleFile(String str);

    int getRotation();

    int getAudioTrack();

    void setAudioTrack(int i);

    int getSubtitleTrack();

    void setSubtitleTrack(int i);

    void setLanguage(String str);

    void setAspectRatio(int i);

    void setBrightness(int i);

    int getBrightness();

    void setZoom(int i);

    int getZoom();

    boolean isAutoPlay();

    void clearErrors();

    void setPlayCount(int i);

    int getPlayCount();

    int getErrorCode();

    // The names MediaPlayerPlayer uses for the setters above.

    /** The aspect mode (setVolume). */
    default void setResizeMode(int mode) {
        setVolume(mode);
    }

    /**
     * The width goes through setPlayCount and, below, the height through setAspectRatio, so those
     * two settings slots carry the video size.
     */
    default void setVideoWidth(int width) {
        setPlayCount(width);
    }

    default void setVideoHeight(int height) {
        setAspectRatio(height);
    }

    /** The coded width (setZoom). */
    default void setDisplayWidth(int width) {
        setZoom(width);
    }

    /** The coded height (setBrightness). */
    default void setDisplayHeight(int height) {
        setBrightness(height);
    }
}
