/*
 * Holds the program's resource identifiers as int constants, grouped into nested classes by
 * resource type: string, integer, dimen, color, bool, attr, drawable and id. Each value packs
 * three fields into one int: a package byte (0x7F), a type byte that is the same across a group,
 * and a 16-bit entry index that rises by one per field down each group's listing. No code runs
 * here and nothing holds state; callers only read the fields. Because they are static final ints,
 * javac copies the numbers into every class that uses them, so changing a value reaches a caller
 * only after that caller is recompiled. The support-library annotations on each field let lint
 * flag a constant from one group passed where another resource type is expected.
 */
package com.renterel.dms;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Nothing but nested static holders lives here, so it is only read through paths of the form
 * R2.<group>.<name>. Since each group is its own nested class, one field name can sit in several
 * groups without clashing: avatar is 2131623976 under string and 2131230753 under id. The group is
 * therefore part of the reference. Moving a reference to another group compiles only if that group
 * has a field of the same name, and even then it yields a different number.
 */
public final class R2 {
	/**
	 * String resource IDs: 280 fields running without gaps from 2131623936 (0x7F0E0000) to
	 * 2131624215 (0x7F0E0117), so the second byte, 0x0E, is the type for this whole group. These
	 * are keys, not text. Context.getString or Resources.getString turns one into the text for the
	 * current locale and configuration, and the ID stays the same whichever translation the lookup
	 * picks.
	 */
	public static final class string {
		/**
		 * Entry 0 of the group, so the value equals the group base, 0x7F0E0000. Adding one per
		 * field down the listing gives every later value. For example, the eleventh field,
		 * abc_font_family_body_1_material, is base + 10 = 2131623946.
		 */
		@StringRes
		public static final int abc_action_bar_home_description = 2131623936;
		@StringRes
		public static final int abc_action_bar_home_description_format = 2131623937;
		@StringRes
		public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
		@StringRes
		public static final int abc_action_bar_up_description = 2131623939;
		@StringRes
		public static final int abc_action_menu_overflow_description = 2131623940;
		@StringRes
		public static final int abc_action_mode_done = 2131623941;
		@StringRes
		public static final int abc_activity_chooser_view_see_all = 2131623942;
		@StringRes
		public static final int abc_activitychooserview_choose_application = 2131623943;
		@StringRes
		public static final int abc_capital_off = 2131623944;
		@StringRes
		public static final int abc_capital_on = 2131623945;
		@StringRes
		public static final int abc_font_family_body_1_material = 2131623946;
		@StringRes
		public static final int abc_font_family_body_2_material = 2131623947;
		@StringRes
		public static final int abc_font_family_button_material = 2131623948;
		@StringRes
		public static final int abc_font_family_caption_material = 2131623949;
		@StringRes
		public static final int abc_font_family_display_1_material = 2131623950;
		@StringRes
		public static final int abc_font_family_display_2_material = 2131623951;
		@StringRes
		public static final int abc_font_family_display_3_material = 2131623952;
		@StringRes
		public static final int abc_font_family_display_4_material = 2131623953;
		@StringRes
		public static final int abc_font_family_headline_material = 2131623954;
		@StringRes
		public static final int abc_font_family_menu_material = 2131623955;
		@StringRes
		public static final int abc_font_family_subhead_material = 2131623956;
		@StringRes
		public static final int abc_font_family_title_material = 2131623957;
		/**
		 * Entry 22, 0x7F0E0016. The abc_search* and abc_searchview* strings sit in one unbroken
		 * run with the abc_font_family_* fields before them. Values are handed out along the
		 * listing, not per name prefix.
		 */
		@StringRes
		public static final int abc_search_hint = 2131623958;
		@StringRes
		public static final int abc_searchview_description_clear = 2131623959;
		@StringRes
		public static final int abc_searchview_description_query = 2131623960;
		@StringRes
		public static final int abc_searchview_description_search = 2131623961;
		@StringRes
		public static final int abc_searchview_description_submit = 2131623962;
		@StringRes
		public static final int abc_searchview_description_voice = 2131623963;
		@StringRes
		public static final int abc_shareactionprovider_share_with = 2131623964;
		@StringRes
		public static final int abc_shareactionprovider_share_with_application = 2131623965;
		@StringRes
		public static final int abc_toolbar_collapse_description = 2131623966;
		/**
		 * Entry 31 (0x7F0E001F). The listing moves from the abc_ entries to unprefixed ones
		 * without any break in numbering, so prefixes play no part in how values are assigned
		 * within a group.
		 */
		@StringRes
		public static final int about_us = 2131623967;
		@StringRes
		public static final int add_cart = 2131623968;
		@StringRes
		public static final int alipay_pay = 2131623969;
		@StringRes
		public static final int answer_choose = 2131623970;
		@StringRes
		public static final int answer_write = 2131623971;
		@StringRes
		public static final int answer_write_tip = 2131623972;
		/**
		 * 2131623973 is 0x7F0E0025, entry 37. Passing this constant to TextView.setText(int) shows
		 * the resource text. Passing String.valueOf of it shows the ten digits 2131623973 instead,
		 * which is the visible sign that an ID was treated as data.
		 */
		@StringRes
		public static final int app_name = 2131623973;
		@StringRes
		public static final int appbar_scrolling_view_behavior = 2131623974;
		@StringRes
		public static final int auto_next_month = 2131623975;
		@StringRes
		public static final int avatar = 2131623976;
		@StringRes
		public static final int back = 2131623977;
		@StringRes
		public static final int base_info = 2131623978;
		@StringRes
		public static final int battery_percent = 2131623979;
		@StringRes
		public static final int bind_login_way = 2131623980;
		@StringRes
		public static final int bind_wechat = 2131623981;
		@StringRes
		public static final int bottom_sheet_behavior = 2131623982;
		@StringRes
		public static final int brightness_changing = 2131623983;
		/**
		 * Entry 48 (0x7F0E0030). The bs_more stem recurs as id bs_more, 2131230769 (0x7F080031),
		 * and in attr bs_moreText, 2130903117 (0x7F03004D). All three are plain ints, so only the
		 * annotations, checked by lint at each call site, tell them apart before run time.
		 */
		@StringRes
		public static final int bs_more = 2131623984;
		/**
		 * Entry 49 (0x7F0E0031). Every value in the group is far above zero. Code that uses 0 to
		 * mean "no text resource" therefore cannot mistake any of these fields for that marker.
		 */
		@StringRes
		public static final int cancel = 2131623985;
		@StringRes
		public static final int cancel_order = 2131623986;
		@StringRes
		public static final int cart_no_item = 2131623987;
		@StringRes
		public static final int catalogue = 2131623988;
		@StringRes
		public static final int category = 2131623989;
		@StringRes
		public static final int cdkey = 2131623990;
		@StringRes
		public static final int character_counter_pattern = 2131623991;
		@StringRes
		public static final int choose_all = 2131623992;
		@StringRes
		public static final int choose_coupon = 2131623993;
		@StringRes
		public static final int clean_cache = 2131623994;
		@StringRes
		public static final int clean_download = 2131623995;
		@StringRes
		public static final int com_crashlytics_android_build_id = 2131623996;
		/**
		 * Entry 61 (0x7F0E003D). The id group's comment field is 2131230820 (0x7F080064), entry
		 * 100. Both are legal ints for any int parameter, so passing the wrong one compiles and
		 * fails only at lookup or in lint.
		 */
		@StringRes
		public static final int comment = 2131623997;
		@StringRes
		public static final int comment_post = 2131623998;
		@StringRes
		public static final int company_address = 2131623999;
		@StringRes
		public static final int complete = 2131624000;
		@StringRes
		public static final int confirm = 2131624001;
		@StringRes
		public static final int confirm_pay = 2131624002;
		@StringRes
		public static final int confirm_reset = 2131624003;
		@StringRes
		public static final int confirm_submit = 2131624004;
		@StringRes
		public static final int contact_way = 2131624005;
		@StringRes
		public static final int continue_learn = 2131624006;
		@StringRes
		public static final int coupon = 2131624007;
		@StringRes
		public static final int course = 2131624008;
		@StringRes
		public static final int course_book = 2131624009;
		@StringRes
		public static final int course_detail = 2131624010;
		@StringRes
		public static final int course_filter_sync = 2131624011;
		@StringRes
		public static final int course_filter_topic = 2131624012;
		@StringRes
		public static final int course_sort_comment = 2131624013;
		@StringRes
		public static final int course_sort_normal = 2131624014;
		@StringRes
		public static final int course_sort_time = 2131624015;
		@StringRes
		public static final int course_summary = 2131624016;
		@StringRes
		public static final int default_video_combined_time = 2131624017;
		@StringRes
		public static final int default_video_time = 2131624018;
		@StringRes
		public static final int define_roundedimageview = 2131624019;
		@StringRes
		public static final int detail = 2131624020;
		@StringRes
		public static final int dont_over_twenty = 2131624021;
		@StringRes
		public static final int download = 2131624022;
		@StringRes
		public static final int download_course = 2131624023;
		/**
		 * Entry 88 (0x7F0E0058). id edit is 2131230845 (0x7F08007D). A string lookup with the id
		 * value would search the string table for type byte 0x08 and raise
		 * Resources.NotFoundException rather than return some other text.
		 */
		@StringRes
		public static final int edit = 2131624024;
		@StringRes
		public static final int edit_profile = 2131624025;
		@StringRes
		public static final int email = 2131624026;
		@StringRes
		public static final int enter_keyword = 2131624027;
		@StringRes
		public static final int exchange_now = 2131624028;
		/**
		 * The seven exo_controls_*_description strings are entries 93 to 99 (0x5D to 0x63). The
		 * drawable group has exo_controls_* fields with other numbers. For example, drawable
		 * exo_controls_play is 2131165307 against 2131624032 for exo_controls_play_description
		 * here, so the shared stem links nothing at the numeric level.
		 */
		@StringRes
		public static final int exo_controls_fastforward_description = 2131624029;
		@StringRes
		public static final int exo_controls_next_description = 2131624030;
		@StringRes
		public static final int exo_controls_pause_description = 2131624031;
		@StringRes
		public static final int exo_controls_play_description = 2131624032;
		@StringRes
		public static final int exo_controls_previous_description = 2131624033;
		@StringRes
		public static final int exo_controls_rewind_description = 2131624034;
		@StringRes
		public static final int exo_controls_stop_description = 2131624035;
		@StringRes
		public static final int feedback_content = 2131624036;
		/**
		 * Entry 101 (0x7F0E0065). id female is 2131230889 (0x7F0800A9), entry 169. The gap between
		 * the two entry numbers comes from how many fields precede each name in its own group, not
		 * from any link between the groups.
		 */
		@StringRes
		public static final int female = 2131624037;
		@StringRes
		public static final int finished = 2131624038;
		@StringRes
		public static final int follow = 2131624039;
		@StringRes
		public static final int forget_password = 2131624040;
		@StringRes
		public static final int free = 2131624041;
		@StringRes
		public static final int go_pay = 2131624042;
		@StringRes
		public static final int grade = 2131624043;
		@StringRes
		public static final int gravity_center = 2131624044;
		@StringRes
		public static final int gravity_left = 2131624045;
		@StringRes
		public static final int gravity_right = 2131624046;
		@StringRes
		public static final int hint_account = 2131624047;
		@StringRes
		public static final int hint_choose_school_help = 2131624048;
		@StringRes
		public static final int hint_choose_school_level = 2131624049;
		@StringRes
		public static final int hint_password = 2131624050;
		@StringRes
		public static final int hint_phoneNumber = 2131624051;
		@StringRes
		public static final int hint_scan_txt = 2131624052;
		@StringRes
		public static final int hint_statistic_lesson_none = 2131624053;
		@StringRes
		public static final int hint_womusic_code = 2131624054;
		/**
		 * Entry 119 (0x7F0E0077). id home is 2131230921 (0x7F0800C9). The two values differ by
		 * 393134, which is the type-byte gap of 6 × 65536 = 393216 less the entry gap of 82. That
		 * shows how far apart same-named fields of different groups land.
		 */
		@StringRes
		public static final int home = 2131624055;
		@StringRes
		public static final int invite_award = 2131624056;
		@StringRes
		public static final int invite_now = 2131624057;
		@StringRes
		public static final int invite_record = 2131624058;
		@StringRes
		public static final int invite_reward = 2131624059;
		@StringRes
		public static final int invite_reward_intro = 2131624060;
		@StringRes
		public static final int learn_collection = 2131624061;
		@StringRes
		public static final int learn_current = 2131624062;
		@StringRes
		public static final int learn_done = 2131624063;
		@StringRes
		public static final int learn_time = 2131624064;
		@StringRes
		public static final int learn_total = 2131624065;
		@StringRes
		public static final int learning = 2131624066;
		@StringRes
		public static final int level = 2131624067;
		/**
		 * The nine library_roundedimageview_* strings are entries 132 to 140 (0x84 to 0x8C). Like
		 * any string ID, the text behind them may differ per locale or other configuration while
		 * these numbers stay fixed.
		 */
		@StringRes
		public static final int library_roundedimageview_author = 2131624068;
		@StringRes
		public static final int library_roundedimageview_authorWebsite = 2131624069;
		@StringRes
		public static final int library_roundedimageview_isOpenSource = 2131624070;
		@StringRes
		public static final int library_roundedimageview_libraryDescription = 2131624071;
		@StringRes
		public static final int library_roundedimageview_libraryName = 2131624072;
		@StringRes
		public static final int library_roundedimageview_libraryVersion = 2131624073;
		@StringRes
		public static final int library_roundedimageview_libraryWebsite = 2131624074;
		@StringRes
		public static final int library_roundedimageview_licenseId = 2131624075;
		@StringRes
		public static final int library_roundedimageview_repositoryLink = 2131624076;
		@StringRes
		public static final int login = 2131624077;
		@StringRes
		public static final int login_out = 2131624078;
		@StringRes
		public static final int login_social = 2131624079;
		/**
		 * Entry 144 (0x7F0E0090). id male is 2131231025, entry 305, which is 0x131 and needs more
		 * than one byte. The entry field is 16 bits wide, so 0x7F080131 is an ordinary value, not
		 * an overflow into the type byte.
		 */
		@StringRes
		public static final int male = 2131624080;
		@StringRes
		public static final int mine = 2131624081;
		@StringRes
		public static final int modify_profile = 2131624082;
		@StringRes
		public static final int modify_success = 2131624083;
		@StringRes
		public static final int month_to_month = 2131624084;
		@StringRes
		public static final int more = 2131624085;
		@StringRes
		public static final int more_way = 2131624086;
		@StringRes
		public static final int name = 2131624087;
		@StringRes
		public static final int new_password = 2131624088;
		@StringRes
		public static final int next_step = 2131624089;
		@StringRes
		public static final int nickname = 2131624090;
		@StringRes
		public static final int no_coupon = 2131624091;
		@StringRes
		public static final int no_lesson = 2131624092;
		@StringRes
		public static final int no_order = 2131624093;
		@StringRes
		public static final int no_teacer = 2131624094;
		@StringRes
		public static final int old_password = 2131624095;
		/**
		 * Entry 160. Its siblings are six_month at 216, three_month at 236 and twelve_month at
		 * 253, so by value the order is one, six, three, twelve. Code must not rank or step
		 * through these by comparing or adding to their IDs.
		 */
		@StringRes
		public static final int one_month = 2131624096;
		@StringRes
		public static final int open = 2131624097;
		@StringRes
		public static final int open_vip_tips = 2131624098;
		@StringRes
		public static final int order = 2131624099;
		@StringRes
		public static final int password_fetch = 2131624100;
		@StringRes
		public static final int password_modify = 2131624101;
		@StringRes
		public static final int password_toggle_content_description = 2131624102;
		@StringRes
		public static final int path_password_eye = 2131624103;
		@StringRes
		public static final int path_password_eye_mask_strike_through = 2131624104;
		@StringRes
		public static final int path_password_eye_mask_visible = 2131624105;
		@StringRes
		public static final int path_password_strike_through = 2131624106;
		@StringRes
		public static final int pause = 2131624107;
		@StringRes
		public static final int pay_buy = 2131624108;
		@StringRes
		public static final int pay_way = 2131624109;
		@StringRes
		public static final int personal_intro = 2131624110;
		@StringRes
		public static final int phone_number = 2131624111;
		@StringRes
		public static final int phone_pay = 2131624112;
		@StringRes
		public static final int photo_choose = 2131624113;
		@StringRes
		public static final int photo_take = 2131624114;
		@StringRes
		public static final int post = 2131624115;
		@StringRes
		public static final int qq = 2131624116;
		@StringRes
		public static final int quality_high = 2131624117;
		@StringRes
		public static final int quality_normal = 2131624118;
		@StringRes
		public static final int recommend = 2131624119;
		@StringRes
		public static final int register = 2131624120;
		@StringRes
		public static final int renew = 2131624121;
		@StringRes
		public static final int repeat_new_pwd = 2131624122;
		@StringRes
		public static final int save = 2131624123;
		@StringRes
		public static final int scan_qrcode = 2131624124;
		/**
		 * school_junior through school_junior_course take entries 189 to 193. Of these,
		 * school_junior_1 to school_junior_3 are 2131624126 to 2131624128, one apart, but that
		 * spacing is a property of this listing only.
		 */
		@StringRes
		public static final int school_junior = 2131624125;
		@StringRes
		public static final int school_junior_1 = 2131624126;
		@StringRes
		public static final int school_junior_2 = 2131624127;
		@StringRes
		public static final int school_junior_3 = 2131624128;
		@StringRes
		public static final int school_junior_course = 2131624129;
		/**
		 * school_primary_1 to school_primary_6 are 2131624131 to 2131624136, so in this listing
		 * level n maps to 2131624130 + n. Code that computes IDs that way depends on no string
		 * ever gaining a value inside that run. Looking them up through the named fields keeps
		 * working if the numbering shifts.
		 */
		@StringRes
		public static final int school_primary = 2131624130;
		@StringRes
		public static final int school_primary_1 = 2131624131;
		@StringRes
		public static final int school_primary_2 = 2131624132;
		@StringRes
		public static final int school_primary_3 = 2131624133;
		@StringRes
		public static final int school_primary_4 = 2131624134;
		@StringRes
		public static final int school_primary_5 = 2131624135;
		@StringRes
		public static final int school_primary_6 = 2131624136;
		@StringRes
		public static final int school_primary_course = 2131624137;
		/**
		 * school_senior through school_senior_course are entries 202 to 206, immediately after
		 * school_primary_course at 201. The school_* runs are therefore contiguous with one
		 * another, but only by position in the listing.
		 */
		@StringRes
		public static final int school_senior = 2131624138;
		@StringRes
		public static final int school_senior_1 = 2131624139;
		@StringRes
		public static final int school_senior_2 = 2131624140;
		@StringRes
		public static final int school_senior_3 = 2131624141;
		@StringRes
		public static final int school_senior_course = 2131624142;
		@StringRes
		public static final int search = 2131624143;
		@StringRes
		public static final int search_menu_title = 2131624144;
		/**
		 * Entry 209 (0x7F0E00D1). id secret is 2131231142 (0x7F0801A6), entry 422. Whether a field
		 * is a string or an id is decided entirely by which nested class the reference names.
		 */
		@StringRes
		public static final int secret = 2131624145;
		@StringRes
		public static final int service_hotline = 2131624146;
		@StringRes
		public static final int settle = 2131624147;
		@StringRes
		public static final int sex = 2131624148;
		@StringRes
		public static final int share_dms = 2131624149;
		@StringRes
		public static final int shopping_cart = 2131624150;
		@StringRes
		public static final int signature = 2131624151;
		@StringRes
		public static final int six_month = 2131624152;
		@StringRes
		public static final int skip = 2131624153;
		@StringRes
		public static final int sms_code = 2131624154;
		@StringRes
		public static final int sms_code_fetch = 2131624155;
		@StringRes
		public static final int sort = 2131624156;
		@StringRes
		public static final int start_learn = 2131624157;
		/**
		 * Entry 222 (0x7F0E00DE). integer status_bar_notification_info_maxnum is 2131296269
		 * (0x7F09000D). The similar names do not make the values related: one is read with
		 * getString, the other with getInteger, and mixing them raises
		 * Resources.NotFoundException.
		 */
		@StringRes
		public static final int status_bar_notification_info_overflow = 2131624158;
		@StringRes
		public static final int study_record = 2131624159;
		@StringRes
		public static final int submit = 2131624160;
		@StringRes
		public static final int submit_profile = 2131624161;
		@StringRes
		public static final int suggestion_feedback = 2131624162;
		@StringRes
		public static final int suit_lesson = 2131624163;
		@StringRes
		public static final int suit_rule = 2131624164;
		@StringRes
		public static final int suit_type = 2131624165;
		@StringRes
		public static final int system_setting = 2131624166;
		/**
		 * Entry 231 (0x7F0E00E7). id teacher is 2131231193 (0x7F0801D9), entry 473, which happens
		 * to match attr windowNoTitle's entry. Only the full int, with its type byte, is unique.
		 */
		@StringRes
		public static final int teacher = 2131624167;
		@StringRes
		public static final int teacher_apply = 2131624168;
		@StringRes
		public static final int teacher_famous = 2131624169;
		@StringRes
		public static final int teacher_homepage = 2131624170;
		@StringRes
		public static final int teacher_intro = 2131624171;
		@StringRes
		public static final int three_month = 2131624172;
		/**
		 * Entry 237 (0x7F0E00ED). id time is 2131231205 (0x7F0801E5). Both can appear together in
		 * code that finds a view and sets its text, so the group prefix is what keeps the two
		 * arguments straight.
		 */
		@StringRes
		public static final int time = 2131624173;
		/**
		 * Numbering follows the listing rather than strict alphabetical order: time_length is 238
		 * and time_am is 239, though time_am sorts first by name. Where a new name would sort
		 * tells nothing about the value it would get.
		 */
		@StringRes
		public static final int time_length = 2131624174;
		@StringRes
		public static final int time_am = 2131624175;
		@StringRes
		public static final int time_pm = 2131624176;
		/**
		 * Entry 241 (0x7F0E00F1). id tip is 2131231207 (0x7F0801E7), entry 487. Here too, the same
		 * name in two groups maps to unrelated entries.
		 */
		@StringRes
		public static final int tip = 2131624177;
		@StringRes
		public static final int tip_learn_month = 2131624178;
		@StringRes
		public static final int tip_learn_today = 2131624179;
		@StringRes
		public static final int tip_learn_week = 2131624180;
		@StringRes
		public static final int tip_telecom_super_vip = 2131624181;
		@StringRes
		public static final int tip_telecom_super2_vip = 2131624182;
		@StringRes
		public static final int tip_telecom_vip = 2131624183;
		@StringRes
		public static final int tip_unsubscribe_womusic = 2131624184;
		@StringRes
		public static final int tip_video_quality = 2131624185;
		@StringRes
		public static final int tip_video_quality_download = 2131624186;
		@StringRes
		public static final int tip_video_quality_play = 2131624187;
		@StringRes
		public static final int today = 2131624188;
		@StringRes
		public static final int twelve_month = 2131624189;
		@StringRes
		public static final int type = 2131624190;
		@StringRes
		public static final int unbind = 2131624191;
		@StringRes
		public static final int unfinish = 2131624192;
		@StringRes
		public static final int unset = 2131624193;
		@StringRes
		public static final int use_code = 2131624194;
		@StringRes
		public static final int verify_code = 2131624195;
		@StringRes
		public static final int version_update = 2131624196;
		@StringRes
		public static final int vip = 2131624197;
		@StringRes
		public static final int vip_center = 2131624198;
		@StringRes
		public static final int vip_charge = 2131624199;
		@StringRes
		public static final int vip_des_one = 2131624200;
		@StringRes
		public static final int vip_des_three = 2131624201;
		@StringRes
		public static final int vip_des_two = 2131624202;
		@StringRes
		public static final int vip_pay = 2131624203;
		@StringRes
		public static final int vip_right = 2131624204;
		@StringRes
		public static final int vip_telecom = 2131624205;
		@StringRes
		public static final int vip_toOpen = 2131624206;
		@StringRes
		public static final int vip_unSubscribe_WoMusic = 2131624207;
		@StringRes
		public static final int volume_changing = 2131624208;
		@StringRes
		public static final int watch_record = 2131624209;
		@StringRes
		public static final int wechat = 2131624210;
		@StringRes
		public static final int wechat_pay = 2131624211;
		@StringRes
		public static final int wechat_phone_email = 2131624212;
		@StringRes
		public static final int weibo = 2131624213;
		@StringRes
		public static final int write_comment = 2131624214;
		/**
		 * Last string entry, 279 (0x117). A 16-bit entry field allows up to 65536 entries per
		 * type, so this group could reach 0x7F0EFFFF. Every value still stays below
		 * Integer.MAX_VALUE (0x7FFFFFFF) because the top byte is 0x7F, which keeps all IDs
		 * positive ints.
		 */
		@StringRes
		public static final int zan = 2131624215;
	}

	/**
	 * IDs of integer resources: 14 fields from 2131296256 (0x7F090000) to 2131296269 (0x7F09000D).
	 * A field is the key, not the number. Resources.getInteger(R2.integer.no_limit) returns the
	 * configured integer, while the constant itself, 2131296267, is never that integer. Type byte
	 * 0x09 puts this group after id (0x08) and before string (0x0E) among the groups here.
	 */
	public static final class integer {
		/**
		 * Entry 0, so the value is the group base. Reading it with Resources.getString or
		 * getDimension instead of getInteger fails at run time, because the lookup finds an
		 * integer entry where another type was asked for.
		 */
		@IntegerRes
		public static final int abc_config_activityDefaultDur = 2131296256;
		@IntegerRes
		public static final int abc_config_activityShortDur = 2131296257;
		@IntegerRes
		public static final int app_bar_elevation_anim_duration = 2131296258;
		@IntegerRes
		public static final int bottom_sheet_slide_duration = 2131296259;
		@IntegerRes
		public static final int bs_grid_colum = 2131296260;
		@IntegerRes
		public static final int bs_initial_grid_row = 2131296261;
		@IntegerRes
		public static final int bs_initial_list_row = 2131296262;
		@IntegerRes
		public static final int cancel_button_image_alpha = 2131296263;
		@IntegerRes
		public static final int config_tooltipAnimTime = 2131296264;
		@IntegerRes
		public static final int design_snackbar_text_max_lines = 2131296265;
		/**
		 * Entry 10 (0x7F09000A). show_password_duration is entry 12, with no_limit at 11 between
		 * them. The drawable group's avd_hide_password and avd_show_password are 0x7F070059 and
		 * 0x7F07005A: names that pair up across groups share no numbers.
		 */
		@IntegerRes
		public static final int hide_password_duration = 2131296266;
		/**
		 * Entry 11 (0x7F09000B). getInteger with 2131296267 returns whatever integer the resource
		 * table holds for the current configuration. The int here does not change when that
		 * integer does, so a change to the resource's value needs no recompile of callers; only a
		 * change of ID does.
		 */
		@IntegerRes
		public static final int no_limit = 2131296267;
		@IntegerRes
		public static final int show_password_duration = 2131296268;
		/**
		 * Last integer entry, 13. The group spans just 14 of the 65536 possible entries for type
		 * 0x09.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum = 2131296269;
	}

	/**
	 * Dimension IDs: 240 fields, 2131099648 (0x7F060000) through 2131099887 (0x7F0600EF). Reading
	 * one goes through Resources: getDimension returns a float in pixels, getDimensionPixelSize
	 * rounds that to a size, and getDimensionPixelOffset truncates it. The constant itself is
	 * never a size, and passing it where pixels are expected would ask for about two billion
	 * pixels.
	 */
	public static final class dimen {
		/**
		 * Entry 0, the group base. Values rise by one per field from here down the listing to
		 * entry 239.
		 */
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 2131099648;
		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 2131099649;
		@DimenRes
		public static final int abc_action_bar_default_height_material = 2131099650;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 2131099651;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 2131099652;
		@DimenRes
		public static final int abc_action_bar_elevation_material = 2131099653;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 2131099654;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 2131099655;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 2131099656;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size = 2131099657;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 2131099658;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 2131099659;
		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
		@DimenRes
		public static final int abc_action_button_min_height_material = 2131099662;
		@DimenRes
		public static final int abc_action_button_min_width_material = 2131099663;
		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 2131099664;
		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 2131099665;
		@DimenRes
		public static final int abc_button_inset_horizontal_material = 2131099666;
		@DimenRes
		public static final int abc_button_inset_vertical_material = 2131099667;
		@DimenRes
		public static final int abc_button_padding_horizontal_material = 2131099668;
		@DimenRes
		public static final int abc_button_padding_vertical_material = 2131099669;
		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 2131099670;
		@DimenRes
		public static final int abc_config_prefDialogWidth = 2131099671;
		@DimenRes
		public static final int abc_control_corner_material = 2131099672;
		@DimenRes
		public static final int abc_control_inset_material = 2131099673;
		@DimenRes
		public static final int abc_control_padding_material = 2131099674;
		@DimenRes
		public static final int abc_dialog_fixed_height_major = 2131099675;
		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 2131099676;
		@DimenRes
		public static final int abc_dialog_fixed_width_major = 2131099677;
		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 2131099678;
		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099679;
		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 2131099680;
		@DimenRes
		public static final int abc_dialog_min_width_major = 2131099681;
		@DimenRes
		public static final int abc_dialog_min_width_minor = 2131099682;
		@DimenRes
		public static final int abc_dialog_padding_material = 2131099683;
		@DimenRes
		public static final int abc_dialog_padding_top_material = 2131099684;
		@DimenRes
		public static final int abc_dialog_title_divider_material = 2131099685;
		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 2131099686;
		@DimenRes
		public static final int abc_disabled_alpha_material_light = 2131099687;
		@DimenRes
		public static final int abc_dropdownitem_icon_width = 2131099688;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 2131099689;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 2131099690;
		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 2131099691;
		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 2131099692;
		@DimenRes
		public static final int abc_edit_text_inset_top_material = 2131099693;
		@DimenRes
		public static final int abc_floating_window_z = 2131099694;
		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 2131099695;
		@DimenRes
		public static final int abc_panel_menu_list_width = 2131099696;
		@DimenRes
		public static final int abc_progress_bar_height_material = 2131099697;
		@DimenRes
		public static final int abc_search_view_preferred_height = 2131099698;
		@DimenRes
		public static final int abc_search_view_preferred_width = 2131099699;
		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 2131099700;
		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 2131099701;
		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 2131099702;
		@DimenRes
		public static final int abc_switch_padding = 2131099703;
		@DimenRes
		public static final int abc_text_size_body_1_material = 2131099704;
		@DimenRes
		public static final int abc_text_size_body_2_material = 2131099705;
		@DimenRes
		public static final int abc_text_size_button_material = 2131099706;
		@DimenRes
		public static final int abc_text_size_caption_material = 2131099707;
		@DimenRes
		public static final int abc_text_size_display_1_material = 2131099708;
		@DimenRes
		public static final int abc_text_size_display_2_material = 2131099709;
		@DimenRes
		public static final int abc_text_size_display_3_material = 2131099710;
		@DimenRes
		public static final int abc_text_size_display_4_material = 2131099711;
		@DimenRes
		public static final int abc_text_size_headline_material = 2131099712;
		@DimenRes
		public static final int abc_text_size_large_material = 2131099713;
		@DimenRes
		public static final int abc_text_size_medium_material = 2131099714;
		@DimenRes
		public static final int abc_text_size_menu_header_material = 2131099715;
		@DimenRes
		public static final int abc_text_size_menu_material = 2131099716;
		@DimenRes
		public static final int abc_text_size_small_material = 2131099717;
		@DimenRes
		public static final int abc_text_size_subhead_material = 2131099718;
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 2131099719;
		@DimenRes
		public static final int abc_text_size_title_material = 2131099720;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 2131099721;
		@DimenRes
		public static final int bs_grid_bottom_padding = 2131099722;
		@DimenRes
		public static final int bs_grid_left_padding = 2131099723;
		@DimenRes
		public static final int bs_grid_right_padding = 2131099724;
		@DimenRes
		public static final int bs_grid_top_padding = 2131099725;
		@DimenRes
		public static final int cardview_compat_inset_shadow = 2131099726;
		@DimenRes
		public static final int cardview_default_elevation = 2131099727;
		@DimenRes
		public static final int cardview_default_radius = 2131099728;
		/**
		 * Entry 81 (0x7F060051). The ID 2131099729 is far from zero. Only a getDimension* call
		 * yields the size behind it, so comparing this constant with 0 says nothing about the
		 * dimension.
		 */
		@DimenRes
		public static final int common_zero_dp = 2131099729;
		@DimenRes
		public static final int compat_button_inset_horizontal_material = 2131099730;
		@DimenRes
		public static final int compat_button_inset_vertical_material = 2131099731;
		@DimenRes
		public static final int compat_button_padding_horizontal_material = 2131099732;
		@DimenRes
		public static final int compat_button_padding_vertical_material = 2131099733;
		@DimenRes
		public static final int compat_control_corner_material = 2131099734;
		@DimenRes
		public static final int default_video_view_time_text_size = 2131099735;
		@DimenRes
		public static final int design_appbar_elevation = 2131099736;
		@DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 2131099737;
		@DimenRes
		public static final int design_bottom_navigation_active_text_size = 2131099738;
		@DimenRes
		public static final int design_bottom_navigation_elevation = 2131099739;
		@DimenRes
		public static final int design_bottom_navigation_height = 2131099740;
		@DimenRes
		public static final int design_bottom_navigation_item_max_width = 2131099741;
		@DimenRes
		public static final int design_bottom_navigation_item_min_width = 2131099742;
		@DimenRes
		public static final int design_bottom_navigation_margin = 2131099743;
		@DimenRes
		public static final int design_bottom_navigation_shadow_height = 2131099744;
		@DimenRes
		public static final int design_bottom_navigation_text_size = 2131099745;
		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 2131099746;
		@DimenRes
		public static final int design_bottom_sheet_peek_height_min = 2131099747;
		@DimenRes
		public static final int design_fab_border_width = 2131099748;
		@DimenRes
		public static final int design_fab_elevation = 2131099749;
		@DimenRes
		public static final int design_fab_image_size = 2131099750;
		@DimenRes
		public static final int design_fab_size_mini = 2131099751;
		@DimenRes
		public static final int design_fab_size_normal = 2131099752;
		@DimenRes
		public static final int design_fab_translation_z_pressed = 2131099753;
		@DimenRes
		public static final int design_navigation_elevation = 2131099754;
		@DimenRes
		public static final int design_navigation_icon_padding = 2131099755;
		@DimenRes
		public static final int design_navigation_icon_size = 2131099756;
		@DimenRes
		public static final int design_navigation_max_width = 2131099757;
		@DimenRes
		public static final int design_navigation_padding_bottom = 2131099758;
		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 2131099759;
		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 2131099760;
		@DimenRes
		public static final int design_snackbar_background_corner_radius = 2131099761;
		@DimenRes
		public static final int design_snackbar_elevation = 2131099762;
		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 2131099763;
		@DimenRes
		public static final int design_snackbar_max_width = 2131099764;
		@DimenRes
		public static final int design_snackbar_min_width = 2131099765;
		@DimenRes
		public static final int design_snackbar_padding_horizontal = 2131099766;
		@DimenRes
		public static final int design_snackbar_padding_vertical = 2131099767;
		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 2131099768;
		@DimenRes
		public static final int design_snackbar_text_size = 2131099769;
		@DimenRes
		public static final int design_tab_max_width = 2131099770;
		@DimenRes
		public static final int design_tab_scrollable_min_width = 2131099771;
		@DimenRes
		public static final int design_tab_text_size = 2131099772;
		@DimenRes
		public static final int design_tab_text_size_2line = 2131099773;
		/**
		 * Entry 126 (0x7F06007E). abc_disabled_alpha_material_dark, earlier in this group, is
		 * entry 38 (0x7F060026). These are two separate resources, and switching one reference to
		 * the other changes which table entry is read.
		 */
		@DimenRes
		public static final int disabled_alpha_material_dark = 2131099774;
		@DimenRes
		public static final int disabled_alpha_material_light = 2131099775;
		@DimenRes
		public static final int exo_media_button_height = 2131099776;
		@DimenRes
		public static final int exo_media_button_width = 2131099777;
		@DimenRes
		public static final int fastscroll_default_thickness = 2131099778;
		@DimenRes
		public static final int fastscroll_margin = 2131099779;
		@DimenRes
		public static final int fastscroll_minimum_range = 2131099780;
		@DimenRes
		public static final int highlight_alpha_material_colored = 2131099781;
		@DimenRes
		public static final int highlight_alpha_material_dark = 2131099782;
		@DimenRes
		public static final int highlight_alpha_material_light = 2131099783;
		@DimenRes
		public static final int hint_alpha_material_dark = 2131099784;
		@DimenRes
		public static final int hint_alpha_material_light = 2131099785;
		@DimenRes
		public static final int hint_pressed_alpha_material_dark = 2131099786;
		@DimenRes
		public static final int hint_pressed_alpha_material_light = 2131099787;
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099788;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131099789;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 2131099790;
		@DimenRes
		public static final int notification_action_icon_size = 2131099791;
		@DimenRes
		public static final int notification_action_text_size = 2131099792;
		@DimenRes
		public static final int notification_big_circle_margin = 2131099793;
		@DimenRes
		public static final int notification_content_margin_start = 2131099794;
		@DimenRes
		public static final int notification_large_icon_height = 2131099795;
		@DimenRes
		public static final int notification_large_icon_width = 2131099796;
		@DimenRes
		public static final int notification_main_column_padding_top = 2131099797;
		@DimenRes
		public static final int notification_media_narrow_margin = 2131099798;
		@DimenRes
		public static final int notification_right_icon_size = 2131099799;
		@DimenRes
		public static final int notification_right_side_padding_top = 2131099800;
		@DimenRes
		public static final int notification_small_icon_background_padding = 2131099801;
		@DimenRes
		public static final int notification_small_icon_size_as_large = 2131099802;
		@DimenRes
		public static final int notification_subtext_size = 2131099803;
		@DimenRes
		public static final int notification_top_pad = 2131099804;
		@DimenRes
		public static final int notification_top_pad_large_text = 2131099805;
		/**
		 * Entry 158 (0x7F06009E). The digits in the name do not set the value: pd102, directly
		 * below, is 0x7F06009F, one higher. The pd fields are numbered by position in the listing,
		 * not by the number in their names.
		 */
		@DimenRes
		public static final int pd1 = 2131099806;
		@DimenRes
		public static final int pd102 = 2131099807;
		@DimenRes
		public static final int pd108 = 2131099808;
		@DimenRes
		public static final int pd111 = 2131099809;
		@DimenRes
		public static final int pd12 = 2131099810;
		@DimenRes
		public static final int pd120 = 2131099811;
		@DimenRes
		public static final int pd132 = 2131099812;
		@DimenRes
		public static final int pd144 = 2131099813;
		@DimenRes
		public static final int pd15 = 2131099814;
		@DimenRes
		public static final int pd150 = 2131099815;
		@DimenRes
		public static final int pd16 = 2131099816;
		@DimenRes
		public static final int pd160 = 2131099817;
		@DimenRes
		public static final int pd162 = 2131099818;
		@DimenRes
		public static final int pd172 = 2131099819;
		@DimenRes
		public static final int pd18 = 2131099820;
		@DimenRes
		public static final int pd180 = 2131099821;
		@DimenRes
		public static final int pd198 = 2131099822;
		/**
		 * Entry 175 (0x7F0600AF), 17 above pd1 with sixteen other pd fields between them.
		 * Arithmetic such as pd1 + 1 therefore lands on pd102, not on pd2.
		 */
		@DimenRes
		public static final int pd2 = 2131099823;
		@DimenRes
		public static final int pd21 = 2131099824;
		@DimenRes
		public static final int pd210 = 2131099825;
		@DimenRes
		public static final int pd230 = 2131099826;
		@DimenRes
		public static final int pd24 = 2131099827;
		@DimenRes
		public static final int pd240 = 2131099828;
		@DimenRes
		public static final int pd250 = 2131099829;
		@DimenRes
		public static final int pd27 = 2131099830;
		@DimenRes
		public static final int pd275 = 2131099831;
		@DimenRes
		public static final int pd286 = 2131099832;
		@DimenRes
		public static final int pd3 = 2131099833;
		@DimenRes
		public static final int pd30 = 2131099834;
		@DimenRes
		public static final int pd300 = 2131099835;
		@DimenRes
		public static final int pd32 = 2131099836;
		@DimenRes
		public static final int pd33 = 2131099837;
		@DimenRes
		public static final int pd36 = 2131099838;
		@DimenRes
		public static final int pd360 = 2131099839;
		@DimenRes
		public static final int pd39 = 2131099840;
		@DimenRes
		public static final int pd4 = 2131099841;
		@DimenRes
		public static final int pd40 = 2131099842;
		@DimenRes
		public static final int pd42 = 2131099843;
		@DimenRes
		public static final int pd45 = 2131099844;
		@DimenRes
		public static final int pd48 = 2131099845;
		@DimenRes
		public static final int pd5 = 2131099846;
		@DimenRes
		public static final int pd51 = 2131099847;
		@DimenRes
		public static final int pd54 = 2131099848;
		@DimenRes
		public static final int pd56 = 2131099849;
		@DimenRes
		public static final int pd57 = 2131099850;
		@DimenRes
		public static final int pd6 = 2131099851;
		@DimenRes
		public static final int pd60 = 2131099852;
		@DimenRes
		public static final int pd66 = 2131099853;
		@DimenRes
		public static final int pd72 = 2131099854;
		@DimenRes
		public static final int pd78 = 2131099855;
		@DimenRes
		public static final int pd8 = 2131099856;
		@DimenRes
		public static final int pd80 = 2131099857;
		@DimenRes
		public static final int pd84 = 2131099858;
		@DimenRes
		public static final int pd9 = 2131099859;
		@DimenRes
		public static final int pd90 = 2131099860;
		@DimenRes
		public static final int pd96 = 2131099861;
		/**
		 * pdneg6 and pdneg9 are entries 214 and 215 (0xD6, 0xD7). They follow pd96 at 213 and come
		 * before ps10 at 216, so the pd run ends here.
		 */
		@DimenRes
		public static final int pdneg6 = 2131099862;
		@DimenRes
		public static final int pdneg9 = 2131099863;
		@DimenRes
		public static final int ps10 = 2131099864;
		@DimenRes
		public static final int ps12 = 2131099865;
		@DimenRes
		public static final int ps13 = 2131099866;
		@DimenRes
		public static final int ps14 = 2131099867;
		@DimenRes
		public static final int ps15 = 2131099868;
		@DimenRes
		public static final int ps16 = 2131099869;
		@DimenRes
		public static final int ps18 = 2131099870;
		@DimenRes
		public static final int ps20 = 2131099871;
		@DimenRes
		public static final int ps21 = 2131099872;
		@DimenRes
		public static final int ps24 = 2131099873;
		@DimenRes
		public static final int ps26 = 2131099874;
		@DimenRes
		public static final int ps30 = 2131099875;
		@DimenRes
		public static final int ps34 = 2131099876;
		@DimenRes
		public static final int ps36 = 2131099877;
		/**
		 * The eight tooltip_* dimens are entries 230 to 237 (0xE6 to 0xED). The color group has
		 * tooltip_background_dark and tooltip_background_light with type byte 0x05, read through
		 * colour calls instead.
		 */
		@DimenRes
		public static final int tooltip_corner_radius = 2131099878;
		@DimenRes
		public static final int tooltip_horizontal_padding = 2131099879;
		@DimenRes
		public static final int tooltip_margin = 2131099880;
		@DimenRes
		public static final int tooltip_precise_anchor_extra_offset = 2131099881;
		@DimenRes
		public static final int tooltip_precise_anchor_threshold = 2131099882;
		@DimenRes
		public static final int tooltip_vertical_padding = 2131099883;
		@DimenRes
		public static final int tooltip_y_offset_non_touch = 2131099884;
		@DimenRes
		public static final int tooltip_y_offset_touch = 2131099885;
		@DimenRes
		public static final int video_view_center_info_txt_size = 2131099886;
		/**
		 * Last dimen entry, 239 (0x7F0600EF). video_view_center_info_txt_size just above it is
		 * 238.
		 */
		@DimenRes
		public static final int video_view_controller_padding = 2131099887;
	}


	/**
	 * Colour IDs: 137 fields from 2131034112 (0x7F050000) to 2131034248 (0x7F050088). An ID is not
	 * an ARGB colour; ContextCompat.getColor or Resources.getColor turns it into one. Read as a
	 * colour int, an ID's bytes would mean alpha 0x7F, red 0x05, green 0x00 and a blue equal to
	 * the low byte of the entry, a half-transparent colour unrelated to the resource.
	 */
	public static final class color {
		/**
		 * Entry 0, the group base. Type byte 0x05 sits between bool (0x04) and dimen (0x06) among
		 * the groups here.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 2131034113;
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material = 2131034114;
		@ColorRes
		public static final int abc_btn_colored_text_material = 2131034115;
		@ColorRes
		public static final int abc_color_highlight_material = 2131034116;
		@ColorRes
		public static final int abc_hint_foreground_material_dark = 2131034117;
		@ColorRes
		public static final int abc_hint_foreground_material_light = 2131034118;
		@ColorRes
		public static final int abc_input_method_navigation_guard = 2131034119;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 2131034120;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 2131034121;
		@ColorRes
		public static final int abc_primary_text_material_dark = 2131034122;
		@ColorRes
		public static final int abc_primary_text_material_light = 2131034123;
		@ColorRes
		public static final int abc_search_url_text = 2131034124;
		@ColorRes
		public static final int abc_search_url_text_normal = 2131034125;
		@ColorRes
		public static final int abc_search_url_text_pressed = 2131034126;
		@ColorRes
		public static final int abc_search_url_text_selected = 2131034127;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 2131034128;
		@ColorRes
		public static final int abc_secondary_text_material_light = 2131034129;
		@ColorRes
		public static final int abc_tint_btn_checkable = 2131034130;
		@ColorRes
		public static final int abc_tint_default = 2131034131;
		@ColorRes
		public static final int abc_tint_edittext = 2131034132;
		@ColorRes
		public static final int abc_tint_seek_thumb = 2131034133;
		@ColorRes
		public static final int abc_tint_spinner = 2131034134;
		@ColorRes
		public static final int abc_tint_switch_track = 2131034135;
		@ColorRes
		public static final int accent_material_dark = 2131034136;
		@ColorRes
		public static final int accent_material_light = 2131034137;
		@ColorRes
		public static final int amber_500 = 2131034138;
		@ColorRes
		public static final int amber_700 = 2131034139;
		/**
		 * Entry 28 (0x7F05001C). The same name appears as attr background, 2130903090
		 * (0x7F030032), and id background, 2131230754 (0x7F080022). Three groups, three numbers,
		 * and three different ways of reading them: colour lookup, theme resolution, and view
		 * matching.
		 */
		@ColorRes
		public static final int background = 2131034140;
		@ColorRes
		public static final int background_floating_material_dark = 2131034141;
		@ColorRes
		public static final int background_floating_material_light = 2131034142;
		@ColorRes
		public static final int background_material_dark = 2131034143;
		@ColorRes
		public static final int background_material_light = 2131034144;
		/**
		 * Entry 33 (0x7F050021). ContextCompat.getColor(context, R2.color.black) yields the stored
		 * colour; the int 2131034145 itself would be read as alpha 0x7F and blue 0x21.
		 */
		@ColorRes
		public static final int black = 2131034145;
		@ColorRes
		public static final int black_home_teacher = 2131034146;
		@ColorRes
		public static final int blue = 2131034147;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 2131034148;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 2131034149;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 2131034150;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 2131034151;
		@ColorRes
		public static final int bright_foreground_material_dark = 2131034152;
		@ColorRes
		public static final int bright_foreground_material_light = 2131034153;
		@ColorRes
		public static final int bs_dark_divider_color = 2131034154;
		@ColorRes
		public static final int bs_divider_color = 2131034155;
		@ColorRes
		public static final int button_material_dark = 2131034156;
		@ColorRes
		public static final int button_material_light = 2131034157;
		@ColorRes
		public static final int cardview_dark_background = 2131034158;
		@ColorRes
		public static final int cardview_light_background = 2131034159;
		@ColorRes
		public static final int cardview_shadow_end_color = 2131034160;
		@ColorRes
		public static final int cardview_shadow_start_color = 2131034161;
		@ColorRes
		public static final int chapter_bg = 2131034162;
		/**
		 * Entry 51 (0x7F050033). attr colorAccent is 2130903151 (0x7F03006F). The colour resource
		 * gives a fixed value from the table, while the attribute is resolved through the current
		 * theme and can differ from one theme to another. Swapping the two references changes
		 * which of those mechanisms supplies the colour.
		 */
		@ColorRes
		public static final int colorAccent = 2131034163;
		/**
		 * Entry 52. attr colorPrimary is entry 118 (0x7F030076). The difference between the two
		 * ints is 2 × 65536 − 66 = 131006, showing that a type-byte change dominates any entry
		 * difference.
		 */
		@ColorRes
		public static final int colorPrimary = 2131034164;
		/**
		 * Entry 53. attr colorPrimaryDark is entry 119 (0x7F030077). Here, as with colorPrimary,
		 * the colour field and the attr field are distinct numbers despite the shared name.
		 */
		@ColorRes
		public static final int colorPrimaryDark = 2131034165;
		@ColorRes
		public static final int colorSplash = 2131034166;
		@ColorRes
		public static final int dark_green = 2131034167;
		@ColorRes
		public static final int dark_secondary = 2131034168;
		@ColorRes
		public static final int default_playback_background = 2131034169;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 2131034170;
		@ColorRes
		public static final int design_error = 2131034171;
		@ColorRes
		public static final int design_fab_shadow_end_color = 2131034172;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 2131034173;
		@ColorRes
		public static final int design_fab_shadow_start_color = 2131034174;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 2131034175;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 2131034176;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 2131034177;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 2131034178;
		@ColorRes
		public static final int design_snackbar_background_color = 2131034179;
		@ColorRes
		public static final int design_tint_password_toggle = 2131034180;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 2131034181;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 2131034182;
		@ColorRes
		public static final int dim_foreground_material_dark = 2131034183;
		@ColorRes
		public static final int dim_foreground_material_light = 2131034184;
		@ColorRes
		public static final int error_color_material = 2131034185;
		@ColorRes
		public static final int foreground_material_dark = 2131034186;
		@ColorRes
		public static final int foreground_material_light = 2131034187;
		@ColorRes
		public static final int green_mine = 2131034188;
		@ColorRes
		public static final int grey_100 = 2131034189;
		@ColorRes
		public static final int grey_200 = 2131034190;
		@ColorRes
		public static final int grey_300 = 2131034191;
		@ColorRes
		public static final int grey_500 = 2131034192;
		@ColorRes
		public static final int grey_comment = 2131034193;
		@ColorRes
		public static final int highlighted_text_material_dark = 2131034194;
		@ColorRes
		public static final int highlighted_text_material_light = 2131034195;
		@ColorRes
		public static final int material_blue_grey_800 = 2131034196;
		@ColorRes
		public static final int material_blue_grey_900 = 2131034197;
		@ColorRes
		public static final int material_blue_grey_950 = 2131034198;
		@ColorRes
		public static final int material_deep_teal_200 = 2131034199;
		@ColorRes
		public static final int material_deep_teal_500 = 2131034200;
		@ColorRes
		public static final int material_grey_100 = 2131034201;
		@ColorRes
		public static final int material_grey_300 = 2131034202;
		@ColorRes
		public static final int material_grey_50 = 2131034203;
		@ColorRes
		public static final int material_grey_600 = 2131034204;
		@ColorRes
		public static final int material_grey_800 = 2131034205;
		@ColorRes
		public static final int material_grey_850 = 2131034206;
		@ColorRes
		public static final int material_grey_900 = 2131034207;
		@ColorRes
		public static final int notification_action_color_filter = 2131034208;
		@ColorRes
		public static final int notification_icon_bg_color = 2131034209;
		@ColorRes
		public static final int notification_material_background_media_default_color = 2131034210;
		@ColorRes
		public static final int orange = 2131034211;
		@ColorRes
		public static final int pop = 2131034212;
		@ColorRes
		public static final int possible_result_points = 2131034213;
		@ColorRes
		public static final int primary_dark_material_dark = 2131034214;
		@ColorRes
		public static final int primary_dark_material_light = 2131034215;
		@ColorRes
		public static final int primary_material_dark = 2131034216;
		@ColorRes
		public static final int primary_material_light = 2131034217;
		@ColorRes
		public static final int primary_text_default_material_dark = 2131034218;
		@ColorRes
		public static final int primary_text_default_material_light = 2131034219;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 2131034220;
		@ColorRes
		public static final int primary_text_disabled_material_light = 2131034221;
		@ColorRes
		public static final int red_300 = 2131034222;
		@ColorRes
		public static final int red_500 = 2131034223;
		@ColorRes
		public static final int red_item = 2131034224;
		@ColorRes
		public static final int red_needpay = 2131034225;
		@ColorRes
		public static final int red_price = 2131034226;
		@ColorRes
		public static final int result_view = 2131034227;
		@ColorRes
		public static final int ripple_material_dark = 2131034228;
		@ColorRes
		public static final int ripple_material_light = 2131034229;
		@ColorRes
		public static final int secondary_text_default_material_dark = 2131034230;
		@ColorRes
		public static final int secondary_text_default_material_light = 2131034231;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 2131034232;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 2131034233;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 2131034234;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 2131034235;
		@ColorRes
		public static final int switch_thumb_material_dark = 2131034236;
		@ColorRes
		public static final int switch_thumb_material_light = 2131034237;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 2131034238;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 2131034239;
		@ColorRes
		public static final int tooltip_background_dark = 2131034240;
		@ColorRes
		public static final int tooltip_background_light = 2131034241;
		@ColorRes
		public static final int transparent = 2131034242;
		@ColorRes
		public static final int transparent_half = 2131034243;
		@ColorRes
		public static final int transparent_half2 = 2131034244;
		@ColorRes
		public static final int viewfinder_mask = 2131034245;
		@ColorRes
		public static final int white = 2131034246;
		@ColorRes
		public static final int yellow_700 = 2131034247;
		/**
		 * Last colour entry, 136 (0x7F050088). yellow_700, directly above, is 135.
		 */
		@ColorRes
		public static final int yellow_800 = 2131034248;
	}

	/**
	 * Five bool IDs, 2130968576 (0x7F040000) to 2130968580 (0x7F040004). Resources.getBoolean
	 * reads the flag. A resource can carry different values per configuration, so the same
	 * constant can yield true in one configuration and false in another, and a value read before a
	 * configuration change may no longer match.
	 */
	public static final class bool {

		/**
		 * Entry 0. Type byte 0x04 sits just above attr's 0x03, so every bool value here lies
		 * between the attr values and the colour values.
		 */
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 2130968576;

		@BoolRes
		public static final int abc_allow_stacked_button_bar = 2130968577;

		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 2130968578;

		@BoolRes
		public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;

		/**
		 * Last bool entry, 4 (0x7F040004). Being an int, it cannot stand in for the flag; a test
		 * like "!= 0" on the constant is true whatever the resource holds.
		 */
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;
	}

	/**
	 * Attribute IDs: 474 fields, 2130903040 (0x7F030000) to 2130903513 (0x7F0301D9), the lowest
	 * type byte among the groups here. An attribute ID names a slot that a theme, style or layout
	 * XML fills. Theme.resolveAttribute or Context.obtainStyledAttributes reads what is currently
	 * in that slot, so one attr ID can resolve differently under two themes, and resolveAttribute
	 * returns false rather than throwing when the theme leaves the slot empty.
	 */
	public static final class attr {
		/**
		 * Entry 0. At 2130903040 this is the smallest value in the whole class, still far above 0,
		 * which Android treats as "no resource".
		 */
		@AttrRes
		public static final int actionBarDivider = 2130903040;
		@AttrRes
		public static final int actionBarItemBackground = 2130903041;
		@AttrRes
		public static final int actionBarPopupTheme = 2130903042;
		@AttrRes
		public static final int actionBarSize = 2130903043;
		@AttrRes
		public static final int actionBarSplitStyle = 2130903044;
		@AttrRes
		public static final int actionBarStyle = 2130903045;
		@AttrRes
		public static final int actionBarTabBarStyle = 2130903046;
		@AttrRes
		public static final int actionBarTabStyle = 2130903047;
		@AttrRes
		public static final int actionBarTabTextStyle = 2130903048;
		@AttrRes
		public static final int actionBarTheme = 2130903049;
		@AttrRes
		public static final int actionBarWidgetTheme = 2130903050;
		@AttrRes
		public static final int actionButtonStyle = 2130903051;
		@AttrRes
		public static final int actionDropDownStyle = 2130903052;
		@AttrRes
		public static final int actionLayout = 2130903053;
		@AttrRes
		public static final int actionMenuTextAppearance = 2130903054;
		@AttrRes
		public static final int actionMenuTextColor = 2130903055;
		@AttrRes
		public static final int actionModeBackground = 2130903056;
		@AttrRes
		public static final int actionModeCloseButtonStyle = 2130903057;
		@AttrRes
		public static final int actionModeCloseDrawable = 2130903058;
		@AttrRes
		public static final int actionModeCopyDrawable = 2130903059;
		@AttrRes
		public static final int actionModeCutDrawable = 2130903060;
		@AttrRes
		public static final int actionModeFindDrawable = 2130903061;
		@AttrRes
		public static final int actionModePasteDrawable = 2130903062;
		@AttrRes
		public static final int actionModePopupWindowStyle = 2130903063;
		@AttrRes
		public static final int actionModeSelectAllDrawable = 2130903064;
		@AttrRes
		public static final int actionModeShareDrawable = 2130903065;
		@AttrRes
		public static final int actionModeSplitBackground = 2130903066;
		@AttrRes
		public static final int actionModeStyle = 2130903067;
		@AttrRes
		public static final int actionModeWebSearchDrawable = 2130903068;
		@AttrRes
		public static final int actionOverflowButtonStyle = 2130903069;
		@AttrRes
		public static final int actionOverflowMenuStyle = 2130903070;
		@AttrRes
		public static final int actionProviderClass = 2130903071;
		@AttrRes
		public static final int actionViewClass = 2130903072;
		@AttrRes
		public static final int activityChooserViewStyle = 2130903073;
		@AttrRes
		public static final int alertDialogButtonGroupStyle = 2130903074;
		@AttrRes
		public static final int alertDialogCenterButtons = 2130903075;
		@AttrRes
		public static final int alertDialogStyle = 2130903076;
		@AttrRes
		public static final int alertDialogTheme = 2130903077;
		@AttrRes
		public static final int allowStacking = 2130903078;
		@AttrRes
		public static final int alpha = 2130903079;
		@AttrRes
		public static final int alphabeticModifiers = 2130903080;
		@AttrRes
		public static final int arrowHeadLength = 2130903081;
		@AttrRes
		public static final int arrowShaftLength = 2130903082;
		@AttrRes
		public static final int autoCompleteTextViewStyle = 2130903083;
		@AttrRes
		public static final int autoPlayDuration = 2130903084;
		@AttrRes
		public static final int autoSizeMaxTextSize = 2130903085;
		@AttrRes
		public static final int autoSizeMinTextSize = 2130903086;
		@AttrRes
		public static final int autoSizePresetSizes = 2130903087;
		@AttrRes
		public static final int autoSizeStepGranularity = 2130903088;
		@AttrRes
		public static final int autoSizeTextType = 2130903089;
		/**
		 * Entry 50 (0x7F030032). A layout sets this slot with app:background-style XML, while
		 * colour code reads color background through Resources. The two names refer to separate
		 * entries that do not feed each other.
		 */
		@AttrRes
		public static final int background = 2130903090;
		@AttrRes
		public static final int backgroundSplit = 2130903091;
		@AttrRes
		public static final int backgroundStacked = 2130903092;
		@AttrRes
		public static final int backgroundTint = 2130903093;
		@AttrRes
		public static final int backgroundTintMode = 2130903094;
		@AttrRes
		public static final int barLength = 2130903095;
		@AttrRes
		public static final int behavior_autoHide = 2130903096;
		@AttrRes
		public static final int behavior_hideable = 2130903097;
		@AttrRes
		public static final int behavior_overlapTop = 2130903098;
		@AttrRes
		public static final int behavior_peekHeight = 2130903099;
		@AttrRes
		public static final int behavior_skipCollapsed = 2130903100;
		@AttrRes
		public static final int borderWidth = 2130903101;
		@AttrRes
		public static final int borderlessButtonStyle = 2130903102;
		@AttrRes
		public static final int bottomSheetDialogTheme = 2130903103;
		@AttrRes
		public static final int bottomSheetStyle = 2130903104;
		/**
		 * The fifteen bs_* attributes are entries 65 to 79 (0x41 to 0x4F). They form one
		 * contiguous run, so reading them as an array would work only while nothing is added
		 * inside it. Named access does not depend on that.
		 */
		@AttrRes
		public static final int bs_bottomSheetStyle = 2130903105;
		@AttrRes
		public static final int bs_closeDrawable = 2130903106;
		@AttrRes
		public static final int bs_collapseListIcons = 2130903107;
		@AttrRes
		public static final int bs_dialogBackground = 2130903108;
		@AttrRes
		public static final int bs_dividerColor = 2130903109;
		@AttrRes
		public static final int bs_gridItemLayout = 2130903110;
		@AttrRes
		public static final int bs_gridItemTitleTextAppearance = 2130903111;
		@AttrRes
		public static final int bs_headerLayout = 2130903112;
		@AttrRes
		public static final int bs_listItemLayout = 2130903113;
		@AttrRes
		public static final int bs_listItemTitleTextAppearance = 2130903114;
		@AttrRes
		public static final int bs_listStyle = 2130903115;
		@AttrRes
		public static final int bs_moreDrawable = 2130903116;
		@AttrRes
		public static final int bs_moreText = 2130903117;
		@AttrRes
		public static final int bs_numColumns = 2130903118;
		@AttrRes
		public static final int bs_titleTextAppearance = 2130903119;
		@AttrRes
		public static final int buttonBarButtonStyle = 2130903120;
		@AttrRes
		public static final int buttonBarNegativeButtonStyle = 2130903121;
		@AttrRes
		public static final int buttonBarNeutralButtonStyle = 2130903122;
		@AttrRes
		public static final int buttonBarPositiveButtonStyle = 2130903123;
		@AttrRes
		public static final int buttonBarStyle = 2130903124;
		@AttrRes
		public static final int buttonGravity = 2130903125;
		@AttrRes
		public static final int buttonPanelSideLayout = 2130903126;
		@AttrRes
		public static final int buttonStyle = 2130903127;
		@AttrRes
		public static final int buttonStyleSmall = 2130903128;
		@AttrRes
		public static final int buttonTint = 2130903129;
		@AttrRes
		public static final int buttonTintMode = 2130903130;
		@AttrRes
		public static final int canSelect = 2130903131;
		@AttrRes
		public static final int cardBackgroundColor = 2130903132;
		@AttrRes
		public static final int cardCornerRadius = 2130903133;
		@AttrRes
		public static final int cardElevation = 2130903134;
		@AttrRes
		public static final int cardMaxElevation = 2130903135;
		@AttrRes
		public static final int cardPreventCornerOverlap = 2130903136;
		@AttrRes
		public static final int cardUseCompatPadding = 2130903137;
		@AttrRes
		public static final int checkboxStyle = 2130903138;
		@AttrRes
		public static final int checkedTextViewStyle = 2130903139;
		/**
		 * civ_border_color to civ_fill_color are entries 100 to 103 (0x64 to 0x67). civ_fill_color
		 * and the plain fill_color (185, 0xB9) are separate attributes. A layout that sets one
		 * leaves the other unset.
		 */
		@AttrRes
		public static final int civ_border_color = 2130903140;
		@AttrRes
		public static final int civ_border_overlay = 2130903141;
		@AttrRes
		public static final int civ_border_width = 2130903142;
		@AttrRes
		public static final int civ_fill_color = 2130903143;
		@AttrRes
		public static final int closeIcon = 2130903144;
		@AttrRes
		public static final int closeItemLayout = 2130903145;
		@AttrRes
		public static final int collapseContentDescription = 2130903146;
		@AttrRes
		public static final int collapseIcon = 2130903147;
		@AttrRes
		public static final int collapsedTitleGravity = 2130903148;
		@AttrRes
		public static final int collapsedTitleTextAppearance = 2130903149;
		/**
		 * Entry 110 (0x7F03006E). id color is 2131230819 (0x7F080063). Attribute and id come from
		 * different groups, so one cannot be used for the other's lookups.
		 */
		@AttrRes
		public static final int color = 2130903150;
		/**
		 * Entry 111. Reading it goes through the theme, for example
		 * context.getTheme().resolveAttribute(R2.attr.colorAccent, value, true). Passing this
		 * constant to getColor instead would look for a colour entry with type byte 0x03 and throw
		 * Resources.NotFoundException.
		 */
		@AttrRes
		public static final int colorAccent = 2130903151;
		@AttrRes
		public static final int colorBackgroundFloating = 2130903152;
		@AttrRes
		public static final int colorButtonNormal = 2130903153;
		@AttrRes
		public static final int colorControlActivated = 2130903154;
		@AttrRes
		public static final int colorControlHighlight = 2130903155;
		@AttrRes
		public static final int colorControlNormal = 2130903156;
		@AttrRes
		public static final int colorError = 2130903157;
		@AttrRes
		public static final int colorPrimary = 2130903158;
		@AttrRes
		public static final int colorPrimaryDark = 2130903159;
		@AttrRes
		public static final int colorSwitchThumbNormal = 2130903160;
		@AttrRes
		public static final int commitIcon = 2130903161;
		@AttrRes
		public static final int constraintSet = 2130903162;
		@AttrRes
		public static final int contentDescription = 2130903163;
		@AttrRes
		public static final int contentInsetEnd = 2130903164;
		@AttrRes
		public static final int contentInsetEndWithActions = 2130903165;
		@AttrRes
		public static final int contentInsetLeft = 2130903166;
		@AttrRes
		public static final int contentInsetRight = 2130903167;
		@AttrRes
		public static final int contentInsetStart = 2130903168;
		@AttrRes
		public static final int contentInsetStartWithNavigation = 2130903169;
		@AttrRes
		public static final int contentPadding = 2130903170;
		@AttrRes
		public static final int contentPaddingBottom = 2130903171;
		@AttrRes
		public static final int contentPaddingLeft = 2130903172;
		@AttrRes
		public static final int contentPaddingRight = 2130903173;
		@AttrRes
		public static final int contentPaddingTop = 2130903174;
		@AttrRes
		public static final int contentScrim = 2130903175;
		@AttrRes
		public static final int controlBackground = 2130903176;
		@AttrRes
		public static final int controller_layout_id = 2130903177;
		@AttrRes
		public static final int counterEnabled = 2130903178;
		@AttrRes
		public static final int counterMaxLength = 2130903179;
		@AttrRes
		public static final int counterOverflowTextAppearance = 2130903180;
		@AttrRes
		public static final int counterTextAppearance = 2130903181;
		/**
		 * The six cover_* attributes are entries 142 to 147 (0x8E to 0x93). Like the civ_* and
		 * riv_* runs, they share a name prefix but are numbered only by their place in the
		 * listing.
		 */
		@AttrRes
		public static final int cover_border_color = 2130903182;
		@AttrRes
		public static final int cover_border_overlay = 2130903183;
		@AttrRes
		public static final int cover_border_width = 2130903184;
		@AttrRes
		public static final int cover_centercircle_diammterer = 2130903185;
		@AttrRes
		public static final int cover_progress_color = 2130903186;
		@AttrRes
		public static final int cover_progress_startAngle = 2130903187;
		@AttrRes
		public static final int customNavigationLayout = 2130903188;
		@AttrRes
		public static final int defaultQueryHint = 2130903189;
		@AttrRes
		public static final int default_artwork = 2130903190;
		@AttrRes
		public static final int dialogPreferredPadding = 2130903191;
		@AttrRes
		public static final int dialogTheme = 2130903192;
		@AttrRes
		public static final int displayOptions = 2130903193;
		@AttrRes
		public static final int divider = 2130903194;
		@AttrRes
		public static final int dividerHorizontal = 2130903195;
		@AttrRes
		public static final int dividerPadding = 2130903196;
		@AttrRes
		public static final int dividerVertical = 2130903197;
		@AttrRes
		public static final int drawableSize = 2130903198;
		@AttrRes
		public static final int drawerArrowStyle = 2130903199;
		@AttrRes
		public static final int dropDownListViewStyle = 2130903200;
		@AttrRes
		public static final int dropdownListPreferredItemHeight = 2130903201;
		@AttrRes
		public static final int editTextBackground = 2130903202;
		@AttrRes
		public static final int editTextColor = 2130903203;
		@AttrRes
		public static final int editTextStyle = 2130903204;
		@AttrRes
		public static final int elevation = 2130903205;
		@AttrRes
		public static final int errorEnabled = 2130903206;
		@AttrRes
		public static final int errorTextAppearance = 2130903207;
		@AttrRes
		public static final int expandActivityOverflowButtonDrawable = 2130903208;
		@AttrRes
		public static final int expanded = 2130903209;
		@AttrRes
		public static final int expandedTitleGravity = 2130903210;
		@AttrRes
		public static final int expandedTitleMargin = 2130903211;
		@AttrRes
		public static final int expandedTitleMarginBottom = 2130903212;
		@AttrRes
		public static final int expandedTitleMarginEnd = 2130903213;
		@AttrRes
		public static final int expandedTitleMarginStart = 2130903214;
		@AttrRes
		public static final int expandedTitleMarginTop = 2130903215;
		@AttrRes
		public static final int expandedTitleTextAppearance = 2130903216;
		@AttrRes
		public static final int fabSize = 2130903217;
		/**
		 * Entry 178 (0x7F0300B2). fastforward_increment further down is 184 (0x7F0300B8): a
		 * separate attribute, so XML that sets one leaves the other unset.
		 * rewindIncrement/rewind_increment, resizeMode/resize_mode, showTimeout/show_timeout and
		 * useController/use_controller are further pairs of the same kind in this group.
		 */
		@AttrRes
		public static final int fastForwardIncrement = 2130903218;
		@AttrRes
		public static final int fastScrollEnabled = 2130903219;
		@AttrRes
		public static final int fastScrollHorizontalThumbDrawable = 2130903220;
		@AttrRes
		public static final int fastScrollHorizontalTrackDrawable = 2130903221;
		@AttrRes
		public static final int fastScrollVerticalThumbDrawable = 2130903222;
		@AttrRes
		public static final int fastScrollVerticalTrackDrawable = 2130903223;
		@AttrRes
		public static final int fastforward_increment = 2130903224;
		@AttrRes
		public static final int fill_color = 2130903225;
		@AttrRes
		public static final int font = 2130903226;
		@AttrRes
		public static final int fontFamily = 2130903227;
		@AttrRes
		public static final int fontProviderAuthority = 2130903228;
		@AttrRes
		public static final int fontProviderCerts = 2130903229;
		@AttrRes
		public static final int fontProviderFetchStrategy = 2130903230;
		@AttrRes
		public static final int fontProviderFetchTimeout = 2130903231;
		@AttrRes
		public static final int fontProviderPackage = 2130903232;
		@AttrRes
		public static final int fontProviderQuery = 2130903233;
		@AttrRes
		public static final int fontStyle = 2130903234;
		@AttrRes
		public static final int fontWeight = 2130903235;
		@AttrRes
		public static final int foregroundInsidePadding = 2130903236;
		@AttrRes
		public static final int gapBetweenBars = 2130903237;
		@AttrRes
		public static final int goIcon = 2130903238;
		@AttrRes
		public static final int headerLayout = 2130903239;
		@AttrRes
		public static final int height = 2130903240;
		@AttrRes
		public static final int hideOnContentScroll = 2130903241;
		@AttrRes
		public static final int hintAnimationEnabled = 2130903242;
		@AttrRes
		public static final int hintEnabled = 2130903243;
		@AttrRes
		public static final int hintTextAppearance = 2130903244;
		@AttrRes
		public static final int homeAsUpIndicator = 2130903245;
		@AttrRes
		public static final int homeLayout = 2130903246;
		/**
		 * Entry 207 (0x7F0300CF). id icon is entry 203 (0x7F0800CB). The full ints, 2130903247 and
		 * 2131230923, differ by 327676, which is 5 × 65536 = 327680 from the type bytes less 4
		 * from the entries.
		 */
		@AttrRes
		public static final int icon = 2130903247;
		@AttrRes
		public static final int iconTint = 2130903248;
		@AttrRes
		public static final int iconTintMode = 2130903249;
		@AttrRes
		public static final int iconifiedByDefault = 2130903250;
		@AttrRes
		public static final int imageButtonStyle = 2130903251;
		@AttrRes
		public static final int indeterminateProgressStyle = 2130903252;
		@AttrRes
		public static final int indicatorMargin = 2130903253;
		@AttrRes
		public static final int indicatorPosition = 2130903254;
		@AttrRes
		public static final int indicatorShape = 2130903255;
		@AttrRes
		public static final int indicatorSpace = 2130903256;
		@AttrRes
		public static final int initialActivityCount = 2130903257;
		@AttrRes
		public static final int insetForeground = 2130903258;
		@AttrRes
		public static final int isAutoPlay = 2130903259;
		@AttrRes
		public static final int isLightTheme = 2130903260;
		@AttrRes
		public static final int isPortrait = 2130903261;
		@AttrRes
		public static final int itemArray = 2130903262;
		@AttrRes
		public static final int itemBackground = 2130903263;
		@AttrRes
		public static final int itemIconTint = 2130903264;
		@AttrRes
		public static final int itemPadding = 2130903265;
		@AttrRes
		public static final int itemTextAppearance = 2130903266;
		@AttrRes
		public static final int itemTextColor = 2130903267;
		@AttrRes
		public static final int keylines = 2130903268;
		@AttrRes
		public static final int layout = 2130903269;
		@AttrRes
		public static final int layoutManager = 2130903270;
		@AttrRes
		public static final int layout_anchor = 2130903271;
		@AttrRes
		public static final int layout_anchorGravity = 2130903272;
		@AttrRes
		public static final int layout_behavior = 2130903273;
		@AttrRes
		public static final int layout_collapseMode = 2130903274;
		@AttrRes
		public static final int layout_collapseParallaxMultiplier = 2130903275;
		/**
		 * The 34 layout_constraint* attributes span entries 236 to 269 (0xEC to 0x10D). Crossing
		 * from one-byte to two-byte entries in the middle of the run is invisible in decimal and
		 * harmless, because the entry field is 16 bits wide.
		 */
		@AttrRes
		public static final int layout_constraintBaseline_creator = 2130903276;
		@AttrRes
		public static final int layout_constraintBaseline_toBaselineOf = 2130903277;
		@AttrRes
		public static final int layout_constraintBottom_creator = 2130903278;
		@AttrRes
		public static final int layout_constraintBottom_toBottomOf = 2130903279;
		@AttrRes
		public static final int layout_constraintBottom_toTopOf = 2130903280;
		@AttrRes
		public static final int layout_constraintDimensionRatio = 2130903281;
		@AttrRes
		public static final int layout_constraintEnd_toEndOf = 2130903282;
		@AttrRes
		public static final int layout_constraintEnd_toStartOf = 2130903283;
		@AttrRes
		public static final int layout_constraintGuide_begin = 2130903284;
		@AttrRes
		public static final int layout_constraintGuide_end = 2130903285;
		@AttrRes
		public static final int layout_constraintGuide_percent = 2130903286;
		@AttrRes
		public static final int layout_constraintHeight_default = 2130903287;
		@AttrRes
		public static final int layout_constraintHeight_max = 2130903288;
		@AttrRes
		public static final int layout_constraintHeight_min = 2130903289;
		@AttrRes
		public static final int layout_constraintHorizontal_bias = 2130903290;
		@AttrRes
		public static final int layout_constraintHorizontal_chainStyle = 2130903291;
		@AttrRes
		public static final int layout_constraintHorizontal_weight = 2130903292;
		@AttrRes
		public static final int layout_constraintLeft_creator = 2130903293;
		@AttrRes
		public static final int layout_constraintLeft_toLeftOf = 2130903294;
		@AttrRes
		public static final int layout_constraintLeft_toRightOf = 2130903295;
		@AttrRes
		public static final int layout_constraintRight_creator = 2130903296;
		@AttrRes
		public static final int layout_constraintRight_toLeftOf = 2130903297;
		@AttrRes
		public static final int layout_constraintRight_toRightOf = 2130903298;
		@AttrRes
		public static final int layout_constraintStart_toEndOf = 2130903299;
		@AttrRes
		public static final int layout_constraintStart_toStartOf = 2130903300;
		@AttrRes
		public static final int layout_constraintTop_creator = 2130903301;
		@AttrRes
		public static final int layout_constraintTop_toBottomOf = 2130903302;
		@AttrRes
		public static final int layout_constraintTop_toTopOf = 2130903303;
		@AttrRes
		public static final int layout_constraintVertical_bias = 2130903304;
		@AttrRes
		public static final int layout_constraintVertical_chainStyle = 2130903305;
		@AttrRes
		public static final int layout_constraintVertical_weight = 2130903306;
		@AttrRes
		public static final int layout_constraintWidth_default = 2130903307;
		@AttrRes
		public static final int layout_constraintWidth_max = 2130903308;
		@AttrRes
		public static final int layout_constraintWidth_min = 2130903309;
		@AttrRes
		public static final int layout_dodgeInsetEdges = 2130903310;
		@AttrRes
		public static final int layout_editor_absoluteX = 2130903311;
		@AttrRes
		public static final int layout_editor_absoluteY = 2130903312;
		@AttrRes
		public static final int layout_goneMarginBottom = 2130903313;
		@AttrRes
		public static final int layout_goneMarginEnd = 2130903314;
		@AttrRes
		public static final int layout_goneMarginLeft = 2130903315;
		@AttrRes
		public static final int layout_goneMarginRight = 2130903316;
		@AttrRes
		public static final int layout_goneMarginStart = 2130903317;
		@AttrRes
		public static final int layout_goneMarginTop = 2130903318;
		@AttrRes
		public static final int layout_insetEdge = 2130903319;
		@AttrRes
		public static final int layout_keyline = 2130903320;
		@AttrRes
		public static final int layout_optimizationLevel = 2130903321;
		@AttrRes
		public static final int layout_scrollFlags = 2130903322;
		@AttrRes
		public static final int layout_scrollInterpolator = 2130903323;
		@AttrRes
		public static final int listChoiceBackgroundIndicator = 2130903324;
		@AttrRes
		public static final int listDividerAlertDialog = 2130903325;
		@AttrRes
		public static final int listItemLayout = 2130903326;
		@AttrRes
		public static final int listLayout = 2130903327;
		@AttrRes
		public static final int listMenuViewStyle = 2130903328;
		@AttrRes
		public static final int listPopupWindowStyle = 2130903329;
		@AttrRes
		public static final int listPreferredItemHeight = 2130903330;
		@AttrRes
		public static final int listPreferredItemHeightLarge = 2130903331;
		@AttrRes
		public static final int listPreferredItemHeightSmall = 2130903332;
		@AttrRes
		public static final int listPreferredItemPaddingLeft = 2130903333;
		@AttrRes
		public static final int listPreferredItemPaddingRight = 2130903334;
		@AttrRes
		public static final int logo = 2130903335;
		@AttrRes
		public static final int logoDescription = 2130903336;
		@AttrRes
		public static final int maxActionInlineWidth = 2130903337;
		@AttrRes
		public static final int maxButtonHeight = 2130903338;
		@AttrRes
		public static final int max_select = 2130903339;
		@AttrRes
		public static final int measureWithLargestChild = 2130903340;
		@AttrRes
		public static final int menu = 2130903341;
		@AttrRes
		public static final int multiChoiceItemLayout = 2130903342;
		@AttrRes
		public static final int navigationContentDescription = 2130903343;
		@AttrRes
		public static final int navigationIcon = 2130903344;
		@AttrRes
		public static final int navigationMode = 2130903345;
		@AttrRes
		public static final int numericModifiers = 2130903346;
		@AttrRes
		public static final int overlapAnchor = 2130903347;
		@AttrRes
		public static final int paddingBottomNoButtons = 2130903348;
		@AttrRes
		public static final int paddingEnd = 2130903349;
		@AttrRes
		public static final int paddingStart = 2130903350;
		@AttrRes
		public static final int paddingTopNoTitle = 2130903351;
		@AttrRes
		public static final int panelBackground = 2130903352;
		@AttrRes
		public static final int panelMenuListTheme = 2130903353;
		@AttrRes
		public static final int panelMenuListWidth = 2130903354;
		@AttrRes
		public static final int passwordToggleContentDescription = 2130903355;
		@AttrRes
		public static final int passwordToggleDrawable = 2130903356;
		@AttrRes
		public static final int passwordToggleEnabled = 2130903357;
		@AttrRes
		public static final int passwordToggleTint = 2130903358;
		@AttrRes
		public static final int passwordToggleTintMode = 2130903359;
		@AttrRes
		public static final int player_layout_id = 2130903360;
		@AttrRes
		public static final int popupMenuStyle = 2130903361;
		@AttrRes
		public static final int popupTheme = 2130903362;
		@AttrRes
		public static final int popupWindowStyle = 2130903363;
		@AttrRes
		public static final int preserveIconSpacing = 2130903364;
		@AttrRes
		public static final int pressedTranslationZ = 2130903365;
		@AttrRes
		public static final int progressBarPadding = 2130903366;
		@AttrRes
		public static final int progressBarStyle = 2130903367;
		@AttrRes
		public static final int queryBackground = 2130903368;
		@AttrRes
		public static final int queryHint = 2130903369;
		@AttrRes
		public static final int radioButtonStyle = 2130903370;
		@AttrRes
		public static final int ratingBarStyle = 2130903371;
		@AttrRes
		public static final int ratingBarStyleIndicator = 2130903372;
		@AttrRes
		public static final int ratingBarStyleSmall = 2130903373;
		/**
		 * Entry 334 (0x14E). resize_mode is 335 (0x14F). These are two distinct attributes a
		 * layout can set independently, and each is read under its own ID.
		 */
		@AttrRes
		public static final int resizeMode = 2130903374;
		@AttrRes
		public static final int resize_mode = 2130903375;
		@AttrRes
		public static final int reverseLayout = 2130903376;
		/**
		 * Entry 337 (0x151). rewind_increment is 338 (0x152). Here, as with fastForwardIncrement,
		 * the camel-case and snake-case names are separate slots.
		 */
		@AttrRes
		public static final int rewindIncrement = 2130903377;
		@AttrRes
		public static final int rewind_increment = 2130903378;
		@AttrRes
		public static final int rippleColor = 2130903379;
		/**
		 * The twelve riv_* attributes occupy entries 340 to 351 (0x154 to 0x15F).
		 * riv_corner_radius and its four corner variants are five separate IDs, so a style can
		 * fill any subset of them.
		 */
		@AttrRes
		public static final int riv_border_color = 2130903380;
		@AttrRes
		public static final int riv_border_width = 2130903381;
		@AttrRes
		public static final int riv_corner_radius = 2130903382;
		@AttrRes
		public static final int riv_corner_radius_bottom_left = 2130903383;
		@AttrRes
		public static final int riv_corner_radius_bottom_right = 2130903384;
		@AttrRes
		public static final int riv_corner_radius_top_left = 2130903385;
		@AttrRes
		public static final int riv_corner_radius_top_right = 2130903386;
		@AttrRes
		public static final int riv_mutate_background = 2130903387;
		@AttrRes
		public static final int riv_oval = 2130903388;
		@AttrRes
		public static final int riv_tile_mode = 2130903389;
		@AttrRes
		public static final int riv_tile_mode_x = 2130903390;
		@AttrRes
		public static final int riv_tile_mode_y = 2130903391;
		@AttrRes
		public static final int scrimAnimationDuration = 2130903392;
		@AttrRes
		public static final int scrimVisibleHeightTrigger = 2130903393;
		@AttrRes
		public static final int scrollDuration = 2130903394;
		@AttrRes
		public static final int searchHintIcon = 2130903395;
		@AttrRes
		public static final int searchIcon = 2130903396;
		@AttrRes
		public static final int searchViewStyle = 2130903397;
		@AttrRes
		public static final int seekBarStyle = 2130903398;
		@AttrRes
		public static final int selectableItemBackground = 2130903399;
		@AttrRes
		public static final int selectableItemBackgroundBorderless = 2130903400;
		@AttrRes
		public static final int selectedIndicatorColor = 2130903401;
		@AttrRes
		public static final int selectedIndicatorHeight = 2130903402;
		@AttrRes
		public static final int selectedIndicatorWidth = 2130903403;
		@AttrRes
		public static final int showAsAction = 2130903404;
		@AttrRes
		public static final int showDividers = 2130903405;
		@AttrRes
		public static final int showText = 2130903406;
		/**
		 * Entry 367 (0x16F). show_timeout is 369 (0x171), with showTitle at 368 between them.
		 * Near-identical names do not even end up adjacent.
		 */
		@AttrRes
		public static final int showTimeout = 2130903407;
		/**
		 * Entry 368 (0x7F030170). id showTitle is 2131231155 (0x7F0801B3). A theme attribute and a
		 * view id with one name are still two different ints.
		 */
		@AttrRes
		public static final int showTitle = 2130903408;
		@AttrRes
		public static final int show_timeout = 2130903409;
		@AttrRes
		public static final int singleChoiceItemLayout = 2130903410;
		@AttrRes
		public static final int spanCount = 2130903411;
		@AttrRes
		public static final int spinBars = 2130903412;
		@AttrRes
		public static final int spinnerDropDownItemStyle = 2130903413;
		@AttrRes
		public static final int spinnerStyle = 2130903414;
		@AttrRes
		public static final int splitTrack = 2130903415;
		@AttrRes
		public static final int srcCompat = 2130903416;
		@AttrRes
		public static final int stackFromEnd = 2130903417;
		@AttrRes
		public static final int state_above_anchor = 2130903418;
		@AttrRes
		public static final int state_collapsed = 2130903419;
		@AttrRes
		public static final int state_collapsible = 2130903420;
		@AttrRes
		public static final int statusBarBackground = 2130903421;
		@AttrRes
		public static final int statusBarScrim = 2130903422;
		@AttrRes
		public static final int subMenuArrow = 2130903423;
		@AttrRes
		public static final int submitBackground = 2130903424;
		@AttrRes
		public static final int subtitle = 2130903425;
		@AttrRes
		public static final int subtitleTextAppearance = 2130903426;
		@AttrRes
		public static final int subtitleTextColor = 2130903427;
		@AttrRes
		public static final int subtitleTextStyle = 2130903428;
		@AttrRes
		public static final int suggestionRowLayout = 2130903429;
		@AttrRes
		public static final int surface_type = 2130903430;
		@AttrRes
		public static final int switchMinWidth = 2130903431;
		@AttrRes
		public static final int switchPadding = 2130903432;
		@AttrRes
		public static final int switchStyle = 2130903433;
		@AttrRes
		public static final int switchTextAppearance = 2130903434;
		@AttrRes
		public static final int tabBackground = 2130903435;
		@AttrRes
		public static final int tabContentStart = 2130903436;
		@AttrRes
		public static final int tabGravity = 2130903437;
		@AttrRes
		public static final int tabIndicatorColor = 2130903438;
		@AttrRes
		public static final int tabIndicatorHeight = 2130903439;
		@AttrRes
		public static final int tabMaxWidth = 2130903440;
		@AttrRes
		public static final int tabMinWidth = 2130903441;
		/**
		 * Entry 402 (0x7F030192). id tabMode is 2131231179 (0x7F0801CB). Code reading this
		 * attribute with obtainStyledAttributes and code finding the view must each use its own
		 * group.
		 */
		@AttrRes
		public static final int tabMode = 2130903442;
		@AttrRes
		public static final int tabPadding = 2130903443;
		@AttrRes
		public static final int tabPaddingBottom = 2130903444;
		@AttrRes
		public static final int tabPaddingEnd = 2130903445;
		@AttrRes
		public static final int tabPaddingStart = 2130903446;
		@AttrRes
		public static final int tabPaddingTop = 2130903447;
		@AttrRes
		public static final int tabSelectedTextColor = 2130903448;
		@AttrRes
		public static final int tabTextAppearance = 2130903449;
		@AttrRes
		public static final int tabTextColor = 2130903450;
		@AttrRes
		public static final int tag_gravity = 2130903451;
		@AttrRes
		public static final int textAllCaps = 2130903452;
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 2130903453;
		@AttrRes
		public static final int textAppearanceListItem = 2130903454;
		@AttrRes
		public static final int textAppearanceListItemSecondary = 2130903455;
		@AttrRes
		public static final int textAppearanceListItemSmall = 2130903456;
		@AttrRes
		public static final int textAppearancePopupMenuHeader = 2130903457;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 2130903458;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 2130903459;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 2130903460;
		@AttrRes
		public static final int textColorAlertDialogListItem = 2130903461;
		@AttrRes
		public static final int textColorError = 2130903462;
		@AttrRes
		public static final int textColorSearchUrl = 2130903463;
		@AttrRes
		public static final int theme = 2130903464;
		@AttrRes
		public static final int thickness = 2130903465;
		@AttrRes
		public static final int thumbTextPadding = 2130903466;
		@AttrRes
		public static final int thumbTint = 2130903467;
		@AttrRes
		public static final int thumbTintMode = 2130903468;
		@AttrRes
		public static final int tickMark = 2130903469;
		@AttrRes
		public static final int tickMarkTint = 2130903470;
		@AttrRes
		public static final int tickMarkTintMode = 2130903471;
		@AttrRes
		public static final int tint = 2130903472;
		@AttrRes
		public static final int tintMode = 2130903473;
		/**
		 * Entry 434 (0x7F0301B2). id title is 2131231208 (0x7F0801E8), entry 488. This attr name
		 * is shared with id and with string-related fields elsewhere, so the group decides what
		 * the constant means.
		 */
		@AttrRes
		public static final int title = 2130903474;
		@AttrRes
		public static final int titleEnabled = 2130903475;
		@AttrRes
		public static final int titleMargin = 2130903476;
		@AttrRes
		public static final int titleMarginBottom = 2130903477;
		@AttrRes
		public static final int titleMarginEnd = 2130903478;
		@AttrRes
		public static final int titleMarginStart = 2130903479;
		@AttrRes
		public static final int titleMarginTop = 2130903480;
		@AttrRes
		public static final int titleMargins = 2130903481;
		@AttrRes
		public static final int titleTextAppearance = 2130903482;
		@AttrRes
		public static final int titleTextColor = 2130903483;
		@AttrRes
		public static final int titleTextStyle = 2130903484;
		@AttrRes
		public static final int toolbarId = 2130903485;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 2130903486;
		@AttrRes
		public static final int toolbarStyle = 2130903487;
		@AttrRes
		public static final int tooltipForegroundColor = 2130903488;
		@AttrRes
		public static final int tooltipFrameBackground = 2130903489;
		@AttrRes
		public static final int tooltipText = 2130903490;
		@AttrRes
		public static final int topWrapperTextSize = 2130903491;
		@AttrRes
		public static final int track = 2130903492;
		@AttrRes
		public static final int trackTint = 2130903493;
		@AttrRes
		public static final int trackTintMode = 2130903494;
		@AttrRes
		public static final int unSelectedIndicatorColor = 2130903495;
		@AttrRes
		public static final int unSelectedIndicatorHeight = 2130903496;
		@AttrRes
		public static final int unSelectedIndicatorWidth = 2130903497;
		@AttrRes
		public static final int useCompatPadding = 2130903498;
		/**
		 * Entry 459 (0x1CB). use_controller is 462 (0x1CE), a separate attribute. Entry 459 also
		 * belongs to id tabMode: the full values 2130903499 and 2131231179 differ only in their
		 * type bytes, 0x03 and 0x08.
		 */
		@AttrRes
		public static final int useController = 2130903499;
		@AttrRes
		public static final int useTextureView = 2130903500;
		@AttrRes
		public static final int use_artwork = 2130903501;
		@AttrRes
		public static final int use_controller = 2130903502;
		@AttrRes
		public static final int voiceIcon = 2130903503;
		@AttrRes
		public static final int windowActionBar = 2130903504;
		@AttrRes
		public static final int windowActionBarOverlay = 2130903505;
		@AttrRes
		public static final int windowActionModeOverlay = 2130903506;
		@AttrRes
		public static final int windowFixedHeightMajor = 2130903507;
		@AttrRes
		public static final int windowFixedHeightMinor = 2130903508;
		@AttrRes
		public static final int windowFixedWidthMajor = 2130903509;
		@AttrRes
		public static final int windowFixedWidthMinor = 2130903510;
		@AttrRes
		public static final int windowMinWidthMajor = 2130903511;
		@AttrRes
		public static final int windowMinWidthMinor = 2130903512;
		/**
		 * Last attribute entry, 473 (0x7F0301D9). The same entry number, 473, is id teacher's, so
		 * an entry number alone never identifies a field across groups.
		 */
		@AttrRes
		public static final int windowNoTitle = 2130903513;
	}

	/**
	 * Drawable IDs: 192 fields from 2131165190 (0x7F070006) to 2131165381 (0x7F0700C5). Here the
	 * first listed entry is 6, not 0, so the group base 2131165184 (0x7F070000) is not itself a
	 * field. ContextCompat.getDrawable or Resources.getDrawable builds a Drawable from one of
	 * these, and Drawables loaded from the same ID share constant state until mutate() is called.
	 */
	public static final class drawable {
		/**
		 * Subtracting the group base gives 2131165190 − 2131165184 = 6, the entry index. From here
		 * each field down the listing adds one.
		 */
		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
		@DrawableRes
		public static final int abc_action_bar_item_background_material = 2131165191;
		@DrawableRes
		public static final int abc_btn_borderless_material = 2131165192;
		@DrawableRes
		public static final int abc_btn_check_material = 2131165193;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
		@DrawableRes
		public static final int abc_btn_colored_material = 2131165196;
		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 2131165197;
		@DrawableRes
		public static final int abc_btn_radio_material = 2131165198;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
		@DrawableRes
		public static final int abc_cab_background_internal_bg = 2131165203;
		@DrawableRes
		public static final int abc_cab_background_top_material = 2131165204;
		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
		@DrawableRes
		public static final int abc_control_background_material = 2131165206;
		@DrawableRes
		public static final int abc_dialog_material_background = 2131165207;
		@DrawableRes
		public static final int abc_edit_text_material = 2131165208;
		@DrawableRes
		public static final int abc_ic_ab_back_material = 2131165209;
		@DrawableRes
		public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
		@DrawableRes
		public static final int abc_ic_clear_material = 2131165211;
		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
		@DrawableRes
		public static final int abc_ic_go_search_api_material = 2131165213;
		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
		@DrawableRes
		public static final int abc_ic_menu_overflow_material = 2131165216;
		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
		@DrawableRes
		public static final int abc_ic_search_api_material = 2131165220;
		@DrawableRes
		public static final int abc_ic_star_black_16dp = 2131165221;
		@DrawableRes
		public static final int abc_ic_star_black_36dp = 2131165222;
		@DrawableRes
		public static final int abc_ic_star_black_48dp = 2131165223;
		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 2131165224;
		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 2131165225;
		@DrawableRes
		public static final int abc_ic_star_half_black_48dp = 2131165226;
		@DrawableRes
		public static final int abc_ic_voice_search_api_material = 2131165227;
		@DrawableRes
		public static final int abc_item_background_holo_dark = 2131165228;
		@DrawableRes
		public static final int abc_item_background_holo_light = 2131165229;
		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 2131165230;
		@DrawableRes
		public static final int abc_list_focused_holo = 2131165231;
		@DrawableRes
		public static final int abc_list_longpressed_holo = 2131165232;
		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 2131165233;
		@DrawableRes
		public static final int abc_list_pressed_holo_light = 2131165234;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 2131165235;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 2131165236;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 2131165237;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 2131165238;
		@DrawableRes
		public static final int abc_list_selector_holo_dark = 2131165239;
		@DrawableRes
		public static final int abc_list_selector_holo_light = 2131165240;
		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 2131165242;
		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 2131165243;
		@DrawableRes
		public static final int abc_ratingbar_material = 2131165244;
		@DrawableRes
		public static final int abc_ratingbar_small_material = 2131165245;
		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;
		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 2131165250;
		@DrawableRes
		public static final int abc_seekbar_thumb_material = 2131165251;
		@DrawableRes
		public static final int abc_seekbar_tick_mark_material = 2131165252;
		@DrawableRes
		public static final int abc_seekbar_track_material = 2131165253;
		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 2131165254;
		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 2131165255;
		@DrawableRes
		public static final int abc_switch_thumb_material = 2131165256;
		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 2131165257;
		@DrawableRes
		public static final int abc_tab_indicator_material = 2131165258;
		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 2131165259;
		@DrawableRes
		public static final int abc_text_cursor_material = 2131165260;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_light = 2131165262;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_light = 2131165266;
		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 2131165267;
		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 2131165268;
		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;
		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;
		@DrawableRes
		public static final int abc_textfield_search_material = 2131165271;
		@DrawableRes
		public static final int abc_vector_test = 2131165272;
		@DrawableRes
		public static final int avd_hide_password = 2131165273;
		@DrawableRes
		public static final int avd_show_password = 2131165274;
		@DrawableRes
		public static final int bg_avatar = 2131165275;
		@DrawableRes
		public static final int bg_card = 2131165276;
		@DrawableRes
		public static final int bg_choice_normal = 2131165277;
		@DrawableRes
		public static final int bg_choice_selected = 2131165278;
		@DrawableRes
		public static final int bg_comment = 2131165279;
		@DrawableRes
		public static final int bg_conners = 2131165280;
		@DrawableRes
		public static final int bg_conners_white = 2131165281;
		@DrawableRes
		public static final int bg_conners_white_bot = 2131165282;
		@DrawableRes
		public static final int bg_conners_white_top = 2131165283;
		@DrawableRes
		public static final int bg_dialog = 2131165284;
		@DrawableRes
		public static final int bg_edit_box = 2131165285;
		@DrawableRes
		public static final int bg_fl_card = 2131165286;
		@DrawableRes
		public static final int bg_launcher = 2131165287;
		@DrawableRes
		public static final int bg_main = 2131165288;
		@DrawableRes
		public static final int bg_progress = 2131165289;
		@DrawableRes
		public static final int bg_progress_bar_light = 2131165290;
		@DrawableRes
		public static final int bg_search_box = 2131165291;
		@DrawableRes
		public static final int bs_ic_clear = 2131165292;
		@DrawableRes
		public static final int bs_ic_clear_light = 2131165293;
		@DrawableRes
		public static final int bs_ic_more = 2131165294;
		@DrawableRes
		public static final int bs_ic_more_light = 2131165295;
		@DrawableRes
		public static final int bs_list_dark_selector = 2131165296;
		@DrawableRes
		public static final int bs_list_selector = 2131165297;
		@DrawableRes
		public static final int design_bottom_navigation_item_background = 2131165298;
		@DrawableRes
		public static final int design_fab_background = 2131165299;
		@DrawableRes
		public static final int design_ic_visibility = 2131165300;
		@DrawableRes
		public static final int design_ic_visibility_off = 2131165301;
		@DrawableRes
		public static final int design_password_eye = 2131165302;
		@DrawableRes
		public static final int design_snackbar_background = 2131165303;
		/**
		 * The six exo_controls_* drawables are entries 120 to 125 (0x78 to 0x7D). Their string
		 * counterparts, named exo_controls_*_description, sit in the string group with type byte
		 * 0x0E. Setting an image and its description takes one constant from each group.
		 */
		@DrawableRes
		public static final int exo_controls_fastforward = 2131165304;
		@DrawableRes
		public static final int exo_controls_next = 2131165305;
		@DrawableRes
		public static final int exo_controls_pause = 2131165306;
		@DrawableRes
		public static final int exo_controls_play = 2131165307;
		@DrawableRes
		public static final int exo_controls_previous = 2131165308;
		@DrawableRes
		public static final int exo_controls_rewind = 2131165309;
		@DrawableRes
		public static final int ic_arrow_back_white_36dp = 2131165310;
		/**
		 * ic_brightness_1 to ic_brightness_7 are entries 127 to 133 (0x7F to 0x85), so level n is
		 * 2131165310 + n in this listing. Selecting by that sum breaks as soon as a drawable gains
		 * a value inside the run, whereas choosing among the named fields does not.
		 */
		@DrawableRes
		public static final int ic_brightness_1_white_36dp = 2131165311;
		@DrawableRes
		public static final int ic_brightness_2_white_36dp = 2131165312;
		@DrawableRes
		public static final int ic_brightness_3_white_36dp = 2131165313;
		@DrawableRes
		public static final int ic_brightness_4_white_36dp = 2131165314;
		@DrawableRes
		public static final int ic_brightness_5_white_36dp = 2131165315;
		@DrawableRes
		public static final int ic_brightness_6_white_36dp = 2131165316;
		@DrawableRes
		public static final int ic_brightness_7_white_36dp = 2131165317;
		@DrawableRes
		public static final int ic_fast_forward_white_36dp = 2131165318;
		@DrawableRes
		public static final int ic_fast_rewind_white_36dp = 2131165319;
		@DrawableRes
		public static final int ic_fullscreen_exit_white_36dp = 2131165320;
		@DrawableRes
		public static final int ic_fullscreen_white_36dp = 2131165321;
		@DrawableRes
		public static final int ic_pause_white_36dp = 2131165322;
		@DrawableRes
		public static final int ic_play_arrow_white_36dp = 2131165323;
		@DrawableRes
		public static final int ic_skip_next_white_36dp = 2131165324;
		@DrawableRes
		public static final int ic_volume_down_white_36dp = 2131165325;
		@DrawableRes
		public static final int ic_volume_mute_white_36dp = 2131165326;
		@DrawableRes
		public static final int ic_volume_up_white_36dp = 2131165327;
		@DrawableRes
		public static final int navigation_empty_icon = 2131165328;
		@DrawableRes
		public static final int notification_action_background = 2131165329;
		@DrawableRes
		public static final int notification_bg = 2131165330;
		@DrawableRes
		public static final int notification_bg_low = 2131165331;
		@DrawableRes
		public static final int notification_bg_low_normal = 2131165332;
		@DrawableRes
		public static final int notification_bg_low_pressed = 2131165333;
		@DrawableRes
		public static final int notification_bg_normal = 2131165334;
		@DrawableRes
		public static final int notification_bg_normal_pressed = 2131165335;
		@DrawableRes
		public static final int notification_icon_background = 2131165336;
		@DrawableRes
		public static final int notification_template_icon_bg = 2131165337;
		@DrawableRes
		public static final int notification_template_icon_low_bg = 2131165338;
		@DrawableRes
		public static final int notification_tile_bg = 2131165339;
		@DrawableRes
		public static final int notify_panel_notification_icon_bg = 2131165340;
		/**
		 * retry_btn_default, retry_btn_press and retry_btn_selector are entries 157 to 159 (0x9D
		 * to 0x9F). id retry_btn is 2131231072 (0x7F080160), a view id, not an image, so passing
		 * it to setImageResource would look for a drawable with type byte 0x08.
		 */
		@DrawableRes
		public static final int retry_btn_default = 2131165341;
		@DrawableRes
		public static final int retry_btn_press = 2131165342;
		@DrawableRes
		public static final int retry_btn_selector = 2131165343;
		@DrawableRes
		public static final int selector_shape_list_item_nobottom = 2131165344;
		@DrawableRes
		public static final int selector_shape_list_item_notop = 2131165345;
		@DrawableRes
		public static final int shape_list = 2131165346;
		@DrawableRes
		public static final int shp_circle_green = 2131165347;
		@DrawableRes
		public static final int shp_circle_red = 2131165348;
		@DrawableRes
		public static final int shp_green_corner = 2131165349;
		@DrawableRes
		public static final int shp_green_corner_round = 2131165350;
		@DrawableRes
		public static final int shp_message = 2131165351;
		@DrawableRes
		public static final int shp_red_dot = 2131165352;
		@DrawableRes
		public static final int shp_stroke_btn_white = 2131165353;
		@DrawableRes
		public static final int shp_subject = 2131165354;
		@DrawableRes
		public static final int shp_text_green_bg = 2131165355;
		@DrawableRes
		public static final int shp_text_red_bg = 2131165356;
		@DrawableRes
		public static final int shp_waiting_progress_dialog = 2131165357;
		@DrawableRes
		public static final int slc_bt_large_corner = 2131165358;
		@DrawableRes
		public static final int slc_btn_corner_green = 2131165359;
		@DrawableRes
		public static final int slc_btn_corner_round = 2131165360;
		@DrawableRes
		public static final int slc_btn_corner_round_red_normal = 2131165361;
		@DrawableRes
		public static final int slc_btn_corner_round_red_small = 2131165362;
		@DrawableRes
		public static final int slc_btn_corner_round_red_tiny = 2131165363;
		@DrawableRes
		public static final int slc_btn_small_corner = 2131165364;
		@DrawableRes
		public static final int slc_edit_focused = 2131165365;
		@DrawableRes
		public static final int slc_item_conner = 2131165366;
		@DrawableRes
		public static final int slc_item_conner_chk = 2131165367;
		@DrawableRes
		public static final int slc_item_conner_unchk = 2131165368;
		@DrawableRes
		public static final int slc_switch = 2131165369;
		@DrawableRes
		public static final int slc_vip_unsubscribe = 2131165370;
		@DrawableRes
		public static final int slc_white_bg_click = 2131165371;
		@DrawableRes
		public static final int slc_white_bg_click2 = 2131165372;
		/**
		 * tab_course to tab_teacher are entries 189 to 193. id tab_home is 2131231183 (0x7F0801CF)
		 * against 2131165374 (0x7F0700BE) for drawable tab_home. The same holds for tab_learn and
		 * tab_mine, so code must name the group it needs.
		 */
		@DrawableRes
		public static final int tab_course = 2131165373;
		@DrawableRes
		public static final int tab_home = 2131165374;
		@DrawableRes
		public static final int tab_learn = 2131165375;
		@DrawableRes
		public static final int tab_mine = 2131165376;
		@DrawableRes
		public static final int tab_teacher = 2131165377;
		@DrawableRes
		public static final int tooltip_frame_dark = 2131165378;
		@DrawableRes
		public static final int tooltip_frame_light = 2131165379;
		@DrawableRes
		public static final int weibosdk_common_shadow_top = 2131165380;
		/**
		 * Last drawable entry, 197 (0x7F0700C5). Counting from the first listed entry, 6, gives
		 * 197 − 6 + 1 = 192 fields.
		 */
		@DrawableRes
		public static final int weibosdk_empty_failed = 2131165381;
	}

	/**
	 * 660 view and item IDs from 2131230720 (0x7F080000) to 2131231379 (0x7F080293), the largest
	 * group here. No value lies behind them: findViewById matches them against the id a layout
	 * gave a view and returns null when no view has it. As constant expressions they can be case
	 * labels in a switch on View.getId(). View.setTag(int, Object) rejects keys whose top byte is
	 * below 0x02, and each of these has 0x7F.
	 */
	public static final class id {
		/**
		 * ALT through SYM take entries 0 to 5. The upper-case names come first in the listing, so
		 * they hold the lowest id values.
		 */
		@IdRes
		public static final int ALT = 2131230720;
		@IdRes
		public static final int CTRL = 2131230721;
		@IdRes
		public static final int FUNCTION = 2131230722;
		@IdRes
		public static final int META = 2131230723;
		@IdRes
		public static final int SHIFT = 2131230724;
		@IdRes
		public static final int SYM = 2131230725;
		/**
		 * Entry 6, right after the six upper-case ids. The lower-case part of the listing starts
		 * here and keeps rising by one per field.
		 */
		@IdRes
		public static final int action0 = 2131230726;
		@IdRes
		public static final int action_bar = 2131230727;
		@IdRes
		public static final int action_bar_activity_content = 2131230728;
		@IdRes
		public static final int action_bar_container = 2131230729;
		@IdRes
		public static final int action_bar_root = 2131230730;
		@IdRes
		public static final int action_bar_spinner = 2131230731;
		@IdRes
		public static final int action_bar_subtitle = 2131230732;
		@IdRes
		public static final int action_bar_title = 2131230733;
		@IdRes
		public static final int action_container = 2131230734;
		@IdRes
		public static final int action_context_bar = 2131230735;
		@IdRes
		public static final int action_divider = 2131230736;
		@IdRes
		public static final int action_image = 2131230737;
		@IdRes
		public static final int action_menu_divider = 2131230738;
		@IdRes
		public static final int action_menu_presenter = 2131230739;
		@IdRes
		public static final int action_mode_bar = 2131230740;
		@IdRes
		public static final int action_mode_bar_stub = 2131230741;
		@IdRes
		public static final int action_mode_close_button = 2131230742;
		@IdRes
		public static final int action_text = 2131230743;
		@IdRes
		public static final int actions = 2131230744;
		@IdRes
		public static final int activity_chooser_view_content = 2131230745;
		@IdRes
		public static final int add = 2131230746;
		@IdRes
		public static final int alertTitle = 2131230747;
		@IdRes
		public static final int all = 2131230748;
		@IdRes
		public static final int always = 2131230749;
		@IdRes
		public static final int async = 2131230750;
		@IdRes
		public static final int auto = 2131230751;
		@IdRes
		public static final int auto_focus = 2131230752;
		@IdRes
		public static final int avatar = 2131230753;
		@IdRes
		public static final int background = 2131230754;
		@IdRes
		public static final int banner = 2131230755;
		@IdRes
		public static final int bar_progress = 2131230756;
		@IdRes
		public static final int basic = 2131230757;
		@IdRes
		public static final int battery = 2131230758;
		@IdRes
		public static final int beginning = 2131230759;
		@IdRes
		public static final int blocking = 2131230760;
		@IdRes
		public static final int bottom = 2131230761;
		@IdRes
		public static final int bottomWrapper = 2131230762;
		@IdRes
		public static final int bottom_sheet_gridview = 2131230763;
		@IdRes
		public static final int bottom_sheet_title = 2131230764;
		@IdRes
		public static final int bottom_sheet_title_image = 2131230765;
		@IdRes
		public static final int bs_list_image = 2131230766;
		@IdRes
		public static final int bs_list_title = 2131230767;
		@IdRes
		public static final int bs_main = 2131230768;
		@IdRes
		public static final int bs_more = 2131230769;
		/**
		 * The nineteen btn_* ids are entries 50 to 68. findViewById returns null when the current
		 * layout has no view with the id. A btn_ constant used against another layout compiles but
		 * yields null, which fails only when the result is used.
		 */
		@IdRes
		public static final int btn_back = 2131230770;
		@IdRes
		public static final int btn_buy = 2131230771;
		@IdRes
		public static final int btn_cancel = 2131230772;
		@IdRes
		public static final int btn_confirm = 2131230773;
		@IdRes
		public static final int btn_delete = 2131230774;
		@IdRes
		public static final int btn_fetch_sms_code = 2131230775;
		@IdRes
		public static final int btn_forget_pwd = 2131230776;
		@IdRes
		public static final int btn_learn_continue = 2131230777;
		@IdRes
		public static final int btn_login = 2131230778;
		@IdRes
		public static final int btn_loginOut = 2131230779;
		@IdRes
		public static final int btn_next = 2131230780;
		@IdRes
		public static final int btn_pay = 2131230781;
		@IdRes
		public static final int btn_pick_photo = 2131230782;
		@IdRes
		public static final int btn_register = 2131230783;
		@IdRes
		public static final int btn_skip = 2131230784;
		@IdRes
		public static final int btn_slt_all = 2131230785;
		@IdRes
		public static final int btn_start = 2131230786;
		@IdRes
		public static final int btn_submit = 2131230787;
		@IdRes
		public static final int btn_take_photo = 2131230788;
		@IdRes
		public static final int buttonPanel = 2131230789;
		@IdRes
		public static final int cancel_action = 2131230790;
		/**
		 * card_1 to card_6 are entries 71 to 76. ll_1 to ll_6 are 261 to 266, and txt_1 to txt_6
		 * are 506 to 511. Each numbered run is contiguous, but the runs are unrelated to each
		 * other, so card_n, ll_n and txt_n have no fixed offset between them.
		 */
		@IdRes
		public static final int card_1 = 2131230791;
		@IdRes
		public static final int card_2 = 2131230792;
		@IdRes
		public static final int card_3 = 2131230793;
		@IdRes
		public static final int card_4 = 2131230794;
		@IdRes
		public static final int card_5 = 2131230795;
		@IdRes
		public static final int card_6 = 2131230796;
		@IdRes
		public static final int card_junior = 2131230797;
		@IdRes
		public static final int card_primary = 2131230798;
		@IdRes
		public static final int card_senior = 2131230799;
		@IdRes
		public static final int center = 2131230800;
		@IdRes
		public static final int centerBottom = 2131230801;
		@IdRes
		public static final int centerContentWrapper = 2131230802;
		@IdRes
		public static final int centerInfo = 2131230803;
		@IdRes
		public static final int centerTop = 2131230804;
		@IdRes
		public static final int center_horizontal = 2131230805;
		@IdRes
		public static final int center_vertical = 2131230806;
		@IdRes
		public static final int chains = 2131230807;
		@IdRes
		public static final int chart = 2131230808;
		@IdRes
		public static final int check_alipay = 2131230809;
		@IdRes
		public static final int check_phone = 2131230810;
		@IdRes
		public static final int check_wechat = 2131230811;
		@IdRes
		public static final int checkbox = 2131230812;
		@IdRes
		public static final int choose_photo = 2131230813;
		@IdRes
		public static final int chronometer = 2131230814;
		@IdRes
		public static final int clamp = 2131230815;
		@IdRes
		public static final int clip_horizontal = 2131230816;
		@IdRes
		public static final int clip_vertical = 2131230817;
		@IdRes
		public static final int collapseActionView = 2131230818;
		@IdRes
		public static final int color = 2131230819;
		@IdRes
		public static final int comment = 2131230820;
		@IdRes
		public static final int container = 2131230821;
		@IdRes
		public static final int contentPanel = 2131230822;
		@IdRes
		public static final int control = 2131230823;
		@IdRes
		public static final int controllerWrapper = 2131230824;
		@IdRes
		public static final int controllerWrapperLandscape = 2131230825;
		@IdRes
		public static final int coordinator = 2131230826;
		@IdRes
		public static final int currentTime = 2131230827;
		@IdRes
		public static final int custom = 2131230828;
		@IdRes
		public static final int customPanel = 2131230829;
		@IdRes
		public static final int customView = 2131230830;
		@IdRes
		public static final int decode = 2131230831;
		@IdRes
		public static final int decode_failed = 2131230832;
		@IdRes
		public static final int decode_succeeded = 2131230833;
		@IdRes
		public static final int decor_content_parent = 2131230834;
		@IdRes
		public static final int default_activity_button = 2131230835;
		@IdRes
		public static final int delete_all = 2131230836;
		@IdRes
		public static final int design_bottom_sheet = 2131230837;
		@IdRes
		public static final int design_menu_item_action_area = 2131230838;
		@IdRes
		public static final int design_menu_item_action_area_stub = 2131230839;
		@IdRes
		public static final int design_menu_item_text = 2131230840;
		@IdRes
		public static final int design_navigation_view = 2131230841;
		@IdRes
		public static final int disableHome = 2131230842;
		@IdRes
		public static final int displayName = 2131230843;
		@IdRes
		public static final int divider = 2131230844;
		@IdRes
		public static final int edit = 2131230845;
		/**
		 * edit_account is entry 126 (0x7E). The edit_* run continues through edt_content at 143,
		 * and each field in it is a separate id a layout can assign to a different view.
		 */
		@IdRes
		public static final int edit_account = 2131230846;
		@IdRes
		public static final int edit_answer = 2131230847;
		@IdRes
		public static final int edit_cdkey = 2131230848;
		@IdRes
		public static final int edit_code = 2131230849;
		@IdRes
		public static final int edit_confirm = 2131230850;
		@IdRes
		public static final int edit_feedback = 2131230851;
		@IdRes
		public static final int edit_intro = 2131230852;
		@IdRes
		public static final int edit_key = 2131230853;
		@IdRes
		public static final int edit_name = 2131230854;
		@IdRes
		public static final int edit_new = 2131230855;
		@IdRes
		public static final int edit_old = 2131230856;
		@IdRes
		public static final int edit_password = 2131230857;
		@IdRes
		public static final int edit_phone = 2131230858;
		@IdRes
		public static final int edit_query = 2131230859;
		@IdRes
		public static final int edit_renew = 2131230860;
		/**
		 * Entry 141 (0x8D). edit_sms_code, directly below, is 142 (0x8E). findViewById with one
		 * will not find a view declared with the other, so the two spellings must not be treated
		 * as interchangeable.
		 */
		@IdRes
		public static final int edit_smsCode = 2131230861;
		@IdRes
		public static final int edit_sms_code = 2131230862;
		@IdRes
		public static final int edt_content = 2131230863;
		@IdRes
		public static final int encode_failed = 2131230864;
		@IdRes
		public static final int encode_succeeded = 2131230865;
		@IdRes
		public static final int end = 2131230866;
		@IdRes
		public static final int endTime = 2131230867;
		@IdRes
		public static final int end_padder = 2131230868;
		@IdRes
		public static final int enterAlways = 2131230869;
		@IdRes
		public static final int enterAlwaysCollapsed = 2131230870;
		@IdRes
		public static final int exitUntilCollapsed = 2131230871;
		@IdRes
		public static final int exo_artwork = 2131230872;
		@IdRes
		public static final int exo_content_frame = 2131230873;
		@IdRes
		public static final int exo_controller_placeholder = 2131230874;
		@IdRes
		public static final int exo_duration = 2131230875;
		@IdRes
		public static final int exo_ffwd = 2131230876;
		@IdRes
		public static final int exo_next = 2131230877;
		@IdRes
		public static final int exo_overlay = 2131230878;
		@IdRes
		public static final int exo_pause = 2131230879;
		@IdRes
		public static final int exo_play = 2131230880;
		@IdRes
		public static final int exo_position = 2131230881;
		@IdRes
		public static final int exo_prev = 2131230882;
		@IdRes
		public static final int exo_progress = 2131230883;
		@IdRes
		public static final int exo_rew = 2131230884;
		@IdRes
		public static final int exo_shutter = 2131230885;
		@IdRes
		public static final int exo_subtitles = 2131230886;
		@IdRes
		public static final int expand_activities_button = 2131230887;
		@IdRes
		public static final int expanded_menu = 2131230888;
		@IdRes
		public static final int female = 2131230889;
		@IdRes
		public static final int fill = 2131230890;
		@IdRes
		public static final int fill_horizontal = 2131230891;
		@IdRes
		public static final int fill_vertical = 2131230892;
		@IdRes
		public static final int fit = 2131230893;
		@IdRes
		public static final int fixed = 2131230894;
		@IdRes
		public static final int fixed_height = 2131230895;
		@IdRes
		public static final int fixed_width = 2131230896;
		@IdRes
		public static final int fl = 2131230897;
		@IdRes
		public static final int fl_action = 2131230898;
		@IdRes
		public static final int fl_answer = 2131230899;
		@IdRes
		public static final int fl_bottom = 2131230900;
		@IdRes
		public static final int fl_container = 2131230901;
		@IdRes
		public static final int fl_download = 2131230902;
		@IdRes
		public static final int fl_filter = 2131230903;
		@IdRes
		public static final int fl_learn_total = 2131230904;
		@IdRes
		public static final int forever = 2131230905;
		@IdRes
		public static final int frameCover = 2131230906;
		@IdRes
		public static final int fullScreen = 2131230907;
		@IdRes
		public static final int fullScreenLandscape = 2131230908;
		@IdRes
		public static final int genderGroup = 2131230909;
		@IdRes
		public static final int ghost_view = 2131230910;
		@IdRes
		public static final int header = 2131230911;
		@IdRes
		public static final int headerlayout = 2131230912;
		/**
		 * The eight hold_* ids are entries 193 to 200 (0xC1 to 0xC8). Their values are distinct,
		 * so any two of them given to the same view's setTag(int, Object) keep separate tags. The
		 * 0x7F top byte passes setTag's key check.
		 */
		@IdRes
		public static final int hold_baseid = 2131230913;
		@IdRes
		public static final int hold_basename = 2131230914;
		@IdRes
		public static final int hold_check_pos = 2131230915;
		@IdRes
		public static final int hold_dropdown_key = 2131230916;
		@IdRes
		public static final int hold_dropdown_map = 2131230917;
		@IdRes
		public static final int hold_id = 2131230918;
		@IdRes
		public static final int hold_selected_state = 2131230919;
		@IdRes
		public static final int hold_userid = 2131230920;
		@IdRes
		public static final int home = 2131230921;
		@IdRes
		public static final int homeAsUp = 2131230922;
		@IdRes
		public static final int icon = 2131230923;
		@IdRes
		public static final int icon_group = 2131230924;
		@IdRes
		public static final int ifRoom = 2131230925;
		/**
		 * Entry 206 (0xCE). imageView is 207 and img is 208. Three nearly identical names map to
		 * three separate ids, so a layout using one is not reachable through the others.
		 */
		@IdRes
		public static final int image = 2131230926;
		@IdRes
		public static final int imageView = 2131230927;
		@IdRes
		public static final int img = 2131230928;
		@IdRes
		public static final int img_ali = 2131230929;
		@IdRes
		public static final int img_avatar = 2131230930;
		@IdRes
		public static final int img_avatar_2 = 2131230931;
		@IdRes
		public static final int img_back = 2131230932;
		@IdRes
		public static final int img_bind = 2131230933;
		@IdRes
		public static final int img_calendar = 2131230934;
		@IdRes
		public static final int img_cancel = 2131230935;
		@IdRes
		public static final int img_cart = 2131230936;
		@IdRes
		public static final int img_category = 2131230937;
		@IdRes
		public static final int img_check = 2131230938;
		@IdRes
		public static final int img_close = 2131230939;
		@IdRes
		public static final int img_code = 2131230940;
		@IdRes
		public static final int img_collect = 2131230941;
		@IdRes
		public static final int img_comment = 2131230942;
		@IdRes
		public static final int img_course = 2131230943;
		@IdRes
		public static final int img_cover = 2131230944;
		@IdRes
		public static final int img_download = 2131230945;
		@IdRes
		public static final int img_favor = 2131230946;
		@IdRes
		public static final int img_follow = 2131230947;
		@IdRes
		public static final int img_friends = 2131230948;
		@IdRes
		public static final int img_icon = 2131230949;
		@IdRes
		public static final int img_learn = 2131230950;
		@IdRes
		public static final int img_learn_current_cover = 2131230951;
		@IdRes
		public static final int img_lesson = 2131230952;
		@IdRes
		public static final int img_mask = 2131230953;
		@IdRes
		public static final int img_message = 2131230954;
		@IdRes
		public static final int img_mine = 2131230955;
		@IdRes
		public static final int img_more = 2131230956;
		@IdRes
		public static final int img_none = 2131230957;
		@IdRes
		public static final int img_qq = 2131230958;
		@IdRes
		public static final int img_recommend = 2131230959;
		@IdRes
		public static final int img_search = 2131230960;
		@IdRes
		public static final int img_share = 2131230961;
		@IdRes
		public static final int img_status = 2131230962;
		@IdRes
		public static final int img_tab = 2131230963;
		@IdRes
		public static final int img_tip = 2131230964;
		@IdRes
		public static final int img_wechat = 2131230965;
		@IdRes
		public static final int img_weibo = 2131230966;
		@IdRes
		public static final int info = 2131230967;
		@IdRes
		public static final int italic = 2131230968;
		@IdRes
		public static final int item_touch_helper_previous_elevation = 2131230969;
		@IdRes
		public static final int junior = 2131230970;
		@IdRes
		public static final int largeLabel = 2131230971;
		@IdRes
		public static final int launch_product_query = 2131230972;
		@IdRes
		public static final int left = 2131230973;
		@IdRes
		public static final int leftBottom = 2131230974;
		@IdRes
		public static final int leftTop = 2131230975;
		@IdRes
		public static final int lesson = 2131230976;
		@IdRes
		public static final int line1 = 2131230977;
		@IdRes
		public static final int line3 = 2131230978;
		@IdRes
		public static final int listMode = 2131230979;
		@IdRes
		public static final int list_item = 2131230980;
		@IdRes
		public static final int ll_1 = 2131230981;
		@IdRes
		public static final int ll_2 = 2131230982;
		@IdRes
		public static final int ll_3 = 2131230983;
		@IdRes
		public static final int ll_4 = 2131230984;
		@IdRes
		public static final int ll_5 = 2131230985;
		@IdRes
		public static final int ll_6 = 2131230986;
		@IdRes
		public static final int ll_bottom = 2131230987;
		@IdRes
		public static final int ll_chart = 2131230988;
		@IdRes
		public static final int ll_color = 2131230989;
		@IdRes
		public static final int ll_comment = 2131230990;
		@IdRes
		public static final int ll_detail = 2131230991;
		@IdRes
		public static final int ll_follow = 2131230992;
		@IdRes
		public static final int ll_gap = 2131230993;
		@IdRes
		public static final int ll_half = 2131230994;
		@IdRes
		public static final int ll_hint = 2131230995;
		@IdRes
		public static final int ll_hint_bottom = 2131230996;
		@IdRes
		public static final int ll_hint_day = 2131230997;
		@IdRes
		public static final int ll_hint_top = 2131230998;
		@IdRes
		public static final int ll_history = 2131230999;
		@IdRes
		public static final int ll_icon = 2131231000;
		@IdRes
		public static final int ll_input = 2131231001;
		@IdRes
		public static final int ll_itemview = 2131231002;
		@IdRes
		public static final int ll_junior = 2131231003;
		@IdRes
		public static final int ll_month = 2131231004;
		@IdRes
		public static final int ll_pop = 2131231005;
		@IdRes
		public static final int ll_primary = 2131231006;
		@IdRes
		public static final int ll_result = 2131231007;
		@IdRes
		public static final int ll_search = 2131231008;
		@IdRes
		public static final int ll_senior = 2131231009;
		@IdRes
		public static final int ll_telecom_super2_vip = 2131231010;
		@IdRes
		public static final int ll_telecom_super_vip = 2131231011;
		@IdRes
		public static final int ll_telecom_vip = 2131231012;
		@IdRes
		public static final int ll_time = 2131231013;
		@IdRes
		public static final int ll_tip = 2131231014;
		@IdRes
		public static final int ll_title = 2131231015;
		@IdRes
		public static final int ll_top = 2131231016;
		@IdRes
		public static final int ll_two = 2131231017;
		@IdRes
		public static final int ll_write = 2131231018;
		@IdRes
		public static final int ll_year = 2131231019;
		@IdRes
		public static final int load_bar = 2131231020;
		@IdRes
		public static final int loadingProgressBar = 2131231021;
		@IdRes
		public static final int localTime = 2131231022;
		@IdRes
		public static final int logo = 2131231023;
		@IdRes
		public static final int lv = 2131231024;
		@IdRes
		public static final int male = 2131231025;
		@IdRes
		public static final int masked = 2131231026;
		@IdRes
		public static final int media_actions = 2131231027;
		@IdRes
		public static final int message = 2131231028;
		@IdRes
		public static final int middle = 2131231029;
		@IdRes
		public static final int mini = 2131231030;
		@IdRes
		public static final int mirror = 2131231031;
		@IdRes
		public static final int multiply = 2131231032;
		@IdRes
		public static final int myProgressBar = 2131231033;
		@IdRes
		public static final int navigation_header_container = 2131231034;
		@IdRes
		public static final int never = 2131231035;
		@IdRes
		public static final int nextLandscape = 2131231036;
		@IdRes
		public static final int none = 2131231037;
		@IdRes
		public static final int normal = 2131231038;
		@IdRes
		public static final int notification_background = 2131231039;
		@IdRes
		public static final int notification_large_icon1 = 2131231040;
		@IdRes
		public static final int notification_large_icon2 = 2131231041;
		@IdRes
		public static final int notification_main_column = 2131231042;
		@IdRes
		public static final int notification_main_column_container = 2131231043;
		@IdRes
		public static final int notification_text = 2131231044;
		@IdRes
		public static final int notification_title = 2131231045;
		@IdRes
		public static final int oval = 2131231046;
		@IdRes
		public static final int packed = 2131231047;
		@IdRes
		public static final int parallax = 2131231048;
		@IdRes
		public static final int parent = 2131231049;
		@IdRes
		public static final int parentPanel = 2131231050;
		@IdRes
		public static final int parent_matrix = 2131231051;
		@IdRes
		public static final int pie_left = 2131231052;
		@IdRes
		public static final int pie_right = 2131231053;
		@IdRes
		public static final int pin = 2131231054;
		@IdRes
		public static final int play = 2131231055;
		@IdRes
		public static final int playLandscape = 2131231056;
		@IdRes
		public static final int playerView = 2131231057;
		@IdRes
		public static final int pop_layout = 2131231058;
		@IdRes
		public static final int preview_view = 2131231059;
		@IdRes
		public static final int primary = 2131231060;
		@IdRes
		public static final int progress = 2131231061;
		@IdRes
		public static final int progress_circular = 2131231062;
		@IdRes
		public static final int progress_horizontal = 2131231063;
		@IdRes
		public static final int quit = 2131231064;
		@IdRes
		public static final int radio = 2131231065;
		@IdRes
		public static final int rect = 2131231066;
		/**
		 * Entry 347 (0x15B). recyclerView is 348 and recycler_choice 349. Like image and
		 * imageView, these are separate ids whatever their spelling.
		 */
		@IdRes
		public static final int recycler = 2131231067;
		@IdRes
		public static final int recyclerView = 2131231068;
		@IdRes
		public static final int recycler_choice = 2131231069;
		@IdRes
		public static final int repeat = 2131231070;
		@IdRes
		public static final int restart_preview = 2131231071;
		@IdRes
		public static final int retry_btn = 2131231072;
		@IdRes
		public static final int retry_layout = 2131231073;
		@IdRes
		public static final int retry_title = 2131231074;
		@IdRes
		public static final int return_scan_result = 2131231075;
		@IdRes
		public static final int right = 2131231076;
		@IdRes
		public static final int rightBottom = 2131231077;
		@IdRes
		public static final int rightTop = 2131231078;
		@IdRes
		public static final int right_icon = 2131231079;
		@IdRes
		public static final int right_side = 2131231080;
		@IdRes
		public static final int rl_alipay = 2131231081;
		@IdRes
		public static final int rl_avatar = 2131231082;
		@IdRes
		public static final int rl_bind = 2131231083;
		@IdRes
		public static final int rl_bottom = 2131231084;
		@IdRes
		public static final int rl_cache = 2131231085;
		@IdRes
		public static final int rl_capacity = 2131231086;
		@IdRes
		public static final int rl_card = 2131231087;
		@IdRes
		public static final int rl_chapter = 2131231088;
		@IdRes
		public static final int rl_cleanCache = 2131231089;
		@IdRes
		public static final int rl_cleanDownload = 2131231090;
		@IdRes
		public static final int rl_comment = 2131231091;
		@IdRes
		public static final int rl_confirm = 2131231092;
		@IdRes
		public static final int rl_coupon = 2131231093;
		@IdRes
		public static final int rl_dialog = 2131231094;
		@IdRes
		public static final int rl_discount = 2131231095;
		@IdRes
		public static final int rl_download = 2131231096;
		@IdRes
		public static final int rl_download_more = 2131231097;
		@IdRes
		public static final int rl_email = 2131231098;
		@IdRes
		public static final int rl_feedback = 2131231099;
		@IdRes
		public static final int rl_forget_pwd = 2131231100;
		@IdRes
		public static final int rl_grade = 2131231101;
		@IdRes
		public static final int rl_input = 2131231102;
		@IdRes
		public static final int rl_learn_collection = 2131231103;
		@IdRes
		public static final int rl_learn_record = 2131231104;
		@IdRes
		public static final int rl_need_pay = 2131231105;
		@IdRes
		public static final int rl_nickname = 2131231106;
		@IdRes
		public static final int rl_phone = 2131231107;
		@IdRes
		public static final int rl_qq = 2131231108;
		@IdRes
		public static final int rl_record = 2131231109;
		@IdRes
		public static final int rl_setting = 2131231110;
		@IdRes
		public static final int rl_sex = 2131231111;
		@IdRes
		public static final int rl_sign = 2131231112;
		@IdRes
		public static final int rl_telecom_vip = 2131231113;
		@IdRes
		public static final int rl_top = 2131231114;
		@IdRes
		public static final int rl_unpay = 2131231115;
		@IdRes
		public static final int rl_video = 2131231116;
		@IdRes
		public static final int rl_vip = 2131231117;
		@IdRes
		public static final int rl_wechat = 2131231118;
		@IdRes
		public static final int rl_weibo = 2131231119;
		@IdRes
		public static final int rootView = 2131231120;
		@IdRes
		public static final int save_image_matrix = 2131231121;
		@IdRes
		public static final int save_non_transition_alpha = 2131231122;
		@IdRes
		public static final int save_scale_type = 2131231123;
		@IdRes
		public static final int screen = 2131231124;
		@IdRes
		public static final int scroll = 2131231125;
		@IdRes
		public static final int scrollIndicatorDown = 2131231126;
		@IdRes
		public static final int scrollIndicatorUp = 2131231127;
		@IdRes
		public static final int scrollView = 2131231128;
		@IdRes
		public static final int scrollable = 2131231129;
		@IdRes
		public static final int search_badge = 2131231130;
		@IdRes
		public static final int search_bar = 2131231131;
		@IdRes
		public static final int search_book_contents_failed = 2131231132;
		@IdRes
		public static final int search_book_contents_succeeded = 2131231133;
		@IdRes
		public static final int search_button = 2131231134;
		@IdRes
		public static final int search_close_btn = 2131231135;
		@IdRes
		public static final int search_edit_frame = 2131231136;
		@IdRes
		public static final int search_go_btn = 2131231137;
		@IdRes
		public static final int search_mag_icon = 2131231138;
		@IdRes
		public static final int search_plate = 2131231139;
		@IdRes
		public static final int search_src_text = 2131231140;
		@IdRes
		public static final int search_voice_btn = 2131231141;
		@IdRes
		public static final int secret = 2131231142;
		@IdRes
		public static final int select_all = 2131231143;
		@IdRes
		public static final int select_dialog_listview = 2131231144;
		@IdRes
		public static final int send = 2131231145;
		@IdRes
		public static final int senior = 2131231146;
		@IdRes
		public static final int share_moments = 2131231147;
		@IdRes
		public static final int share_more = 2131231148;
		@IdRes
		public static final int share_qq = 2131231149;
		@IdRes
		public static final int share_wechat = 2131231150;
		@IdRes
		public static final int share_weibo = 2131231151;
		@IdRes
		public static final int shortcut = 2131231152;
		@IdRes
		public static final int showCustom = 2131231153;
		@IdRes
		public static final int showHome = 2131231154;
		@IdRes
		public static final int showTitle = 2131231155;
		@IdRes
		public static final int shutter = 2131231156;
		@IdRes
		public static final int smallLabel = 2131231157;
		@IdRes
		public static final int snackbar_action = 2131231158;
		@IdRes
		public static final int snackbar_text = 2131231159;
		@IdRes
		public static final int snap = 2131231160;
		@IdRes
		public static final int spacer = 2131231161;
		@IdRes
		public static final int split_action_bar = 2131231162;
		@IdRes
		public static final int spread = 2131231163;
		@IdRes
		public static final int spread_inside = 2131231164;
		@IdRes
		public static final int src_atop = 2131231165;
		@IdRes
		public static final int src_in = 2131231166;
		@IdRes
		public static final int src_over = 2131231167;
		@IdRes
		public static final int start = 2131231168;
		@IdRes
		public static final int status_bar_latest_event_content = 2131231169;
		@IdRes
		public static final int submenuarrow = 2131231170;
		@IdRes
		public static final int submit_area = 2131231171;
		@IdRes
		public static final int subtitles = 2131231172;
		@IdRes
		public static final int surface_view = 2131231173;
		@IdRes
		public static final int swipeRefresh = 2131231174;
		@IdRes
		public static final int switch_download = 2131231175;
		@IdRes
		public static final int switch_play = 2131231176;
		@IdRes
		public static final int sync = 2131231177;
		@IdRes
		public static final int tab = 2131231178;
		@IdRes
		public static final int tabMode = 2131231179;
		@IdRes
		public static final int tab_book = 2131231180;
		@IdRes
		public static final int tab_category = 2131231181;
		@IdRes
		public static final int tab_grade = 2131231182;
		/**
		 * Entry 463 (0x7F0801CF). drawable tab_home is 2131165374 (0x7F0700BE). Passing this id to
		 * setImageResource asks for a drawable with type byte 0x08 and throws
		 * Resources.NotFoundException.
		 */
		@IdRes
		public static final int tab_home = 2131231183;
		@IdRes
		public static final int tab_layout = 2131231184;
		@IdRes
		public static final int tab_learn = 2131231185;
		@IdRes
		public static final int tab_level = 2131231186;
		@IdRes
		public static final int tab_mine = 2131231187;
		@IdRes
		public static final int tab_sort = 2131231188;
		@IdRes
		public static final int tab_type = 2131231189;
		@IdRes
		public static final int tagHistory = 2131231190;
		@IdRes
		public static final int tagHot = 2131231191;
		@IdRes
		public static final int take_photo = 2131231192;
		@IdRes
		public static final int teacher = 2131231193;
		@IdRes
		public static final int text = 2131231194;
		@IdRes
		public static final int text2 = 2131231195;
		@IdRes
		public static final int textSpacerNoButtons = 2131231196;
		@IdRes
		public static final int textSpacerNoTitle = 2131231197;
		@IdRes
		public static final int textView3 = 2131231198;
		@IdRes
		public static final int text_input_password_toggle = 2131231199;
		@IdRes
		public static final int text_one = 2131231200;
		@IdRes
		public static final int text_two = 2131231201;
		@IdRes
		public static final int textinput_counter = 2131231202;
		@IdRes
		public static final int textinput_error = 2131231203;
		@IdRes
		public static final int texture_view = 2131231204;
		@IdRes
		public static final int time = 2131231205;
		@IdRes
		public static final int timeLandscape = 2131231206;
		@IdRes
		public static final int tip = 2131231207;
		@IdRes
		public static final int title = 2131231208;
		@IdRes
		public static final int titleDividerNoCustom = 2131231209;
		@IdRes
		public static final int title_layout = 2131231210;
		@IdRes
		public static final int title_left_btn = 2131231211;
		@IdRes
		public static final int title_template = 2131231212;
		@IdRes
		public static final int title_text = 2131231213;
		@IdRes
		public static final int toolbar = 2131231214;
		@IdRes
		public static final int top = 2131231215;
		@IdRes
		public static final int topPanel = 2131231216;
		@IdRes
		public static final int topWrapper = 2131231217;
		@IdRes
		public static final int topic = 2131231218;
		@IdRes
		public static final int touch_outside = 2131231219;
		@IdRes
		public static final int transition_current_scene = 2131231220;
		@IdRes
		public static final int transition_layout_save = 2131231221;
		@IdRes
		public static final int transition_position = 2131231222;
		@IdRes
		public static final int transition_scene_layoutid_cache = 2131231223;
		@IdRes
		public static final int transition_transform = 2131231224;
		@IdRes
		public static final int txt = 2131231225;
		/**
		 * txt_1 to txt_6 are entries 506 to 511 (0x1FA to 0x1FF). txt_analysis, just after them,
		 * is 512 (0x200), the first id entry that needs more than nine bits.
		 */
		@IdRes
		public static final int txt_1 = 2131231226;
		@IdRes
		public static final int txt_2 = 2131231227;
		@IdRes
		public static final int txt_3 = 2131231228;
		@IdRes
		public static final int txt_4 = 2131231229;
		@IdRes
		public static final int txt_5 = 2131231230;
		@IdRes
		public static final int txt_6 = 2131231231;
		@IdRes
		public static final int txt_analysis = 2131231232;
		@IdRes
		public static final int txt_brief = 2131231233;
		@IdRes
		public static final int txt_cache = 2131231234;
		@IdRes
		public static final int txt_cancel = 2131231235;
		@IdRes
		public static final int txt_capacity = 2131231236;
		@IdRes
		public static final int txt_cart = 2131231237;
		@IdRes
		public static final int txt_cart_num = 2131231238;
		@IdRes
		public static final int txt_category = 2131231239;
		@IdRes
		public static final int txt_changeLogs = 2131231240;
		@IdRes
		public static final int txt_chapter = 2131231241;
		@IdRes
		public static final int txt_choice = 2131231242;
		@IdRes
		public static final int txt_choose_coupon = 2131231243;
		@IdRes
		public static final int txt_column = 2131231244;
		@IdRes
		public static final int txt_comment = 2131231245;
		@IdRes
		public static final int txt_comment_number = 2131231246;
		@IdRes
		public static final int txt_confirm = 2131231247;
		@IdRes
		public static final int txt_contact = 2131231248;
		@IdRes
		public static final int txt_content = 2131231249;
		@IdRes
		public static final int txt_count_down = 2131231250;
		@IdRes
		public static final int txt_coupon = 2131231251;
		@IdRes
		public static final int txt_coursename = 2131231252;
		@IdRes
		public static final int txt_coursesummary = 2131231253;
		@IdRes
		public static final int txt_download = 2131231254;
		@IdRes
		public static final int txt_edit = 2131231255;
		@IdRes
		public static final int txt_edition = 2131231256;
		@IdRes
		public static final int txt_email = 2131231257;
		@IdRes
		public static final int txt_exchange = 2131231258;
		@IdRes
		public static final int txt_fannum = 2131231259;
		@IdRes
		public static final int txt_follow = 2131231260;
		@IdRes
		public static final int txt_follow_num = 2131231261;
		@IdRes
		public static final int txt_freeType = 2131231262;
		@IdRes
		public static final int txt_gap = 2131231263;
		@IdRes
		public static final int txt_grade = 2131231264;
		@IdRes
		public static final int txt_half_before = 2131231265;
		@IdRes
		public static final int txt_half_money = 2131231266;
		@IdRes
		public static final int txt_hint = 2131231267;
		@IdRes
		public static final int txt_history = 2131231268;
		@IdRes
		public static final int txt_hot_title = 2131231269;
		@IdRes
		public static final int txt_icon = 2131231270;
		@IdRes
		public static final int txt_input = 2131231271;
		@IdRes
		public static final int txt_intro = 2131231272;
		@IdRes
		public static final int txt_invite = 2131231273;
		@IdRes
		public static final int txt_item = 2131231274;
		@IdRes
		public static final int txt_learn = 2131231275;
		@IdRes
		public static final int txt_learn_2 = 2131231276;
		@IdRes
		public static final int txt_learn_current_subject = 2131231277;
		@IdRes
		public static final int txt_learn_current_time = 2131231278;
		@IdRes
		public static final int txt_learn_current_title = 2131231279;
		@IdRes
		public static final int txt_learn_num = 2131231280;
		@IdRes
		public static final int txt_left = 2131231281;
		@IdRes
		public static final int txt_lesson = 2131231282;
		@IdRes
		public static final int txt_lesson_day = 2131231283;
		@IdRes
		public static final int txt_lesson_month = 2131231284;
		@IdRes
		public static final int txt_lesson_name = 2131231285;
		@IdRes
		public static final int txt_level = 2131231286;
		@IdRes
		public static final int txt_mine = 2131231287;
		@IdRes
		public static final int txt_money = 2131231288;
		@IdRes
		public static final int txt_money_before = 2131231289;
		@IdRes
		public static final int txt_month = 2131231290;
		@IdRes
		public static final int txt_month_money = 2131231291;
		@IdRes
		public static final int txt_month_tip = 2131231292;
		@IdRes
		public static final int txt_more = 2131231293;
		@IdRes
		public static final int txt_name = 2131231294;
		@IdRes
		public static final int txt_name_2 = 2131231295;
		@IdRes
		public static final int txt_nickname = 2131231296;
		@IdRes
		public static final int txt_none = 2131231297;
		@IdRes
		public static final int txt_num = 2131231298;
		@IdRes
		public static final int txt_number = 2131231299;
		@IdRes
		public static final int txt_number_record = 2131231300;
		@IdRes
		public static final int txt_old_price = 2131231301;
		@IdRes
		public static final int txt_old_priceeee = 2131231302;
		@IdRes
		public static final int txt_onekey = 2131231303;
		@IdRes
		public static final int txt_order_num = 2131231304;
		@IdRes
		public static final int txt_otherPlatform = 2131231305;
		@IdRes
		public static final int txt_pay = 2131231306;
		@IdRes
		public static final int txt_phone = 2131231307;
		@IdRes
		public static final int txt_position = 2131231308;
		@IdRes
		public static final int txt_price = 2131231309;
		@IdRes
		public static final int txt_qq = 2131231310;
		@IdRes
		public static final int txt_real = 2131231311;
		@IdRes
		public static final int txt_real_price = 2131231312;
		@IdRes
		public static final int txt_recommend = 2131231313;
		@IdRes
		public static final int txt_record = 2131231314;
		@IdRes
		public static final int txt_renew = 2131231315;
		@IdRes
		public static final int txt_result = 2131231316;
		@IdRes
		public static final int txt_right = 2131231317;
		@IdRes
		public static final int txt_rule = 2131231318;
		@IdRes
		public static final int txt_save = 2131231319;
		@IdRes
		public static final int txt_settle = 2131231320;
		@IdRes
		public static final int txt_sex = 2131231321;
		@IdRes
		public static final int txt_sign = 2131231322;
		@IdRes
		public static final int txt_slc_all = 2131231323;
		@IdRes
		public static final int txt_sort = 2131231324;
		@IdRes
		public static final int txt_speed = 2131231325;
		@IdRes
		public static final int txt_start_learn = 2131231326;
		@IdRes
		public static final int txt_status = 2131231327;
		@IdRes
		public static final int txt_subject = 2131231328;
		@IdRes
		public static final int txt_subject_2 = 2131231329;
		@IdRes
		public static final int txt_tab = 2131231330;
		@IdRes
		public static final int txt_teacher = 2131231331;
		@IdRes
		public static final int txt_time = 2131231332;
		@IdRes
		public static final int txt_time_2 = 2131231333;
		@IdRes
		public static final int txt_time_day = 2131231334;
		@IdRes
		public static final int txt_time_month = 2131231335;
		@IdRes
		public static final int txt_title = 2131231336;
		@IdRes
		public static final int txt_today = 2131231337;
		@IdRes
		public static final int txt_top = 2131231338;
		@IdRes
		public static final int txt_total_price = 2131231339;
		@IdRes
		public static final int txt_type = 2131231340;
		@IdRes
		public static final int txt_unSubscribe = 2131231341;
		@IdRes
		public static final int txt_version = 2131231342;
		@IdRes
		public static final int txt_way = 2131231343;
		@IdRes
		public static final int txt_wechat = 2131231344;
		@IdRes
		public static final int txt_week = 2131231345;
		@IdRes
		public static final int txt_weibo = 2131231346;
		@IdRes
		public static final int txt_wo_music = 2131231347;
		@IdRes
		public static final int txt_year_before = 2131231348;
		@IdRes
		public static final int txt_year_money = 2131231349;
		@IdRes
		public static final int un_info = 2131231350;
		@IdRes
		public static final int un_line = 2131231351;
		@IdRes
		public static final int un_ll_account = 2131231352;
		@IdRes
		public static final int un_ll_pwd = 2131231353;
		@IdRes
		public static final int un_rlCurrent = 2131231354;
		@IdRes
		public static final int un_rl_login = 2131231355;
		@IdRes
		public static final int un_rl_top = 2131231356;
		@IdRes
		public static final int un_tip_teacher = 2131231357;
		@IdRes
		public static final int un_txt_tip = 2131231358;
		@IdRes
		public static final int uniform = 2131231359;
		@IdRes
		public static final int up = 2131231360;
		@IdRes
		public static final int upush_notification1 = 2131231361;
		@IdRes
		public static final int upush_notification2 = 2131231362;
		@IdRes
		public static final int useLogo = 2131231363;
		@IdRes
		public static final int videoFrame = 2131231364;
		@IdRes
		public static final int videoProgress = 2131231365;
		@IdRes
		public static final int videoProgressLandscape = 2131231366;
		/**
		 * Entry 647 (0x287). viewPager is 648 and the lower-case viewpager 652. Case matters in
		 * field names, so these are three separate ids with three values.
		 */
		@IdRes
		public static final int viewPage = 2131231367;
		@IdRes
		public static final int viewPager = 2131231368;
		@IdRes
		public static final int view_offset_helper = 2131231369;
		@IdRes
		public static final int view_statusBar_holder = 2131231370;
		@IdRes
		public static final int viewfinder_view = 2131231371;
		@IdRes
		public static final int viewpager = 2131231372;
		@IdRes
		public static final int visible = 2131231373;
		@IdRes
		public static final int vp_detail = 2131231374;
		@IdRes
		public static final int web = 2131231375;
		@IdRes
		public static final int web_view = 2131231376;
		@IdRes
		public static final int withText = 2131231377;
		@IdRes
		public static final int wrap = 2131231378;
		/**
		 * Last id entry, 659 (0x7F080293); wrap just above it is 658. The largest value in the
		 * class is string zan at 2131624215, still below Integer.MAX_VALUE, so every constant here
		 * is a positive int.
		 */
		@IdRes
		public static final int wrap_content = 2131231379;
	}
}
