package unnamed;

import java.util.List;

/**
 * ProfileData model for a profile.
 */
public interface ProfileData extends Record {

    /**
     * Is profile visible.
     * @return true if visible
     */
    Boolean isVisible();

    /**
     * Is profile secure.
     * @return true if secure
     */
    Boolean isSecure();

    /**
     * Is profile locked.
     * @return true if locked
     */
    Boolean isLocked();

    /**
     * Is profile active.
     * @return true if active
     */
    Boolean isActive();

    /**
     * Get profile URL.
     * @return URL
     */
    String getUrl();

    /**
     * Get profile password.
     * @return password
     */
    String getPassword();

    /**
     * Get profile auto update setting.
     * @return auto update
     */
    Boolean isAutoUpdate();

    /**
     * Get profile title.
     * @return title
     */
    String getTitle();

    /**
     * Get profile language.
     * @return language
     */
    String getLanguage();

    /**
     * Get profile MAC address.
     * @return mac
     */
    String getMac();

    /**
     * Get profile timezone.
     * @return timezone
     */
    String getTimezone();

    /**
     * Get profile device id.
     * @return device id
     */
    String getDeviceId();

    /**
     * Get profile serial.
     * @return serial
     */
    String getSerial();

    /**
     * Get profile model.
     * @return model
     */
    String getModel();

    /**
     * Get profile Firmware.
     * @return Firmware
     */
    String getFirmware();

    /**
     * Get profile user agent.
     * @return user agent
     */
    String getUserAgent();

    /**
     * Get profile resolution.
     * @return resolution
     */
    String getResolution();

    /**
     * Check if profile is default.
     * @return true if default
     */
    Boolean isDefault();

    /**
     * Is debug mode enabled for profile.
     * @return true if debug
     */
    Boolean isDebug();

    /**
     * Get keymap reference for profile.
     * @return keymap name
     */
    String getKeymap();

    /**
     * Get filter expression for channels.
     * @return filter expression
     */
    String getFilter();

    /**
     * Get list of channels belonging to profile.
     * @return list of channels
     */
    List<? extends ChannelItem> getChannels();

    /**
     * Get list of program items for profile.
     * @return list of program items
     */
    List<? extends ProgramItem> getProgramItems();

    /**
     * Check whether profile data is valid.
     * @return true if valid
     */
    boolean isValid();

    /**
     * Refresh profile data.
     */
    void refresh();

    /**
     * Stores the enabled flag; no matching getter is declared here, so callers cannot read it back
     * through this interface.
     */
    void setEnabled(Boolean enabled);

    /**
     * Counterpart of getUrl.
     */
    void setUrl(String url);

    /**
     * Counterpart of isAutoUpdate.
     */
    void setAutoUpdate(Boolean autoUpdate);

    /**
     * Counterpart of getPassword.
     */
    void setPassword(String password);

    /**
     * Counterpart of isVisible.
     */
    void setVisible(Boolean visible);

    /**
     * Counterpart of getLanguage.
     */
    void setLanguage(String language);

    /**
     * Counterpart of getMac.
     */
    void setMac(String mac);

    /**
     * Counterpart of getTimezone.
     */
    void setTimezone(String timezone);

    /**
     * Counterpart of getDeviceId.
     */
    void setDeviceId(String deviceId);

    /**
     * Counterpart of getUserAgent.
     */
    void setUserAgent(String userAgent);

    /**
     * Counterpart of getResolution.
     */
    void setResolution(String resolution);

    /**
     * Counterpart of getFirmware.
     */
    void setFirmware(String firmware);

    /**
     * Counterpart of getModel.
     */
    void setModel(String model);

    /**
     * Counterpart of getSerial.
     */
    void setSerial(String serial);

    /**
     * Get stream url for profile.
     * @return stream url
     */
    String getStreamUrl();

    /**
     * Get EPG endpoint url.
     * @return epg url
     */
    String getEpgUrl();

    /**
     * Get logo url prefix.
     * @return logo url
     */
    String getLogoUrl();
}
