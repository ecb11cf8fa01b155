package unnamed;

/**
 * The current profile as the web view, the main screen and the player menu see it (StbProfile).
 * The names those callers use hand on to the profile's own accessors.
 */
public interface Portal extends Record {

    String getPortalUrl();

    void setPortalUrl(String value);

    String getMediaPlayer();

    /** The profile's default player (media_player). */
    String getMediaPlayerName();

    String getApplyCssPatches();

    Boolean getAllowEmulatorUaDetection();

    Boolean getUseAlternativeWebViewScaleMethod();

    Boolean getFixAjax();

    Boolean getFixLocalFileScheme();

    void setFixLocalFileScheme(Boolean value);

    default String getUrl() {
        return getPortalUrl();
    }

    default void setUrl(String url) {
        setPortalUrl(url);
    }

    /** The player key the profile plays with. */
    default String getPlayerType() {
        return getMediaPlayer();
    }

    /** CSS patch files, separated by ':'. */
    default String getStyles() {
        return getApplyCssPatches();
    }

    default boolean isEmulatorDetectionEnabled() {
        return Boolean.TRUE.equals(getAllowEmulatorUaDetection());
    }

    default boolean isInitialScaleEnabled() {
        return Boolean.TRUE.equals(getUseAlternativeWebViewScaleMethod());
    }

    /** The XMLHttpRequest helper is the profile's AJAX fix. */
    default boolean isXhrHelperEnabled() {
        return Boolean.TRUE.equals(getFixAjax());
    }

    /**
     * Whether the "auto" player is out of the player menu's reach. PlayerManager registers it for
     * every profile, so it never is.
     */
    default boolean isAutoUnavailable() {
        return false;
    }

    default void setRewriteLocalUrls(boolean enabled) {
        setFixLocalFileScheme(enabled);
    }
}
