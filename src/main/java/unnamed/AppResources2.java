/*
 * Holds named int ids for string resources, grouped in one nested class and read only through
 * static field access, with each field tagged by the string name it refers to. Most fields get
 * their value in the declaration, so Java treats them as compile-time constants and copies the
 * value into every class that reads them. The MEDIA_ERROR_ fields are blank finals filled in by
 * the static block instead, so readers fetch them from this class at run time. There are no
 * methods, and nothing changes after class initialization. The same names reappear with the same
 * numbers in ExoResources.ExoStringResources, so an edit to one value has to be mirrored there.
 */
package unnamed;

/**
 * Acts only as a namespace for the nested table and declares no fields or methods of its own, so
 * every lookup is written as AppResources2.AppStringResources.name.
 */
public final class AppResources2 {
    /**
     * Every field is public, static and final, so callers can read it anywhere but nothing can
     * reassign it after class initialization. Every literal starts with 0x7f, below the 0x80 sign
     * bit, so each value is a positive int; for example 0x7f100001 is 2131755009 in decimal.
     * Shared names keep the same number as in ExoStringResources, such as auto_player_name at
     * 0x7f100063 in both, and app_name and ijkplayer_dummy appear only in this table.
     */
    public static final class AppStringResources {
        /** <string name="app_name"/> */
        public static final int app_name = 0x7f100038;

        /** <string name="auto_player_name"/> */
        public static final int auto_player_name = 0x7f100063;
        /** <string name="external_player_name"/> */
        public static final int external_player_name = 0x7f100114;
        /** <string name="internal_player_name"/> */
        public static final int internal_player_name = 0x7f100137;

        /** <string name="error_instantiating_decoder"/> */
        public static final int error_instantiating_decoder = 0x7f1000ed;
        /** <string name="error_no_decoder"/> */
        public static final int error_no_decoder = 0x7f1000ee;
        /** <string name="error_no_secure_decoder"/> */
        public static final int error_no_secure_decoder = 0x7f1000ef;
        /** <string name="error_querying_decoders"/> */
        public static final int error_querying_decoders = 0x7f1000f0;
        /** <string name="MEDIA_ERROR_IO"/> */
        public static final int MEDIA_ERROR_IO;
        /** <string name="MEDIA_ERROR_MALFORMED"/> */
        public static final int MEDIA_ERROR_MALFORMED;
        /** <string name="MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK"/> */
        public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK;
        /** <string name="MEDIA_ERROR_SERVER_DIED"/> */
        public static final int MEDIA_ERROR_SERVER_DIED;
        /** <string name="MEDIA_ERROR_TIMED_OUT"/> */
        public static final int MEDIA_ERROR_TIMED_OUT;
        /** <string name="MEDIA_ERROR_UNKNOWN"/> */
        public static final int MEDIA_ERROR_UNKNOWN;
        /** <string name="MEDIA_ERROR_UNSUPPORTED"/> */
        public static final int MEDIA_ERROR_UNSUPPORTED;
        /** <string name="ERROR_PLAYING_MEDIA"/> */
        public static final int ERROR_PLAYING_MEDIA = 0x7f100001;
        /** <string name="USER_AUTH_ERROR"/> */
        public static final int USER_AUTH_ERROR = 0x7f100010;
        /** <string name="USER_AUTH_FAILED_ON_PROXY"/> */
        public static final int USER_AUTH_FAILED_ON_PROXY = 0x7f100011;
        /** <string name="error_drm_not_supported"/> */
        public static final int error_drm_not_supported = 0x7f1000ea;
        /** <string name="error_drm_unknown"/> */
        public static final int error_drm_unknown = 0x7f1000eb;
        /** <string name="error_drm_unsupported_scheme"/> */
        public static final int error_drm_unsupported_scheme = 0x7f1000ec;
        /** <string name="abc_action_bar_home_description"/> */
        public static final int abc_action_bar_home_description = 0x7f100012;
        /** <string name="abc_action_bar_up_description"/> */
        public static final int abc_action_bar_up_description = 0x7f100013;
        /** <string name="abc_action_menu_overflow_description"/> */
        public static final int abc_action_menu_overflow_description = 0x7f100014;
        /** <string name="abc_action_mode_done"/> */
        public static final int abc_action_mode_done = 0x7f100015;
        /** <string name="abc_activity_chooser_view_see_all"/> */
        public static final int abc_activity_chooser_view_see_all = 0x7f100016;
        /** <string name="abc_activitychooserview_choose_application"/> */
        public static final int abc_activitychooserview_choose_application = 0x7f100017;
        /** <string name="abc_capital_off"/> */
        public static final int abc_capital_off = 0x7f100018;
        /** <string name="abc_capital_on"/> */
        public static final int abc_capital_on = 0x7f100019;
        /** <string name="abc_font_family_body_1_material"/> */
        public static final int abc_font_family_body_1_material = 0x7f10001a;
        /** <string name="abc_font_family_body_2_material"/> */
        public static final int abc_font_family_body_2_material = 0x7f10001b;
        /** <string name="abc_font_family_button_material"/> */
        public static final int abc_font_family_button_material = 0x7f10001c;
        /** <string name="abc_font_family_caption_material"/> */
        public static final int abc_font_family_caption_material = 0x7f10001d;
        /** <string name="abc_font_family_display_1_material"/> */
        public static final int abc_font_family_display_1_material = 0x7f10001e;
        /** <string name="abc_font_family_display_2_material"/> */
        public static final int abc_font_family_display_2_material = 0x7f10001f;
        /** <string name="abc_font_family_display_3_material"/> */
        public static final int abc_font_family_display_3_material = 0x7f100020;
        /** <string name="abc_font_family_display_4_material"/> */
        public static final int abc_font_family_display_4_material = 0x7f100021;
        /** <string name="abc_font_family_headline_material"/> */
        public static final int abc_font_family_headline_material = 0x7f100022;
        /** <string name="abc_font_family_menu_material"/> */
        public static final int abc_font_family_menu_material = 0x7f100023;
        /** <string name="abc_font_family_subhead_material"/> */
        public static final int abc_font_family_subhead_material = 0x7f100024;
        /** <string name="abc_font_family_title_material"/> */
        public static final int abc_font_family_title_material = 0x7f100025;
        /** <string name="abc_search_hint"/> */
        public static final int abc_search_hint = 0x7f100026;
        /** <string name="abc_searchview_description_clear"/> */
        public static final int abc_searchview_description_clear = 0x7f100027;
        /** <string name="abc_searchview_description_query"/> */
        public static final int abc_searchview_description_query = 0x7f100028;
        /** <string name="abc_searchview_description_search"/> */
        public static final int abc_searchview_description_search = 0x7f100029;
        /** <string name="abc_searchview_description_submit"/> */
        public static final int abc_searchview_description_submit = 0x7f10002a;
        /** <string name="abc_searchview_description_voice"/> */
        public static final int abc_searchview_description_voice = 0x7f10002b;
        /** <string name="abc_shareactionprovider_share_with"/> */
        public static final int abc_shareactionprovider_share_with = 0x7f10002c;
        /** <string name="abc_shareactionprovider_share_with_application"/> */
        public static final int abc_shareactionprovider_share_with_application = 0x7f10002d;
        /** <string name="abc_toolbar_collapse_description"/> */
        public static final int abc_toolbar_collapse_description = 0x7f10002e;
        /** <string name="ijk_player_name"/> */
        public static final int ijk_player_name = 0x7f10012f;

        /** <string name="ijkplayer_dummy"/> */
        public static final int ijkplayer_dummy = 0x7f100130;
        /** <string name="exo_player_name"/> */
        public static final int exo_player_name = 0x7f100106;
        /** <string name="mpv_player_name"/> */
        public static final int mpv_player_name = 0x7f1001a0;
        /** <string name="search_menu_title"/> */
        public static final int search_menu_title = 0x7f100214;
        /** <string name="status_bar_notification_info_overflow"/> */
        public static final int status_bar_notification_info_overflow = 0x7f10022e;

        static {
            // A blank final has to be assigned exactly once before the class finishes
            // initializing, so the compiler rejects the class if any of these seven assignments is
            // dropped or repeated. These values are not constant expressions, so a switch cannot
            // use MEDIA_ERROR_IO as a case label, while it can use ERROR_PLAYING_MEDIA. The first
            // read of any MEDIA_ERROR_ field runs this block, whereas reading an inline constant
            // such as app_name does not initialize the class at all.
            MEDIA_ERROR_IO = 0x7f100007;
            MEDIA_ERROR_MALFORMED = 0x7f100008;
            MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 0x7f100009;
            // None of these assignments reads another, so their order has no effect. The values
            // run 0x7f100007 through 0x7f10000d without a gap, one step per field, in the same
            // order the fields are declared above.
            MEDIA_ERROR_SERVER_DIED = 0x7f10000a;
            MEDIA_ERROR_TIMED_OUT = 0x7f10000b;
            MEDIA_ERROR_UNKNOWN = 0x7f10000c;
            // Callers read these fields from this class at run time, so a changed value here
            // reaches them without recompiling them. A changed inline constant elsewhere in the
            // class reaches a caller only after that caller is rebuilt.
            MEDIA_ERROR_UNSUPPORTED = 0x7f10000d;
        }
    }
}
