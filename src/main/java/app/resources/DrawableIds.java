/*
 * Declares one int constant per drawable entry, grouped here by name prefix and ordered by value.
 * Other code reads these fields directly and never changes them, since every field is static and
 * final. Each field has a constant initializer, so javac inlines the value into every class that
 * reads it. Editing a value here therefore changes those classes only when they are recompiled as
 * well. The class holds no instance state, and none of its fields depend on one another.
 */
package app.resources;

/**
 * Every value below starts with 0x7f08 and is strictly larger than the one before it, so no two
 * fields share a value. That makes any set of these constants usable together as case labels of
 * one switch statement. Keep values unique when adding a field, or such a switch will no longer
 * compile.
 */
public final class DrawableIds {
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
	public static final int abc_action_bar_item_background_material = 0x7f080008;
	public static final int abc_btn_borderless_material = 0x7f080009;
	public static final int abc_btn_check_material = 0x7f08000a;
	public static final int abc_btn_check_material_anim = 0x7f08000b;
	/**
	 * The suffixes 000 and 015 on this field and the next are only part of the names. The values
	 * are adjacent, 0x7f08000c and 0x7f08000d, so a suffix says nothing about the distance between
	 * values.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
	public static final int abc_btn_colored_material = 0x7f08000e;
	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
	public static final int abc_btn_radio_material = 0x7f080010;
	public static final int abc_btn_radio_material_anim = 0x7f080011;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
	/**
	 * The suffixes 00001 and 00012 differ by eleven, yet the values 0x7f080014 and 0x7f080015
	 * differ by one. Look up each value by its field rather than computing it from a name.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
	public static final int abc_cab_background_internal_bg = 0x7f080016;
	public static final int abc_cab_background_top_material = 0x7f080017;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
	public static final int abc_control_background_material = 0x7f080019;
	public static final int abc_dialog_material_background = 0x7f08001a;
	public static final int abc_edit_text_material = 0x7f08001b;
	public static final int abc_ic_ab_back_material = 0x7f08001c;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
	public static final int abc_ic_clear_material = 0x7f08001e;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
	public static final int abc_ic_go_search_api_material = 0x7f080020;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
	public static final int abc_ic_menu_overflow_material = 0x7f080023;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
	public static final int abc_ic_search_api_material = 0x7f080027;
	public static final int abc_ic_voice_search_api_material = 0x7f080028;
	public static final int abc_item_background_holo_dark = 0x7f080029;
	public static final int abc_item_background_holo_light = 0x7f08002a;
	public static final int abc_list_divider_material = 0x7f08002b;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
	public static final int abc_list_focused_holo = 0x7f08002d;
	public static final int abc_list_longpressed_holo = 0x7f08002e;
	public static final int abc_list_pressed_holo_dark = 0x7f08002f;
	public static final int abc_list_pressed_holo_light = 0x7f080030;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
	public static final int abc_list_selector_holo_dark = 0x7f080035;
	public static final int abc_list_selector_holo_light = 0x7f080036;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
	public static final int abc_popup_background_mtrl_mult = 0x7f080038;
	public static final int abc_ratingbar_indicator_material = 0x7f080039;
	public static final int abc_ratingbar_material = 0x7f08003a;
	public static final int abc_ratingbar_small_material = 0x7f08003b;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
	public static final int abc_seekbar_thumb_material = 0x7f080041;
	public static final int abc_seekbar_tick_mark_material = 0x7f080042;
	public static final int abc_seekbar_track_material = 0x7f080043;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
	public static final int abc_spinner_textfield_background_material = 0x7f080045;
	/**
	 * The sequence skips here: 0x7f080045 is followed by 0x7f080048, leaving 0x7f080046 and
	 * 0x7f080047 unused in this class. Code that loops from the first value to the last would
	 * therefore meet numbers that match no field.
	 */
	public static final int abc_switch_thumb_material = 0x7f080048;
	public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
	public static final int abc_tab_indicator_material = 0x7f08004a;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
	public static final int abc_text_cursor_material = 0x7f08004c;
	/**
	 * Another gap: 0x7f08004c jumps to 0x7f080050, so three values in between belong to no field
	 * here.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
	public static final int abc_textfield_search_material = 0x7f080054;
	public static final int abc_vector_test = 0x7f080055;
	/**
	 * The values jump from 0x7f080055 to 0x7f080062, a gap of thirteen. This pair shows why the
	 * fields are not a dense range that could back an array index.
	 */
	public static final int avd_hide_password = 0x7f080062;
	public static final int avd_show_password = 0x7f080063;
	/**
	 * The eight btn_ fields run from 0x7f080080 to 0x7f080087 without a gap. Even so, no code here
	 * relies on that contiguity, so it should not be assumed elsewhere.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f080080;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080081;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f080082;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080083;
	public static final int btn_radio_off_mtrl = 0x7f080084;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;
	public static final int btn_radio_on_mtrl = 0x7f080086;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;
	public static final int design_bottom_navigation_item_background = 0x7f08008f;
	public static final int design_fab_background = 0x7f080090;
	public static final int design_ic_visibility = 0x7f080091;
	public static final int design_ic_visibility_off = 0x7f080092;
	public static final int design_password_eye = 0x7f080093;
	public static final int design_snackbar_background = 0x7f080094;
	/**
	 * This field and the next sit at 0x7f0800ac and 0x7f0800b6, ten apart. This confirms once more
	 * that neighbouring declarations need not hold neighbouring values.
	 */
	public static final int ic_clock_black_24dp = 0x7f0800ac;
	public static final int ic_keyboard_black_24dp = 0x7f0800b6;
	public static final int ic_mtrl_checked_circle = 0x7f0800c3;
	public static final int ic_mtrl_chip_checked_black = 0x7f0800c4;
	public static final int ic_mtrl_chip_checked_circle = 0x7f0800c5;
	public static final int ic_mtrl_chip_close_circle = 0x7f0800c6;
	/**
	 * Values in the material_ group run without a gap from 0x7f0800e8 to 0x7f0800f1, which is ten
	 * fields.
	 */
	public static final int material_cursor_drawable = 0x7f0800e8;
	public static final int material_ic_calendar_black_24dp = 0x7f0800e9;
	public static final int material_ic_clear_black_24dp = 0x7f0800ea;
	public static final int material_ic_edit_black_24dp = 0x7f0800eb;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800ec;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800ed;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800ee;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800ef;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800f0;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800f1;
	/**
	 * The mtrl_ group continues the ascending order from 0x7f080110 to 0x7f080118. It follows the
	 * material_ group even though the prefixes sort the other way alphabetically, so order here
	 * comes from value, not from name.
	 */
	public static final int mtrl_dialog_background = 0x7f080110;
	public static final int mtrl_dropdown_arrow = 0x7f080111;
	public static final int mtrl_ic_arrow_drop_down = 0x7f080112;
	public static final int mtrl_ic_arrow_drop_up = 0x7f080113;
	public static final int mtrl_ic_cancel = 0x7f080114;
	public static final int mtrl_ic_error = 0x7f080115;
	public static final int mtrl_popupmenu_background = 0x7f080116;
	public static final int mtrl_popupmenu_background_dark = 0x7f080117;
	public static final int mtrl_tabs_default_indicator = 0x7f080118;
	/**
	 * A single value, 0x7f080119, is skipped before this field. The notification_ group that
	 * follows starts at 0x7f080124 and runs without a gap to 0x7f08012f.
	 */
	public static final int navigation_empty_icon = 0x7f08011a;
	public static final int notification_action_background = 0x7f080124;
	public static final int notification_bg = 0x7f080125;
	public static final int notification_bg_low = 0x7f080126;
	public static final int notification_bg_low_normal = 0x7f080127;
	public static final int notification_bg_low_pressed = 0x7f080128;
	public static final int notification_bg_normal = 0x7f080129;
	public static final int notification_bg_normal_pressed = 0x7f08012a;
	public static final int notification_icon_background = 0x7f08012b;
	public static final int notification_template_icon_bg = 0x7f08012c;
	public static final int notification_template_icon_low_bg = 0x7f08012d;
	public static final int notification_tile_bg = 0x7f08012e;
	public static final int notify_panel_notification_icon_bg = 0x7f08012f;
	/**
	 * The largest values in the class are here, 0x7f08014d up to 0x7f080150. No field holds
	 * 0x7f08014e.
	 */
	public static final int test_custom_background = 0x7f08014d;
	public static final int tooltip_frame_dark = 0x7f08014f;
	/**
	 * This is the last and highest value, 0x7f080150. A new field placed after it with a larger
	 * value keeps the strictly ascending order that the earlier fields follow.
	 */
	public static final int tooltip_frame_light = 0x7f080150;
}
