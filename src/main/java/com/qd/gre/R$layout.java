/*
 * Names 230 layout entries as int constants, so other code can refer to a layout by a compile-time
 * name rather than a raw number. Every value has the upper half 0x7f0d. The lower half counts up
 * by one, from 0x0000 at a_empty to 0x00e5 at x_view_recycler_content_layout, following ascending
 * character order of the names. The class keeps no state and has no methods, and callers read its
 * fields directly.
 */
package com.qd.gre;

/**
 * Declared final with a private constructor, so it cannot be subclassed or instantiated from
 * outside and serves purely as a namespace for the static fields.
 */
public final class R$layout {
  /**
   * Each field is a static final int set from a literal, so javac copies the value into every
   * class that reads it. A value changed here reaches a caller only after that caller is
   * recompiled. a_empty holds the first slot, 0x0000, and sorts ahead of the abc_ names because
   * underscore (0x5f) is below the letter b (0x62).
   */
  public static final int a_empty = 0x7f0d0000;

  /**
   * The abc_ names run from 0x0001 here through abc_tooltip at 0x001c, which makes 28 consecutive
   * values for that prefix.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0001;

  public static final int abc_action_bar_up_container = 0x7f0d0002;

  public static final int abc_action_menu_item_layout = 0x7f0d0003;

  public static final int abc_action_menu_layout = 0x7f0d0004;

  public static final int abc_action_mode_bar = 0x7f0d0005;

  public static final int abc_action_mode_close_item_material = 0x7f0d0006;

  public static final int abc_activity_chooser_view = 0x7f0d0007;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0008;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0009;

  public static final int abc_alert_dialog_material = 0x7f0d000a;

  public static final int abc_alert_dialog_title_material = 0x7f0d000b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d000c;

  public static final int abc_dialog_title_material = 0x7f0d000d;

  public static final int abc_expanded_menu_layout = 0x7f0d000e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d000f;

  public static final int abc_list_menu_item_icon = 0x7f0d0010;

  public static final int abc_list_menu_item_layout = 0x7f0d0011;

  public static final int abc_list_menu_item_radio = 0x7f0d0012;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0013;

  public static final int abc_popup_menu_item_layout = 0x7f0d0014;

  public static final int abc_screen_content_include = 0x7f0d0015;

  public static final int abc_screen_simple = 0x7f0d0016;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0017;

  public static final int abc_screen_toolbar = 0x7f0d0018;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0019;

  public static final int abc_search_view = 0x7f0d001a;

  public static final int abc_select_dialog_material = 0x7f0d001b;

  public static final int abc_tooltip = 0x7f0d001c;

  /**
   * The activity_ names span 0x001d through activity_web_view2 at 0x0046. That is 70 minus 29 plus
   * 1, or 42 entries, the longest run in the class.
   */
  public static final int activity_about_us = 0x7f0d001d;

  public static final int activity_active = 0x7f0d001e;

  public static final int activity_active_detail = 0x7f0d001f;

  public static final int activity_base = 0x7f0d0020;

  public static final int activity_book_details = 0x7f0d0021;

  public static final int activity_brush_result = 0x7f0d0022;

  public static final int activity_brush_setting = 0x7f0d0023;

  public static final int activity_brush_words = 0x7f0d0024;

  public static final int activity_brush_words_list = 0x7f0d0025;

  public static final int activity_calendar = 0x7f0d0026;

  public static final int activity_collect = 0x7f0d0027;

  public static final int activity_feed_back = 0x7f0d0028;

  public static final int activity_lfile_picker = 0x7f0d0029;

  public static final int activity_live_details = 0x7f0d002a;

  public static final int activity_live_list = 0x7f0d002b;

  public static final int activity_login = 0x7f0d002c;

  public static final int activity_login_out = 0x7f0d002d;

  public static final int activity_main = 0x7f0d002e;

  public static final int activity_memorize = 0x7f0d002f;

  public static final int activity_memorize_word_setting = 0x7f0d0030;

  public static final int activity_message_details = 0x7f0d0031;

  public static final int activity_message_list = 0x7f0d0032;

  public static final int activity_my_word_book = 0x7f0d0033;

  public static final int activity_notice = 0x7f0d0034;

  public static final int activity_review_result = 0x7f0d0035;

  public static final int activity_review_style = 0x7f0d0036;

  public static final int activity_review_type1 = 0x7f0d0037;

  public static final int activity_review_type2 = 0x7f0d0038;

  public static final int activity_search = 0x7f0d0039;

  public static final int activity_search_live_list = 0x7f0d003a;

  public static final int activity_setting = 0x7f0d003b;

  /**
   * activity_sign_up (0x003c) and activity_sign_up1 (0x003d) are distinct values one apart, and
   * the shorter name comes first because it is a prefix of the longer one.
   */
  public static final int activity_sign_up = 0x7f0d003c;

  public static final int activity_sign_up1 = 0x7f0d003d;

  public static final int activity_study = 0x7f0d003e;

  public static final int activity_study_finish = 0x7f0d003f;

  public static final int activity_study_nest = 0x7f0d0040;

  public static final int activity_study_result = 0x7f0d0041;

  public static final int activity_user_info = 0x7f0d0042;

  public static final int activity_user_info_setting = 0x7f0d0043;

  public static final int activity_watch_live_list = 0x7f0d0044;

  public static final int activity_web_view = 0x7f0d0045;

  public static final int activity_web_view2 = 0x7f0d0046;

  /**
   * The adapter_ names span 0x0047 through adapter_word_setting_style at 0x0069, 35 entries.
   * Numbered variants such as adapter_tab_pop1 and adapter_teacher1 each get their own value
   * directly after the base name.
   */
  public static final int adapter_active = 0x7f0d0047;

  public static final int adapter_banner_image = 0x7f0d0048;

  public static final int adapter_book = 0x7f0d0049;

  public static final int adapter_book_size = 0x7f0d004a;

  public static final int adapter_brush_words = 0x7f0d004b;

  public static final int adapter_calendar = 0x7f0d004c;

  public static final int adapter_calendar_title = 0x7f0d004d;

  public static final int adapter_class_live = 0x7f0d004e;

  public static final int adapter_course = 0x7f0d004f;

  public static final int adapter_example = 0x7f0d0050;

  public static final int adapter_feed_back_tab = 0x7f0d0051;

  public static final int adapter_message = 0x7f0d0052;

  public static final int adapter_my_book = 0x7f0d0053;

  public static final int adapter_paraphrase = 0x7f0d0054;

  public static final int adapter_paraphrase_example = 0x7f0d0055;

  public static final int adapter_question = 0x7f0d0056;

  public static final int adapter_review_style = 0x7f0d0057;

  public static final int adapter_search_tag = 0x7f0d0058;

  public static final int adapter_search_word = 0x7f0d0059;

  public static final int adapter_search_word_item = 0x7f0d005a;

  public static final int adapter_selected_course = 0x7f0d005b;

  public static final int adapter_selected_course_child = 0x7f0d005c;

  public static final int adapter_sex = 0x7f0d005d;

  public static final int adapter_suggest = 0x7f0d005e;

  public static final int adapter_tab_pop = 0x7f0d005f;

  public static final int adapter_tab_pop1 = 0x7f0d0060;

  public static final int adapter_task_course = 0x7f0d0061;

  public static final int adapter_teacher = 0x7f0d0062;

  public static final int adapter_teacher1 = 0x7f0d0063;

  public static final int adapter_time_course = 0x7f0d0064;

  public static final int adapter_value_string = 0x7f0d0065;

  public static final int adapter_value_string_1 = 0x7f0d0066;

  public static final int adapter_word = 0x7f0d0067;

  public static final int adapter_word_result = 0x7f0d0068;

  public static final int adapter_word_setting_style = 0x7f0d0069;

  /**
   * amu_text_bubble (0x006a) stands alone between the adapter_ and custom_ groups, which shows
   * that placement follows the full name and not any grouping by prefix.
   */
  public static final int amu_text_bubble = 0x7f0d006a;

  public static final int custom_dialog = 0x7f0d006b;

  public static final int custom_dialog_one_layout = 0x7f0d006c;

  public static final int custom_dialog_two_layout = 0x7f0d006d;

  public static final int custom_download_layout = 0x7f0d006e;

  /**
   * The design_ names cover 0x006f through 0x007c, 14 entries. design_layout_snackbar here and
   * mtrl_layout_snackbar at 0x009c look alike but hold different values, so using one in place of
   * the other refers to a different entry.
   */
  public static final int design_bottom_navigation_item = 0x7f0d006f;

  public static final int design_bottom_sheet_dialog = 0x7f0d0070;

  public static final int design_layout_snackbar = 0x7f0d0071;

  public static final int design_layout_snackbar_include = 0x7f0d0072;

  public static final int design_layout_tab_icon = 0x7f0d0073;

  public static final int design_layout_tab_text = 0x7f0d0074;

  public static final int design_menu_item_action_area = 0x7f0d0075;

  public static final int design_navigation_item = 0x7f0d0076;

  public static final int design_navigation_item_header = 0x7f0d0077;

  public static final int design_navigation_item_separator = 0x7f0d0078;

  public static final int design_navigation_item_subheader = 0x7f0d0079;

  public static final int design_navigation_menu = 0x7f0d007a;

  public static final int design_navigation_menu_item = 0x7f0d007b;

  public static final int design_text_input_password_icon = 0x7f0d007c;

  /**
   * The dialog_ names cover 0x007d through 0x0085, nine entries.
   */
  public static final int dialog_brush_word_setting = 0x7f0d007d;

  public static final int dialog_brush_words_unit = 0x7f0d007e;

  public static final int dialog_common = 0x7f0d007f;

  public static final int dialog_get_pic_style = 0x7f0d0080;

  public static final int dialog_show_intro_test = 0x7f0d0081;

  public static final int dialog_study_plan = 0x7f0d0082;

  public static final int dialog_switch_book = 0x7f0d0083;

  public static final int dialog_word_details = 0x7f0d0084;

  public static final int dialog_word_setting = 0x7f0d0085;

  public static final int downloading_layout = 0x7f0d0086;

  /**
   * emptyview (0x0087) and lfile_emptyview (0x0099) are separate constants. Likewise listitem
   * (0x009b) and lfile_listitem (0x009a) differ, with the lfile_ form first because f sorts below
   * i.
   */
  public static final int emptyview = 0x7f0d0087;

  /**
   * The exo_ names run from 0x0088 through exo_track_selection_dialog at 0x0092, 11 entries.
   */
  public static final int exo_list_divider = 0x7f0d0088;

  public static final int exo_player_control_view = 0x7f0d0089;

  public static final int exo_player_view = 0x7f0d008a;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0d008b;

  public static final int exo_styled_player_control_rewind_button = 0x7f0d008c;

  public static final int exo_styled_player_control_view = 0x7f0d008d;

  public static final int exo_styled_player_view = 0x7f0d008e;

  public static final int exo_styled_settings_list = 0x7f0d008f;

  public static final int exo_styled_settings_list_item = 0x7f0d0090;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d0091;

  public static final int exo_track_selection_dialog = 0x7f0d0092;

  /**
   * The fragment_ names take 0x0093 to 0x0095, three entries.
   */
  public static final int fragment_course = 0x7f0d0093;

  public static final int fragment_home = 0x7f0d0094;

  public static final int fragment_mine = 0x7f0d0095;

  /**
   * include_pickerview_topbar sits at 0x0096, apart from pickerview_options and pickerview_time at
   * 0x00ad and 0x00ae, because order depends on the leading characters and not on shared words.
   */
  public static final int include_pickerview_topbar = 0x7f0d0096;

  public static final int layout_basepickerview = 0x7f0d0097;

  public static final int layout_loading_dialog = 0x7f0d0098;

  public static final int lfile_emptyview = 0x7f0d0099;

  public static final int lfile_listitem = 0x7f0d009a;

  public static final int listitem = 0x7f0d009b;

  public static final int mtrl_layout_snackbar = 0x7f0d009c;

  public static final int mtrl_layout_snackbar_include = 0x7f0d009d;

  /**
   * The notification_ names span 0x009e through 0x00ac, 15 entries.
   */
  public static final int notification_action = 0x7f0d009e;

  public static final int notification_action_tombstone = 0x7f0d009f;

  public static final int notification_media_action = 0x7f0d00a0;

  public static final int notification_media_cancel_action = 0x7f0d00a1;

  public static final int notification_template_big_media = 0x7f0d00a2;

  public static final int notification_template_big_media_custom = 0x7f0d00a3;

  public static final int notification_template_big_media_narrow = 0x7f0d00a4;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d00a5;

  public static final int notification_template_custom_big = 0x7f0d00a6;

  public static final int notification_template_icon_group = 0x7f0d00a7;

  public static final int notification_template_lines_media = 0x7f0d00a8;

  public static final int notification_template_media = 0x7f0d00a9;

  public static final int notification_template_media_custom = 0x7f0d00aa;

  public static final int notification_template_part_chronometer = 0x7f0d00ab;

  public static final int notification_template_part_time = 0x7f0d00ac;

  public static final int pickerview_options = 0x7f0d00ad;

  public static final int pickerview_time = 0x7f0d00ae;

  /**
   * The picture_ names span 0x00af through picture_window_folder at 0x00c6, 24 entries, the
   * largest run after activity_, adapter_ and abc_. picture_wind_base_dialog precedes
   * picture_window_folder because underscore sorts below o.
   */
  public static final int picture_activity_external_preview = 0x7f0d00af;

  public static final int picture_activity_video_play = 0x7f0d00b0;

  public static final int picture_album_folder_item = 0x7f0d00b1;

  public static final int picture_alert_dialog = 0x7f0d00b2;

  public static final int picture_audio_dialog = 0x7f0d00b3;

  public static final int picture_bottom_bar = 0x7f0d00b4;

  public static final int picture_camera_view = 0x7f0d00b5;

  public static final int picture_dialog_camera_selected = 0x7f0d00b6;

  public static final int picture_empty = 0x7f0d00b7;

  public static final int picture_image_grid_item = 0x7f0d00b8;

  public static final int picture_image_preview = 0x7f0d00b9;

  public static final int picture_item_camera = 0x7f0d00ba;

  public static final int picture_new_bottom_bar = 0x7f0d00bb;

  public static final int picture_new_title_bar = 0x7f0d00bc;

  public static final int picture_play_audio = 0x7f0d00bd;

  public static final int picture_preview = 0x7f0d00be;

  public static final int picture_prompt_dialog = 0x7f0d00bf;

  public static final int picture_selector = 0x7f0d00c0;

  public static final int picture_title_bar = 0x7f0d00c1;

  public static final int picture_wechat_preview_gallery = 0x7f0d00c2;

  public static final int picture_wechat_style_preview = 0x7f0d00c3;

  public static final int picture_wechat_style_selector = 0x7f0d00c4;

  public static final int picture_wind_base_dialog = 0x7f0d00c5;

  public static final int picture_window_folder = 0x7f0d00c6;

  /**
   * The select_dialog_ names fill 0x00c7 to 0x00c9. snack_bar_layout (0x00ca) is a third
   * snackbar-like name, distinct from the design_ and mtrl_ ones.
   */
  public static final int select_dialog_item_material = 0x7f0d00c7;

  public static final int select_dialog_multichoice_material = 0x7f0d00c8;

  public static final int select_dialog_singlechoice_material = 0x7f0d00c9;

  public static final int snack_bar_layout = 0x7f0d00ca;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d00cb;

  public static final int tab_course = 0x7f0d00cc;

  public static final int tab_main = 0x7f0d00cd;

  public static final int tab_mine = 0x7f0d00ce;

  /**
   * tag (0x00cf) and title (0x00d0) are single-word names placed by plain character order.
   */
  public static final int tag = 0x7f0d00cf;

  public static final int title = 0x7f0d00d0;

  /**
   * The ucrop_ names cover 0x00d1 to 0x00d7, seven entries, and are followed by eight video_
   * entries from 0x00d8 to 0x00df.
   */
  public static final int ucrop_activity_photobox = 0x7f0d00d1;

  public static final int ucrop_aspect_ratio = 0x7f0d00d2;

  public static final int ucrop_controls = 0x7f0d00d3;

  public static final int ucrop_layout_rotate_wheel = 0x7f0d00d4;

  public static final int ucrop_layout_scale_wheel = 0x7f0d00d5;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0d00d6;

  public static final int ucrop_view = 0x7f0d00d7;

  public static final int video_brightness = 0x7f0d00d8;

  public static final int video_layout_ad = 0x7f0d00d9;

  public static final int video_layout_custom = 0x7f0d00da;

  public static final int video_layout_normal = 0x7f0d00db;

  public static final int video_layout_sample_ad = 0x7f0d00dc;

  public static final int video_layout_standard = 0x7f0d00dd;

  public static final int video_progress_dialog = 0x7f0d00de;

  public static final int video_volume_dialog = 0x7f0d00df;

  public static final int view_pop_2 = 0x7f0d00e0;

  public static final int view_review_type_2 = 0x7f0d00e1;

  public static final int view_study = 0x7f0d00e2;

  public static final int view_study_nest = 0x7f0d00e3;

  public static final int x_view_footer_load_more_simple = 0x7f0d00e4;

  /**
   * The last lower half, 0x00e5, is 229, so counting from zero gives 230 constants. The upper
   * halves are 0x7f0d here, 0x7f0e in R$menu, 0x7f0f in R$mipmap, 0x7f10 in R$plurals and 0x7f11
   * in R$raw, so no value here equals one in those classes.
   */
  public static final int x_view_recycler_content_layout = 0x7f0d00e5;

  /**
   * Nothing inside the class calls this constructor, so no instance ever exists and all access
   * goes through the static fields.
   */
  private R$layout() {}
}
