/*
 * Holds one row of application-wide settings as public, nullable fields and exposes part of them
 * through the PlayerSettings and Labeled interfaces. Every method reads or writes a single field,
 * so a setting stays null until the full constructor, a caller or a deserializer sets it; no
 * defaults are applied here. The @Expose fields are the ones a Gson built to skip unexposed fields
 * will read and write. id is left out of such JSON, and the transient DaoSession and DBSettingsDao
 * references are skipped by Gson entirely.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBSettingsDao;

/**
 * Boxed types let every setting be absent (null), and callers must handle that before unboxing;
 * isPipModeOnPause is the only method here that unboxes.
 */
public class AppSettings2 extends RecordBase implements PlayerSettings, Labeled {
    @Expose
    public Integer app_version_code;
    /**
     * Nothing in this class copies app_version_code into this field, so recording the previous
     * version is left to whoever updates the codes.
     */
    @Expose
    public Integer app_prev_version_code;
    @Expose
    public String app_mod_version;
    @Expose
    public Boolean firstStart;
    @Expose
    public Long profile_id;
    @Expose
    public Boolean debug_threads;
    @Expose
    public Boolean debug_stub;
    @Expose
    public Boolean debug_injections;
    @Expose
    public Boolean debug_resources;
    @Expose
    public Integer video_aspect_ratio;
    @Expose
    public String app_language;
    @Expose
    public Boolean hide_navigation_bar;
    @Expose
    public Boolean always_show_overlay_buttons;
    @Expose
    public Integer activity_hardware_acceleration;
    @Expose
    public String screen_orientation;
    @Expose
    public Integer controls_display_timeout;
    @Expose
    public String settings_password;
    @Expose
    public Boolean rc_enabled;
    @Expose
    public String rc_device_name;
    @Expose
    public String rc_password;
    @Expose
    public Boolean autostart_on_boot;
    @Expose
    public Boolean upnp_enabled;
    @Expose
    public Boolean pause_media_in_background;
    @Expose
    public Boolean network_enable_cache;
    /**
     * Any Integer, including null or a negative value, is kept as given; no unit or bounds are
     * enforced here.
     */
    @Expose
    public Integer network_cache_size;
    @Expose
    public Boolean javascript_show_alert;
    @Expose
    public Integer soft_keyboard_im;
    @Expose
    public Integer keyboard_type;
    @Expose
    public String keyboard_pos;
    @Expose
    public String keyboard_languages;
    @Expose
    public String keyboard_active_language;
    @Expose
    public Boolean keyboard_show_focus;
    @Expose
    public Integer keyboard_size;
    @Expose
    public Boolean ijk_use_mediacodec;
    @Expose
    public Boolean ijk_mediacodec_auto_rotate;
    @Expose
    public Boolean ijk_frame_drop;
    @Expose
    public Boolean ijk_opensles_enabled;
    @Expose
    public String ijk_pixel_format;
    @Expose
    public Integer ijk_max_fps;
    @Expose
    public Integer ijk_safe_mode;
    @Expose
    public Integer ijk_analyze_duration;
    @Expose
    public Integer ijk_probe_size;
    @Expose
    public String ijk_fflags;
    @Expose
    public String ijk_user_agent;
    @Expose
    public Boolean ijk_inf_buffer;
    @Expose
    public Integer browser_scaling_method;
    @Expose
    public Boolean recommendations_service_enabled;
    @Expose
    public Boolean settings_password_protection;
    @Expose
    public String temp_dir_for_updates;
    @Expose
    public Boolean pip_mode_on_pause;
    public Long id;
    /**
     * transient, so Gson neither serializes nor fills this field or myDao.
     */
    public transient DaoSession daoSession;
    public transient DBSettingsDao myDao;

    @Override
    public final Boolean getSettingsPasswordProtection() {
        return settings_password_protection;
    }

    @Override
    public final Boolean getRecommendationsServiceEnabled() {
        return recommendations_service_enabled;
    }

    @Override
    public final Integer getBrowserScalingMethod() {
		return browser_scaling_method;
	}

    @Override
    public final Integer getKeyboardType() {
		return keyboard_type;
	}

    @Override
    public final Integer getSoftKeyboardIm() {
		return soft_keyboard_im;
	}

    @Override
    public final Boolean getAutostartOnBoot() {
		return autostart_on_boot;
	}

	@Override
    public final String getSubtitle() {
		// The Labeled subtitle is rc_password returned exactly as stored, and getTitle pairs it
		// with rc_device_name as the title.
		return rc_password;
	}

    @Override
	public final String getTitle() {
    	return rc_device_name;
	}

	@Override
    public final Boolean getRcEnabled() {
		return rc_enabled;
	}

    @Override
    public final String getSettingsPassword() {
		return settings_password;
	}

    @Override
	public final Boolean getHideNavigationBar() {
		return hide_navigation_bar;
	}

    @Override
    public final String getAppLanguage() {
		return app_language;
	}

    @Override
    public final Integer getVideoAspectRatio() {
		return video_aspect_ratio;
	}

    @Override
    public final void setVideoAspectRatio(Integer value) {
		this.video_aspect_ratio = value;
	}

    @Override
    public final Long getProfileId() {
		return profile_id;
	}

    @Override
    public final void setProfileId(Long value) {
		this.profile_id = value;
	}

    @Override
    public final void setFirstStart(Boolean value) {
		this.firstStart = value;
	}

	@Override
    public final Long getId() {
		return id;
	}

    @Override
    public final String getTempDirForUpdates() {
		return temp_dir_for_updates;
	}

	@Override
	public final void setTempDirForUpdates(String value) {
		this.temp_dir_for_updates = value;
	}

	@Override
    public final boolean isPipModeOnPause() {
		// Auto-unboxing throws NullPointerException when pip_mode_on_pause is null, for example
		// after the no-arg constructor; every other getter here returns the boxed value and passes
		// null through.
		return pip_mode_on_pause;
	}

	/**
	 * Copies each argument into the field of the same name, one to one. The argument list is
	 * positional, with long runs of Boolean, Integer and String, so a call site that swaps two of
	 * the same type still compiles and silently stores them under the wrong settings.
	 */
	public AppSettings2(Long id, Integer app_version_code, Integer app_prev_version_code, String app_mod_version,
						Boolean firstStart, Long profile_id, Boolean debug_threads, Boolean debug_stub,
						Boolean debug_injections, Boolean debug_resources, Integer video_aspect_ratio,
						String app_language, Boolean hide_navigation_bar, Boolean always_show_overlay_buttons,
						Integer activity_hardware_acceleration, String screen_orientation,
						Integer controls_display_timeout, String settings_password, Boolean rc_enabled,
						String rc_device_name, String rc_password, Boolean autostart_on_boot,
						Boolean upnp_enabled, Boolean pause_media_in_background, Boolean network_enable_cache,
						Integer network_cache_size, Boolean javascript_show_alert, Integer soft_keyboard_im,
						Integer keyboard_type, String keyboard_pos, String keyboard_languages,
						String keyboard_active_language, Boolean keyboard_show_focus, Integer keyboard_size,
						Boolean ijk_use_mediacodec, Boolean ijk_mediacodec_auto_rotate, Boolean ijk_frame_drop,
						Boolean ijk_opensles_enabled, String ijk_pixel_format, Integer ijk_max_fps,
						Integer ijk_safe_mode, Integer ijk_analyze_duration, Integer ijk_probe_size,
						String ijk_fflags, String ijk_user_agent, Boolean ijk_inf_buffer,
						Integer browser_scaling_method, Boolean recommendations_service_enabled,
						Boolean settings_password_protection, String temp_dir_for_updates,
						Boolean pip_mode_on_pause) {
		this.id = id;
		this.app_version_code = app_version_code;
		this.app_prev_version_code = app_prev_version_code;
		this.app_mod_version = app_mod_version;
		this.firstStart = firstStart;
		this.profile_id = profile_id;
		this.debug_threads = debug_threads;
		this.debug_stub = debug_stub;
		this.debug_injections = debug_injections;
		this.debug_resources = debug_resources;
		this.video_aspect_ratio = video_aspect_ratio;
		this.app_language = app_language;
		this.hide_navigation_bar = hide_navigation_bar;
		this.always_show_overlay_buttons = always_show_overlay_buttons;
		this.activity_hardware_acceleration = activity_hardware_acceleration;
		this.screen_orientation = screen_orientation;
		this.controls_display_timeout = controls_display_timeout;
		this.settings_password = settings_password;
		this.rc_enabled = rc_enabled;
		this.rc_device_name = rc_device_name;
		this.rc_password = rc_password;
		this.autostart_on_boot = autostart_on_boot;
		this.upnp_enabled = upnp_enabled;
		this.pause_media_in_background = pause_media_in_background;
		this.network_enable_cache = network_enable_cache;
		this.network_cache_size = network_cache_size;
		this.javascript_show_alert = javascript_show_alert;
		this.soft_keyboard_im = soft_keyboard_im;
		this.keyboard_type = keyboard_type;
		this.keyboard_pos = keyboard_pos;
		this.keyboard_languages = keyboard_languages;
		this.keyboard_active_language = keyboard_active_language;
		this.keyboard_show_focus = keyboard_show_focus;
		this.keyboard_size = keyboard_size;
		this.ijk_use_mediacodec = ijk_use_mediacodec;
		this.ijk_mediacodec_auto_rotate = ijk_mediacodec_auto_rotate;
		this.ijk_frame_drop = ijk_frame_drop;
		this.ijk_opensles_enabled = ijk_opensles_enabled;
		this.ijk_pixel_format = ijk_pixel_format;
		this.ijk_max_fps = ijk_max_fps;
		this.ijk_safe_mode = ijk_safe_mode;
		this.ijk_analyze_duration = ijk_analyze_duration;
		this.ijk_probe_size = ijk_probe_size;
		this.ijk_fflags = ijk_fflags;
		this.ijk_user_agent = ijk_user_agent;
		this.ijk_inf_buffer = ijk_inf_buffer;
		this.browser_scaling_method = browser_scaling_method;
		this.recommendations_service_enabled = recommendations_service_enabled;
		this.settings_password_protection = settings_password_protection;
		this.temp_dir_for_updates = temp_dir_for_updates;
		this.pip_mode_on_pause = pip_mode_on_pause;
	}

	/**
	 * Leaves every field null, id included, so the record must be filled before isPipModeOnPause
	 * is called.
	 */
	public AppSettings2() {
	}
}
