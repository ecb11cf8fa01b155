/*
 * Provides a second table of named string resource ids. It covers player names, decoder, media,
 * authentication and DRM errors, toolbar and search strings, and also entries for playback control
 * descriptions, downloads and track labels. Callers read the public static final ints directly,
 * and nothing is computed. Every field except audio_tracks_not_supported is set in its declaration
 * and is therefore inlined into reading classes at compile time. That one field is assigned in the
 * static block and read from this class at run time. Names shared with
 * AppResources2.AppStringResources carry the same numbers there, for example MEDIA_ERROR_IO at
 * 0x7f100007 in both.
 */
package unnamed;

/**
 * Serves only as an enclosing namespace with no members besides ExoStringResources, so code refers
 * to the ids as ExoResources.ExoStringResources.name.
 */
public final class ExoResources {
    /**
     * Every literal begins with 0x7f10. The exo_ entries fill 0x7f1000f3 through 0x7f100113 with
     * no gap, in name order: exo_controls_fastforward_description is 0x7f1000f3,
     * exo_download_removing is 0x7f100104, exo_item_list is 0x7f100105, exo_player_name is
     * 0x7f100106, exo_track_bitrate is 0x7f100107, and exo_track_unknown is 0x7f100113. Most
     * values are compile-time constants, so a change here stays invisible to already compiled
     * callers until they are rebuilt. The matching field in AppStringResources has to change too,
     * or the two tables disagree.
     */
    public static final class ExoStringResources {
        /** <string name="auto_player_name"/> */
        public static final int auto_player_name = 0x7f100063;
        /** <string name="audio_tracks_not_supported"/> */
        public static final int audio_tracks_not_supported;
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
        public static final int MEDIA_ERROR_IO = 0x7f100007;
        /** <string name="MEDIA_ERROR_MALFORMED"/> */
        public static final int MEDIA_ERROR_MALFORMED = 0x7f100008;
        /** <string name="MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK"/> */
        public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 0x7f100009;
        /** <string name="MEDIA_ERROR_SERVER_DIED"/> */
        public static final int MEDIA_ERROR_SERVER_DIED = 0x7f10000a;
        /** <string name="MEDIA_ERROR_TIMED_OUT"/> */
        public static final int MEDIA_ERROR_TIMED_OUT = 0x7f10000b;
        /** <string name="MEDIA_ERROR_UNKNOWN"/> */
        public static final int MEDIA_ERROR_UNKNOWN = 0x7f10000c;
        /** <string name="MEDIA_ERROR_UNSUPPORTED"/> */
        public static final int MEDIA_ERROR_UNSUPPORTED = 0x7f10000d;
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

        /** <string name="exo_controls_fastforward_description"/> */
        public static final int exo_controls_fastforward_description = 0x7f1000f3;
        /** <string name="exo_controls_fullscreen_description"/> */
        public static final int exo_controls_fullscreen_description = 0x7f1000f4;
        /** <string name="exo_controls_next_description"/> */
        public static final int exo_controls_next_description = 0x7f1000f5;
        /** <string name="exo_controls_pause_description"/> */
        public static final int exo_controls_pause_description = 0x7f1000f6;
        /** <string name="exo_controls_play_description"/> */
        public static final int exo_controls_play_description = 0x7f1000f7;
        /** <string name="exo_controls_previous_description"/> */
        public static final int exo_controls_previous_description = 0x7f1000f8;
        /** <string name="exo_controls_repeat_all_description"/> */
        public static final int exo_controls_repeat_all_description = 0x7f1000f9;
        /** <string name="exo_controls_repeat_off_description"/> */
        public static final int exo_controls_repeat_off_description = 0x7f1000fa;
        /** <string name="exo_controls_repeat_one_description"/> */
        public static final int exo_controls_repeat_one_description = 0x7f1000fb;
        /** <string name="exo_controls_rewind_description"/> */
        public static final int exo_controls_rewind_description = 0x7f1000fc;
        /** <string name="exo_controls_shuffle_description"/> */
        public static final int exo_controls_shuffle_description = 0x7f1000fd;
        /** <string name="exo_controls_stop_description"/> */
        public static final int exo_controls_stop_description = 0x7f1000fe;

        /** <string name="exo_download_completed"/> */
        public static final int exo_download_completed = 0x7f1000ff;
        /** <string name="exo_download_description"/> */
        public static final int exo_download_description = 0x7f100100;
        /** <string name="exo_download_downloading"/> */
        public static final int exo_download_downloading = 0x7f100101;
        /** <string name="exo_download_failed"/> */
        public static final int exo_download_failed = 0x7f100102;
        /** <string name="exo_download_notification_channel_name"/> */
        public static final int exo_download_notification_channel_name = 0x7f100103;
        /** <string name="exo_download_removing"/> */
        public static final int exo_download_removing = 0x7f100104;
        /** <string name="exo_item_list"/> */
        public static final int exo_item_list = 0x7f100105;
        /** <string name="exo_track_bitrate"/> */
        public static final int exo_track_bitrate = 0x7f100107;
        /** <string name="exo_track_mono"/> */
        public static final int exo_track_mono = 0x7f100108;
        /** <string name="exo_track_resolution"/> */
        public static final int exo_track_resolution = 0x7f100109;
        /** <string name="exo_track_selection_auto"/> */
        public static final int exo_track_selection_auto = 0x7f10010a;
        /** <string name="exo_track_selection_none"/> */
        public static final int exo_track_selection_none = 0x7f10010b;
        /** <string name="exo_track_selection_title_audio"/> */
        public static final int exo_track_selection_title_audio = 0x7f10010c;
        /** <string name="exo_track_selection_title_text"/> */
        public static final int exo_track_selection_title_text = 0x7f10010d;
        /** <string name="exo_track_selection_title_video"/> */
        public static final int exo_track_selection_title_video = 0x7f10010e;
        /** <string name="exo_track_stereo"/> */
        public static final int exo_track_stereo = 0x7f10010f;
        /** <string name="exo_track_surround"/> */
        public static final int exo_track_surround = 0x7f100110;
        /** <string name="exo_track_surround_5_point_1"/> */
        public static final int exo_track_surround_5_point_1 = 0x7f100111;
        /** <string name="exo_track_surround_7_point_1"/> */
        public static final int exo_track_surround_7_point_1 = 0x7f100112;
        /** <string name="exo_track_unknown"/> */
        public static final int exo_track_unknown = 0x7f100113;
        /** <string name="exo_player_name"/> */
        public static final int exo_player_name = 0x7f100106;
        /** <string name="mpv_player_name"/> */
        public static final int mpv_player_name = 0x7f1001a0;
        /** <string name="status_bar_notification_info_overflow"/> */
        public static final int status_bar_notification_info_overflow = 0x7f10022e;
        /** <string name="search_menu_title"/> */
        public static final int search_menu_title = 0x7f100214;

        static {
            // audio_tracks_not_supported is a blank final, so this assignment is its only write;
            // removing it, or adding a second one, fails compilation. As a non-constant it cannot
            // serve as a switch case label and is not copied into callers. The first read of it
            // therefore runs this block and initializes ExoStringResources, whereas reading
            // auto_player_name or any other inline field does not. In contrast, this class
            // declares the MEDIA_ERROR_ ids inline, so here those are constants usable as case
            // labels, unlike their counterparts in AppStringResources.
            audio_tracks_not_supported = 0x7f10005f;
        }

    }
}
