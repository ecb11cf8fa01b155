/*
 * Maps one settings record between an AppSettings2 object and a 51-column SQLite table named
 * settings. createTable and dropTable manage the schema. The two bindValues overloads copy the
 * object's fields into a prepared statement by position, and readEntity and readKey rebuild the
 * object or its key from a cursor row. After an insert, updateKeyAfterInsert writes the database
 * row id back into the object, and attachEntity links loaded objects to the shared session. The
 * column order in createTable, the 1-based bind positions, the 0-based cursor indices and the
 * index in each Properties entry all describe the same sequence, so adding or moving a column
 * means changing all four together.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import unnamed.AppSettings2;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.Property2;

/**
 * Its methods take untyped Object parameters and cast each one to AppSettings2, so passing any
 * other type throws ClassCastException at the first cast.
 */
public class DBSettingsDao extends AbstractDao
{
	/**
	 * This value must stay equal to the table name written into the SQL in createTable and
	 * dropTable, because those strings spell the name out again instead of using this constant.
	 */
	public static final String TABLENAME = "settings";


	/**
	 * This is the session passed at construction. It is kept so that attachEntity can hand it, and
	 * its settingsDao, to each attached object. It may be null, and attachEntity allows for that.
	 */
	private DaoSession daoSession;

	/**
	 * Hands the config and session to the parent and keeps its own reference to the session,
	 * because attachEntity reads that reference later.
	 */
	public DBSettingsDao(DaoConfig config, DaoSession daoSession)
	{
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	public static void createTable(Database db)
	{
		StringBuilder builder = new StringBuilder();
		// Nothing is appended after CREATE TABLE, so the statement has no IF NOT EXISTS clause and
		// SQLite reports an error if the settings table already exists. Call this only when the
		// table is absent, for example after dropTable.
		builder.append("CREATE TABLE ").append("");
		builder.append("\"settings\" (");
		// INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid. An insert that leaves
		// position 1 unbound therefore gets a new id chosen by SQLite, and updateKeyAfterInsert
		// then copies that id into the object.
		builder.append("\"_id\" INTEGER PRIMARY KEY ,");
		// Each column's place in this list fixes both its bind position (equal to the place,
		// counting _id as first) and its cursor index (one less). For example, APP_VERSION_CODE is
		// second, so it is bind position 2 and cursor index 1.
		builder.append("\"APP_VERSION_CODE\" INTEGER,");
		builder.append("\"APP_PREV_VERSION_CODE\" INTEGER,");
		builder.append("\"APP_MOD_VERSION\" TEXT,");
		// Boolean settings such as FIRST_START use INTEGER columns that hold 1 or 0, because
		// SQLite has no separate boolean type.
		builder.append("\"FIRST_START\" INTEGER,");
		builder.append("\"PROFILE_ID\" INTEGER,");
		builder.append("\"DEBUG_THREADS\" INTEGER,");
		builder.append("\"DEBUG_STUB\" INTEGER,");
		builder.append("\"DEBUG_INJECTIONS\" INTEGER,");
		builder.append("\"DEBUG_RESOURCES\" INTEGER,");
		builder.append("\"VIDEO_ASPECT_RATIO\" INTEGER,");
		builder.append("\"APP_LANGUAGE\" TEXT,");
		builder.append("\"HIDE_NAVIGATION_BAR\" INTEGER,");
		builder.append("\"ALWAYS_SHOW_OVERLAY_BUTTONS\" INTEGER,");
		builder.append("\"ACTIVITY_HARDWARE_ACCELERATION\" INTEGER,");
		// SCREEN_ORIENTATION is a TEXT column, so readEntity reads it back with getString at index
		// 15 rather than as a number.
		builder.append("\"SCREEN_ORIENTATION\" TEXT,");
		builder.append("\"CONTROLS_DISPLAY_TIMEOUT\" INTEGER,");
		builder.append("\"SETTINGS_PASSWORD\" TEXT,");
		builder.append("\"RC_ENABLED\" INTEGER,");
		builder.append("\"RC_DEVICE_NAME\" TEXT,");
		builder.append("\"RC_PASSWORD\" TEXT,");
		builder.append("\"AUTOSTART_ON_BOOT\" INTEGER,");
		builder.append("\"UPNP_ENABLED\" INTEGER,");
		builder.append("\"PAUSE_MEDIA_IN_BACKGROUND\" INTEGER,");
		builder.append("\"NETWORK_ENABLE_CACHE\" INTEGER,");
		builder.append("\"NETWORK_CACHE_SIZE\" INTEGER,");
		builder.append("\"JAVASCRIPT_SHOW_ALERT\" INTEGER,");
		builder.append("\"SOFT_KEYBOARD_IM\" INTEGER,");
		builder.append("\"KEYBOARD_TYPE\" INTEGER,");
		builder.append("\"KEYBOARD_POS\" TEXT,");
		builder.append("\"KEYBOARD_LANGUAGES\" TEXT,");
		builder.append("\"KEYBOARD_ACTIVE_LANGUAGE\" TEXT,");
		builder.append("\"KEYBOARD_SHOW_FOCUS\" INTEGER,");
		builder.append("\"KEYBOARD_SIZE\" INTEGER,");
		builder.append("\"IJK_USE_MEDIACODEC\" INTEGER,");
		builder.append("\"IJK_MEDIACODEC_AUTO_ROTATE\" INTEGER,");
		builder.append("\"IJK_FRAME_DROP\" INTEGER,");
		builder.append("\"IJK_OPENSLES_ENABLED\" INTEGER,");
		builder.append("\"IJK_PIXEL_FORMAT\" TEXT,");
		builder.append("\"IJK_MAX_FPS\" INTEGER,");
		builder.append("\"IJK_SAFE_MODE\" INTEGER,");
		builder.append("\"IJK_ANALYZE_DURATION\" INTEGER,");
		builder.append("\"IJK_PROBE_SIZE\" INTEGER,");
		builder.append("\"IJK_FFLAGS\" TEXT,");
		builder.append("\"IJK_USER_AGENT\" TEXT,");
		builder.append("\"IJK_INF_BUFFER\" INTEGER,");
		builder.append("\"BROWSER_SCALING_METHOD\" INTEGER,");
		builder.append("\"RECOMMENDATIONS_SERVICE_ENABLED\" INTEGER,");
		builder.append("\"SETTINGS_PASSWORD_PROTECTION\" INTEGER,");
		builder.append("\"TEMP_DIR_FOR_UPDATES\" TEXT,");
		// The last column closes both the column list and the statement. A new column added after
		// it needs a comma added here. It must also be added at bind position 52 in both
		// bindValues overloads, at cursor index 51 in readEntity and as entry 51 in Properties.
		builder.append("\"PIP_MODE_ON_PAUSE\" INTEGER);");
		// execSQL runs the assembled string with no bound arguments, so every name in it is a
		// fixed literal.
		db.execSQL(builder.toString());
	}

	public static void dropTable(Database db)
	{
		// IF EXISTS lets this run without failing on a database that never had the table. When the
		// table does exist, every stored settings row is lost with it.
		String sql = "DROP TABLE IF EXISTS \"settings\"";
		db.execSQL(sql);
	}

	/**
	 * Fills an insert or update statement for one AppSettings2 by position, binding each non-null
	 * field and leaving each null field unbound. Positions 1 to 51 follow the createTable column
	 * order, so position n holds the column that readEntity reads at index n - 1.
	 */
	@Override
	protected final void bindValues(DatabaseStatement stmt, Object settingObject)
	{
		// The cast throws ClassCastException for any other type. In that case the statement is
		// left untouched, because clearBindings has not run yet.
		AppSettings2 entity = (AppSettings2) settingObject;
		// Clearing first is needed because null fields are skipped below. Without it, a skipped
		// slot would keep the value bound for the previous entity; a cleared slot is written as
		// SQL NULL.
		stmt.clearBindings();

		Long id = entity.id;
		// A null id stays unbound, so on insert the rowid alias picks the key. A non-null id is
		// written as given.
		if (id != null)
		{
			stmt.bindLong(1, id);
		}

		Integer app_version_code = entity.app_version_code;
		if (app_version_code != null)
		{
			// bindLong widens Integer values to long, so every int value, negatives included, is
			// stored unchanged.
			stmt.bindLong(2, app_version_code);
		}

		Integer app_prev_version_code = entity.app_prev_version_code;
		if (app_prev_version_code != null)
		{
			stmt.bindLong(3, app_prev_version_code);
		}

		String app_mod_version = entity.app_mod_version;
		if (app_mod_version != null)
		{
			stmt.bindString(4, app_mod_version);
		}

		Boolean firstStart = entity.firstStart;
		if (firstStart != null)
		{
			// true becomes 1 and false becomes 0, while a null Boolean stays NULL. This keeps
			// three states through a round trip: firstStart null, false and true are stored as
			// NULL, 0 and 1 and read back as null, false and true.
			stmt.bindLong(5, firstStart ? 1L : 0L);
		}

		Long profile_id = entity.profile_id;
		if (profile_id != null)
		{
			// profile_id is already a Long, so it is bound without the int-to-long widening that
			// the Integer fields go through.
			stmt.bindLong(6, profile_id);
		}

		Boolean debug_threads = entity.debug_threads;
		if (debug_threads != null)
		{
			stmt.bindLong(7, debug_threads ? 1L : 0L);
		}

		Boolean debug_stub = entity.debug_stub;
		if (debug_stub != null)
		{
			stmt.bindLong(8, debug_stub ? 1L : 0L);
		}

		Boolean debug_injections = entity.debug_injections;
		if (debug_injections != null)
		{
			stmt.bindLong(9, debug_injections ? 1L : 0L);
		}

		Boolean debug_resources = entity.debug_resources;
		if (debug_resources != null)
		{
			stmt.bindLong(10, debug_resources ? 1L : 0L);
		}

		Integer video_aspect_ratio = entity.video_aspect_ratio;
		if (video_aspect_ratio != null)
		{
			stmt.bindLong(11, video_aspect_ratio);
		}

		String app_language = entity.app_language;
		if (app_language != null)
		{
			// bindString passes strings through unchanged. An empty string is bound as an empty
			// string, which differs from the NULL written for a null field.
			stmt.bindString(12, app_language);
		}

		Boolean hide_navigation_bar = entity.hide_navigation_bar;
		if (hide_navigation_bar != null)
		{
			stmt.bindLong(13, hide_navigation_bar ? 1L : 0L);
		}

		Boolean always_show_overlay_buttons = entity.always_show_overlay_buttons;
		if (always_show_overlay_buttons != null)
		{
			stmt.bindLong(14, always_show_overlay_buttons ? 1L : 0L);
		}

		Integer activity_hardware_acceleration = entity.activity_hardware_acceleration;
		if (activity_hardware_acceleration != null)
		{
			stmt.bindLong(15, activity_hardware_acceleration);
		}

		String screen_orientation = entity.screen_orientation;
		if (screen_orientation != null)
		{
			stmt.bindString(16, screen_orientation);
		}

		Integer controls_display_timeout = entity.controls_display_timeout;
		if (controls_display_timeout != null)
		{
			stmt.bindLong(17, controls_display_timeout);
		}

		String settings_password = entity.settings_password;
		if (settings_password != null)
		{
			stmt.bindString(18, settings_password);
		}

		Boolean rc_enabled = entity.rc_enabled;
		if (rc_enabled != null)
		{
			stmt.bindLong(19, rc_enabled ? 1L : 0L);
		}

		String rc_device_name = entity.rc_device_name;
		if (rc_device_name != null)
		{
			stmt.bindString(20, rc_device_name);
		}

		String rc_password = entity.rc_password;
		if (rc_password != null)
		{
			stmt.bindString(21, rc_password);
		}

		Boolean autostart_on_boot = entity.autostart_on_boot;
		if (autostart_on_boot != null)
		{
			stmt.bindLong(22, autostart_on_boot ? 1L : 0L);
		}

		Boolean upnp_enabled = entity.upnp_enabled;
		if (upnp_enabled != null)
		{
			stmt.bindLong(23, upnp_enabled ? 1L : 0L);
		}

		Boolean pause_media_in_background = entity.pause_media_in_background;
		if (pause_media_in_background != null)
		{
			stmt.bindLong(24, pause_media_in_background ? 1L : 0L);
		}

		Boolean network_enable_cache = entity.network_enable_cache;
		if (network_enable_cache != null)
		{
			stmt.bindLong(25, network_enable_cache ? 1L : 0L);
		}

		Integer network_cache_size = entity.network_cache_size;
		if (network_cache_size != null)
		{
			// For example, a network_cache_size of 50 is bound as 50 at position 26, and
			// readEntity reads it back from index 25 with getInt.
			stmt.bindLong(26, network_cache_size);
		}

		Boolean javascript_show_alert = entity.javascript_show_alert;
		if (javascript_show_alert != null)
		{
			stmt.bindLong(27, javascript_show_alert ? 1L : 0L);
		}

		Integer soft_keyboard_im = entity.soft_keyboard_im;
		if (soft_keyboard_im != null)
		{
			// soft_keyboard_im is an Integer setting, so it goes through bindLong without the 1/0
			// conversion used for the Boolean keyboard_show_focus at position 33.
			stmt.bindLong(28, soft_keyboard_im);
		}

		Integer keyboard_type = entity.keyboard_type;
		if (keyboard_type != null)
		{
			stmt.bindLong(29, keyboard_type);
		}

		String keyboard_pos = entity.keyboard_pos;
		if (keyboard_pos != null)
		{
			stmt.bindString(30, keyboard_pos);
		}

		String keyboard_languages = entity.keyboard_languages;
		if (keyboard_languages != null)
		{
			stmt.bindString(31, keyboard_languages);
		}

		String keyboard_active_language = entity.keyboard_active_language;
		if (keyboard_active_language != null)
		{
			stmt.bindString(32, keyboard_active_language);
		}

		Boolean keyboard_show_focus = entity.keyboard_show_focus;
		if (keyboard_show_focus != null)
		{
			stmt.bindLong(33, keyboard_show_focus ? 1L : 0L);
		}

		Integer keyboard_size = entity.keyboard_size;
		if (keyboard_size != null)
		{
			stmt.bindLong(34, keyboard_size);
		}

		Boolean ijk_use_mediacodec = entity.ijk_use_mediacodec;
		if (ijk_use_mediacodec != null)
		{
			stmt.bindLong(35, ijk_use_mediacodec ? 1L : 0L);
		}

		Boolean ijk_mediacodec_auto_rotate = entity.ijk_mediacodec_auto_rotate;
		if (ijk_mediacodec_auto_rotate != null)
		{
			stmt.bindLong(36, ijk_mediacodec_auto_rotate ? 1L : 0L);
		}

		Boolean ijk_frame_drop = entity.ijk_frame_drop;
		if (ijk_frame_drop != null)
		{
			stmt.bindLong(37, ijk_frame_drop ? 1L : 0L);
		}

		Boolean ijk_opensles_enabled = entity.ijk_opensles_enabled;
		if (ijk_opensles_enabled != null)
		{
			stmt.bindLong(38, ijk_opensles_enabled ? 1L : 0L);
		}

		String ijk_pixel_format = entity.ijk_pixel_format;
		if (ijk_pixel_format != null)
		{
			stmt.bindString(39, ijk_pixel_format);
		}

		Integer ijk_max_fps = entity.ijk_max_fps;
		if (ijk_max_fps != null)
		{
			stmt.bindLong(40, ijk_max_fps);
		}

		Integer ijk_safe_mode = entity.ijk_safe_mode;
		if (ijk_safe_mode != null)
		{
			stmt.bindLong(41, ijk_safe_mode);
		}

		Integer ijk_analyze_duration = entity.ijk_analyze_duration;
		if (ijk_analyze_duration != null)
		{
			stmt.bindLong(42, ijk_analyze_duration);
		}

		Integer ijk_probe_size = entity.ijk_probe_size;
		if (ijk_probe_size != null)
		{
			stmt.bindLong(43, ijk_probe_size);
		}

		String ijk_fflags = entity.ijk_fflags;
		if (ijk_fflags != null)
		{
			stmt.bindString(44, ijk_fflags);
		}

		String ijk_user_agent = entity.ijk_user_agent;
		if (ijk_user_agent != null)
		{
			stmt.bindString(45, ijk_user_agent);
		}

		Boolean ijk_inf_buffer = entity.ijk_inf_buffer;
		if (ijk_inf_buffer != null)
		{
			// Position 46 holds a Boolean between the Integer positions 43 and 47. Its type must
			// match everywhere: in both overloads, in readEntity (getShort compared with 0 at
			// index 45) and in Properties entry 45.
			stmt.bindLong(46, ijk_inf_buffer ? 1L : 0L);
		}

		Integer browser_scaling_method = entity.browser_scaling_method;
		if (browser_scaling_method != null)
		{
			stmt.bindLong(47, browser_scaling_method);
		}

		Boolean recommendations_service_enabled = entity.recommendations_service_enabled;
		if (recommendations_service_enabled != null)
		{
			stmt.bindLong(48, recommendations_service_enabled ? 1L : 0L);
		}

		Boolean settings_password_protection = entity.settings_password_protection;
		if (settings_password_protection != null)
		{
			stmt.bindLong(49, settings_password_protection ? 1L : 0L);
		}

		String temp_dir_for_updates = entity.temp_dir_for_updates;
		if (temp_dir_for_updates != null)
		{
			stmt.bindString(50, temp_dir_for_updates);
		}

		Boolean pip_mode_on_pause = entity.pip_mode_on_pause;
		if (pip_mode_on_pause != null)
		{
			// Position 51 is the last one, so the number of bound positions equals the 51 columns
			// created, _id included.
			stmt.bindLong(51, pip_mode_on_pause ? 1L : 0L);
		}
	}

	/**
	 * Uses the same position-to-field mapping as the DatabaseStatement overload, written against
	 * the Android SQLiteStatement type. Both overloads must change together; otherwise the two
	 * statement types would store fields in different columns.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, Object settingObject)
	{
		AppSettings2 entity = (AppSettings2) settingObject;
		// As in the other overload, clearing resets every slot to NULL before the non-null fields
		// are bound, so a null field here ends up as NULL too.
		stmt.clearBindings();

		Long id = entity.id;
		// Some blocks write the null check as null != x and others as x != null. Both forms test
		// the same thing.
		if (null != id)
		{
			stmt.bindLong(1, id);
		}

		Integer app_version_code = entity.app_version_code;
		if (null != app_version_code)
		{
			stmt.bindLong(2, app_version_code);
		}

		Integer app_prev_version_code = entity.app_prev_version_code;
		if (null != app_prev_version_code)
		{
			stmt.bindLong(3, app_prev_version_code);
		}

		String app_mod_version = entity.app_mod_version;
		if (null != app_mod_version)
		{
			stmt.bindString(4, app_mod_version);
		}

		Boolean firstStart = entity.firstStart;
		if (null != firstStart)
		{
			stmt.bindLong(5, firstStart ? 1L : 0L);
		}

		Long profile_id = entity.profile_id;
		if (null != profile_id)
		{
			stmt.bindLong(6, profile_id);
		}

		Boolean debug_threads = entity.debug_threads;
		if (debug_threads != null)
		{
			stmt.bindLong(7, debug_threads ? 1L : 0L);
		}

		Boolean debug_stub = entity.debug_stub;
		if (debug_stub != null)
		{
			stmt.bindLong(8, debug_stub ? 1L : 0L);
		}

		Boolean debug_injections = entity.debug_injections;
		if (debug_injections != null)
		{
			stmt.bindLong(9, debug_injections ? 1L : 0L);
		}

		Boolean debug_resources = entity.debug_resources;
		if (debug_resources != null)
		{
			stmt.bindLong(10, debug_resources ? 1L : 0L);
		}

		Integer video_aspect_ratio = entity.video_aspect_ratio;
		if (video_aspect_ratio != null)
		{
			stmt.bindLong(11, video_aspect_ratio);
		}

		String app_language = entity.app_language;
		if (null != app_language)
		{
			stmt.bindString(12, app_language);
		}

		Boolean hide_navigation_bar = entity.hide_navigation_bar;
		if (null != hide_navigation_bar)
		{
			stmt.bindLong(13, hide_navigation_bar ? 1L : 0L);
		}

		Boolean always_show_overlay_buttons = entity.always_show_overlay_buttons;
		if (always_show_overlay_buttons != null)
		{
			stmt.bindLong(14, always_show_overlay_buttons ? 1L : 0L);
		}

		Integer activity_hardware_acceleration = entity.activity_hardware_acceleration;
		if (activity_hardware_acceleration != null)
		{
			// activity_hardware_acceleration is an Integer, not a Boolean, so any whole number is
			// stored as it is rather than being turned into 1 or 0.
			stmt.bindLong(15, activity_hardware_acceleration);
		}

		String screen_orientation = entity.screen_orientation;
		if (null != screen_orientation)
		{
			stmt.bindString(16, screen_orientation);
		}

		Integer controls_display_timeout = entity.controls_display_timeout;
		if (controls_display_timeout != null)
		{
			stmt.bindLong(17, controls_display_timeout);
		}

		String settings_password = entity.settings_password;
		if (null != settings_password)
		{
			stmt.bindString(18, settings_password);
		}

		Boolean rc_enabled = entity.rc_enabled;
		if (rc_enabled != null)
		{
			stmt.bindLong(19, rc_enabled ? 1L : 0L);
		}

		String rc_device_name = entity.rc_device_name;
		if (null != rc_device_name)
		{
			stmt.bindString(20, rc_device_name);
		}

		String rc_password = entity.rc_password;
		if (null != rc_password)
		{
			stmt.bindString(21, rc_password);
		}

		Boolean autostart_on_boot = entity.autostart_on_boot;
		if (autostart_on_boot != null)
		{
			stmt.bindLong(22, autostart_on_boot ? 1L : 0L);
		}

		Boolean upnp_enabled = entity.upnp_enabled;
		if (upnp_enabled != null)
		{
			stmt.bindLong(23, upnp_enabled ? 1L : 0L);
		}

		Boolean pause_media_in_background = entity.pause_media_in_background;
		if (pause_media_in_background != null)
		{
			stmt.bindLong(24, pause_media_in_background ? 1L : 0L);
		}

		Boolean network_enable_cache = entity.network_enable_cache;
		if (network_enable_cache != null)
		{
			stmt.bindLong(25, network_enable_cache ? 1L : 0L);
		}

		Integer network_cache_size = entity.network_cache_size;
		if (network_cache_size != null)
		{
			stmt.bindLong(26, network_cache_size);
		}

		Boolean javascript_show_alert = entity.javascript_show_alert;
		if (javascript_show_alert != null)
		{
			stmt.bindLong(27, javascript_show_alert ? 1L : 0L);
		}

		Integer soft_keyboard_im = entity.soft_keyboard_im;
		if (soft_keyboard_im != null)
		{
			stmt.bindLong(28, soft_keyboard_im);
		}

		Integer keyboard_type = entity.keyboard_type;
		if (keyboard_type != null)
		{
			stmt.bindLong(29, keyboard_type);
		}

		String keyboard_pos = entity.keyboard_pos;
		if (null != keyboard_pos)
		{
			stmt.bindString(30, keyboard_pos);
		}

		String keyboard_languages = entity.keyboard_languages;
		if (null != keyboard_languages)
		{
			stmt.bindString(31, keyboard_languages);
		}

		String keyboard_active_language = entity.keyboard_active_language;
		if (null != keyboard_active_language)
		{
			stmt.bindString(32, keyboard_active_language);
		}

		Boolean keyboard_show_focus = entity.keyboard_show_focus;
		if (keyboard_show_focus != null)
		{
			stmt.bindLong(33, keyboard_show_focus ? 1L : 0L);
		}

		Integer keyboard_size = entity.keyboard_size;
		if (keyboard_size != null)
		{
			stmt.bindLong(34, keyboard_size);
		}

		Boolean ijk_use_mediacodec = entity.ijk_use_mediacodec;
		if (ijk_use_mediacodec != null)
		{
			stmt.bindLong(35, ijk_use_mediacodec ? 1L : 0L);
		}

		Boolean ijk_mediacodec_auto_rotate = entity.ijk_mediacodec_auto_rotate;
		if (ijk_mediacodec_auto_rotate != null)
		{
			stmt.bindLong(36, ijk_mediacodec_auto_rotate ? 1L : 0L);
		}

		Boolean ijk_frame_drop = entity.ijk_frame_drop;
		if (ijk_frame_drop != null)
		{
			stmt.bindLong(37, ijk_frame_drop ? 1L : 0L);
		}

		Boolean ijk_opensles_enabled = entity.ijk_opensles_enabled;
		if (ijk_opensles_enabled != null)
		{
			stmt.bindLong(38, ijk_opensles_enabled ? 1L : 0L);
		}

		String ijk_pixel_format = entity.ijk_pixel_format;
		if (null != ijk_pixel_format)
		{
			stmt.bindString(39, ijk_pixel_format);
		}

		Integer ijk_max_fps = entity.ijk_max_fps;
		if (ijk_max_fps != null)
		{
			stmt.bindLong(40, ijk_max_fps);
		}

		Integer ijk_safe_mode = entity.ijk_safe_mode;
		if (ijk_safe_mode != null)
		{
			stmt.bindLong(41, ijk_safe_mode);
		}

		Integer ijk_analyze_duration = entity.ijk_analyze_duration;
		if (ijk_analyze_duration != null)
		{
			stmt.bindLong(42, ijk_analyze_duration);
		}

		Integer ijk_probe_size = entity.ijk_probe_size;
		if (ijk_probe_size != null)
		{
			stmt.bindLong(43, ijk_probe_size);
		}

		String ijk_fflags = entity.ijk_fflags;
		if (null != ijk_fflags)
		{
			stmt.bindString(44, ijk_fflags);
		}

		String ijk_user_agent = entity.ijk_user_agent;
		if (null != ijk_user_agent)
		{
			stmt.bindString(45, ijk_user_agent);
		}

		Boolean ijk_inf_buffer = entity.ijk_inf_buffer;
		if (ijk_inf_buffer != null)
		{
			stmt.bindLong(46, ijk_inf_buffer ? 1L : 0L);
		}

		Integer browser_scaling_method = entity.browser_scaling_method;
		if (browser_scaling_method != null)
		{
			stmt.bindLong(47, browser_scaling_method);
		}

		Boolean recommendations_service_enabled = entity.recommendations_service_enabled;
		if (recommendations_service_enabled != null)
		{
			stmt.bindLong(48, recommendations_service_enabled ? 1L : 0L);
		}

		Boolean settings_password_protection = entity.settings_password_protection;
		if (settings_password_protection != null)
		{
			stmt.bindLong(49, settings_password_protection ? 1L : 0L);
		}

		String temp_dir_for_updates = entity.temp_dir_for_updates;
		if (null != temp_dir_for_updates)
		{
			stmt.bindString(50, temp_dir_for_updates);
		}

		Boolean pip_mode_on_pause = entity.pip_mode_on_pause;
		if (pip_mode_on_pause != null)
		{
			// Like the first overload, this ends at position 51. Any column added to createTable
			// needs a matching block in both overloads.
			stmt.bindLong(51, pip_mode_on_pause ? 1L : 0L);
		}
	}

	/**
	 * Returns the primary key of the cursor's current row, read from index 0, the _id column. A
	 * NULL there gives null; otherwise the result is a boxed Long.
	 */
	@Override
	public final Object readKey(Cursor cursor)
	{
		// An offset of 0 means the key is read as if the entity's columns start at the first
		// cursor column.
		int offset = 0;
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);    // id
	}

	/**
	 * Builds an AppSettings2 from the current cursor row, passing all 51 columns to the
	 * constructor by position. The cursor must therefore list the columns in createTable order,
	 * starting at index 0. Each column is checked with isNull first, so a stored NULL comes back
	 * as null rather than as 0, false or an empty value.
	 */
	@Override
	public final Object readEntity(Cursor cursor)
	{
		// Booleans are read with getShort and compared with 0, so any non-zero stored number reads
		// as true: 1 and 2 both give true, and 0 gives false. The argument order must match the
		// constructor's parameter order. Swapping two columns of the same type would still compile
		// but fill the wrong fields.
		return new AppSettings2(
				// id
				cursor.isNull(0) ? null : cursor.getLong(0),
				// app_version_code
				cursor.isNull(1) ? null : cursor.getInt(1),
				// app_prev_version_code
				cursor.isNull(2) ? null : cursor.getInt(2),
				// app_mod_version
				cursor.isNull(3) ? null : cursor.getString(3),
				// firstStart
				cursor.isNull(4) ? null : cursor.getShort(4) != 0,
				// profile_id
				cursor.isNull(5) ? null : cursor.getLong(5),
				// debug_threads
				cursor.isNull(6) ? null : cursor.getShort(6) != 0,
				// debug_stub
				cursor.isNull(7) ? null : cursor.getShort(7) != 0,
				// debug_injections
				cursor.isNull(8) ? null : cursor.getShort(8) != 0,
				// debug_resources
				cursor.isNull(9) ? null : cursor.getShort(9) != 0,
				// video_aspect_ratio
				cursor.isNull(10) ? null : cursor.getInt(10),
				// app_language
				cursor.isNull(11) ? null : cursor.getString(11),
				// hide_navigation_bar
				cursor.isNull(12) ? null : cursor.getShort(12) != 0,
				// always_show_overlay_buttons
				cursor.isNull(13) ? null : cursor.getShort(13) != 0,
				// activity_hardware_acceleration
				cursor.isNull(14) ? null : cursor.getInt(14),
				// screen_orientation
				cursor.isNull(15) ? null : cursor.getString(15),
				// controls_display_timeout
				cursor.isNull(16) ? null : cursor.getInt(16),
				// settings_password
				cursor.isNull(17) ? null : cursor.getString(17),
				// rc_enabled
				cursor.isNull(18) ? null : cursor.getShort(18) != 0,
				// rc_device_name
				cursor.isNull(19) ? null : cursor.getString(19),
				// rc_password
				cursor.isNull(20) ? null : cursor.getString(20),
				// autostart_on_boot
				cursor.isNull(21) ? null : cursor.getShort(21) != 0,
				// upnp_enabled
				cursor.isNull(22) ? null : cursor.getShort(22) != 0,
				// pause_media_in_background
				cursor.isNull(23) ? null : cursor.getShort(23) != 0,
				// network_enable_cache
				cursor.isNull(24) ? null : cursor.getShort(24) != 0,
				// network_cache_size
				cursor.isNull(25) ? null : cursor.getInt(25),
				// javascript_show_alert
				cursor.isNull(26) ? null : cursor.getShort(26) != 0,
				// soft_keyboard_im
				cursor.isNull(27) ? null : cursor.getInt(27),
				// keyboard_type
				cursor.isNull(28) ? null : cursor.getInt(28),
				// keyboard_pos
				cursor.isNull(29) ? null : cursor.getString(29),
				// keyboard_languages
				cursor.isNull(30) ? null : cursor.getString(30),
				// keyboard_active_language
				cursor.isNull(31) ? null : cursor.getString(31),
				// keyboard_show_focus
				cursor.isNull(32) ? null : cursor.getShort(32) != 0,
				// keyboard_size
				cursor.isNull(33) ? null : cursor.getInt(33),
				// ijk_use_mediacodec
				cursor.isNull(34) ? null : cursor.getShort(34) != 0,
				// ijk_mediacodec_auto_rotate
				cursor.isNull(35) ? null : cursor.getShort(35) != 0,
				// ijk_frame_drop
				cursor.isNull(36) ? null : cursor.getShort(36) != 0,
				// ijk_opensles_enabled
				cursor.isNull(37) ? null : cursor.getShort(37) != 0,
				// ijk_pixel_format
				cursor.isNull(38) ? null : cursor.getString(38),
				// ijk_max_fps
				cursor.isNull(39) ? null : cursor.getInt(39),
				// ijk_safe_mode
				cursor.isNull(40) ? null : cursor.getInt(40),
				// ijk_analyze_duration
				cursor.isNull(41) ? null : cursor.getInt(41),
				// ijk_probe_size
				cursor.isNull(42) ? null : cursor.getInt(42),
				// ijk_fflags
				cursor.isNull(43) ? null : cursor.getString(43),
				// ijk_user_agent
				cursor.isNull(44) ? null : cursor.getString(44),
				// ijk_inf_buffer
				cursor.isNull(45) ? null : cursor.getShort(45) != 0,
				// browser_scaling_method
				cursor.isNull(46) ? null : cursor.getInt(46),
				// recommendations_service_enabled
				cursor.isNull(47) ? null : cursor.getShort(47) != 0,
				// settings_password_protection
				cursor.isNull(48) ? null : cursor.getShort(48) != 0,
				// temp_dir_for_updates
				cursor.isNull(49) ? null : cursor.getString(49),
				// pip_mode_on_pause
				cursor.isNull(50) ? null : cursor.getShort(50) != 0
		);
	}

	/**
	 * After an insert, copies the row id that SQLite returned into the object's id and returns it,
	 * boxed as a Long, as the new key. For example, an object inserted with a null id gets the
	 * rowid SQLite picks, and from then on hasKey reports true for it.
	 */
	@Override
	protected final Object updateKeyAfterInsert(Object entity, long rowId)
	{
		((AppSettings2) entity).id = rowId;
		// Returning the same value that was stored keeps the returned key equal to the object's
		// id.
		return rowId;
	}

	/**
	 * An object counts as keyed only when its id is non-null. A freshly built object with a null
	 * id reports false, while one given an id by hand reports true even if no row with that id
	 * exists.
	 */
	@Override
	public final boolean hasKey(Object object)
	{
		return ((AppSettings2) object).id != null;
	}

	/**
	 * Calls the parent's attach first, then gives the object the session and that session's
	 * settingsDao. With a null session, both references are set to null instead of throwing.
	 */
	@Override
	protected final void attachEntity(Object object)
	{
		AppSettings2 entity = (AppSettings2) object;
		super.attachEntity(entity);
		entity.daoSession = daoSession;
		// settingsDao is read from the session at attach time, so the object holds whatever DAO
		// the session has at that moment.
		entity.myDao = daoSession != null ? daoSession.settingsDao : null;
	}

	/**
	 * Returns the id of a non-null object; that id may itself be null before the first insert. A
	 * null argument gives null instead of an exception.
	 */
	@Override
	public final Object getKey(Object s)
	{
		return s != null ? ((AppSettings2) s).id : null;
	}

	/**
	 * Describes each column with an index, a Java type, the field name, a flag that is true only
	 * for Id, and the column name. The indices 0 to 50 equal the cursor indices used in readEntity
	 * and are one less than the bind positions.
	 */
	public static class Properties
	{
		/**
		 * Id is typed Long and mapped to _id, the rowid alias created in createTable.
		 */
		public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
		public final static Property2 App_version_code = new Property2(1, Integer.class, "app_version_code", false, "APP_VERSION_CODE");
		public final static Property2 App_prev_version_code = new Property2(2, Integer.class, "app_prev_version_code", false, "APP_PREV_VERSION_CODE");
		public final static Property2 App_mod_version = new Property2(3, String.class, "app_mod_version", false, "APP_MOD_VERSION");
		/**
		 * Boolean entries such as FirstStart name INTEGER columns, which bindValues fills with 1
		 * or 0.
		 */
		public final static Property2 FirstStart = new Property2(4, Boolean.class, "firstStart", false, "FIRST_START");
		public final static Property2 Profile_id = new Property2(5, Long.class, "profile_id", false, "PROFILE_ID");
		public final static Property2 Debug_threads = new Property2(6, Boolean.class, "debug_threads", false, "DEBUG_THREADS");
		public final static Property2 Debug_stub = new Property2(7, Boolean.class, "debug_stub", false, "DEBUG_STUB");
		public final static Property2 Debug_injections = new Property2(8, Boolean.class, "debug_injections", false, "DEBUG_INJECTIONS");
		public final static Property2 Debug_resources = new Property2(9, Boolean.class, "debug_resources", false, "DEBUG_RESOURCES");
		public final static Property2 Video_aspect_ratio = new Property2(10, Integer.class, "video_aspect_ratio", false, "VIDEO_ASPECT_RATIO");
		public final static Property2 App_language = new Property2(11, String.class, "app_language", false, "APP_LANGUAGE");
		public final static Property2 Hide_navigation_bar = new Property2(12, Boolean.class, "hide_navigation_bar", false, "HIDE_NAVIGATION_BAR");
		public final static Property2 Always_show_overlay_buttons = new Property2(13, Boolean.class, "always_show_overlay_buttons", false, "ALWAYS_SHOW_OVERLAY_BUTTONS");
		public final static Property2 Activity_hardware_acceleration = new Property2(14, Integer.class, "activity_hardware_acceleration", false, "ACTIVITY_HARDWARE_ACCELERATION");
		public final static Property2 Screen_orientation = new Property2(15, String.class, "screen_orientation", false, "SCREEN_ORIENTATION");
		public final static Property2 Controls_display_timeout = new Property2(16, Integer.class, "controls_display_timeout", false, "CONTROLS_DISPLAY_TIMEOUT");
		public final static Property2 Settings_password = new Property2(17, String.class, "settings_password", false, "SETTINGS_PASSWORD");
		public final static Property2 Rc_enabled = new Property2(18, Boolean.class, "rc_enabled", false, "RC_ENABLED");
		public final static Property2 Rc_device_name = new Property2(19, String.class, "rc_device_name", false, "RC_DEVICE_NAME");
		public final static Property2 Rc_password = new Property2(20, String.class, "rc_password", false, "RC_PASSWORD");
		public final static Property2 Autostart_on_boot = new Property2(21, Boolean.class, "autostart_on_boot", false, "AUTOSTART_ON_BOOT");
		public final static Property2 Upnp_enabled = new Property2(22, Boolean.class, "upnp_enabled", false, "UPNP_ENABLED");
		public final static Property2 Pause_media_in_background = new Property2(23, Boolean.class, "pause_media_in_background", false, "PAUSE_MEDIA_IN_BACKGROUND");
		public final static Property2 Network_enable_cache = new Property2(24, Boolean.class, "network_enable_cache", false, "NETWORK_ENABLE_CACHE");
		public final static Property2 Network_cache_size = new Property2(25, Integer.class, "network_cache_size", false, "NETWORK_CACHE_SIZE");
		public final static Property2 Javascript_show_alert = new Property2(26, Boolean.class, "javascript_show_alert", false, "JAVASCRIPT_SHOW_ALERT");
		public final static Property2 Soft_keyboard_im = new Property2(27, Integer.class, "soft_keyboard_im", false, "SOFT_KEYBOARD_IM");
		public final static Property2 Keyboard_type = new Property2(28, Integer.class, "keyboard_type", false, "KEYBOARD_TYPE");
		public final static Property2 Keyboard_pos = new Property2(29, String.class, "keyboard_pos", false, "KEYBOARD_POS");
		public final static Property2 Keyboard_languages = new Property2(30, String.class, "keyboard_languages", false, "KEYBOARD_LANGUAGES");
		public final static Property2 Keyboard_active_language = new Property2(31, String.class, "keyboard_active_language", false, "KEYBOARD_ACTIVE_LANGUAGE");
		public final static Property2 Keyboard_show_focus = new Property2(32, Boolean.class, "keyboard_show_focus", false, "KEYBOARD_SHOW_FOCUS");
		public final static Property2 Keyboard_size = new Property2(33, Integer.class, "keyboard_size", false, "KEYBOARD_SIZE");
		public final static Property2 Ijk_use_mediacodec = new Property2(34, Boolean.class, "ijk_use_mediacodec", false, "IJK_USE_MEDIACODEC");
		public final static Property2 Ijk_mediacodec_auto_rotate = new Property2(35, Boolean.class, "ijk_mediacodec_auto_rotate", false, "IJK_MEDIACODEC_AUTO_ROTATE");
		public final static Property2 Ijk_frame_drop = new Property2(36, Boolean.class, "ijk_frame_drop", false, "IJK_FRAME_DROP");
		public final static Property2 Ijk_opensles_enabled = new Property2(37, Boolean.class, "ijk_opensles_enabled", false, "IJK_OPENSLES_ENABLED");
		public final static Property2 Ijk_pixel_format = new Property2(38, String.class, "ijk_pixel_format", false, "IJK_PIXEL_FORMAT");
		public final static Property2 Ijk_max_fps = new Property2(39, Integer.class, "ijk_max_fps", false, "IJK_MAX_FPS");
		public final static Property2 Ijk_safe_mode = new Property2(40, Integer.class, "ijk_safe_mode", false, "IJK_SAFE_MODE");
		public final static Property2 Ijk_analyze_duration = new Property2(41, Integer.class, "ijk_analyze_duration", false, "IJK_ANALYZE_DURATION");
		public final static Property2 Ijk_probe_size = new Property2(42, Integer.class, "ijk_probe_size", false, "IJK_PROBE_SIZE");
		public final static Property2 Ijk_fflags = new Property2(43, String.class, "ijk_fflags", false, "IJK_FFLAGS");
		public final static Property2 Ijk_user_agent = new Property2(44, String.class, "ijk_user_agent", false, "IJK_USER_AGENT");
		public final static Property2 Ijk_inf_buffer = new Property2(45, Boolean.class, "ijk_inf_buffer", false, "IJK_INF_BUFFER");
		public final static Property2 Browser_scaling_method = new Property2(46, Integer.class, "browser_scaling_method", false, "BROWSER_SCALING_METHOD");
		public final static Property2 Recommendations_service_enabled = new Property2(47, Boolean.class, "recommendations_service_enabled", false, "RECOMMENDATIONS_SERVICE_ENABLED");
		public final static Property2 Settings_password_protection = new Property2(48, Boolean.class, "settings_password_protection", false, "SETTINGS_PASSWORD_PROTECTION");
		public final static Property2 Temp_dir_for_updates = new Property2(49, String.class, "temp_dir_for_updates", false, "TEMP_DIR_FOR_UPDATES");
		/**
		 * This closes the list at index 50, matching the last cursor index in readEntity and bind
		 * position 51.
		 */
		public final static Property2 Pip_mode_on_pause = new Property2(50, Boolean.class, "pip_mode_on_pause", false, "PIP_MODE_ON_PAUSE");
	}
}
