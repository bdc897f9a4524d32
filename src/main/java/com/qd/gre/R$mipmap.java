/*
 * Names 135 mipmap entries as int constants that all share the upper half 0x7f0f, which no
 * constant in the layout, menu, plurals or raw classes uses. The lower half counts up by one in
 * name order, from back at 0x0000 to navbar_icon3_active at 0x0086. Like the other classes, these
 * compile-time constants are copied into callers when the callers compile, so an edited value is
 * only seen by code recompiled afterwards.
 */
package com.qd.gre;

/**
 * The final modifier and the private constructor leave the class usable only as a holder of static
 * fields, with no subclass or instance.
 */
public final class R$mipmap {
  /**
   * back takes the first slot. backincostyleone and backincostyletwo follow at 0x0001 and 0x0002
   * because back is a prefix of both.
   */
  public static final int back = 0x7f0f0000;

  public static final int backincostyleone = 0x7f0f0001;

  public static final int backincostyletwo = 0x7f0f0002;

  public static final int emptyimg = 0x7f0f0003;

  /**
   * The file_style_ and folder_style_ names fill 0x0004 to 0x0009. The lfile_ names at 0x007a to
   * 0x007f repeat the same suffixes with their own values, so the two sets never share a value.
   */
  public static final int file_style_blue = 0x7f0f0004;

  public static final int file_style_green = 0x7f0f0005;

  public static final int file_style_yellow = 0x7f0f0006;

  public static final int folder_style_blue = 0x7f0f0007;

  public static final int folder_style_green = 0x7f0f0008;

  public static final int folder_style_yellow = 0x7f0f0009;

  public static final int ic_delete_menu = 0x7f0f000a;

  /**
   * The icon_ names run from icon_app at 0x000b to icon_word_right at 0x0074. That is 116 minus 11
   * plus 1, or 106 entries, most of the class.
   */
  public static final int icon_app = 0x7f0f000b;

  public static final int icon_back = 0x7f0f000c;

  public static final int icon_back_2 = 0x7f0f000d;

  public static final int icon_bg_1 = 0x7f0f000e;

  public static final int icon_book_delete = 0x7f0f000f;

  public static final int icon_book_details_down = 0x7f0f0010;

  public static final int icon_book_details_up = 0x7f0f0011;

  public static final int icon_brush_words_down = 0x7f0f0012;

  public static final int icon_brush_words_up = 0x7f0f0013;

  public static final int icon_btn = 0x7f0f0014;

  public static final int icon_calendar_bg = 0x7f0f0015;

  public static final int icon_calendar_left = 0x7f0f0016;

  public static final int icon_calendar_right = 0x7f0f0017;

  public static final int icon_calendar_tips = 0x7f0f0018;

  public static final int icon_close = 0x7f0f0019;

  public static final int icon_collect_black = 0x7f0f001a;

  /**
   * Suffix pairs such as icon_collect_black and icon_collect_black_s sit side by side, with the
   * longer name one value higher.
   */
  public static final int icon_collect_black_s = 0x7f0f001b;

  public static final int icon_collect_select = 0x7f0f001c;

  public static final int icon_collect_select_s = 0x7f0f001d;

  public static final int icon_delete = 0x7f0f001e;

  public static final int icon_dialog_bg = 0x7f0f001f;

  public static final int icon_dialog_bg_1 = 0x7f0f0020;

  public static final int icon_dialog_close = 0x7f0f0021;

  public static final int icon_home_banner = 0x7f0f0022;

  public static final int icon_home_bg = 0x7f0f0023;

  public static final int icon_home_bg_1 = 0x7f0f0024;

  public static final int icon_home_bg_2 = 0x7f0f0025;

  public static final int icon_home_bg_3 = 0x7f0f0026;

  public static final int icon_home_bg_4 = 0x7f0f0027;

  public static final int icon_home_bg_5 = 0x7f0f0028;

  /**
   * icon_home_btn_1 to _3 (0x0029 to 0x002b) come before icon_home_btn_image_1 to _3 (0x002c to
   * 0x002e) because the digit 1 (0x31) sorts below the letter i (0x69).
   */
  public static final int icon_home_btn_1 = 0x7f0f0029;

  public static final int icon_home_btn_2 = 0x7f0f002a;

  public static final int icon_home_btn_3 = 0x7f0f002b;

  public static final int icon_home_btn_image_1 = 0x7f0f002c;

  public static final int icon_home_btn_image_2 = 0x7f0f002d;

  public static final int icon_home_btn_image_3 = 0x7f0f002e;

  public static final int icon_home_calendar = 0x7f0f002f;

  public static final int icon_home_l_left = 0x7f0f0030;

  public static final int icon_home_l_right = 0x7f0f0031;

  public static final int icon_home_right = 0x7f0f0032;

  public static final int icon_home_search = 0x7f0f0033;

  public static final int icon_home_study_1 = 0x7f0f0034;

  public static final int icon_home_study_2 = 0x7f0f0035;

  public static final int icon_live_ba = 0x7f0f0036;

  public static final int icon_login_bg = 0x7f0f0037;

  public static final int icon_login_blank = 0x7f0f0038;

  public static final int icon_login_btn = 0x7f0f0039;

  public static final int icon_login_down = 0x7f0f003a;

  public static final int icon_login_select = 0x7f0f003b;

  public static final int icon_memorize_words = 0x7f0f003c;

  public static final int icon_memorize_words_bg = 0x7f0f003d;

  public static final int icon_message = 0x7f0f003e;

  public static final int icon_mine_message = 0x7f0f003f;

  public static final int icon_mine_right = 0x7f0f0040;

  public static final int icon_mine_setting = 0x7f0f0041;

  public static final int icon_mine_size_1 = 0x7f0f0042;

  public static final int icon_mine_size_2 = 0x7f0f0043;

  public static final int icon_mine_tool_1 = 0x7f0f0044;

  public static final int icon_mine_tool_2 = 0x7f0f0045;

  /**
   * icon_mine_tool_21 and icon_mine_tool_22 (0x0046, 0x0047) fall between icon_mine_tool_2 and
   * icon_mine_tool_3, which follows character order rather than numeric order.
   */
  public static final int icon_mine_tool_21 = 0x7f0f0046;

  public static final int icon_mine_tool_22 = 0x7f0f0047;

  public static final int icon_mine_tool_3 = 0x7f0f0048;

  public static final int icon_mine_tool_4 = 0x7f0f0049;

  public static final int icon_mine_tool_5 = 0x7f0f004a;

  public static final int icon_no_view = 0x7f0f004b;

  public static final int icon_notice_open = 0x7f0f004c;

  public static final int icon_phone = 0x7f0f004d;

  public static final int icon_phone_b = 0x7f0f004e;

  public static final int icon_review_delete = 0x7f0f004f;

  public static final int icon_review_type_2_1 = 0x7f0f0050;

  public static final int icon_review_type_2_2 = 0x7f0f0051;

  public static final int icon_right_address = 0x7f0f0052;

  public static final int icon_right_allow = 0x7f0f0053;

  public static final int icon_search2 = 0x7f0f0054;

  public static final int icon_select = 0x7f0f0055;

  public static final int icon_select_down = 0x7f0f0056;

  public static final int icon_select_down_b = 0x7f0f0057;

  public static final int icon_service = 0x7f0f0058;

  public static final int icon_sign_up = 0x7f0f0059;

  public static final int icon_sign_up_1 = 0x7f0f005a;

  public static final int icon_sign_up_1_1 = 0x7f0f005b;

  public static final int icon_sign_up_1_2 = 0x7f0f005c;

  public static final int icon_sign_up_2 = 0x7f0f005d;

  public static final int icon_sign_up_3 = 0x7f0f005e;

  public static final int icon_sign_up_4 = 0x7f0f005f;

  public static final int icon_star = 0x7f0f0060;

  public static final int icon_star_full = 0x7f0f0061;

  public static final int icon_study_delete = 0x7f0f0062;

  public static final int icon_study_finish = 0x7f0f0063;

  public static final int icon_study_result_1 = 0x7f0f0064;

  public static final int icon_study_select = 0x7f0f0065;

  public static final int icon_study_select_1 = 0x7f0f0066;

  public static final int icon_study_select_2 = 0x7f0f0067;

  public static final int icon_study_setting = 0x7f0f0068;

  public static final int icon_suggest_add = 0x7f0f0069;

  /**
   * icon_switch_f and icon_switch_t are separate values, 0x006a and 0x006b.
   */
  public static final int icon_switch_f = 0x7f0f006a;

  public static final int icon_switch_t = 0x7f0f006b;

  public static final int icon_take = 0x7f0f006c;

  public static final int icon_user_no_load = 0x7f0f006d;

  public static final int icon_user_photo_edit = 0x7f0f006e;

  public static final int icon_video = 0x7f0f006f;

  public static final int icon_video_bg = 0x7f0f0070;

  public static final int icon_word_audio = 0x7f0f0071;

  public static final int icon_word_details_audio = 0x7f0f0072;

  public static final int icon_word_details_bg1 = 0x7f0f0073;

  public static final int icon_word_right = 0x7f0f0074;

  /**
   * img (0x0075) and img_1 (0x0076) are distinct, with the shorter name first.
   */
  public static final int img = 0x7f0f0075;

  public static final int img_1 = 0x7f0f0076;

  /**
   * The lfile_ names take 0x0077 through 0x0080, ten entries.
   */
  public static final int lfile_back1 = 0x7f0f0077;

  public static final int lfile_back2 = 0x7f0f0078;

  public static final int lfile_emptyimg = 0x7f0f0079;

  public static final int lfile_file_style_blue = 0x7f0f007a;

  public static final int lfile_file_style_green = 0x7f0f007b;

  public static final int lfile_file_style_yellow = 0x7f0f007c;

  public static final int lfile_folder_style_blue = 0x7f0f007d;

  public static final int lfile_folder_style_green = 0x7f0f007e;

  public static final int lfile_folder_style_yellow = 0x7f0f007f;

  public static final int lfile_up = 0x7f0f0080;

  /**
   * The six navbar_ entries, 0x0081 to 0x0086, pair each base icon with an _active name exactly
   * one value above it.
   */
  public static final int navbar_icon1 = 0x7f0f0081;

  public static final int navbar_icon1_active = 0x7f0f0082;

  public static final int navbar_icon2 = 0x7f0f0083;

  public static final int navbar_icon2_active = 0x7f0f0084;

  public static final int navbar_icon3 = 0x7f0f0085;

  public static final int navbar_icon3_active = 0x7f0f0086;

  /**
   * Nothing in the class calls this constructor, so no instance is ever created.
   */
  private R$mipmap() {}
}
