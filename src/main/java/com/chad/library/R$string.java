/*
 * Maps string names to int identifiers on a class that cannot be instantiated. Each field is
 * static final with a literal initializer, so code compiled against it copies the values in, and
 * changing one here does not reach callers that are already compiled.
 */
package com.chad.library;

public final class R$string
{
	/**
	 * Private, so no instance can be created.
	 */
	private R$string() {}
	
	/**
	 * The abc_ values are consecutive, from 2131755010 here through 2131755036 at
	 * abc_toolbar_collapse_description.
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
	 * The brvah_ group forms its own run of four, 2131755183 to 2131755186, apart from the abc_
	 * run.
	 */
	public static final int brvah_load_complete = 2131755183;
	public static final int brvah_load_end = 2131755184;
	public static final int brvah_load_failed = 2131755185;
	public static final int brvah_loading = 2131755186;
	/**
	 * The last two values, 2131755553 and 2131755612, stand apart from both runs but still rise in
	 * declaration order.
	 */
	public static final int search_menu_title = 2131755553;
	public static final int status_bar_notification_info_overflow = 2131755612;
}
