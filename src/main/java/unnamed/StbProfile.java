/*
 * Holds one device profile as public, nullable fields that the ProfileData interface methods read
 * and write, and lazily loads two lists tied to the profile through an attached DaoSession.
 * Several interface methods are aliases over one field: portal_url, stb_model and media_player
 * each have more than one getter or setter. Both list getters follow one pattern: return the
 * cached list if present, otherwise require a session, query by id and keep the first stored
 * result. The portal data list is exposed to JSON as portal_data, so a profile read from JSON with
 * that array needs no session for it; the channel list has no such path.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.database.DBProfileDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * created_by_user is the only primitive exposed setting, so it reads false rather than null when
 * unset; every other getter returns its boxed field, null included, except
 * getMediaPlayerPerChannel.
 */
public class StbProfile extends RecordBase implements ProfileData {

	/**
	 * Unboxed value of {@link #media_player_per_channel}
	 */
	@Override
    public final boolean getMediaPlayerPerChannel() {
		// A null stored Boolean reads as false; use
		// getMediaPlayerPerChannelAlt to get the null as is.
		return Boolean.TRUE.equals(media_player_per_channel);
	}

    @Override
    public final String getApplyCssPatches() {
		return apply_css_patches;
	}

    @Override
    public final String getDeviceSignature() {
		return device_signature;
	}
    /**
     * Setters here store the value as given; nothing checks its format or keeps device_id,
     * device_id2 and device_signature consistent with one another.
     */
    @Override
    public final void setDeviceSignature(String value) {
        this.device_signature = value;
    }
    @Override
    public final String getDeviceId2() {
		return device_id2;
	}
    @Override
    public final void setDeviceId2(String value) {
        this.device_id2 = value;
    }

	@Override
    public final Boolean getMediaPlayerPerChannelAlt() {
		return media_player_per_channel;
	}

	@Override
	public final void setMediaPlayerPerChannel(Boolean value) {
		this.media_player_per_channel = value;
	}

	/**
	 * media_player has three readers (getMediaPlayer, getMediaPlayerValue, getMediaPlayerName) and
	 * two writers (setMediaPlayer, setMediaPlayerAlt); all use the same field, so a change through
	 * any one is seen through all the others.
	 */
	@Override
    public final String getMediaPlayer() {
		return media_player;
	}
	/**
	 * Same as {@link #setMediaPlayerAlt(String)}
	 * @param value	player name
	 */
	@Override
    public final void setMediaPlayer(String value) {
		this.media_player = value;
	}
	@Override
    public final String getFirmware() {
		return firmware;
	}
    @Override
    public final Boolean getFixAjax() {
		return fix_ajax;
	}
    @Override
    public final Boolean getFixLocalFileScheme() {
		return fix_local_file_scheme;
	}

    /**
     * This is the only fix_* flag with a setter here; fix_ajax and fix_background_color can only
     * be read through the interface.
     */
    @Override
    public final void setFixLocalFileScheme(Boolean value) {
	    fix_local_file_scheme = value;
    }

	@Override
    public final Boolean getFixBackgroundColor() {
		return fix_background_color;
	}
    @Override
    public final Boolean getAllowEmulatorUaDetection() {
		return allow_emulator_ua_detection;
	}
    @Override
    public final Boolean getUseAlternativeWebViewScaleMethod() {
		return use_alternative_web_view_scale_method;
	}
    @Override
    public final String getDeviceId() {
		return device_id;
	}
    /**
     * Overwrites device_id directly; this setter does not consult use_mac_based_device_id or
     * device_id_seed.
     */
    @Override
    public final void setDeviceId(String value) {
	    device_id = value;
	}
    @Override
    public final String getSerialNumber() {
		return serial_number;
	}
    @Override
    public final void setSerialNumber(String value) {
	    this.serial_number = value;
    }
    @Override
    public final String getInternalPortalUrl() {
		return internal_portal_url;
	}
    /**
     * Writes is_internal_portal; this class defines no getter for it, so readers use the public
     * field.
     */
    @Override
    public final void setIsInternalPortal(Boolean value) {
	    this.is_internal_portal = value;
    }
    @Override
    public final String getPortalUrl() {
		return portal_url;
	}
	/**
	 * getPortalUrl and getPortalUrlAlt both return portal_url, and setPortalUrl and
	 * setPortalUrlAlt both write it, so the two names are interchangeable views of one value.
	 */
	@Override
	public final String getPortalUrlAlt() {
		return portal_url;
	}
	@Override
	public final void setPortalUrl(String value) {
		this.portal_url = value;
	}
	@Override
	public final void setPortalUrlAlt(String value) {
		this.portal_url = value;
	}
    @Override
    public final String getStbModel() {
		return stb_model;
	}
	/**
	 * Same aliasing as the portal URL pair: getStbModel and getStbModelAlt both read stb_model.
	 */
	@Override
	public final String getStbModelAlt() {
		return stb_model;
	}

    @Override
    public final void setStbModel(String value) {
        this.stb_model = value;
    }

    @Override
    public final String getProxyHost() {
        return proxy_host;
    }

    @Override
    public final void setProxyHost(String value) {
        this.proxy_host = value;
    }

    /**
     * Boxed, so null means no port is stored; setProxyPort does no range check, and a value
     * outside 0 to 65535 passes through unchanged.
     */
    @Override
    public final Integer getProxyPort() {
        return proxy_port;
    }

    @Override
    public final void setProxyPort(Integer value) {
        this.proxy_port = value;
    }
    @Override
    public final String getName() {
		return name;
	}
    @Override
    public final void setName(String value) {
	    this.name = value;
    }
	/**
	 * uuid is separate from the numeric id; setUuid stores any string, null included, and nothing
	 * here generates one.
	 */
	@Override
	public final String getUuid() {
		return uuid;
	}
	@Override
	public final void setUuid(String value) {
		uuid = value;
	}
	@Override
    public final Long getId() {
		return id;
	}

	/**
	 * One-way: no member here sets created_by_user back to false, so only the constructor or a
	 * direct field write can clear it.
	 */
	@Override
	public final void markCreatedByUser() {
		created_by_user = true;
	}

	/**
	 * Copies each of the more than seventy arguments into its field by position. Most are String
	 * or Boolean, so a call site that swaps two neighbours still compiles and stores values under
	 * the wrong names. The two list fields are not parameters, so they start null and load lazily.
	 */
	public StbProfile(Long id, String uuid, String name, String stb_model, String portal_url, Boolean is_internal_portal,
	 String internal_portal_url, String display_resolution, String video_resolution, String mac_address, String serial_number,
	 String user_agent, String language, String device_id, Boolean use_mac_based_device_id, String device_id_seed,
	 Boolean send_device_id, String timezone, String firmware_player_engine_ver, String firmware_js_api_ver,
	 String firmware_stb_api_ver, String image_version, String image_description, String image_date, String hardware_vendor,
	 String hardware_version, Boolean udpxy_enabled, String udpxy_url, String overwrite_stream_protocol, Boolean use_http_proxy,
	 String proxy_host, Integer proxy_port, Boolean web_proxy_enabled, String web_proxy_conn_name, Boolean limit_max_connections,
	 Integer generic_connections_limit, Integer ajax_connections_limit, Boolean use_alternative_web_view_scale_method,
	 Boolean allow_emulator_ua_detection, Boolean fix_background_color, Boolean fix_local_file_scheme, Boolean fix_ajax,
	 Boolean use_custom_user_agent, String custom_user_agent, Boolean external_player_send_key_event,
	 Boolean external_player_send_back_key_event, Boolean external_player_send_exit_key_event,
	 Boolean external_player_send_ok_key_event,
     String ntp_server, Integer lang_subtitles, Boolean subtitles_on, Integer lang_audiotracks,
     String playlist_charset,
     Boolean front_panel, Boolean timeshift_enabled,
     String timeshift_path,
     String weather_place,
     String stb_internal_config,
     Long video_resume_time,
     String mac_seed_net_interface,
     String tasks_data,
     String screenshot,
     Boolean use_extended_mag_api,
     String firmware,
     String media_player,
     Boolean media_player_per_channel,
     Boolean show_player_name,
     String device_id2,
     String device_signature,
     Boolean device_custom_dev_id2,
     Boolean use_alt_stalker_auth_dialog,
     String apply_css_patches,
     boolean created_by_user,
     Boolean enable_ministra_compatibility) {
		this.id = id;
		this.uuid = uuid;
		this.name = name;
		this.stb_model = stb_model;
		this.portal_url = portal_url;
		this.is_internal_portal = is_internal_portal;
		this.internal_portal_url = internal_portal_url;
		this.display_resolution = display_resolution;
		this.video_resolution = video_resolution;
		this.mac_address = mac_address;
		this.serial_number = serial_number;
		this.user_agent = user_agent;
		this.language = language;
		this.device_id = device_id;
		this.use_mac_based_device_id = use_mac_based_device_id;
		this.device_id_seed = device_id_seed;
		this.send_device_id = send_device_id;
		this.timezone = timezone;
		this.firmware_player_engine_ver = firmware_player_engine_ver;
		this.firmware_js_api_ver = firmware_js_api_ver;
		this.firmware_stb_api_ver = firmware_stb_api_ver;
		this.image_version = image_version;
		this.image_description = image_description;
		this.image_date = image_date;
		this.hardware_vendor = hardware_vendor;
		this.hardware_version = hardware_version;
		this.udpxy_enabled = udpxy_enabled;
		this.udpxy_url = udpxy_url;
		this.overwrite_stream_protocol = overwrite_stream_protocol;
		this.use_http_proxy = use_http_proxy;
		this.proxy_host = proxy_host;
		this.proxy_port = proxy_port;
		this.web_proxy_enabled = web_proxy_enabled;
		this.web_proxy_conn_name = web_proxy_conn_name;
		this.limit_max_connections = limit_max_connections;
		this.generic_connections_limit = generic_connections_limit;
		this.ajax_connections_limit = ajax_connections_limit;
		this.use_alternative_web_view_scale_method = use_alternative_web_view_scale_method;
		this.allow_emulator_ua_detection = allow_emulator_ua_detection;
		this.fix_background_color = fix_background_color;
		this.fix_local_file_scheme = fix_local_file_scheme;
		this.fix_ajax = fix_ajax;
		this.use_custom_user_agent = use_custom_user_agent;
		this.custom_user_agent = custom_user_agent;
		this.external_player_send_key_event = external_player_send_key_event;
		this.external_player_send_back_key_event = external_player_send_back_key_event;
		this.external_player_send_exit_key_event = external_player_send_exit_key_event;
		this.external_player_send_ok_key_event = external_player_send_ok_key_event;
		this.ntp_server = ntp_server;
		this.lang_subtitles = lang_subtitles;
		this.subtitles_on = subtitles_on;
		this.lang_audiotracks = lang_audiotracks;
		this.playlist_charset = playlist_charset;
		this.front_panel = front_panel;
		this.timeshift_enabled = timeshift_enabled;
		this.timeshift_path = timeshift_path;
		this.weather_place = weather_place;
		this.stb_internal_config = stb_internal_config;
		this.video_resume_time = video_resume_time;
		this.mac_seed_net_interface = mac_seed_net_interface;
		this.tasks_data = tasks_data;
		this.screenshot = screenshot;
		this.use_extended_mag_api = use_extended_mag_api;
		this.firmware = firmware;
		this.media_player = media_player;
		this.media_player_per_channel = media_player_per_channel;
		this.show_player_name = show_player_name;
		this.device_id2 = device_id2;
		this.device_signature = device_signature;
		this.device_custom_dev_id2 = device_custom_dev_id2;
		this.use_alt_stalker_auth_dialog = use_alt_stalker_auth_dialog;
		this.apply_css_patches = apply_css_patches;
		this.created_by_user = created_by_user;
        this.enable_ministra_compatibility = enable_ministra_compatibility;
    }

    /**
     * Leaves id and all boxed fields null, created_by_user false and daoSession null, so both list
     * getters throw DaoException unless their list field was filled first.
     */
    public StbProfile() {
    }

    /**
     * To-many relationship, resolved on first access.
     */
    @Override
    public final List<PortalData> getPortalDataList() {
        // A non-null list, whether queried earlier, assigned directly or read from portal_data
        // JSON, is returned as it is, with no query.
        if (dbPortalDataList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Passes the boxed id unchanged, unlike getChannelList, which calls id.longValue() and
            // so throws NullPointerException for a null id.
            List<PortalData> dbPortalDataListNew = daoSession.portalDataDao.queryByProfileId(id);
            // The query runs outside the lock; if two threads race, each may query, but only the
            // first result is stored and both return it.
            synchronized (this) {
                if(dbPortalDataList == null) {
                    dbPortalDataList = dbPortalDataListNew;
                }
            }
        }
        return dbPortalDataList;
    }

    /**
     * To-many relationship, resolved on first access.
     */
    @Override
    public final List<StbProfileChannel> getChannelList() {
        // Same lazy, cache-once pattern as getPortalDataList; a channel ItemFactory makes is added
        // to the cached list.
        if (dbChannelList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<StbProfileChannel> dbChannelListNew = daoSession.profileChannelDao.queryByProfileId(id.longValue());
            synchronized (this) {
                if(dbChannelList == null) {
                    dbChannelList = dbChannelListNew;
                }
            }
        }
        return dbChannelList;
    }

    /**
     * The portal_data rows by the name the restore screen uses.
     */
    @Override
    public final List<PortalData> getChannels() {
        // Returns the very list object getPortalDataList caches, not StbProfileChannel rows, so
        // edits made through either name change one list.
        return getPortalDataList();
    }

	@Override
	public final Boolean getEnableMinistraCompatibility() {
		return enable_ministra_compatibility;
	}

    @Override
    public final void setMediaPlayerAlt(String player) {
		media_player = player;
	}

	@Override
    public final String getMediaPlayerValue() {
		return media_player;
	}

	@Override
    public final String getMacAddress() {
		return mac_address;
	}

    /**
     * Stores the string unchanged; there is no format check, and no other field, device_id
     * included, is updated.
     */
    @Override
    public final void setMacAddress(String macAddr) {
        this.mac_address = macAddr;
    }

	@Override
    public final String getMediaPlayerName() {
		return media_player;
	}

	public Long id;
	@Expose public String uuid;
	@Expose public String name;
	@Expose public String stb_model;
	@Expose public String portal_url;
	@Expose public Boolean is_internal_portal;
	@Expose @Deprecated public String internal_portal_url;
	@Expose public String display_resolution;
	@Expose public String video_resolution;
	@Expose public String mac_address;
	@Expose public String serial_number;
	@Expose public String user_agent;
	@Expose public String language;
	@Expose public String device_id;
	@Expose public Boolean use_mac_based_device_id;
	@Expose public String device_id_seed;
	@Expose public Boolean send_device_id;
	@Expose public String timezone;
	@Expose public String firmware_player_engine_ver;
	@Expose public String firmware_js_api_ver;
	@Expose public String firmware_stb_api_ver;
	@Expose public String image_version;
	@Expose public String image_description;
	@Expose public String image_date;
	@Expose public String hardware_vendor;
	@Expose public String hardware_version;
	@Expose public Boolean udpxy_enabled;
	@Expose public String udpxy_url;
	@Expose public String overwrite_stream_protocol;
	@Expose public Boolean use_http_proxy;
	@Expose public String proxy_host;
	@Expose public Integer proxy_port;
	@Expose public Boolean web_proxy_enabled;
	@Expose public String web_proxy_conn_name;
	@Expose public Boolean limit_max_connections;
	@Expose public Integer generic_connections_limit;
	@Expose public Integer ajax_connections_limit;
	@Expose public Boolean use_alternative_web_view_scale_method;
	@Expose public Boolean allow_emulator_ua_detection;
	@Expose public Boolean fix_background_color;
	@Expose public Boolean fix_local_file_scheme;
	@Expose public Boolean fix_ajax;
	@Expose public Boolean use_custom_user_agent;
	@Expose public String custom_user_agent;
	@Expose public Boolean external_player_send_key_event;
	@Expose public Boolean external_player_send_back_key_event;
	@Expose public Boolean external_player_send_exit_key_event;
	@Expose public Boolean external_player_send_ok_key_event;
	@Expose public String ntp_server;
	@Expose public Integer lang_subtitles;
	@Expose public Boolean subtitles_on;
	@Expose public Integer lang_audiotracks;
	@Expose public String playlist_charset;
	@Expose public Boolean front_panel;
	@Expose public Boolean timeshift_enabled;
	@Expose public String timeshift_path;
	@Expose public String weather_place;
	@Expose public String stb_internal_config;
	@Expose public Long video_resume_time;
	@Expose public String mac_seed_net_interface;
	@Expose public String tasks_data;
	@Expose public String screenshot;
	@Expose public Boolean use_extended_mag_api;
	@Expose public String firmware;
	@Expose public String media_player;
	@Expose public Boolean media_player_per_channel;
	@Expose public Boolean show_player_name;
	@Expose public String device_id2;
	@Expose public String device_signature;
	@Expose public Boolean device_custom_dev_id2;
	@Expose public Boolean use_alt_stalker_auth_dialog;
	@Expose public String apply_css_patches;
	/**
	 * Primitive, so JSON that lacks this key, or the no-arg constructor, leaves it false, never
	 * null.
	 */
	@Expose public boolean created_by_user;

	@Expose public Boolean enable_ministra_compatibility;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    public transient DBProfileDao myDao;

    private List<StbProfileChannel> dbChannelList;
    /**
     * Stored under the JSON key portal_data; a non-null list read from it is what
     * getPortalDataList returns without querying. It is public, so code can also assign it and
     * bypass the lazy load.
     */
    @Expose
    @SerializedName(value = "portal_data")
    public List<PortalData> dbPortalDataList;
}
