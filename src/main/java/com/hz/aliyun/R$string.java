/*
 * Holds the int identifiers for string resources, in the form Android uses for resource IDs, so
 * that code can refer to a text by a named field and not by a raw number. Nearly every field is
 * initialised in its declaration and so becomes a compile-time constant that javac inlines into
 * callers. The seven alivc_ fields that are assigned in the static initializer are the exception:
 * they are read at run time once this class initialises. Across all declarations, the values rise
 * in the alphabetical order of the field names.
 */
package com.hz.aliyun;

/**
 * Every field is public, static and final, and a private constructor prevents instances, so the
 * class serves only as a namespace of identifiers.
 */
public final class R$string {
    /**
     * These abc_ entries run consecutively from 2131755010 to 2131755036. Because javac inlines
     * them, changing one here does not affect already compiled callers until those callers are
     * rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    public static final int abc_menu_alt_shortcut_label = 2131755018;
    public static final int abc_menu_ctrl_shortcut_label = 2131755019;
    public static final int abc_menu_delete_shortcut_label = 2131755020;
    public static final int abc_menu_enter_shortcut_label = 2131755021;
    public static final int abc_menu_function_shortcut_label = 2131755022;
    public static final int abc_menu_meta_shortcut_label = 2131755023;
    public static final int abc_menu_shift_shortcut_label = 2131755024;
    public static final int abc_menu_space_shortcut_label = 2131755025;
    public static final int abc_menu_sym_shortcut_label = 2131755026;
    public static final int abc_prepend_shortcut_label = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    /**
     * The sequence is not consecutive: it jumps from 2131755036 to 2131755040 here. No value
     * should be worked out by adding an offset to another field.
     */
    public static final int add_to_download = 2131755040;
    /**
     * The alivc_ entries rise in alphabetical order of their names, starting at 2131755044.
     */
    public static final int alivc_adv_video_tips = 2131755044;
    public static final int alivc_alivc_replay_msg = 2131755045;
    public static final int alivc_base_version = 2131755046;
    public static final int alivc_brightness = 2131755047;
    public static final int alivc_btn_download = 2131755048;
    public static final int alivc_btn_projection = 2131755049;
    public static final int alivc_center = 2131755050;
    public static final int alivc_check_list_close = 2131755051;
    public static final int alivc_checkbox_all_select = 2131755052;
    public static final int alivc_control = 2131755053;
    public static final int alivc_danmaku_position_Three_fourths = 2131755054;
    public static final int alivc_danmaku_position_half = 2131755055;
    public static final int alivc_danmaku_position_quarter = 2131755056;
    public static final int alivc_danmaku_position_unlimit = 2131755057;
    public static final int alivc_danmaku_screen_cost_title = 2131755058;
    public static final int alivc_danmaku_setting_alpha = 2131755059;
    public static final int alivc_danmaku_setting_default = 2131755060;
    public static final int alivc_danmaku_setting_region = 2131755061;
    public static final int alivc_danmaku_setting_speed = 2131755062;
    public static final int alivc_danmaku_setting_title = 2131755063;
    /**
     * These three entries are told apart only by their numeric suffix. Their values, 2131755064 to
     * 2131755066, follow that suffix order.
     */
    public static final int alivc_danmaku_text_1 = 2131755064;
    public static final int alivc_danmaku_text_2 = 2131755065;
    public static final int alivc_danmaku_text_3 = 2131755066;
    public static final int alivc_delete_confirm = 2131755067;
    public static final int alivc_dialog_cancle = 2131755068;
    public static final int alivc_dialog_sure = 2131755069;
    public static final int alivc_download_edit = 2131755070;
    public static final int alivc_download_video = 2131755071;
    public static final int alivc_error_code = 2131755072;
    public static final int alivc_error_msg = 2131755073;
    /**
     * The definition entries (fd, hd, hq, k2, k4, ld) take the consecutive values 2131755074 to
     * 2131755079 in the alphabetical order of their names.
     */
    public static final int alivc_fd_definition = 2131755074;
    public static final int alivc_hd_definition = 2131755075;
    public static final int alivc_hq_definition = 2131755076;
    public static final int alivc_k2_definition = 2131755077;
    public static final int alivc_k4_definition = 2131755078;
    public static final int alivc_ld_definition = 2131755079;
    /**
     * alivc_left_side is 2131755080 and alivc_loop_close is 2131755082. The value between them,
     * 2131755081, belongs to alivc_loading, which is assigned in the static block below, so name
     * order and value order still agree.
     */
    public static final int alivc_left_side = 2131755080;
    public static final int alivc_loop_close = 2131755082;
    public static final int alivc_loop_open = 2131755083;
    public static final int alivc_loop_title = 2131755084;
    public static final int alivc_marquee_test = 2131755085;
    /**
     * The alivc_mts_ definition entries take 2131755086 to 2131755090, again in the alphabetical
     * order of their suffixes (fhd, hd, ld, sd, xld).
     */
    public static final int alivc_mts_fhd_definition = 2131755086;
    public static final int alivc_mts_hd_definition = 2131755087;
    public static final int alivc_mts_ld_definition = 2131755088;
    public static final int alivc_mts_sd_definition = 2131755089;
    public static final int alivc_mts_xld_definition = 2131755090;
    public static final int alivc_native_video = 2131755091;
    public static final int alivc_net_disable = 2131755092;
    public static final int alivc_net_state_mobile = 2131755093;
    public static final int alivc_net_state_mobile_no = 2131755094;
    public static final int alivc_net_state_mobile_yes = 2131755095;
    public static final int alivc_not_choose_video = 2131755096;
    public static final int alivc_not_support_download = 2131755097;
    public static final int alivc_not_support_trailer = 2131755098;
    /**
     * alivc_od_definition is 2131755099 and alivc_player_audio is 2131755101. alivc_operator_play,
     * assigned in the static block, fills 2131755100 between them.
     */
    public static final int alivc_od_definition = 2131755099;
    public static final int alivc_player_audio = 2131755101;
    public static final int alivc_player_audio_stream = 2131755102;
    public static final int alivc_player_bitrate = 2131755103;
    /**
     * The alivc_player_cache_ entries take 2131755104 to 2131755111 without a break, ordered by
     * their suffixes (fail, ing, stop, success, toast_4g, video_edit, video_title, wait).
     */
    public static final int alivc_player_cache_fail = 2131755104;
    public static final int alivc_player_cache_ing = 2131755105;
    public static final int alivc_player_cache_stop = 2131755106;
    public static final int alivc_player_cache_success = 2131755107;
    public static final int alivc_player_cache_toast_4g = 2131755108;
    public static final int alivc_player_cache_video_edit = 2131755109;
    public static final int alivc_player_cache_video_title = 2131755110;
    public static final int alivc_player_cache_wait = 2131755111;
    public static final int alivc_player_cancel_subtitle = 2131755112;
    public static final int alivc_player_definition = 2131755113;
    public static final int alivc_player_delete_failed = 2131755114;
    public static final int alivc_player_device_name = 2131755115;
    public static final int alivc_player_doawload_operator = 2131755116;
    public static final int alivc_player_download_video_all_selected = 2131755117;
    public static final int alivc_player_download_video_delete = 2131755118;
    public static final int alivc_player_download_video_not_cachevideo = 2131755119;
    public static final int alivc_player_download_video_un_all_selected = 2131755120;
    public static final int alivc_player_get_sts_failed = 2131755121;
    public static final int alivc_player_local_not_support_screencost = 2131755122;
    public static final int alivc_player_not_check_any_browser = 2131755123;
    public static final int alivc_player_play_screening_fail = 2131755124;
    public static final int alivc_player_redownload = 2131755125;
    public static final int alivc_player_setting = 2131755126;
    public static final int alivc_player_settings_title = 2131755127;
    public static final int alivc_player_share = 2131755128;
    public static final int alivc_player_snap_shot_save_success = 2131755129;
    public static final int alivc_player_subtitle = 2131755130;
    public static final int alivc_player_tips_content = 2131755131;
    public static final int alivc_player_tips_exit = 2131755132;
    public static final int alivc_player_tips_wait = 2131755133;
    public static final int alivc_player_trailer_open = 2131755134;
    public static final int alivc_player_trailer_play_again = 2131755135;
    public static final int alivc_player_trailer_player_tips = 2131755136;
    public static final int alivc_player_trailer_tips = 2131755137;
    public static final int alivc_player_video_cache_storage_tips = 2131755138;
    /**
     * At 2131755139, this is one of the longest names in the class. Its value still fits the
     * alphabetical order between alivc_player_video_cache_storage_tips (2131755138) and
     * alivc_player_video_stream (2131755140).
     */
    public static final int alivc_player_video_download_sts_and_auth_is_empty = 2131755139;
    public static final int alivc_player_video_stream = 2131755140;
    public static final int alivc_progress = 2131755141;
    public static final int alivc_replay = 2131755142;
    public static final int alivc_retry = 2131755143;
    public static final int alivc_right_side = 2131755144;
    public static final int alivc_scale = 2131755145;
    /**
     * The three scale entries follow alivc_scale (2131755145) as 2131755146 to 2131755148.
     */
    public static final int alivc_scale_aspect_fill = 2131755146;
    public static final int alivc_scale_aspect_fit = 2131755147;
    public static final int alivc_scale_to_fill = 2131755148;
    public static final int alivc_screen_cost_exit = 2131755149;
    public static final int alivc_screen_costting = 2131755150;
    public static final int alivc_sd_definition = 2131755151;
    public static final int alivc_send = 2131755152;
    public static final int alivc_speed = 2131755153;
    /**
     * alivc_speed_mode is 2131755154 and alivc_sq_definition is 2131755160. The five alivc_speed_
     * fields set in the static block take 2131755155 to 2131755159 in between.
     */
    public static final int alivc_speed_mode = 2131755154;
    public static final int alivc_sq_definition = 2131755160;
    public static final int alivc_start_download = 2131755161;
    public static final int alivc_tips_trailer = 2131755162;
    public static final int alivc_tips_trailer_end = 2131755163;
    public static final int alivc_video_download_finish_tips = 2131755164;
    public static final int alivc_video_downloading_tips = 2131755165;
    public static final int alivc_volume = 2131755166;
    /**
     * After the alivc_ block, the values jump from 2131755166 to 2131755168.
     */
    public static final int already_downloaded = 2131755168;
    public static final int appbar_scrolling_view_behavior = 2131755173;
    public static final int bottom_sheet_behavior = 2131755181;
    public static final int bottomsheet_action_expand_halfway = 2131755182;
    public static final int character_counter_content_description = 2131755194;
    public static final int character_counter_overflowed_content_description = 2131755195;
    public static final int character_counter_pattern = 2131755196;
    public static final int chip_text = 2131755197;
    public static final int choose_a_definition_to_download = 2131755198;
    public static final int choose_download_sharpness = 2131755199;
    public static final int choose_downloaditem = 2131755200;
    public static final int clear_logs = 2131755201;
    public static final int clear_text_end_icon_content_description = 2131755202;
    /**
     * The download_ entries are not consecutive: 2131755219 and then 2131755221, and 2131755225
     * and then 2131755227.
     */
    public static final int download_caching = 2131755219;
    public static final int download_downloading = 2131755221;
    public static final int download_error = 2131755222;
    public static final int download_no_downloaded = 2131755223;
    public static final int download_no_downloaded_tips = 2131755224;
    public static final int download_pause = 2131755225;
    public static final int download_prepare = 2131755227;
    public static final int download_wait = 2131755228;
    public static final int encrypted = 2131755232;
    public static final int encrypted_no = 2131755233;
    public static final int error_icon_content_description = 2131755234;
    public static final int exposed_dropdown_menu_content_description = 2131755235;
    public static final int fab_transformation_scrim_behavior = 2131755236;
    public static final int fab_transformation_sheet_behavior = 2131755237;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755281;
    public static final int icon_content_description = 2131755293;
    /**
     * These five input-hint entries take 2131755296 to 2131755300 in alphabetical order. The first
     * name is spelt "inout" and sorts accordingly, ahead of the "input" names.
     */
    public static final int inout_accesskeyid_here = 2131755296;
    public static final int input_accesskeysecret_here = 2131755297;
    public static final int input_securitytoken_here = 2131755298;
    public static final int input_url_here = 2131755299;
    public static final int input_vid_here = 2131755300;
    public static final int item_view_role_description = 2131755309;
    /**
     * The log_ entries start at 2131755414 and skip 2131755416 and 2131755423.
     */
    public static final int log_change_quality_fail = 2131755414;
    public static final int log_change_quality_success = 2131755415;
    public static final int log_first_frame_played = 2131755417;
    public static final int log_open_url_success = 2131755418;
    public static final int log_play_completion = 2131755419;
    public static final int log_play_stopped = 2131755420;
    public static final int log_player_create_success = 2131755421;
    public static final int log_prepare_success = 2131755422;
    public static final int log_request_stream_success = 2131755424;
    public static final int log_seek_completed = 2131755425;
    public static final int log_seek_start = 2131755426;
    public static final int log_start_open_stream = 2131755427;
    /**
     * A field with this same name exists in R$layout with the value 2131427754. The enclosing
     * class decides which identifier a reference gets. Both are plain ints, so naming the wrong
     * class still compiles but yields an identifier of the wrong resource type.
     */
    public static final int material_clock_display_divider = 2131755430;
    public static final int material_clock_toggle_content_description = 2131755431;
    public static final int material_hour_selection = 2131755432;
    public static final int material_hour_suffix = 2131755433;
    public static final int material_minute_selection = 2131755434;
    public static final int material_minute_suffix = 2131755435;
    public static final int material_motion_easing_accelerated = 2131755436;
    public static final int material_motion_easing_decelerated = 2131755437;
    public static final int material_motion_easing_emphasized = 2131755438;
    public static final int material_motion_easing_linear = 2131755439;
    public static final int material_motion_easing_standard = 2131755440;
    public static final int material_slider_range_end = 2131755441;
    public static final int material_slider_range_start = 2131755442;
    public static final int material_timepicker_am = 2131755443;
    public static final int material_timepicker_clock_mode_description = 2131755444;
    public static final int material_timepicker_hour = 2131755445;
    public static final int material_timepicker_minute = 2131755446;
    public static final int material_timepicker_pm = 2131755447;
    public static final int material_timepicker_select_time = 2131755448;
    public static final int material_timepicker_text_input_mode_description = 2131755449;
    /**
     * The mtrl_ entries take consecutive values from 2131755462 to 2131755496.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755462;
    public static final int mtrl_chip_close_icon_content_description = 2131755463;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755464;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755465;
    public static final int mtrl_picker_a11y_next_month = 2131755466;
    public static final int mtrl_picker_a11y_prev_month = 2131755467;
    public static final int mtrl_picker_announce_current_selection = 2131755468;
    public static final int mtrl_picker_cancel = 2131755469;
    public static final int mtrl_picker_confirm = 2131755470;
    public static final int mtrl_picker_date_header_selected = 2131755471;
    public static final int mtrl_picker_date_header_title = 2131755472;
    public static final int mtrl_picker_date_header_unselected = 2131755473;
    public static final int mtrl_picker_day_of_week_column_header = 2131755474;
    public static final int mtrl_picker_invalid_format = 2131755475;
    public static final int mtrl_picker_invalid_format_example = 2131755476;
    public static final int mtrl_picker_invalid_format_use = 2131755477;
    public static final int mtrl_picker_invalid_range = 2131755478;
    public static final int mtrl_picker_navigate_to_year_description = 2131755479;
    public static final int mtrl_picker_out_of_range = 2131755480;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755481;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755482;
    public static final int mtrl_picker_range_header_selected = 2131755483;
    public static final int mtrl_picker_range_header_title = 2131755484;
    public static final int mtrl_picker_range_header_unselected = 2131755485;
    public static final int mtrl_picker_save = 2131755486;
    public static final int mtrl_picker_text_input_date_hint = 2131755487;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755488;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755489;
    public static final int mtrl_picker_text_input_day_abbr = 2131755490;
    public static final int mtrl_picker_text_input_month_abbr = 2131755491;
    public static final int mtrl_picker_text_input_year_abbr = 2131755492;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755493;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755494;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755495;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755496;
    /**
     * This is the first of the scattered entries that end the initialised fields. Their values
     * rise but jump widely, from 2131755501 up to 2131755626.
     */
    public static final int no_download_right = 2131755501;
    public static final int password_toggle_content_description = 2131755519;
    public static final int path_password_eye = 2131755520;
    public static final int path_password_eye_mask_strike_through = 2131755521;
    public static final int path_password_eye_mask_visible = 2131755522;
    public static final int path_password_strike_through = 2131755523;
    public static final int play_url_null_toast = 2131755529;
    public static final int request_vidsts_fail = 2131755540;
    public static final int search_menu_title = 2131755553;
    public static final int start_player_setting = 2131755610;
    public static final int start_player_ui = 2131755611;
    public static final int status_bar_notification_info_overflow = 2131755612;
    /**
     * The spelling "compleion" is part of the field name, and any reference must use it exactly as
     * written here.
     */
    public static final int toast_play_compleion = 2131755625;
    public static final int toast_prepare_success = 2131755626;
    /**
     * These seven blank finals are not constant expressions. They cannot serve as switch case
     * labels, and their values are fetched when this class initialises, not copied into callers at
     * compile time.
     */
    public static final int alivc_loading;
    public static final int alivc_operator_play;
    public static final int alivc_speed_one_times;
    public static final int alivc_speed_opt_times;
    public static final int alivc_speed_optf_times;
    public static final int alivc_speed_tips;
    public static final int alivc_speed_twice_times;

    /**
     * The private, empty constructor keeps the class from being instantiated.
     */
    private R$string() {
    }

    static {
        // Each blank final above gets exactly one assignment here. The assignments follow
        // declaration order, with values 2131755081, 2131755100 and then 2131755155 to 2131755159.
        alivc_loading = 2131755081;
        alivc_operator_play = 2131755100;
        alivc_speed_one_times = 2131755155;
        alivc_speed_opt_times = 2131755156;
        alivc_speed_optf_times = 2131755157;
        alivc_speed_tips = 2131755158;
        alivc_speed_twice_times = 2131755159;
    }
}
