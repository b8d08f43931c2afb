/*
 * Holds the int identifiers for layout resources, in the form Android uses for resource IDs, so
 * that other code can name a layout by a field here and not by a raw number. Every field is
 * public, static and final, and the class cannot be instantiated. Most fields get their value in
 * the declaration itself. The eight alivc_ fields get theirs in a static initializer, which
 * changes how callers compiled against this class read them. Across all declarations, the values
 * rise in the alphabetical order of the field names.
 */
package com.hz.aliyun;

/**
 * Only static int fields and a private constructor live here, so the class exists purely as a
 * namespace for the layout identifiers.
 */
public final class R$layout {
    /**
     * Each of these initialised fields is a compile-time constant: javac copies the value into
     * every class compiled against it. After a value here changes, those callers keep the old
     * number until they are recompiled.
     */
    public static final int abc_action_bar_title_item = 2131427345;
    public static final int abc_action_bar_up_container = 2131427346;
    public static final int abc_action_menu_item_layout = 2131427347;
    public static final int abc_action_menu_layout = 2131427348;
    public static final int abc_action_mode_bar = 2131427349;
    public static final int abc_action_mode_close_item_material = 2131427350;
    public static final int abc_activity_chooser_view = 2131427351;
    public static final int abc_activity_chooser_view_list_item = 2131427352;
    public static final int abc_alert_dialog_button_bar_material = 2131427353;
    public static final int abc_alert_dialog_material = 2131427354;
    public static final int abc_alert_dialog_title_material = 2131427355;
    public static final int abc_cascading_menu_item_layout = 2131427356;
    public static final int abc_dialog_title_material = 2131427357;
    public static final int abc_expanded_menu_layout = 2131427358;
    public static final int abc_list_menu_item_checkbox = 2131427359;
    public static final int abc_list_menu_item_icon = 2131427360;
    public static final int abc_list_menu_item_layout = 2131427361;
    public static final int abc_list_menu_item_radio = 2131427362;
    public static final int abc_popup_menu_header_item_layout = 2131427363;
    public static final int abc_popup_menu_item_layout = 2131427364;
    /**
     * The values rise by one from abc_action_bar_title_item (2131427345) to abc_tooltip
     * (2131427372), but the list as a whole is not consecutive. A value cannot be worked out from
     * a neighbour's, so each field must be read from its own declaration.
     */
    public static final int abc_screen_content_include = 2131427365;
    public static final int abc_screen_simple = 2131427366;
    public static final int abc_screen_simple_overlay_action_mode = 2131427367;
    public static final int abc_screen_toolbar = 2131427368;
    public static final int abc_search_dropdown_item_icons_2line = 2131427369;
    public static final int abc_search_view = 2131427370;
    public static final int abc_select_dialog_material = 2131427371;
    public static final int abc_tooltip = 2131427372;
    /**
     * Here the value jumps from 2131427372 to 2131427410. The alivc_ layouts assigned in the
     * static initializer below (2131427388 to 2131427395) sit inside that jump, which matches the
     * alphabetical order of their names.
     */
    public static final int custom_dialog = 2131427410;
    public static final int design_bottom_navigation_item = 2131427411;
    public static final int design_bottom_sheet_dialog = 2131427412;
    public static final int design_layout_snackbar = 2131427413;
    public static final int design_layout_snackbar_include = 2131427414;
    public static final int design_layout_tab_icon = 2131427415;
    public static final int design_layout_tab_text = 2131427416;
    public static final int design_menu_item_action_area = 2131427417;
    public static final int design_navigation_item = 2131427418;
    public static final int design_navigation_item_header = 2131427419;
    public static final int design_navigation_item_separator = 2131427420;
    public static final int design_navigation_item_subheader = 2131427421;
    public static final int design_navigation_menu = 2131427422;
    public static final int design_navigation_menu_item = 2131427423;
    public static final int design_text_input_end_icon = 2131427424;
    public static final int design_text_input_start_icon = 2131427425;
    /**
     * The sequence jumps again, from design_text_input_start_icon (2131427425) to 2131427752.
     * Within each group that shares a prefix, the values stay ascending and mostly consecutive.
     */
    public static final int material_chip_input_combo = 2131427752;
    public static final int material_clock_display = 2131427753;
    public static final int material_clock_display_divider = 2131427754;
    public static final int material_clock_period_toggle = 2131427755;
    public static final int material_clock_period_toggle_land = 2131427756;
    public static final int material_clockface_textview = 2131427757;
    public static final int material_clockface_view = 2131427758;
    public static final int material_radial_view_group = 2131427759;
    public static final int material_textinput_timepicker = 2131427760;
    public static final int material_time_chip = 2131427761;
    public static final int material_time_input = 2131427762;
    public static final int material_timepicker = 2131427763;
    public static final int material_timepicker_dialog = 2131427764;
    public static final int material_timepicker_textinput_display = 2131427765;
    /**
     * Values for the mtrl_ group continue the ascending order, from 2131427779 for
     * mtrl_alert_dialog to 2131427807 for mtrl_picker_text_input_date_range.
     */
    public static final int mtrl_alert_dialog = 2131427779;
    public static final int mtrl_alert_dialog_actions = 2131427780;
    public static final int mtrl_alert_dialog_title = 2131427781;
    public static final int mtrl_alert_select_dialog_item = 2131427782;
    public static final int mtrl_alert_select_dialog_multichoice = 2131427783;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131427784;
    public static final int mtrl_calendar_day = 2131427785;
    public static final int mtrl_calendar_day_of_week = 2131427786;
    public static final int mtrl_calendar_days_of_week = 2131427787;
    public static final int mtrl_calendar_horizontal = 2131427788;
    public static final int mtrl_calendar_month = 2131427789;
    public static final int mtrl_calendar_month_labeled = 2131427790;
    public static final int mtrl_calendar_month_navigation = 2131427791;
    public static final int mtrl_calendar_months = 2131427792;
    public static final int mtrl_calendar_vertical = 2131427793;
    public static final int mtrl_calendar_year = 2131427794;
    public static final int mtrl_layout_snackbar = 2131427795;
    public static final int mtrl_layout_snackbar_include = 2131427796;
    public static final int mtrl_navigation_rail_item = 2131427797;
    public static final int mtrl_picker_actions = 2131427798;
    public static final int mtrl_picker_dialog = 2131427799;
    public static final int mtrl_picker_fullscreen = 2131427800;
    public static final int mtrl_picker_header_dialog = 2131427801;
    public static final int mtrl_picker_header_fullscreen = 2131427802;
    public static final int mtrl_picker_header_selection_text = 2131427803;
    public static final int mtrl_picker_header_title_text = 2131427804;
    public static final int mtrl_picker_header_toggle = 2131427805;
    public static final int mtrl_picker_text_input_date = 2131427806;
    public static final int mtrl_picker_text_input_date_range = 2131427807;
    public static final int notification_action = 2131427808;
    public static final int notification_action_tombstone = 2131427809;
    public static final int notification_template_custom_big = 2131427810;
    public static final int notification_template_icon_group = 2131427811;
    public static final int notification_template_part_chronometer = 2131427812;
    public static final int notification_template_part_time = 2131427813;
    /**
     * A jump from 2131427813 to 2131427871 comes before these select_dialog_ entries.
     */
    public static final int select_dialog_item_material = 2131427871;
    public static final int select_dialog_multichoice_material = 2131427872;
    public static final int select_dialog_singlechoice_material = 2131427873;
    public static final int support_simple_spinner_dropdown_item = 2131427889;
    /**
     * These test_ and text_view_ entries are the highest layout values here, running from
     * 2131427891 to 2131427905.
     */
    public static final int test_action_chip = 2131427891;
    public static final int test_chip_zero_corner_radius = 2131427892;
    public static final int test_design_checkbox = 2131427893;
    public static final int test_design_radiobutton = 2131427894;
    public static final int test_navigation_bar_item_layout = 2131427895;
    public static final int test_reflow_chipgroup = 2131427896;
    public static final int test_toolbar = 2131427897;
    public static final int test_toolbar_custom_background = 2131427898;
    public static final int test_toolbar_elevation = 2131427899;
    public static final int test_toolbar_surface = 2131427900;
    public static final int text_view_with_line_height_from_appearance = 2131427901;
    public static final int text_view_with_line_height_from_layout = 2131427902;
    public static final int text_view_with_line_height_from_style = 2131427903;
    public static final int text_view_with_theme_line_height = 2131427904;
    public static final int text_view_without_line_height = 2131427905;
    /**
     * These fields are declared blank final and assigned in the static block. They are therefore
     * not constant expressions. Callers read them at run time after this class initialises, so
     * they cannot be used as case labels in a switch statement.
     */
    public static final int alivc_dialog_error;
    public static final int alivc_dialog_gesture;
    public static final int alivc_dialog_loading;
    public static final int alivc_dialog_more;
    public static final int alivc_dialog_netchange;
    public static final int alivc_dialog_replay;
    public static final int alivc_view_control;
    public static final int alivc_view_speed;

    /**
     * The private, empty constructor stops instances from being made; all access goes through the
     * static fields.
     */
    private R$layout() {
    }

    static {
        // Each blank final must be assigned exactly once here, or javac rejects the class. The
        // values run from 2131427388 to 2131427395 in the same order as the field declarations
        // above.
        alivc_dialog_error = 2131427388;
        alivc_dialog_gesture = 2131427389;
        alivc_dialog_loading = 2131427390;
        alivc_dialog_more = 2131427391;
        alivc_dialog_netchange = 2131427392;
        alivc_dialog_replay = 2131427393;
        alivc_view_control = 2131427394;
        alivc_view_speed = 2131427395;
    }
}
