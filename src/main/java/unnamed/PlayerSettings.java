package unnamed;

/**
 * PlayerSettings groups player settings: the app's settings row (AppSettings2) and the names its
 * callers read it by.
 */
public interface PlayerSettings extends Record {

    Boolean getSettingsPasswordProtection();

    String getSettingsPassword();

    Boolean getRecommendationsServiceEnabled();

    Integer getBrowserScalingMethod();

    Integer getKeyboardType();

    Integer getSoftKeyboardIm();

    Boolean getAutostartOnBoot();

    Boolean getRcEnabled();

    Boolean getHideNavigationBar();

    String getAppLanguage();

    Integer getVideoAspectRatio();

    void setVideoAspectRatio(Integer value);

    /**
     * Return last played id.
     * @return last id
     */
    Long getProfileId();

    /**
     * Set last played id.
     * @param lastId id to set
     */
    void setProfileId(Long lastId);

    void setFirstStart(Boolean value);

    String getTempDirForUpdates();

    void setTempDirForUpdates(String value);

    boolean isPipModeOnPause();

    default String getPassword() {
        return getSettingsPassword();
    }

    default boolean isPasswordProtected() {
        return Boolean.TRUE.equals(getSettingsPasswordProtection());
    }

    default Boolean isAutoStartOnBoot() {
        return getAutostartOnBoot();
    }

    default boolean shouldHideSystemUi() {
        return Boolean.TRUE.equals(getHideNavigationBar());
    }

    /** The web view's key input mode: the soft keyboard input method setting. */
    default int getInputMode() {
        Integer mode = getSoftKeyboardIm();
        return mode == null ? 0 : mode;
    }

    /** The video aspect ratio setting, under the name the aspect ratio menu uses. */
    default Integer getAspectRatio() {
        return getVideoAspectRatio();
    }

    default void setAspectRatio(Integer value) {
        setVideoAspectRatio(value);
    }

    /**
     * The app emulates one kind of set-top box, type 0, for which the toolbar menu offers adding a
     * playlist; the settings row keeps no other type.
     */
    default int getEmulationType() {
        return 0;
    }

    /** The settings row keeps no playlist item mode; 0 is the one mode there is. */
    default Integer getPlaylistItemMode() {
        return 0;
    }

    /** The web view's scale method: the browser scaling setting. */
    default int getScaleMethod() {
        Integer method = getBrowserScalingMethod();
        return method == null ? 0 : method;
    }
}
