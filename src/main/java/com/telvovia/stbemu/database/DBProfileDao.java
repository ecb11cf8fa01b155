/*
 * Maps StbProfile objects to rows of the SQLite table profiles and back, on top of the AbstractDao
 * base class, using greenDAO's Database and DatabaseStatement types. The Properties list, the
 * column list in createTable, both bindValues overloads and readEntity all describe the same 74
 * columns in one fixed order: the field with ordinal n sits at cursor index n and at statement
 * bind position n+1. Writing goes through bindValues, which leaves null object fields unbound so
 * they become SQL NULL and turns booleans into 1 or 0. Reading goes through readEntity, which
 * reverses both conversions. updateKeyAfterInsert writes a new row id back into the entity, and
 * attachEntity links an entity to the DaoSession this DAO was built with.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.DaoSession;
import unnamed.Property2;
import unnamed.StbProfile;

/**
 * DAO for table "profiles".
 */
public class DBProfileDao extends AbstractDao {

    /**
     * Must stay equal to the table name quoted in createTable and dropTable, because those
     * statements spell the name out instead of reading this constant; renaming one without the
     * others leaves the DAO pointing at a table that was never created.
     */
    public static final String TABLENAME = "profiles";

    /**
     * Properties of entity StbProfile.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only entry with the true flag, matching the _id column that
         * createTable declares INTEGER PRIMARY KEY. The entity's id is a Long so it can be null
         * before a row exists; readKey, getKey and hasKey all work from this same value.
         */
        public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        /**
         * Each entry gives a position, a Java type, the entity field name and the quoted column
         * name. The position must equal the column's place in createTable and the cursor index
         * readEntity uses for it. For example, uuid at 1 is read with cursor index 1 and bound at
         * statement position 2.
         */
        public final static Property2 Uuid = new Property2(1, String.class, "uuid", false, "UUID");
        public final static Property2 Name = new Property2(2, String.class, "name", false, "NAME");
        public final static Property2 Stb_model = new Property2(3, String.class, "stb_model", false, "STB_MODEL");
        public final static Property2 Portal_url = new Property2(4, String.class, "portal_url", false, "PORTAL_URL");
        /**
         * Boolean.class rather than boolean.class lets the flag be unset. A null value is left
         * unbound and stored as NULL, while true and false become 1 and 0 in an INTEGER column.
         * readEntity then turns NULL back into null.
         */
        public final static Property2 Is_internal_portal = new Property2(5, Boolean.class, "is_internal_portal", false, "IS_INTERNAL_PORTAL");
        public final static Property2 Internal_portal_url = new Property2(6, String.class, "internal_portal_url", false, "INTERNAL_PORTAL_URL");
        public final static Property2 Display_resolution = new Property2(7, String.class, "display_resolution", false, "DISPLAY_RESOLUTION");
        public final static Property2 Video_resolution = new Property2(8, String.class, "video_resolution", false, "VIDEO_RESOLUTION");
        public final static Property2 Mac_address = new Property2(9, String.class, "mac_address", false, "MAC_ADDRESS");
        public final static Property2 Serial_number = new Property2(10, String.class, "serial_number", false, "SERIAL_NUMBER");
        public final static Property2 User_agent = new Property2(11, String.class, "user_agent", false, "USER_AGENT");
        public final static Property2 Language = new Property2(12, String.class, "language", false, "LANGUAGE");
        public final static Property2 Device_id = new Property2(13, String.class, "device_id", false, "DEVICE_ID");
        public final static Property2 Use_mac_based_device_id = new Property2(14, Boolean.class, "use_mac_based_device_id", false, "USE_MAC_BASED_DEVICE_ID");
        public final static Property2 Device_id_seed = new Property2(15, String.class, "device_id_seed", false, "DEVICE_ID_SEED");
        public final static Property2 Send_device_id = new Property2(16, Boolean.class, "send_device_id", false, "SEND_DEVICE_ID");
        public final static Property2 Timezone = new Property2(17, String.class, "timezone", false, "TIMEZONE");
        public final static Property2 Firmware_player_engine_ver = new Property2(18, String.class, "firmware_player_engine_ver", false, "FIRMWARE_PLAYER_ENGINE_VER");
        public final static Property2 Firmware_js_api_ver = new Property2(19, String.class, "firmware_js_api_ver", false, "FIRMWARE_JS_API_VER");
        public final static Property2 Firmware_stb_api_ver = new Property2(20, String.class, "firmware_stb_api_ver", false, "FIRMWARE_STB_API_VER");
        public final static Property2 Image_version = new Property2(21, String.class, "image_version", false, "IMAGE_VERSION");
        public final static Property2 Image_description = new Property2(22, String.class, "image_description", false, "IMAGE_DESCRIPTION");
        public final static Property2 Image_date = new Property2(23, String.class, "image_date", false, "IMAGE_DATE");
        public final static Property2 Hardware_vendor = new Property2(24, String.class, "hardware_vendor", false, "HARDWARE_VENDOR");
        public final static Property2 Hardware_version = new Property2(25, String.class, "hardware_version", false, "HARDWARE_VERSION");
        public final static Property2 Udpxy_enabled = new Property2(26, Boolean.class, "udpxy_enabled", false, "UDPXY_ENABLED");
        public final static Property2 Udpxy_url = new Property2(27, String.class, "udpxy_url", false, "UDPXY_URL");
        public final static Property2 Overwrite_stream_protocol = new Property2(28, String.class, "overwrite_stream_protocol", false, "OVERWRITE_STREAM_PROTOCOL");
        public final static Property2 Use_http_proxy = new Property2(29, Boolean.class, "use_http_proxy", false, "USE_HTTP_PROXY");
        public final static Property2 Proxy_host = new Property2(30, String.class, "proxy_host", false, "PROXY_HOST");
        /**
         * An Integer property: bindValues widens it to long, and readEntity reads it with getInt.
         * Values bound here always come from an int, so the read returns them unchanged. With
         * ordinal 31, it is bound at position 32 and read from cursor index 31.
         */
        public final static Property2 Proxy_port = new Property2(31, Integer.class, "proxy_port", false, "PROXY_PORT");
        public final static Property2 Web_proxy_enabled = new Property2(32, Boolean.class, "web_proxy_enabled", false, "WEB_PROXY_ENABLED");
        public final static Property2 Web_proxy_conn_name = new Property2(33, String.class, "web_proxy_conn_name", false, "WEB_PROXY_CONN_NAME");
        public final static Property2 Limit_max_connections = new Property2(34, Boolean.class, "limit_max_connections", false, "LIMIT_MAX_CONNECTIONS");
        public final static Property2 Generic_connections_limit = new Property2(35, Integer.class, "generic_connections_limit", false, "GENERIC_CONNECTIONS_LIMIT");
        public final static Property2 Ajax_connections_limit = new Property2(36, Integer.class, "ajax_connections_limit", false, "AJAX_CONNECTIONS_LIMIT");
        public final static Property2 Use_alternative_web_view_scale_method = new Property2(37, Boolean.class, "use_alternative_web_view_scale_method", false, "USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD");
        public final static Property2 Allow_emulator_ua_detection = new Property2(38, Boolean.class, "allow_emulator_ua_detection", false, "ALLOW_EMULATOR_UA_DETECTION");
        public final static Property2 Fix_background_color = new Property2(39, Boolean.class, "fix_background_color", false, "FIX_BACKGROUND_COLOR");
        public final static Property2 Fix_local_file_scheme = new Property2(40, Boolean.class, "fix_local_file_scheme", false, "FIX_LOCAL_FILE_SCHEME");
        public final static Property2 Fix_ajax = new Property2(41, Boolean.class, "fix_ajax", false, "FIX_AJAX");
        public final static Property2 Use_custom_user_agent = new Property2(42, Boolean.class, "use_custom_user_agent", false, "USE_CUSTOM_USER_AGENT");
        public final static Property2 Custom_user_agent = new Property2(43, String.class, "custom_user_agent", false, "CUSTOM_USER_AGENT");
        public final static Property2 External_player_send_key_event = new Property2(44, Boolean.class, "external_player_send_key_event", false, "EXTERNAL_PLAYER_SEND_KEY_EVENT");
        public final static Property2 External_player_send_back_key_event = new Property2(45, Boolean.class, "external_player_send_back_key_event", false, "EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT");
        public final static Property2 External_player_send_exit_key_event = new Property2(46, Boolean.class, "external_player_send_exit_key_event", false, "EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT");
        public final static Property2 External_player_send_ok_key_event = new Property2(47, Boolean.class, "external_player_send_ok_key_event", false, "EXTERNAL_PLAYER_SEND_OK_KEY_EVENT");
        public final static Property2 Ntp_server = new Property2(48, String.class, "ntp_server", false, "NTP_SERVER");
        /**
         * Another nullable Integer, ordinal 49: bound at 50 and read with getInt(49). It shares
         * the INTEGER column type with the Boolean flags, so only the Java type recorded here
         * tells it apart from a flag.
         */
        public final static Property2 Lang_subtitles = new Property2(49, Integer.class, "lang_subtitles", false, "LANG_SUBTITLES");
        public final static Property2 Subtitles_on = new Property2(50, Boolean.class, "subtitles_on", false, "SUBTITLES_ON");
        public final static Property2 Lang_audiotracks = new Property2(51, Integer.class, "lang_audiotracks", false, "LANG_AUDIOTRACKS");
        public final static Property2 Playlist_charset = new Property2(52, String.class, "playlist_charset", false, "PLAYLIST_CHARSET");
        public final static Property2 Front_panel = new Property2(53, Boolean.class, "front_panel", false, "FRONT_PANEL");
        public final static Property2 Timeshift_enabled = new Property2(54, Boolean.class, "timeshift_enabled", false, "TIMESHIFT_ENABLED");
        public final static Property2 Timeshift_path = new Property2(55, String.class, "timeshift_path", false, "TIMESHIFT_PATH");
        public final static Property2 Weather_place = new Property2(56, String.class, "weather_place", false, "WEATHER_PLACE");
        public final static Property2 Stb_internal_config = new Property2(57, String.class, "stb_internal_config", false, "STB_INTERNAL_CONFIG");
        /**
         * The only Long property besides Id. It is bound with bindLong without any narrowing and
         * read with getLong, so the full 64-bit range round-trips between the entity and the
         * VIDEO_RESUME_TIME column.
         */
        public final static Property2 Video_resume_time = new Property2(58, Long.class, "video_resume_time", false, "VIDEO_RESUME_TIME");
        public final static Property2 Mac_seed_net_interface = new Property2(59, String.class, "mac_seed_net_interface", false, "MAC_SEED_NET_INTERFACE");
        public final static Property2 Tasks_data = new Property2(60, String.class, "tasks_data", false, "TASKS_DATA");
        public final static Property2 Screenshot = new Property2(61, String.class, "screenshot", false, "SCREENSHOT");
        public final static Property2 Use_extended_mag_api = new Property2(62, Boolean.class, "use_extended_mag_api", false, "USE_EXTENDED_MAG_API");
        public final static Property2 Firmware = new Property2(63, String.class, "firmware", false, "FIRMWARE");
        public final static Property2 Media_player = new Property2(64, String.class, "media_player", false, "MEDIA_PLAYER");
        public final static Property2 Media_player_per_channel = new Property2(65, Boolean.class, "media_player_per_channel", false, "MEDIA_PLAYER_PER_CHANNEL");
        public final static Property2 Show_player_name = new Property2(66, Boolean.class, "show_player_name", false, "SHOW_PLAYER_NAME");
        public final static Property2 Device_id2 = new Property2(67, String.class, "device_id2", false, "DEVICE_ID2");
        public final static Property2 Device_signature = new Property2(68, String.class, "device_signature", false, "DEVICE_SIGNATURE");
        public final static Property2 Device_custom_dev_id2 = new Property2(69, Boolean.class, "device_custom_dev_id2", false, "DEVICE_CUSTOM_DEV_ID2");
        public final static Property2 Use_alt_stalker_auth_dialog = new Property2(70, Boolean.class, "use_alt_stalker_auth_dialog", false, "USE_ALT_STALKER_AUTH_DIALOG");
        public final static Property2 Apply_css_patches = new Property2(71, String.class, "apply_css_patches", false, "APPLY_CSS_PATCHES");
        /**
         * The only property typed with a primitive, boolean.class. It cannot be null in the
         * entity, so both bindValues methods bind it every time. createTable declares its column
         * NOT NULL, and readEntity reads it without an isNull check.
         */
        public final static Property2 Created_by_user = new Property2(72, boolean.class, "created_by_user", false, "CREATED_BY_USER");
        /**
         * Last ordinal, 73. A new property after it needs four matching changes: a column appended
         * in createTable, a bind at position 75 in both bindValues methods, and a constructor
         * argument read from cursor index 74 in readEntity.
         */
        public final static Property2 Enable_ministra_compatibility = new Property2(73, Boolean.class, "enable_ministra_compatibility", false, "ENABLE_MINISTRA_COMPATIBILITY");
    }

    /**
     * The session given to the constructor, kept so attachEntity can hand it and its profileDao to
     * each entity it attaches. It may be null, and attachEntity then leaves both entity fields
     * null.
     */
    private DaoSession daoSession;


    /**
     * Passes the config and session to AbstractDao and also keeps the session in a field of its
     * own, because attachEntity reads it from that field rather than from the base class.
     */
    public DBProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db) {
        // Builds a single CREATE TABLE statement whose column order fixes the positions used
        // everywhere else in this class. The statement has no IF NOT EXISTS clause, so running it
        // when profiles already exists makes SQLite reject it with an error.
        StringBuilder sb = new StringBuilder();

        sb.append("CREATE TABLE ").append("").append("\"profiles\" (");
        // INTEGER PRIMARY KEY makes _id an alias for the SQLite rowid. A row inserted with _id
        // left NULL therefore gets a row id chosen by SQLite, for example 1 in an empty table, and
        // updateKeyAfterInsert can store that number as the entity's id.
        sb.append("\"_id\" INTEGER PRIMARY KEY ,");
        sb.append("\"UUID\" TEXT,");
        sb.append("\"NAME\" TEXT,");
        sb.append("\"STB_MODEL\" TEXT,");
        sb.append("\"PORTAL_URL\" TEXT,");
        // Boolean properties use INTEGER columns holding 1 or 0, or NULL when the entity field is
        // null, since SQLite has no separate boolean column type.
        sb.append("\"IS_INTERNAL_PORTAL\" INTEGER,");
        sb.append("\"INTERNAL_PORTAL_URL\" TEXT,");
        sb.append("\"DISPLAY_RESOLUTION\" TEXT,");
        sb.append("\"VIDEO_RESOLUTION\" TEXT,");
        sb.append("\"MAC_ADDRESS\" TEXT,");
        sb.append("\"SERIAL_NUMBER\" TEXT,");
        sb.append("\"USER_AGENT\" TEXT,");
        sb.append("\"LANGUAGE\" TEXT,");
        sb.append("\"DEVICE_ID\" TEXT,");
        sb.append("\"USE_MAC_BASED_DEVICE_ID\" INTEGER,");
        sb.append("\"DEVICE_ID_SEED\" TEXT,");
        sb.append("\"SEND_DEVICE_ID\" INTEGER,");
        sb.append("\"TIMEZONE\" TEXT,");
        sb.append("\"FIRMWARE_PLAYER_ENGINE_VER\" TEXT,");
        sb.append("\"FIRMWARE_JS_API_VER\" TEXT,");
        sb.append("\"FIRMWARE_STB_API_VER\" TEXT,");
        sb.append("\"IMAGE_VERSION\" TEXT,");
        sb.append("\"IMAGE_DESCRIPTION\" TEXT,");
        sb.append("\"IMAGE_DATE\" TEXT,");
        sb.append("\"HARDWARE_VENDOR\" TEXT,");
        sb.append("\"HARDWARE_VERSION\" TEXT,");
        sb.append("\"UDPXY_ENABLED\" INTEGER,");
        sb.append("\"UDPXY_URL\" TEXT,");
        sb.append("\"OVERWRITE_STREAM_PROTOCOL\" TEXT,");
        sb.append("\"USE_HTTP_PROXY\" INTEGER,");
        sb.append("\"PROXY_HOST\" TEXT,");
        // PROXY_PORT and the other Integer properties also map to INTEGER. The column types alone
        // do not separate flags from numbers; the types in Properties and the getters in
        // readEntity do.
        sb.append("\"PROXY_PORT\" INTEGER,");
        sb.append("\"WEB_PROXY_ENABLED\" INTEGER,");
        sb.append("\"WEB_PROXY_CONN_NAME\" TEXT,");
        sb.append("\"LIMIT_MAX_CONNECTIONS\" INTEGER,");
        sb.append("\"GENERIC_CONNECTIONS_LIMIT\" INTEGER,");
        sb.append("\"AJAX_CONNECTIONS_LIMIT\" INTEGER,");
        sb.append("\"USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD\" INTEGER,");
        sb.append("\"ALLOW_EMULATOR_UA_DETECTION\" INTEGER,");
        sb.append("\"FIX_BACKGROUND_COLOR\" INTEGER,");
        sb.append("\"FIX_LOCAL_FILE_SCHEME\" INTEGER,");
        sb.append("\"FIX_AJAX\" INTEGER,");
        sb.append("\"USE_CUSTOM_USER_AGENT\" INTEGER,");
        sb.append("\"CUSTOM_USER_AGENT\" TEXT,");
        sb.append("\"EXTERNAL_PLAYER_SEND_KEY_EVENT\" INTEGER,");
        sb.append("\"EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT\" INTEGER,");
        sb.append("\"EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT\" INTEGER,");
        sb.append("\"EXTERNAL_PLAYER_SEND_OK_KEY_EVENT\" INTEGER,");
        sb.append("\"NTP_SERVER\" TEXT,");
        sb.append("\"LANG_SUBTITLES\" INTEGER,");
        sb.append("\"SUBTITLES_ON\" INTEGER,");
        sb.append("\"LANG_AUDIOTRACKS\" INTEGER,");
        sb.append("\"PLAYLIST_CHARSET\" TEXT,");
        sb.append("\"FRONT_PANEL\" INTEGER,");
        sb.append("\"TIMESHIFT_ENABLED\" INTEGER,");
        sb.append("\"TIMESHIFT_PATH\" TEXT,");
        sb.append("\"WEATHER_PLACE\" TEXT,");
        sb.append("\"STB_INTERNAL_CONFIG\" TEXT,");
        sb.append("\"VIDEO_RESUME_TIME\" INTEGER,");
        sb.append("\"MAC_SEED_NET_INTERFACE\" TEXT,");
        sb.append("\"TASKS_DATA\" TEXT,");
        sb.append("\"SCREENSHOT\" TEXT,");
        sb.append("\"USE_EXTENDED_MAG_API\" INTEGER,");
        sb.append("\"FIRMWARE\" TEXT,");
        sb.append("\"MEDIA_PLAYER\" TEXT,");
        sb.append("\"MEDIA_PLAYER_PER_CHANNEL\" INTEGER,");
        sb.append("\"SHOW_PLAYER_NAME\" INTEGER,");
        sb.append("\"DEVICE_ID2\" TEXT,");
        sb.append("\"DEVICE_SIGNATURE\" TEXT,");
        sb.append("\"DEVICE_CUSTOM_DEV_ID2\" INTEGER,");
        sb.append("\"USE_ALT_STALKER_AUTH_DIALOG\" INTEGER,");
        sb.append("\"APPLY_CSS_PATCHES\" TEXT,");
        // The only column declared NOT NULL. An insert that left this position unbound would be
        // rejected by SQLite, which is why bindValues binds created_by_user unconditionally.
        sb.append("\"CREATED_BY_USER\" INTEGER NOT NULL ,");
        // The closing parenthesis and semicolon end the statement after this column. A new column
        // has to go before the closing text, with the ");" moved to the new last entry and a comma
        // left here.
        sb.append("\"ENABLE_MINISTRA_COMPATIBILITY\" INTEGER);");
        // execSQL runs the built text as one statement with no bound arguments. Table and column
        // names are fixed strings, so no entity data enters this SQL.
        db.execSQL(sb.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db) {
        // IF EXISTS lets this run on a database that never had the table without raising an error.
        // When the table does exist, every stored profile is removed along with it.
        String sql = "DROP TABLE IF EXISTS \"profiles\"";
        db.execSQL(sql);
    }

    /**
     * Copies each StbProfile field into the statement's placeholders in column order and skips
     * null fields so their columns stay NULL. It is kept in step with the DatabaseStatement
     * overload below, which binds the same fields at the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        // Casts without a check, so the argument must be a StbProfile; any other type throws
        // ClassCastException before anything is bound.
        StbProfile entity = (StbProfile) o;
        // A prepared statement keeps its bindings between executions. Clearing them first makes
        // each position this call skips for a null field act as NULL, instead of keeping the value
        // from the previous entity written with the same statement.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id is left unbound, so on insert _id receives NULL and SQLite assigns a row id. A
        // set id, say 42, is written as the row id itself.
        if (id != null) {
            // Bind positions start at 1 while Properties ordinals start at 0, so the field with
            // ordinal n is bound at n+1; id, ordinal 0, goes to position 1.
            stmt.bindLong(1, id);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String stb_model = entity.stb_model;
        if (stb_model != null) {
            stmt.bindString(4, stb_model);
        }

        String portal_url = entity.portal_url;
        if (portal_url != null) {
            stmt.bindString(5, portal_url);
        }

        Boolean is_internal_portal = entity.is_internal_portal;
        if (is_internal_portal != null) {
            // Booleans are stored as 1L for true and 0L for false. readEntity treats any nonzero
            // value as true, so only 0 reads back as false.
            stmt.bindLong(6, is_internal_portal.booleanValue() ? 1L: 0L);
        }

        String internal_portal_url = entity.internal_portal_url;
        if (internal_portal_url != null) {
            stmt.bindString(7, internal_portal_url);
        }

        String display_resolution = entity.display_resolution;
        if (display_resolution != null) {
            stmt.bindString(8, display_resolution);
        }

        String video_resolution = entity.video_resolution;
        if (video_resolution != null) {
            stmt.bindString(9, video_resolution);
        }

        String mac_address = entity.mac_address;
        if (mac_address != null) {
            stmt.bindString(10, mac_address);
        }

        String serial_number = entity.serial_number;
        if (serial_number != null) {
            stmt.bindString(11, serial_number);
        }

        String user_agent = entity.user_agent;
        if (user_agent != null) {
            stmt.bindString(12, user_agent);
        }

        String language = entity.language;
        if (language != null) {
            stmt.bindString(13, language);
        }

        String device_id = entity.device_id;
        if (device_id != null) {
            stmt.bindString(14, device_id);
        }

        Boolean use_mac_based_device_id = entity.use_mac_based_device_id;
        if (use_mac_based_device_id != null) {
            stmt.bindLong(15, use_mac_based_device_id.booleanValue() ? 1L: 0L);
        }

        String device_id_seed = entity.device_id_seed;
        if (device_id_seed != null) {
            stmt.bindString(16, device_id_seed);
        }

        Boolean send_device_id = entity.send_device_id;
        if (send_device_id != null) {
            stmt.bindLong(17, send_device_id.booleanValue() ? 1L: 0L);
        }

        String timezone = entity.timezone;
        if (timezone != null) {
            stmt.bindString(18, timezone);
        }

        String firmware_player_engine_ver = entity.firmware_player_engine_ver;
        if (firmware_player_engine_ver != null) {
            stmt.bindString(19, firmware_player_engine_ver);
        }

        String firmware_js_api_ver = entity.firmware_js_api_ver;
        if (firmware_js_api_ver != null) {
            stmt.bindString(20, firmware_js_api_ver);
        }

        String firmware_stb_api_ver = entity.firmware_stb_api_ver;
        if (firmware_stb_api_ver != null) {
            stmt.bindString(21, firmware_stb_api_ver);
        }

        String image_version = entity.image_version;
        if (image_version != null) {
            stmt.bindString(22, image_version);
        }

        String image_description = entity.image_description;
        if (image_description != null) {
            stmt.bindString(23, image_description);
        }

        String image_date = entity.image_date;
        if (image_date != null) {
            stmt.bindString(24, image_date);
        }

        String hardware_vendor = entity.hardware_vendor;
        if (hardware_vendor != null) {
            stmt.bindString(25, hardware_vendor);
        }

        String hardware_version = entity.hardware_version;
        if (hardware_version != null) {
            stmt.bindString(26, hardware_version);
        }

        Boolean udpxy_enabled = entity.udpxy_enabled;
        if (udpxy_enabled != null) {
            stmt.bindLong(27, udpxy_enabled.booleanValue() ? 1L: 0L);
        }

        String udpxy_url = entity.udpxy_url;
        if (udpxy_url != null) {
            stmt.bindString(28, udpxy_url);
        }

        String overwrite_stream_protocol = entity.overwrite_stream_protocol;
        if (overwrite_stream_protocol != null) {
            stmt.bindString(29, overwrite_stream_protocol);
        }

        Boolean use_http_proxy = entity.use_http_proxy;
        if (use_http_proxy != null) {
            stmt.bindLong(30, use_http_proxy.booleanValue() ? 1L: 0L);
        }

        String proxy_host = entity.proxy_host;
        if (proxy_host != null) {
            stmt.bindString(31, proxy_host);
        }

        Integer proxy_port = entity.proxy_port;
        if (proxy_port != null) {
            // proxy_port is widened from int to long for binding at position 32, one past its
            // ordinal 31; a null port leaves PROXY_PORT as NULL.
            stmt.bindLong(32, proxy_port.intValue());
        }

        Boolean web_proxy_enabled = entity.web_proxy_enabled;
        if (web_proxy_enabled != null) {
            stmt.bindLong(33, web_proxy_enabled.booleanValue() ? 1L: 0L);
        }

        String web_proxy_conn_name = entity.web_proxy_conn_name;
        if (web_proxy_conn_name != null) {
            stmt.bindString(34, web_proxy_conn_name);
        }

        Boolean limit_max_connections = entity.limit_max_connections;
        if (limit_max_connections != null) {
            stmt.bindLong(35, limit_max_connections.booleanValue() ? 1L: 0L);
        }

        Integer generic_connections_limit = entity.generic_connections_limit;
        if (generic_connections_limit != null) {
            stmt.bindLong(36, generic_connections_limit.intValue());
        }

        Integer ajax_connections_limit = entity.ajax_connections_limit;
        if (ajax_connections_limit != null) {
            stmt.bindLong(37, ajax_connections_limit.intValue());
        }

        Boolean use_alternative_web_view_scale_method = entity.use_alternative_web_view_scale_method;
        if (use_alternative_web_view_scale_method != null) {
            stmt.bindLong(38, use_alternative_web_view_scale_method.booleanValue() ? 1L: 0L);
        }

        Boolean allow_emulator_ua_detection = entity.allow_emulator_ua_detection;
        if (allow_emulator_ua_detection != null) {
            stmt.bindLong(39, allow_emulator_ua_detection.booleanValue() ? 1L: 0L);
        }

        Boolean fix_background_color = entity.fix_background_color;
        if (fix_background_color != null) {
            stmt.bindLong(40, fix_background_color.booleanValue() ? 1L: 0L);
        }

        Boolean fix_local_file_scheme = entity.fix_local_file_scheme;
        if (fix_local_file_scheme != null) {
            stmt.bindLong(41, fix_local_file_scheme.booleanValue() ? 1L: 0L);
        }

        Boolean fix_ajax = entity.fix_ajax;
        if (fix_ajax != null) {
            stmt.bindLong(42, fix_ajax.booleanValue() ? 1L: 0L);
        }

        Boolean use_custom_user_agent = entity.use_custom_user_agent;
        if (use_custom_user_agent != null) {
            stmt.bindLong(43, use_custom_user_agent.booleanValue() ? 1L: 0L);
        }

        String custom_user_agent = entity.custom_user_agent;
        if (custom_user_agent != null) {
            stmt.bindString(44, custom_user_agent);
        }

        Boolean external_player_send_key_event = entity.external_player_send_key_event;
        if (external_player_send_key_event != null) {
            stmt.bindLong(45, external_player_send_key_event.booleanValue() ? 1L: 0L);
        }

        Boolean external_player_send_back_key_event = entity.external_player_send_back_key_event;
        if (external_player_send_back_key_event != null) {
            stmt.bindLong(46, external_player_send_back_key_event.booleanValue() ? 1L: 0L);
        }

        Boolean external_player_send_exit_key_event = entity.external_player_send_exit_key_event;
        if (external_player_send_exit_key_event != null) {
            stmt.bindLong(47, external_player_send_exit_key_event.booleanValue() ? 1L: 0L);
        }

        Boolean external_player_send_ok_key_event = entity.external_player_send_ok_key_event;
        if (external_player_send_ok_key_event != null) {
            stmt.bindLong(48, external_player_send_ok_key_event.booleanValue() ? 1L: 0L);
        }

        String ntp_server = entity.ntp_server;
        if (ntp_server != null) {
            stmt.bindString(49, ntp_server);
        }

        Integer lang_subtitles = entity.lang_subtitles;
        if (lang_subtitles != null) {
            stmt.bindLong(50, lang_subtitles.intValue());
        }

        Boolean subtitles_on = entity.subtitles_on;
        if (subtitles_on != null) {
            stmt.bindLong(51, subtitles_on.booleanValue() ? 1L: 0L);
        }

        Integer lang_audiotracks = entity.lang_audiotracks;
        if (lang_audiotracks != null) {
            stmt.bindLong(52, lang_audiotracks.intValue());
        }

        String playlist_charset = entity.playlist_charset;
        if (playlist_charset != null) {
            stmt.bindString(53, playlist_charset);
        }

        Boolean front_panel = entity.front_panel;
        if (front_panel != null) {
            stmt.bindLong(54, front_panel.booleanValue() ? 1L: 0L);
        }

        Boolean timeshift_enabled = entity.timeshift_enabled;
        if (timeshift_enabled != null) {
            stmt.bindLong(55, timeshift_enabled.booleanValue() ? 1L: 0L);
        }

        String timeshift_path = entity.timeshift_path;
        if (timeshift_path != null) {
            stmt.bindString(56, timeshift_path);
        }

        String weather_place = entity.weather_place;
        if (weather_place != null) {
            stmt.bindString(57, weather_place);
        }

        String stb_internal_config = entity.stb_internal_config;
        if (stb_internal_config != null) {
            stmt.bindString(58, stb_internal_config);
        }

        Long video_resume_time = entity.video_resume_time;
        if (video_resume_time != null) {
            // The Long is unboxed automatically for bindLong here, and the null check above keeps
            // that unboxing from throwing. The DatabaseStatement overload calls longValue()
            // explicitly, with the same result.
            stmt.bindLong(59, video_resume_time);
        }

        String mac_seed_net_interface = entity.mac_seed_net_interface;
        if (mac_seed_net_interface != null) {
            stmt.bindString(60, mac_seed_net_interface);
        }

        String tasks_data = entity.tasks_data;
        if (tasks_data != null) {
            stmt.bindString(61, tasks_data);
        }

        String screenshot = entity.screenshot;
        if (screenshot != null) {
            stmt.bindString(62, screenshot);
        }

        Boolean use_extended_mag_api = entity.use_extended_mag_api;
        if (use_extended_mag_api != null) {
            stmt.bindLong(63, use_extended_mag_api.booleanValue() ? 1L: 0L);
        }

        String firmware = entity.firmware;
        if (firmware != null) {
            stmt.bindString(64, firmware);
        }

        String media_player = entity.media_player;
        if (media_player != null) {
            stmt.bindString(65, media_player);
        }

        Boolean media_player_per_channel = entity.media_player_per_channel;
        if (media_player_per_channel != null) {
            stmt.bindLong(66, media_player_per_channel.booleanValue() ? 1L: 0L);
        }

        Boolean show_player_name = entity.show_player_name;
        if (show_player_name != null) {
            stmt.bindLong(67, show_player_name.booleanValue() ? 1L: 0L);
        }

        String device_id2 = entity.device_id2;
        if (device_id2 != null) {
            stmt.bindString(68, device_id2);
        }

        String device_signature = entity.device_signature;
        if (device_signature != null) {
            stmt.bindString(69, device_signature);
        }

        Boolean device_custom_dev_id2 = entity.device_custom_dev_id2;
        if (device_custom_dev_id2 != null) {
            stmt.bindLong(70, device_custom_dev_id2.booleanValue() ? 1L: 0L);
        }

        Boolean use_alt_stalker_auth_dialog = entity.use_alt_stalker_auth_dialog;
        if (use_alt_stalker_auth_dialog != null) {
            stmt.bindLong(71, use_alt_stalker_auth_dialog.booleanValue() ? 1L: 0L);
        }

        String apply_css_patches = entity.apply_css_patches;
        if (apply_css_patches != null) {
            // apply_css_patches, bound at 72, is the last nullable field before the one field that
            // is never skipped.
            stmt.bindString(72, apply_css_patches);
        }
        // created_by_user is a primitive boolean, so there is no null branch and position 73 is
        // always bound, which the NOT NULL constraint on CREATED_BY_USER requires.
        stmt.bindLong(73, entity.created_by_user ? 1L: 0L);

        Boolean enable_ministra_compatibility = entity.enable_ministra_compatibility;
        if (enable_ministra_compatibility != null) {
            // Position 74 is the highest bind index, one more than the last ordinal 73, and
            // matches the 74 columns declared in createTable.
            stmt.bindLong(74, enable_ministra_compatibility.booleanValue() ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, written against greenDAO's DatabaseStatement.
     * The two bodies must list the same fields at the same positions, or rows written through one
     * path would read back with values in the wrong fields.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        StbProfile entity = (StbProfile) o;
        // Clearing first matters here as well: without it, a field that is null in this entity
        // would keep whatever value was bound for the previous one.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // longValue() unboxes explicitly, and the null check above means a null id never
            // reaches this call.
            stmt.bindLong(1, id.longValue());
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String stb_model = entity.stb_model;
        if (stb_model != null) {
            stmt.bindString(4, stb_model);
        }

        String portal_url = entity.portal_url;
        if (portal_url != null) {
            stmt.bindString(5, portal_url);
        }

        Boolean is_internal_portal = entity.is_internal_portal;
        if (is_internal_portal != null) {
            // is_internal_portal, ordinal 5, binds at 6: Boolean.TRUE stores 1, Boolean.FALSE
            // stores 0, and null leaves the column NULL.
            stmt.bindLong(6, is_internal_portal.booleanValue() ? 1L: 0L);
        }

        String internal_portal_url = entity.internal_portal_url;
        if (internal_portal_url != null) {
            stmt.bindString(7, internal_portal_url);
        }

        String display_resolution = entity.display_resolution;
        if (display_resolution != null) {
            stmt.bindString(8, display_resolution);
        }

        String video_resolution = entity.video_resolution;
        if (video_resolution != null) {
            stmt.bindString(9, video_resolution);
        }

        String mac_address = entity.mac_address;
        if (mac_address != null) {
            stmt.bindString(10, mac_address);
        }

        String serial_number = entity.serial_number;
        if (serial_number != null) {
            stmt.bindString(11, serial_number);
        }

        String user_agent = entity.user_agent;
        if (user_agent != null) {
            stmt.bindString(12, user_agent);
        }

        String language = entity.language;
        if (language != null) {
            stmt.bindString(13, language);
        }

        String device_id = entity.device_id;
        if (device_id != null) {
            stmt.bindString(14, device_id);
        }

        Boolean use_mac_based_device_id = entity.use_mac_based_device_id;
        if (use_mac_based_device_id != null) {
            stmt.bindLong(15, use_mac_based_device_id.booleanValue() ? 1L: 0L);
        }

        String device_id_seed = entity.device_id_seed;
        if (device_id_seed != null) {
            stmt.bindString(16, device_id_seed);
        }

        Boolean send_device_id = entity.send_device_id;
        if (send_device_id != null) {
            stmt.bindLong(17, send_device_id.booleanValue() ? 1L: 0L);
        }

        String timezone = entity.timezone;
        if (timezone != null) {
            stmt.bindString(18, timezone);
        }

        String firmware_player_engine_ver = entity.firmware_player_engine_ver;
        if (firmware_player_engine_ver != null) {
            stmt.bindString(19, firmware_player_engine_ver);
        }

        String firmware_js_api_ver = entity.firmware_js_api_ver;
        if (firmware_js_api_ver != null) {
            stmt.bindString(20, firmware_js_api_ver);
        }

        String firmware_stb_api_ver = entity.firmware_stb_api_ver;
        if (firmware_stb_api_ver != null) {
            stmt.bindString(21, firmware_stb_api_ver);
        }

        String image_version = entity.image_version;
        if (image_version != null) {
            stmt.bindString(22, image_version);
        }

        String image_description = entity.image_description;
        if (image_description != null) {
            stmt.bindString(23, image_description);
        }

        String image_date = entity.image_date;
        if (image_date != null) {
            stmt.bindString(24, image_date);
        }

        String hardware_vendor = entity.hardware_vendor;
        if (hardware_vendor != null) {
            stmt.bindString(25, hardware_vendor);
        }

        String hardware_version = entity.hardware_version;
        if (hardware_version != null) {
            stmt.bindString(26, hardware_version);
        }

        Boolean udpxy_enabled = entity.udpxy_enabled;
        if (udpxy_enabled != null) {
            stmt.bindLong(27, udpxy_enabled.booleanValue() ? 1L: 0L);
        }

        String udpxy_url = entity.udpxy_url;
        if (udpxy_url != null) {
            stmt.bindString(28, udpxy_url);
        }

        String overwrite_stream_protocol = entity.overwrite_stream_protocol;
        if (overwrite_stream_protocol != null) {
            stmt.bindString(29, overwrite_stream_protocol);
        }

        Boolean use_http_proxy = entity.use_http_proxy;
        if (use_http_proxy != null) {
            stmt.bindLong(30, use_http_proxy.booleanValue() ? 1L: 0L);
        }

        String proxy_host = entity.proxy_host;
        if (proxy_host != null) {
            stmt.bindString(31, proxy_host);
        }

        Integer proxy_port = entity.proxy_port;
        if (proxy_port != null) {
            // Each of the five Integer fields (proxy_port, generic_connections_limit,
            // ajax_connections_limit, lang_subtitles and lang_audiotracks) is bound as a long from
            // intValue().
            stmt.bindLong(32, proxy_port.intValue());
        }

        Boolean web_proxy_enabled = entity.web_proxy_enabled;
        if (web_proxy_enabled != null) {
            stmt.bindLong(33, web_proxy_enabled.booleanValue() ? 1L: 0L);
        }

        String web_proxy_conn_name = entity.web_proxy_conn_name;
        if (web_proxy_conn_name != null) {
            stmt.bindString(34, web_proxy_conn_name);
        }

        Boolean limit_max_connections = entity.limit_max_connections;
        if (limit_max_connections != null) {
            stmt.bindLong(35, limit_max_connections.booleanValue() ? 1L: 0L);
        }

        Integer generic_connections_limit = entity.generic_connections_limit;
        if (generic_connections_limit != null) {
            stmt.bindLong(36, generic_connections_limit.intValue());
        }

        Integer ajax_connections_limit = entity.ajax_connections_limit;
        if (ajax_connections_limit != null) {
            stmt.bindLong(37, ajax_connections_limit.intValue());
        }

        Boolean use_alternative_web_view_scale_method = entity.use_alternative_web_view_scale_method;
        if (use_alternative_web_view_scale_method != null) {
            stmt.bindLong(38, use_alternative_web_view_scale_method.booleanValue() ? 1L: 0L);
        }

        Boolean allow_emulator_ua_detection = entity.allow_emulator_ua_detection;
        if (allow_emulator_ua_detection != null) {
            stmt.bindLong(39, allow_emulator_ua_detection.booleanValue() ? 1L: 0L);
        }

        Boolean fix_background_color = entity.fix_background_color;
        if (fix_background_color != null) {
            stmt.bindLong(40, fix_background_color.booleanValue() ? 1L: 0L);
        }

        Boolean fix_local_file_scheme = entity.fix_local_file_scheme;
        if (fix_local_file_scheme != null) {
            stmt.bindLong(41, fix_local_file_scheme.booleanValue() ? 1L: 0L);
        }

        Boolean fix_ajax = entity.fix_ajax;
        if (fix_ajax != null) {
            stmt.bindLong(42, fix_ajax.booleanValue() ? 1L: 0L);
        }

        Boolean use_custom_user_agent = entity.use_custom_user_agent;
        if (use_custom_user_agent != null) {
            stmt.bindLong(43, use_custom_user_agent.booleanValue() ? 1L: 0L);
        }

        String custom_user_agent = entity.custom_user_agent;
        if (custom_user_agent != null) {
            stmt.bindString(44, custom_user_agent);
        }

        Boolean external_player_send_key_event = entity.external_player_send_key_event;
        if (external_player_send_key_event != null) {
            stmt.bindLong(45, external_player_send_key_event.booleanValue() ? 1L: 0L);
        }

        Boolean external_player_send_back_key_event = entity.external_player_send_back_key_event;
        if (external_player_send_back_key_event != null) {
            stmt.bindLong(46, external_player_send_back_key_event.booleanValue() ? 1L: 0L);
        }

        Boolean external_player_send_exit_key_event = entity.external_player_send_exit_key_event;
        if (external_player_send_exit_key_event != null) {
            stmt.bindLong(47, external_player_send_exit_key_event.booleanValue() ? 1L: 0L);
        }

        Boolean external_player_send_ok_key_event = entity.external_player_send_ok_key_event;
        if (external_player_send_ok_key_event != null) {
            stmt.bindLong(48, external_player_send_ok_key_event.booleanValue() ? 1L: 0L);
        }

        String ntp_server = entity.ntp_server;
        if (ntp_server != null) {
            stmt.bindString(49, ntp_server);
        }

        Integer lang_subtitles = entity.lang_subtitles;
        if (lang_subtitles != null) {
            stmt.bindLong(50, lang_subtitles.intValue());
        }

        Boolean subtitles_on = entity.subtitles_on;
        if (subtitles_on != null) {
            stmt.bindLong(51, subtitles_on.booleanValue() ? 1L: 0L);
        }

        Integer lang_audiotracks = entity.lang_audiotracks;
        if (lang_audiotracks != null) {
            stmt.bindLong(52, lang_audiotracks.intValue());
        }

        String playlist_charset = entity.playlist_charset;
        if (playlist_charset != null) {
            stmt.bindString(53, playlist_charset);
        }

        Boolean front_panel = entity.front_panel;
        if (front_panel != null) {
            stmt.bindLong(54, front_panel.booleanValue() ? 1L: 0L);
        }

        Boolean timeshift_enabled = entity.timeshift_enabled;
        if (timeshift_enabled != null) {
            stmt.bindLong(55, timeshift_enabled.booleanValue() ? 1L: 0L);
        }

        String timeshift_path = entity.timeshift_path;
        if (timeshift_path != null) {
            stmt.bindString(56, timeshift_path);
        }

        String weather_place = entity.weather_place;
        if (weather_place != null) {
            stmt.bindString(57, weather_place);
        }

        String stb_internal_config = entity.stb_internal_config;
        if (stb_internal_config != null) {
            stmt.bindString(58, stb_internal_config);
        }

        Long video_resume_time = entity.video_resume_time;
        if (video_resume_time != null) {
            // video_resume_time binds at 59 for ordinal 58 and is read back in readEntity with
            // getLong(58).
            stmt.bindLong(59, video_resume_time.longValue());
        }

        String mac_seed_net_interface = entity.mac_seed_net_interface;
        if (mac_seed_net_interface != null) {
            stmt.bindString(60, mac_seed_net_interface);
        }

        String tasks_data = entity.tasks_data;
        if (tasks_data != null) {
            stmt.bindString(61, tasks_data);
        }

        String screenshot = entity.screenshot;
        if (screenshot != null) {
            stmt.bindString(62, screenshot);
        }

        Boolean use_extended_mag_api = entity.use_extended_mag_api;
        if (use_extended_mag_api != null) {
            stmt.bindLong(63, use_extended_mag_api.booleanValue() ? 1L: 0L);
        }

        String firmware = entity.firmware;
        if (firmware != null) {
            stmt.bindString(64, firmware);
        }

        String media_player = entity.media_player;
        if (media_player != null) {
            stmt.bindString(65, media_player);
        }

        Boolean media_player_per_channel = entity.media_player_per_channel;
        if (media_player_per_channel != null) {
            stmt.bindLong(66, media_player_per_channel.booleanValue() ? 1L: 0L);
        }

        Boolean show_player_name = entity.show_player_name;
        if (show_player_name != null) {
            stmt.bindLong(67, show_player_name.booleanValue() ? 1L: 0L);
        }

        String device_id2 = entity.device_id2;
        if (device_id2 != null) {
            stmt.bindString(68, device_id2);
        }

        String device_signature = entity.device_signature;
        if (device_signature != null) {
            stmt.bindString(69, device_signature);
        }

        Boolean device_custom_dev_id2 = entity.device_custom_dev_id2;
        if (device_custom_dev_id2 != null) {
            stmt.bindLong(70, device_custom_dev_id2.booleanValue() ? 1L: 0L);
        }

        Boolean use_alt_stalker_auth_dialog = entity.use_alt_stalker_auth_dialog;
        if (use_alt_stalker_auth_dialog != null) {
            stmt.bindLong(71, use_alt_stalker_auth_dialog.booleanValue() ? 1L: 0L);
        }

        String apply_css_patches = entity.apply_css_patches;
        if (apply_css_patches != null) {
            stmt.bindString(72, apply_css_patches);
        }
        // Always bound, as in the other overload, so the NOT NULL column CREATED_BY_USER always
        // receives 1 or 0.
        stmt.bindLong(73, entity.created_by_user ? 1L: 0L);

        Boolean enable_ministra_compatibility = entity.enable_ministra_compatibility;
        if (enable_ministra_compatibility != null) {
            // Last bind, position 74, for the nullable enable_ministra_compatibility flag.
            stmt.bindLong(74, enable_ministra_compatibility.booleanValue() ? 1L: 0L);
        }
    }

    /**
     * Takes a row id and stores it in the entity's id, so later getKey and hasKey calls see it,
     * then returns it as the key. For an entity inserted with id null into an empty table, rowId
     * is 1 and id becomes 1.
     */
    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((StbProfile) o).id = rowId;
        // The long is boxed to a Long on return, the same type getKey yields, so both methods
        // describe a key the same way.
        return rowId;
    }

    /**
     * Returns the entity's id, which is null when the entity has none yet. A null argument also
     * yields null, because the cast of null succeeds and the branch below handles it.
     */
    @Override
    public final Object getKey(Object o) {
        StbProfile entity = (StbProfile) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /**
     * True once id holds a value, whether it was set directly or written by updateKeyAfterInsert.
     * Unlike getKey, it reads the field with no null check, so the argument must be a non-null
     * StbProfile.
     */
    @Override
    public final boolean hasKey(Object o) {
        return ((StbProfile) o).id != null;
    }

    /**
     * Lets the base class attach the entity first, then gives the entity this DAO's session and
     * that session's profileDao so the entity can reach its DAO by itself. With a null session,
     * both entity fields end up null.
     */
    @Override
    protected final void attachEntity(Object o) {
        StbProfile entity = (StbProfile) o;
        super.attachEntity(entity);
        DaoSession session = this.daoSession;
        entity.daoSession = session;
        // The DAO is taken from the session's profileDao field rather than from this object, so
        // the entity receives whichever instance the session holds there.
        entity.myDao = session != null ? session.profileDao : null;
    }

    /**
     * Reads the key from cursor index 0, the _id column in the table's order, and gives null when
     * that value is NULL.
     */
    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Builds a StbProfile from the current cursor row by passing all 74 columns, in table order,
     * as constructor arguments; the trailing comment on each argument names the field it feeds.
     * Their order must match the constructor's parameter list exactly, because many neighbours are
     * Strings and a swap would still compile.
     */
    @Override
    public final Object readEntity(Cursor cursor) {
        // Each nullable column is checked with isNull first so that NULL becomes a null field,
        // which the numeric getters cannot return. Boolean columns are read as getShort(k) != 0,
        // so 1 gives true, 0 gives false, and any other nonzero number also gives true.
        StbProfile entity = new StbProfile( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // uuid
            cursor.isNull(2) ? null : cursor.getString(2), // name
            cursor.isNull(3) ? null : cursor.getString(3), // stb_model
            cursor.isNull(4) ? null : cursor.getString(4), // portal_url
            cursor.isNull(5) ? null : cursor.getShort(5) != 0, // is_internal_portal
            cursor.isNull(6) ? null : cursor.getString(6), // internal_portal_url
            cursor.isNull(7) ? null : cursor.getString(7), // display_resolution
            cursor.isNull(8) ? null : cursor.getString(8), // video_resolution
            cursor.isNull(9) ? null : cursor.getString(9), // mac_address
            cursor.isNull(10) ? null : cursor.getString(10), // serial_number
            cursor.isNull(11) ? null : cursor.getString(11), // user_agent
            cursor.isNull(12) ? null : cursor.getString(12), // language
            cursor.isNull(13) ? null : cursor.getString(13), // device_id
            cursor.isNull(14) ? null : cursor.getShort(14) != 0, // use_mac_based_device_id
            cursor.isNull(15) ? null : cursor.getString(15), // device_id_seed
            cursor.isNull(16) ? null : cursor.getShort(16) != 0, // send_device_id
            cursor.isNull(17) ? null : cursor.getString(17), // timezone
            cursor.isNull(18) ? null : cursor.getString(18), // firmware_player_engine_ver
            cursor.isNull(19) ? null : cursor.getString(19), // firmware_js_api_ver
            cursor.isNull(20) ? null : cursor.getString(20), // firmware_stb_api_ver
            cursor.isNull(21) ? null : cursor.getString(21), // image_version
            cursor.isNull(22) ? null : cursor.getString(22), // image_description
            cursor.isNull(23) ? null : cursor.getString(23), // image_date
            cursor.isNull(24) ? null : cursor.getString(24), // hardware_vendor
            cursor.isNull(25) ? null : cursor.getString(25), // hardware_version
            cursor.isNull(26) ? null : cursor.getShort(26) != 0, // udpxy_enabled
            cursor.isNull(27) ? null : cursor.getString(27), // udpxy_url
            cursor.isNull(28) ? null : cursor.getString(28), // overwrite_stream_protocol
            cursor.isNull(29) ? null : cursor.getShort(29) != 0, // use_http_proxy
            cursor.isNull(30) ? null : cursor.getString(30), // proxy_host
            cursor.isNull(31) ? null : cursor.getInt(31), // proxy_port
            cursor.isNull(32) ? null : cursor.getShort(32) != 0, // web_proxy_enabled
            cursor.isNull(33) ? null : cursor.getString(33), // web_proxy_conn_name
            cursor.isNull(34) ? null : cursor.getShort(34) != 0, // limit_max_connections
            cursor.isNull(35) ? null : cursor.getInt(35), // generic_connections_limit
            cursor.isNull(36) ? null : cursor.getInt(36), // ajax_connections_limit
            cursor.isNull(37) ? null : cursor.getShort(37) != 0, // use_alternative_web_view_scale_method
            cursor.isNull(38) ? null : cursor.getShort(38) != 0, // allow_emulator_ua_detection
            cursor.isNull(39) ? null : cursor.getShort(39) != 0, // fix_background_color
            cursor.isNull(40) ? null : cursor.getShort(40) != 0, // fix_local_file_scheme
            cursor.isNull(41) ? null : cursor.getShort(41) != 0, // fix_ajax
            cursor.isNull(42) ? null : cursor.getShort(42) != 0, // use_custom_user_agent
            cursor.isNull(43) ? null : cursor.getString(43), // custom_user_agent
            cursor.isNull(44) ? null : cursor.getShort(44) != 0, // external_player_send_key_event
            cursor.isNull(45) ? null : cursor.getShort(45) != 0, // external_player_send_back_key_event
            cursor.isNull(46) ? null : cursor.getShort(46) != 0, // external_player_send_exit_key_event
            cursor.isNull(47) ? null : cursor.getShort(47) != 0, // external_player_send_ok_key_event
            cursor.isNull(48) ? null : cursor.getString(48), // ntp_server
            cursor.isNull(49) ? null : cursor.getInt(49), // lang_subtitles
            cursor.isNull(50) ? null : cursor.getShort(50) != 0, // subtitles_on
            cursor.isNull(51) ? null : cursor.getInt(51), // lang_audiotracks
            cursor.isNull(52) ? null : cursor.getString(52), // playlist_charset
            cursor.isNull(53) ? null : cursor.getShort(53) != 0, // front_panel
            cursor.isNull(54) ? null : cursor.getShort(54) != 0, // timeshift_enabled
            cursor.isNull(55) ? null : cursor.getString(55), // timeshift_path
            cursor.isNull(56) ? null : cursor.getString(56), // weather_place
            cursor.isNull(57) ? null : cursor.getString(57), // stb_internal_config
            cursor.isNull(58) ? null : cursor.getLong(58), // video_resume_time
            cursor.isNull(59) ? null : cursor.getString(59), // mac_seed_net_interface
            cursor.isNull(60) ? null : cursor.getString(60), // tasks_data
            cursor.isNull(61) ? null : cursor.getString(61), // screenshot
            cursor.isNull(62) ? null : cursor.getShort(62) != 0, // use_extended_mag_api
            cursor.isNull(63) ? null : cursor.getString(63), // firmware
            cursor.isNull(64) ? null : cursor.getString(64), // media_player
            cursor.isNull(65) ? null : cursor.getShort(65) != 0, // media_player_per_channel
            cursor.isNull(66) ? null : cursor.getShort(66) != 0, // show_player_name
            cursor.isNull(67) ? null : cursor.getString(67), // device_id2
            cursor.isNull(68) ? null : cursor.getString(68), // device_signature
            cursor.isNull(69) ? null : cursor.getShort(69) != 0, // device_custom_dev_id2
            cursor.isNull(70) ? null : cursor.getShort(70) != 0, // use_alt_stalker_auth_dialog
            cursor.isNull(71) ? null : cursor.getString(71), // apply_css_patches
            cursor.getShort(72) != 0, // created_by_user
            cursor.isNull(73) ? null : cursor.getShort(73) != 0 // enable_ministra_compatibility
        );
        // readEntity does not call attachEntity itself, so this method leaves the entity's session
        // and DAO fields unset.
        return entity;
    }

}
