package unnamed;

/**
 * Index of the resource ids that the library adds to the application's R.
 */
public final class ResourceIndex
{   
    /**
     * View and item ids, each starting with 0x7f0a. Nearly all are constant variables, so javac
     * copies their values into every class that reads them, and a changed value reaches those
     * callers only after they are recompiled. subtitle_view and video_surface are the exceptions.
     * They are blank finals set in the static block at the end and are read from this class at run
     * time.
     */
    public final static class IdResources
    {
/** <item name="action_text" type="id"/> */
public static final int action_text = 0x7f0a0023;
/** <item name="tag_transition_group" type="id"/> */
public static final int tag_transition_group = 0x7f0a01ff;
/** <item name="uniform" type="id"/> */
public static final int uniform = 0x7f0a0221;
/** <item name="top" type="id"/> */
public static final int top = 0x7f0a0213;
/** <item name="time" type="id"/> */
public static final int time = 0x7f0a020a;
/** <item name="shortcut" type="id"/> */
public static final int shortcut = 0x7f0a01e1;
/** <item name="forever" type="id"/> */
public static final int forever = 0x7f0a00f9;
/** <item name="end_padder" type="id"/> */
public static final int end_padder = 0x7f0a00d0;
/** <item name="edit_query" type="id"/> */
public static final int edit_query = 0x7f0a00ce;
/** <item name="alertTitle" type="id"/> */
public static final int alertTitle = 0x7f0a002d;
/** <item name="action_menu_divider" type="id"/> */
public static final int action_menu_divider = 0x7f0a001e;
/** <item name="src_in" type="id"/> */
public static final int src_in = 0x7f0a01f1;
/** <item name="select_dialog_listview" type="id"/> */
public static final int select_dialog_listview = 0x7f0a01dc;
/** <item name="search_src_text" type="id"/> */
public static final int search_src_text = 0x7f0a01d9;
/** <item name="right_icon" type="id"/> */
public static final int right_icon = 0x7f0a01ba;
/** <item name="parentPanel" type="id"/> */
public static final int parentPanel = 0x7f0a01a1;
/** <item name="action_bar" type="id"/> */
public static final int action_bar = 0x7f0a000e;
/** <item name="titleDividerNoCustom" type="id"/> */
public static final int titleDividerNoCustom = 0x7f0a020c;
/** <item name="title" type="id"/> */
public static final int title = 0x7f0a020b;
/** <item name="blocking" type="id"/> */
public static final int blocking = 0x7f0a0057;
/** <item name="bottom" type="id"/> */
public static final int bottom = 0x7f0a0058;
/** <item name="status_bar_latest_event_content" type="id"/> */
public static final int status_bar_latest_event_content = 0x7f0a01f5;
/** <item name="decor_content_parent" type="id"/> */
public static final int decor_content_parent = 0x7f0a00b2;
/** <item name="text2" type="id"/> */
public static final int text2 = 0x7f0a0201;
/** <item name="text" type="id"/> */
public static final int text = 0x7f0a0200;
/** <item name="right_side" type="id"/> */
public static final int right_side = 0x7f0a01bb;
/** <item name="start" type="id"/> */
public static final int start = 0x7f0a01f4;
/** <item name="src_atop" type="id"/> */
public static final int src_atop = 0x7f0a01f0;
/** <item name="up" type="id"/> */
public static final int up = 0x7f0a0222;
/** <item name="video_container" type="id"/> */
public static final int video_container = 0x7f0a0229;
/** <item name="contentPanel" type="id"/> */
public static final int contentPanel = 0x7f0a009d;
/** <item name="notification_main_column" type="id"/> */
public static final int notification_main_column = 0x7f0a0196;
/** <item name="info" type="id"/> */
public static final int info = 0x7f0a0122;
/** <item name="italic" type="id"/> */
public static final int italic = 0x7f0a0128;
/** <item name="custom" type="id"/> */
public static final int custom = 0x7f0a00aa;
/** <item name="checkbox" type="id"/> */
public static final int checkbox = 0x7f0a0095;
/** <item name="actions" type="id"/> */
public static final int actions = 0x7f0a0024;
/** <item name="listMode" type="id"/> */
public static final int listMode = 0x7f0a0157;
/** <item name="default_activity_button" type="id"/> */
public static final int default_activity_button = 0x7f0a00b3;
/** <item name="action_mode_close_button" type="id"/> */
public static final int action_mode_close_button = 0x7f0a0022;
/** <item name="expanded_menu" type="id"/> */
public static final int expanded_menu = 0x7f0a00ec;
/** <item name="activity_chooser_view_content" type="id"/> */
public static final int activity_chooser_view_content = 0x7f0a0026;
/** <item name="line1" type="id"/> */
public static final int line1 = 0x7f0a0155;
/** <item name="buttonPanel" type="id"/> */
public static final int buttonPanel = 0x7f0a008d;
/** <item name="line3" type="id"/> */
public static final int line3 = 0x7f0a0156;
/** <item name="icon_group" type="id"/> */
public static final int icon_group = 0x7f0a011e;
/** <item name="none" type="id"/> */
public static final int none = 0x7f0a0193;
/** <item name="message" type="id"/> */
public static final int message = 0x7f0a0171;
/** <item name="progress_horizontal" type="id"/> */
public static final int progress_horizontal = 0x7f0a01b3;
/** <item name="progress_circular" type="id"/> */
public static final int progress_circular = 0x7f0a01b2;
/** <item name="add" type="id"/> */
public static final int add = 0x7f0a0028;
/** <item name="image" type="id"/> */
public static final int image = 0x7f0a0121;
/** <item name="right" type="id"/> */
public static final int right = 0x7f0a01b9;
/** <item name="search_plate" type="id"/> */
public static final int search_plate = 0x7f0a01d8;
/** <item name="action_mode_bar_stub" type="id"/> */
public static final int action_mode_bar_stub = 0x7f0a0021;
/** <item name="textSpacerNoTitle" type="id"/> */
public static final int textSpacerNoTitle = 0x7f0a0203;
/** <item name="action_context_bar" type="id"/> */
public static final int action_context_bar = 0x7f0a0016;
/** <item name="normal" type="id"/> */
public static final int normal = 0x7f0a0194;
/** <item name="action_divider" type="id"/> */
public static final int action_divider = 0x7f0a0017;
/** <item name="notification_main_column_container" type="id"/> */
public static final int notification_main_column_container = 0x7f0a0197;
/** <item name="action_bar_root" type="id"/> */
public static final int action_bar_root = 0x7f0a0011;
/** <item name="search_badge" type="id"/> */
public static final int search_badge = 0x7f0a01d0;
/** <item name="action_bar_activity_content" type="id"/> */
public static final int action_bar_activity_content = 0x7f0a000f;
/** <item name="action_bar_spinner" type="id"/> */
public static final int action_bar_spinner = 0x7f0a0012;
/** <item name="submit_area" type="id"/> */
public static final int submit_area = 0x7f0a01fa;
/** <item name="action_bar_subtitle" type="id"/> */
public static final int action_bar_subtitle = 0x7f0a0013;
/** <item name="action_bar_container" type="id"/> */
public static final int action_bar_container = 0x7f0a0010;
/** <item name="search_voice_btn" type="id"/> */
public static final int search_voice_btn = 0x7f0a01da;
/** <item name="async" type="id"/> */
public static final int async = 0x7f0a0047;
/** <item name="spacer" type="id"/> */
public static final int spacer = 0x7f0a01ec;
/** <item name="title_template" type="id"/> */
public static final int title_template = 0x7f0a020f;
/**
 * search_bar has no item note, unlike its neighbours. It is still a literal constant, so callers
 * inline it and may use it as a switch case label or an annotation value.
 */
public static final int search_bar = 0x7f0a01d1;

/** <item name="video_surface" type="id"/> */
public static final int video_surface;

/** <item name="video_tooltip" type="id"/> */
public static final int video_tooltip = 0x7f0a022d;

/** <item name="search_close_btn" type="id"/> */
public static final int search_close_btn = 0x7f0a01d3;
/** <item name="subtitle_view" type="id"/> */
public static final int subtitle_view;
/** <item name="cancel_action" type="id"/> */
public static final int cancel_action = 0x7f0a008f;
/** <item name="chronometer" type="id"/> */
public static final int chronometer = 0x7f0a0096;
/** <item name="tabMode" type="id"/> */
public static final int tabMode = 0x7f0a01fe;
/** <item name="list_item" type="id"/> */
public static final int list_item = 0x7f0a0158;
/** <item name="multiply" type="id"/> */
public static final int multiply = 0x7f0a018e;
/** <item name="action_container" type="id"/> */
public static final int action_container = 0x7f0a0015;
/** <item name="action_image" type="id"/> */
public static final int action_image = 0x7f0a001b;
/** <item name="icon" type="id"/> */
public static final int icon = 0x7f0a011d;
/**
 * screen also has no item note. Its value 0x7f0a01c6 falls between right_side (0x7f0a01bb) and
 * scrollIndicatorDown (0x7f0a01cc), so it collides with neither.
 */
public static final int screen = 0x7f0a01c6;

/** <item name="radio" type="id"/> */
public static final int radio = 0x7f0a01b4;
/** <item name="scrollIndicatorDown" type="id"/> */
public static final int scrollIndicatorDown = 0x7f0a01cc;
/** <item name="scrollIndicatorUp" type="id"/> */
public static final int scrollIndicatorUp = 0x7f0a01cd;
/** <item name="search_button" type="id"/> */
public static final int search_button = 0x7f0a01d2;
/** <item name="scrollView" type="id"/> */
public static final int scrollView = 0x7f0a01ce;
/** <item name="search_go_btn" type="id"/> */
public static final int search_go_btn = 0x7f0a01d5;
/** <item name="textSpacerNoButtons" type="id"/> */
public static final int textSpacerNoButtons = 0x7f0a0202;
/**
 * search_edit_frame has no item note either. Its value 0x7f0a01d4 sits between search_close_btn
 * (0x7f0a01d3) and search_go_btn (0x7f0a01d5).
 */
public static final int search_edit_frame = 0x7f0a01d4;

/** <item name="action_mode_bar" type="id"/> */
public static final int action_mode_bar = 0x7f0a0020;
/** <item name="home" type="id"/> */
public static final int home = 0x7f0a0119;
/** <item name="wrap_content" type="id"/> */
public static final int wrap_content = 0x7f0a0235;
/** <item name="media_actions" type="id"/> */
public static final int media_actions = 0x7f0a016c;
/** <item name="action0" type="id"/> */
public static final int action0 = 0x7f0a000c;
/** <item name="action_bar_title" type="id"/> */
public static final int action_bar_title = 0x7f0a0014;
/** <item name="action_menu_presenter" type="id"/> */
public static final int action_menu_presenter = 0x7f0a001f;
/** <item name="customPanel" type="id"/> */
public static final int customPanel = 0x7f0a00ab;
/** <item name="end" type="id"/> */
public static final int end = 0x7f0a00cf;
/** <item name="expand_activities_button" type="id"/> */
public static final int expand_activities_button = 0x7f0a00eb;
/** <item name="left" type="id"/> */
public static final int left = 0x7f0a0153;
/** <item name="notification_background" type="id"/> */
public static final int notification_background = 0x7f0a0195;
/** <item name="search_mag_icon" type="id"/> */
public static final int search_mag_icon = 0x7f0a01d6;
/** <item name="split_action_bar" type="id"/> */
public static final int split_action_bar = 0x7f0a01ef;
/** <item name="src_over" type="id"/> */
public static final int src_over = 0x7f0a01f2;
/** <item name="submenuarrow" type="id"/> */
public static final int submenuarrow = 0x7f0a01f9;
/** <item name="topPanel" type="id"/> */
public static final int topPanel = 0x7f0a0214;

static {
    // Each blank final must be assigned exactly once before this block ends, or the class does not
    // compile. These two are not constant variables, so reading either one first runs this
    // initializer. Neither can be used as a switch case label.
    subtitle_view = 0x7f0a01fb;
    // The two assignments do not read each other, so their order has no effect. 0x7f0a022b lies
    // between video_container (0x7f0a0229) and video_tooltip (0x7f0a022d).
    video_surface = 0x7f0a022b;
}

}

    /**
     * String ids, each starting with 0x7f10. ExoResources.ExoStringResources and
     * AppResources2.AppStringResources repeat the same names with the same values. A value changed
     * here must change in both of them too, or the same name will resolve to different strings
     * depending on which class a caller reads. In this class the player names, the decoder errors
     * and the MEDIA_ERROR ids are blank finals set in the static block. Everything else is a
     * constant.
     */
    public static final class PlaybackStringResources
    {
        /** <string name="auto_player_name"/> */
public static final int auto_player_name;
/** <string name="external_player_name"/> */
public static final int external_player_name;
/** <string name="internal_player_name"/> */
public static final int internal_player_name;

/** <string name="error_instantiating_decoder"/> */
        public static final int error_instantiating_decoder;
/** <string name="error_no_decoder"/> */
        public static final int error_no_decoder;
/** <string name="error_no_secure_decoder"/> */
        public static final int error_no_secure_decoder;
/** <string name="error_querying_decoders"/> */
        public static final int error_querying_decoders;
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
/** <string name="exo_player_name"/> */
public static final int exo_player_name = 0x7f100106;
        /** <string name="mpv_player_name"/> */
        public static final int mpv_player_name = 0x7f1001a0;
        /** <string name="status_bar_notification_info_overflow"/> */
        public static final int status_bar_notification_info_overflow = 0x7f10022e;
        /** <string name="search_menu_title"/> */
        public static final int search_menu_title = 0x7f100214;

        static {
            // The seven MEDIA_ERROR ids form one contiguous run, 0x7f100007 through 0x7f10000d
            // (0x0d - 0x07 + 1 = 7). Leaving one of them out here, or assigning one twice, is a
            // compile error.
            MEDIA_ERROR_IO = 0x7f100007;
            MEDIA_ERROR_MALFORMED = 0x7f100008;
            MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 0x7f100009;
            MEDIA_ERROR_SERVER_DIED = 0x7f10000a;
            MEDIA_ERROR_TIMED_OUT = 0x7f10000b;
            MEDIA_ERROR_UNKNOWN = 0x7f10000c;
            MEDIA_ERROR_UNSUPPORTED = 0x7f10000d;
            // The three player names are not adjacent: 0x7f100063, 0x7f100114 and 0x7f100137.
            // These match the literal values in ExoStringResources and AppStringResources.
            auto_player_name = 0x7f100063;
            // The decoder errors run from 0x7f1000ed to 0x7f1000f0. That range starts right after
            // the DRM errors, which end at error_drm_unsupported_scheme (0x7f1000ec).
            error_instantiating_decoder = 0x7f1000ed;
            error_no_decoder = 0x7f1000ee;
            error_no_secure_decoder = 0x7f1000ef;
            error_querying_decoders = 0x7f1000f0;
            external_player_name = 0x7f100114;
            internal_player_name = 0x7f100137;
        }

    }
}
