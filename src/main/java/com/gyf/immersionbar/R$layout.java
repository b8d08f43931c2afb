/*
 * Holds int identifiers for layout resources as static final fields on a class that cannot be
 * instantiated. Each field is a compile-time constant, so Java copies its number into any class
 * that reads it when that class is compiled.
 */
package com.gyf.immersionbar;

public final class R$layout {
  /**
   * The private constructor blocks instances; the class has no instance members.
   */
  private R$layout() {
  }

  /**
   * Values from here to abc_tooltip step by exactly one, 2131427345 through 2131427372.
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

  public static final int abc_screen_content_include = 2131427365;

  public static final int abc_screen_simple = 2131427366;

  public static final int abc_screen_simple_overlay_action_mode = 2131427367;

  public static final int abc_screen_toolbar = 2131427368;

  public static final int abc_search_dropdown_item_icons_2line = 2131427369;

  public static final int abc_search_view = 2131427370;

  public static final int abc_select_dialog_material = 2131427371;

  public static final int abc_tooltip = 2131427372;

  /**
   * The values jump here from 2131427372 to 2131427410. Later fields keep rising but with more
   * gaps, so no id may be worked out from another by adding an offset.
   */
  public static final int custom_dialog = 2131427410;

  public static final int notification_action = 2131427808;

  public static final int notification_action_tombstone = 2131427809;

  public static final int notification_template_custom_big = 2131427810;

  public static final int notification_template_icon_group = 2131427811;

  public static final int notification_template_part_chronometer = 2131427812;

  public static final int notification_template_part_time = 2131427813;

  public static final int select_dialog_item_material = 2131427871;

  public static final int select_dialog_multichoice_material = 2131427872;

  public static final int select_dialog_singlechoice_material = 2131427873;

  /**
   * This is the last and largest value. Every field is distinct, so each int maps back to one
   * name. Changing a number here reaches other classes only after they are recompiled.
   */
  public static final int support_simple_spinner_dropdown_item = 2131427889;
}
