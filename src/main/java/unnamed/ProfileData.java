package unnamed;

import java.util.List;

/**
 * ProfileData model for a profile (StbProfile): its columns, lazily loaded lists and the names
 * its callers use for them.
 */
public interface ProfileData extends Portal {

    /**
     * Get profile device id.
     * @return device id
     */
    String getDeviceId();

    /**
     * Get profile Firmware.
     * @return Firmware
     */
    String getFirmware();

    /**
     * Get list of channels belonging to profile.
     * @return list of channels
     */
    List<? extends ChannelItem> getChannels();

    /**
     * Counterpart of getDeviceId.
     */
    void setDeviceId(String deviceId);

    /**
     * Get profile title.
     * @return title
     */
    String getName();

    void setName(String value);

    String getUuid();

    void setUuid(String value);

    /**
     * Get profile URL.
     * @return URL
     */
    String getPortalUrlAlt();

    void setPortalUrlAlt(String value);

    /**
     * Get profile model.
     * @return model
     */
    String getStbModel();

    String getStbModelAlt();

    void setStbModel(String value);

    String getProxyHost();

    void setProxyHost(String value);

    Integer getProxyPort();

    void setProxyPort(Integer value);

    /**
     * Get profile MAC address.
     * @return mac
     */
    String getMacAddress();

    void setMacAddress(String macAddr);

    /**
     * Get profile serial.
     * @return serial
     */
    String getSerialNumber();

    void setSerialNumber(String value);

    String getDeviceId2();

    void setDeviceId2(String value);

    String getDeviceSignature();

    void setDeviceSignature(String value);

    String getInternalPortalUrl();

    void setIsInternalPortal(Boolean value);

    Boolean getFixBackgroundColor();

    Boolean getEnableMinistraCompatibility();

    /** Unboxes media_player_per_channel (throws when it is null). */
    boolean getMediaPlayerPerChannel();

    Boolean getMediaPlayerPerChannelAlt();

    void setMediaPlayerPerChannel(Boolean value);

    void setMediaPlayer(String value);

    void setMediaPlayerAlt(String player);

    String getMediaPlayerValue();

    void markCreatedByUser();

    List<PortalData> getPortalDataList();

    /**
     * Get list of program items for profile.
     * @return list of program items
     */
    List<StbProfileChannel> getChannelList();

    /** The STB model, which picks the helper registry. */
    default String deviceType() {
        return getStbModel();
    }

    /** The firmware, the key of the model's entry in that registry. */
    default String deviceModel() {
        return getFirmware();
    }

    /** The players chosen per channel. */
    default List<StbProfileChannel> getChannelPlayers() {
        return getChannelList();
    }

    default boolean isPerChannelPlayerEnabled() {
        return Boolean.TRUE.equals(getMediaPlayerPerChannelAlt());
    }

    default boolean isLocalUrlRewriteEnabled() {
        return Boolean.TRUE.equals(getFixLocalFileScheme());
    }

    default String getPlayerId() {
        return getMediaPlayer();
    }

    default void setPlayerId(String playerId) {
        setMediaPlayer(playerId);
    }

    /** The profile's own player, used where no channel has one. */
    default String getDefaultPlayerId() {
        return getMediaPlayerValue();
    }

    // Web view options (EmuWebView, ProxyWebViewClient, XhrRequest).

    /** Ministra (Stalker) compatibility: the portal's auth_second_step=0 is sent as 1. */
    default boolean isMinistraAuthFixEnabled() {
        return Boolean.TRUE.equals(getEnableMinistraCompatibility());
    }

    /** isMinistraAuthFixEnabled, under the name the XMLHttpRequest helper uses. */
    default boolean isSecondStepEnabled() {
        return isMinistraAuthFixEnabled();
    }

    /** The portal's directory (its URL up to the last '/'), which file:///home/web/ stands for. */
    default String getBasePath() {
        String url = getPortalUrl() == null ? "" : getPortalUrl();
        int slash = url.lastIndexOf('/');
        return slash > url.indexOf("//") + 1 ? url.substring(0, slash + 1) : url;
    }

    /** No profile setting allows mixed content. */
    default boolean isMixedContentAllowed() {
        return false;
    }

    /** No profile setting selects the pre-Lollipop request path. */
    default boolean isLegacyProxyEnabled() {
        return false;
    }

    /** EmuWebView marks a portal needing a quirk; nothing in the project reads the mark. */
    default void setPortalQuirk(boolean enabled) {
    }
}
