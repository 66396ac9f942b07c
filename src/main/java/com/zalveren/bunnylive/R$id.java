/*
 * Maps 2260 names to int constants. Their values run without a gap from 2131296256 to 2131298515,
 * one higher for each field, in the order of the names sorted by character code. In that order
 * digits come before uppercase letters, uppercase letters before '_', and '_' before lowercase
 * letters, so every name that starts with a capital comes first. A field's value therefore follows
 * from its sorted position and never from a number or word inside its name. Each field is a static
 * final int set from a literal, so the compiler copies the value into every class that reads it,
 * and callers see a changed value only after they are recompiled.
 */
package com.zalveren.bunnylive;

/**
 * The class is final and has only a private constructor. It can be neither subclassed nor
 * instantiated from outside, so callers can only read its static fields as R$id.name. The language
 * does not care about field order, but keeping the declarations sorted lets a reader check the
 * position-to-value rule by eye.
 */
public final class R$id {
  /**
   * ALT holds the lowest value and is the base of the sequence: the field k places after ALT holds
   * 2131296256 + k. BLOCK, one place on, is 2131296257, and BOTTOM, three places on, is
   * 2131296259. The last field is 2259 places on, which gives 2131298515.
   */
  public static final int ALT = 2131296256;
  
  /**
   * BLOCK and the lowercase block are two separate constants, 2131296257 and 2131296440, 183
   * places apart. Java names are case-sensitive, so using one in place of the other compiles
   * without error but yields a different number.
   */
  public static final int BLOCK = 2131296257;
  
  /**
   * BOTH comes before BOTTOM because 'H' sorts before 'T' at the fourth character. Names are
   * ordered one character at a time, never word by word.
   */
  public static final int BOTH = 2131296258;
  
  /**
   * BOTTOM, BOTTOM_END and BOTTOM_START take 2131296259, 2131296260 and 2131296261. The bare name
   * comes first because a string sorts before any longer string that extends it, and "_E" sorts
   * before "_S". The lowercase bottom is a separate constant at 2131296442.
   */
  public static final int BOTTOM = 2131296259;
  
  public static final int BOTTOM_END = 2131296260;
  
  public static final int BOTTOM_START = 2131296261;
  
  /**
   * Backward comes after the all-capital names because its second character 'a' has a higher code
   * than every uppercase letter. That is why BLOCK, BOTH and BOTTOM_START all get lower values
   * even though they would come later in a dictionary.
   */
  public static final int Backward = 2131296262;
  
  /**
   * The four fields with this shared prefix hold 2131296263 through 2131296266. They follow
   * Backward because 'c' sorts before 's' at the third character. Among themselves the suffixes
   * databinding, dragging, swiping and viewholder are in plain alphabetical order.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296263;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296264;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296265;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296266;
  
  /**
   * CTRL, at 2131296267, comes right after the last 'B'-initial name because 'B' sorts before 'C',
   * whatever the lengths of the names.
   */
  public static final int CTRL = 2131296267;
  
  /**
   * FILL is 2131296268 and fill is 2131296744, 476 places apart. Only the lowercase form starts
   * fill_horizontal and fill_vertical, which have no uppercase counterparts.
   */
  public static final int FILL = 2131296268;
  
  public static final int FUNCTION = 2131296269;
  
  /**
   * FixedBehind (2131296270) comes before FixedFront (2131296271) because 'B' sorts before 'F' at
   * the sixth character. Both follow FUNCTION because its second character 'U' has a lower code
   * than 'i'.
   */
  public static final int FixedBehind = 2131296270;
  
  public static final int FixedFront = 2131296271;
  
  /**
   * Forward is 2131296272 and Backward is 2131296262, ten places apart rather than neighbours. No
   * name here can be found by adding a fixed step to an opposite-seeming name.
   */
  public static final int Forward = 2131296272;
  
  /**
   * ImageView holds 2131296273, and the lowercase imageView, 633 places later, holds 2131296906.
   * Only the case of the first letter tells the two names apart.
   */
  public static final int ImageView = 2131296273;
  
  /**
   * LEFT is 2131296274 and left is 2131297226. The same split into an uppercase and a lowercase
   * name with unrelated values recurs for RIGHT, TOP, BOTTOM, NONE, NORMAL, FILL, BLOCK, TRIANGLE
   * and Scale.
   */
  public static final int LEFT = 2131296274;
  
  /**
   * META sits between LEFT and MatchLayout because 'E' sorts before 'a' at the second character.
   * The all-capital name therefore takes 2131296275, and MatchLayout takes 2131296276.
   */
  public static final int META = 2131296275;
  
  public static final int MatchLayout = 2131296276;
  
  /**
   * NONE (2131296277) and none (2131297457) are 1180 places apart. NONE comes before NORMAL
   * because 'N' sorts before 'R' at the third character.
   */
  public static final int NONE = 2131296277;
  
  /**
   * NORMAL is 2131296278 and normal is 2131297458, also exactly 1180 apart. That holds only
   * because none and normal are adjacent, just as NONE and NORMAL are; one name sorted between
   * either pair would change the gap.
   */
  public static final int NORMAL = 2131296278;
  
  /**
   * NO_DEBUG comes after NORMAL because at the third character '_' has a higher code than the
   * uppercase 'N' and 'R'. Against lowercase letters further down, '_' sorts the other way, first.
   */
  public static final int NO_DEBUG = 2131296279;
  
  /**
   * RIGHT (2131296280) and right (2131297616) differ by 1336.
   */
  public static final int RIGHT = 2131296280;
  
  /**
   * SELECT, SHIFT and the three SHOW_ names run from 2131296281 to 2131296285 in character order.
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS differ only from their sixth character on.
   */
  public static final int SELECT = 2131296281;
  
  public static final int SHIFT = 2131296282;
  
  public static final int SHOW_ALL = 2131296283;
  
  public static final int SHOW_PATH = 2131296284;
  
  public static final int SHOW_PROGRESS = 2131296285;
  
  public static final int STROKE = 2131296286;
  
  public static final int SYM = 2131296287;
  
  /**
   * Scale, at 2131296288, follows SYM because 'c' outranks 'Y' at the second character. The
   * lowercase scale and scale_scroll_wheel sit much later, at 2131297729 and 2131297730.
   */
  public static final int Scale = 2131296288;
  
  /**
   * TOP, TOP_END and TOP_START take 2131296289 to 2131296291, in the same shape as the three
   * BOTTOM names. The lowercase top is 2131297967.
   */
  public static final int TOP = 2131296289;
  
  public static final int TOP_END = 2131296290;
  
  public static final int TOP_START = 2131296291;
  
  /**
   * TRIANGLE is 2131296292 and triangle is 2131297984, 1692 apart.
   */
  public static final int TRIANGLE = 2131296292;
  
  /**
   * Translate, at 2131296293, is the last of the 38 names that start with an uppercase letter,
   * which run from ALT at 2131296256. The lowercase translate_1 and its siblings start at
   * 2131297980, 1687 places later.
   */
  public static final int Translate = 2131296293;
  
  /**
   * about_iv is the first name that starts with a lowercase letter. Its value, 2131296294, is ALT
   * plus 38, the size of the uppercase block before it.
   */
  public static final int about_iv = 2131296294;
  
  public static final int about_layout = 2131296295;
  
  public static final int acc_password = 2131296296;
  
  public static final int acc_password_confirm = 2131296297;
  
  public static final int accelerate = 2131296298;
  
  public static final int accept_pk_bt = 2131296299;
  
  /**
   * accessibility_action_clickable_span is 2131296300 and comes before the numbered custom actions
   * because 'a' sorts before 'c' at the fifteenth character.
   */
  public static final int accessibility_action_clickable_span = 2131296300;
  
  /**
   * The 32 numbered custom actions, 0 to 31, fill 2131296301 to 2131296332, but they are sorted as
   * text, not as numbers. action_1 is 2131296302, action_10 is 2131296303, and action_2 only comes
   * at 2131296313. Code that needs action n therefore cannot compute it as action_0 plus n.
   */
  public static final int accessibility_custom_action_0 = 2131296301;
  
  public static final int accessibility_custom_action_1 = 2131296302;
  
  public static final int accessibility_custom_action_10 = 2131296303;
  
  public static final int accessibility_custom_action_11 = 2131296304;
  
  public static final int accessibility_custom_action_12 = 2131296305;
  
  public static final int accessibility_custom_action_13 = 2131296306;
  
  public static final int accessibility_custom_action_14 = 2131296307;
  
  public static final int accessibility_custom_action_15 = 2131296308;
  
  public static final int accessibility_custom_action_16 = 2131296309;
  
  public static final int accessibility_custom_action_17 = 2131296310;
  
  public static final int accessibility_custom_action_18 = 2131296311;
  
  public static final int accessibility_custom_action_19 = 2131296312;
  
  /**
   * action_2 only arrives here, at 2131296313, eleven places after action_1, because action_10
   * through action_19 sort between them. In the same way, action_20 to action_29 sit between
   * action_2 and action_3.
   */
  public static final int accessibility_custom_action_2 = 2131296313;
  
  public static final int accessibility_custom_action_20 = 2131296314;
  
  public static final int accessibility_custom_action_21 = 2131296315;
  
  public static final int accessibility_custom_action_22 = 2131296316;
  
  public static final int accessibility_custom_action_23 = 2131296317;
  
  public static final int accessibility_custom_action_24 = 2131296318;
  
  public static final int accessibility_custom_action_25 = 2131296319;
  
  public static final int accessibility_custom_action_26 = 2131296320;
  
  public static final int accessibility_custom_action_27 = 2131296321;
  
  public static final int accessibility_custom_action_28 = 2131296322;
  
  public static final int accessibility_custom_action_29 = 2131296323;
  
  /**
   * action_3, at 2131296324, follows action_29 because '3' outranks '2' at the first digit.
   * action_30 and action_31 come next, and action_4 through action_9 close the run at 2131296332.
   */
  public static final int accessibility_custom_action_3 = 2131296324;
  
  public static final int accessibility_custom_action_30 = 2131296325;
  
  public static final int accessibility_custom_action_31 = 2131296326;
  
  public static final int accessibility_custom_action_4 = 2131296327;
  
  public static final int accessibility_custom_action_5 = 2131296328;
  
  public static final int accessibility_custom_action_6 = 2131296329;
  
  public static final int accessibility_custom_action_7 = 2131296330;
  
  public static final int accessibility_custom_action_8 = 2131296331;
  
  public static final int accessibility_custom_action_9 = 2131296332;
  
  /**
   * account_layout, at 2131296333, comes after the whole accessibility run because 'o' outranks
   * 'e' at the fourth character.
   */
  public static final int account_layout = 2131296333;
  
  public static final int account_left = 2131296334;
  
  public static final int account_row_icon = 2131296335;
  
  public static final int account_row_text = 2131296336;
  
  public static final int account_title_tv = 2131296337;
  
  /**
   * action0 (2131296338) comes before actionDown and actionUp because a digit sorts before any
   * letter. All three come before action_bar at 2131296341, since digits and uppercase letters
   * both sort before '_'.
   */
  public static final int action0 = 2131296338;
  
  public static final int actionDown = 2131296339;
  
  public static final int actionUp = 2131296340;
  
  public static final int action_bar = 2131296341;
  
  public static final int action_bar_activity_content = 2131296342;
  
  public static final int action_bar_container = 2131296343;
  
  public static final int action_bar_root = 2131296344;
  
  public static final int action_bar_spinner = 2131296345;
  
  public static final int action_bar_subtitle = 2131296346;
  
  public static final int action_bar_title = 2131296347;
  
  public static final int action_container = 2131296348;
  
  public static final int action_context_bar = 2131296349;
  
  public static final int action_divider = 2131296350;
  
  /**
   * The two navigation-style names here are 2131296351 and 2131296352. The plain fields whose
   * names appear inside them hold unrelated values: discoveryFragment is 2131296664, homeFragment
   * is 2131296880 and meFragment is 2131297377. Including one name inside another never links
   * their numbers.
   */
  public static final int action_homeFragment_to_discoveryFragment = 2131296351;
  
  public static final int action_homeFragment_to_meFragment = 2131296352;
  
  public static final int action_image = 2131296353;
  
  public static final int action_menu_divider = 2131296354;
  
  public static final int action_menu_presenter = 2131296355;
  
  public static final int action_mode_bar = 2131296356;
  
  public static final int action_mode_bar_stub = 2131296357;
  
  public static final int action_mode_close_button = 2131296358;
  
  public static final int action_text = 2131296359;
  
  public static final int actions = 2131296360;
  
  public static final int activity_chooser_view_content = 2131296361;
  
  public static final int activity_line = 2131296362;
  
  /**
   * adView (2131296363) comes before ad_bannerViewPage (2131296364) because 'V' sorts before '_'.
   * A camel-case continuation of a shared stem always precedes an underscore one.
   */
  public static final int adView = 2131296363;
  
  public static final int ad_bannerViewPage = 2131296364;
  
  public static final int ad_viewpager = 2131296365;
  
  /**
   * add, at 2131296366, comes before add_currency1 and add_currency2 at 2131296367 and 2131296368.
   * Here the suffixes are single digits, so add_currencyN equals add_currency1 + N - 1.
   */
  public static final int add = 2131296366;
  
  public static final int add_currency1 = 2131296367;
  
  public static final int add_currency2 = 2131296368;
  
  public static final int address_editor = 2131296369;
  
  public static final int adjust_height = 2131296370;
  
  public static final int adjust_width = 2131296371;
  
  /**
   * agentIpTv and agentIp_copy sit together at 2131296372 and 2131296373 because, after the shared
   * stem, 'T' sorts before '_'. roomIpTv and roomIp_copy have the same shape, at 2131297682 and
   * 2131297683.
   */
  public static final int agentIpTv = 2131296372;
  
  public static final int agentIp_copy = 2131296373;
  
  public static final int alertTitle = 2131296374;
  
  public static final int aligned = 2131296375;
  
  public static final int all = 2131296376;
  
  public static final int allStates = 2131296377;
  
  public static final int all_room_layout = 2131296378;
  
  public static final int alv_anchor_level = 2131296379;
  
  public static final int always = 2131296380;
  
  public static final int anchorIpTv = 2131296381;
  
  public static final int anchor_level_explicate = 2131296382;
  
  public static final int anchor_recycleView = 2131296383;
  
  public static final int anchor_recycler_view = 2131296384;
  
  public static final int anchor_specification_layout = 2131296385;
  
  public static final int ani_bg = 2131296386;
  
  public static final int animateToEnd = 2131296387;
  
  public static final int animateToStart = 2131296388;
  
  public static final int antiClockwise = 2131296389;
  
  public static final int appBarLayout = 2131296390;
  
  public static final int appNameTextView = 2131296391;
  
  public static final int app_name = 2131296392;
  
  public static final int arrow = 2131296393;
  
  public static final int asConfigured = 2131296394;
  
  public static final int async = 2131296395;
  
  public static final int auto = 2131296396;
  
  public static final int autoComplete = 2131296397;
  
  public static final int autoCompleteToEnd = 2131296398;
  
  public static final int autoCompleteToStart = 2131296399;
  
  public static final int automatic = 2131296400;
  
  public static final int availableTimeTv = 2131296401;
  
  public static final int avatar = 2131296402;
  
  public static final int averageRateTv = 2131296403;
  
  public static final int avtar = 2131296404;
  
  /**
   * back starts the back_ names at 2131296405, and back_login_form_from_support ends them at
   * 2131296410. Within that run, back_form comes before back_form_cmnd because a string sorts
   * before any longer string that extends it.
   */
  public static final int back = 2131296405;
  
  public static final int back_form = 2131296406;
  
  public static final int back_form_cmnd = 2131296407;
  
  public static final int back_iv = 2131296408;
  
  public static final int back_login_form = 2131296409;
  
  public static final int back_login_form_from_support = 2131296410;
  
  /**
   * backpack_viewpager (2131296411) comes after every back_ name because '_' sorts before the
   * lowercase 'p'. This holds even though "backpack" would come earlier in a dictionary than
   * "back_login".
   */
  public static final int backpack_viewpager = 2131296411;
  
  public static final int bag = 2131296412;
  
  public static final int banner = 2131296413;
  
  public static final int banner_image = 2131296414;
  
  /**
   * barrage0 to barrage3 take 2131296415 to 2131296418, and barrage_root_view follows at
   * 2131296419 because every digit sorts before '_'. With single-digit suffixes, barrageN equals
   * barrage0 + N.
   */
  public static final int barrage0 = 2131296415;
  
  public static final int barrage1 = 2131296416;
  
  public static final int barrage2 = 2131296417;
  
  public static final int barrage3 = 2131296418;
  
  public static final int barrage_root_view = 2131296419;
  
  public static final int barrier = 2131296420;
  
  public static final int baseline = 2131296421;
  
  public static final int beauty = 2131296422;
  
  public static final int beauty_item_description = 2131296423;
  
  public static final int beauty_item_iv = 2131296424;
  
  public static final int beauty_item_seekbar = 2131296425;
  
  public static final int beauty_item_subscription = 2131296426;
  
  public static final int beginOnFirstDraw = 2131296427;
  
  public static final int beginning = 2131296428;
  
  public static final int bestChoice = 2131296429;
  
  public static final int bg = 2131296430;
  
  public static final int bg_rank = 2131296431;
  
  public static final int bg_view = 2131296432;
  
  public static final int bill_count = 2131296433;
  
  public static final int bill_miao = 2131296434;
  
  public static final int birthday = 2131296435;
  
  public static final int bl_appeal = 2131296436;
  
  public static final int bl_content = 2131296437;
  
  public static final int bl_know = 2131296438;
  
  public static final int bl_title = 2131296439;
  
  public static final int block = 2131296440;
  
  public static final int blocking = 2131296441;
  
  /**
   * bottom, at 2131296442, starts bottomLine at 2131296443 and then the bottom_ names from
   * bottom_bar at 2131296444. bottomLine and bottom_line (2131296447) are separate constants even
   * though they differ only in the word break.
   */
  public static final int bottom = 2131296442;
  
  public static final int bottomLine = 2131296443;
  
  public static final int bottom_bar = 2131296444;
  
  public static final int bottom_layout = 2131296445;
  
  public static final int bottom_light = 2131296446;
  
  public static final int bottom_line = 2131296447;
  
  public static final int bottom_separator = 2131296448;
  
  public static final int bounce = 2131296449;
  
  public static final int boundary = 2131296450;
  
  public static final int box_count = 2131296451;
  
  public static final int browser_actions_header_text = 2131296452;
  
  public static final int browser_actions_menu_item_icon = 2131296453;
  
  public static final int browser_actions_menu_item_text = 2131296454;
  
  public static final int browser_actions_menu_items = 2131296455;
  
  public static final int browser_actions_menu_view = 2131296456;
  
  /**
   * The bt_ names, starting with bt_camera at 2131296457, come before btnCheck and the btn_ names
   * because '_' sorts before 'n' at the third character.
   */
  public static final int bt_camera = 2131296457;
  
  public static final int bt_cancel = 2131296458;
  
  public static final int bt_end_room = 2131296459;
  
  public static final int bt_goto = 2131296460;
  
  public static final int bt_gps = 2131296461;
  
  public static final int bt_left = 2131296462;
  
  /**
   * bt_ok, btnOk and btn_ok are three separate constants: 2131296463, 2131296471 and 2131296489. A
   * check against one of them is never true for the others.
   */
  public static final int bt_ok = 2131296463;
  
  public static final int bt_phone = 2131296464;
  
  public static final int bt_recharge = 2131296465;
  
  public static final int bt_right = 2131296466;
  
  public static final int bt_select = 2131296467;
  
  public static final int bt_send = 2131296468;
  
  public static final int bt_stay_room = 2131296469;
  
  /**
   * btnCheck and btnOk (2131296470, 2131296471) come before the btn_ run that starts with btn_add
   * at 2131296472, since 'C' and 'O' sort before '_'.
   */
  public static final int btnCheck = 2131296470;
  
  public static final int btnOk = 2131296471;
  
  public static final int btn_add = 2131296472;
  
  public static final int btn_auto_open = 2131296473;
  
  public static final int btn_back = 2131296474;
  
  public static final int btn_bind_phone = 2131296475;
  
  /**
   * btn_cancel (2131296476), bt_cancel (2131296458), cancelBtn (2131296512), cancel_button
   * (2131296514) and tv_cancel (2131298056) are five unrelated values. Names built from the same
   * words in a different arrangement are still different constants.
   */
  public static final int btn_cancel = 2131296476;
  
  public static final int btn_close = 2131296477;
  
  public static final int btn_commit = 2131296478;
  
  public static final int btn_confirm = 2131296479;
  
  public static final int btn_confirm_choose = 2131296480;
  
  public static final int btn_continue = 2131296481;
  
  public static final int btn_del = 2131296482;
  
  public static final int btn_friend = 2131296483;
  
  public static final int btn_get_code = 2131296484;
  
  public static final int btn_invitation = 2131296485;
  
  public static final int btn_know = 2131296486;
  
  public static final int btn_negative = 2131296487;
  
  public static final int btn_neutral = 2131296488;
  
  public static final int btn_ok = 2131296489;
  
  public static final int btn_open = 2131296490;
  
  public static final int btn_positive = 2131296491;
  
  public static final int btn_rich = 2131296492;
  
  public static final int btn_sendFriend = 2131296493;
  
  public static final int btn_send_again = 2131296494;
  
  public static final int btn_set_gift = 2131296495;
  
  public static final int btn_sign = 2131296496;
  
  public static final int btn_start = 2131296497;
  
  public static final int btn_submit = 2131296498;
  
  public static final int btn_sure = 2131296499;
  
  public static final int btn_unlock = 2131296500;
  
  public static final int btn_weixin = 2131296501;
  
  public static final int button = 2131296502;
  
  public static final int buttonPanel = 2131296503;
  
  public static final int button_devider = 2131296504;
  
  public static final int button_icon = 2131296505;
  
  public static final int button_text = 2131296506;
  
  public static final int cache_measures = 2131296507;
  
  public static final int call_to_action_view = 2131296508;
  
  public static final int camera = 2131296509;
  
  public static final int cameraView = 2131296510;
  
  /**
   * cancel, at 2131296511, comes before cancelBtn because the shorter string sorts first.
   * cancel_action (2131296513) follows cancelBtn because 'B' sorts before '_'.
   */
  public static final int cancel = 2131296511;
  
  public static final int cancelBtn = 2131296512;
  
  public static final int cancel_action = 2131296513;
  
  public static final int cancel_button = 2131296514;
  
  public static final int cancel_submit_cmnd = 2131296515;
  
  public static final int captcha = 2131296516;
  
  public static final int capture_layout = 2131296517;
  
  public static final int card = 2131296518;
  
  public static final int carryVelocity = 2131296519;
  
  public static final int cash = 2131296520;
  
  public static final int cash_num = 2131296521;
  
  public static final int cbLoopViewPager = 2131296522;
  
  public static final int cb_item_tag = 2131296523;
  
  public static final int cb_original = 2131296524;
  
  public static final int center = 2131296525;
  
  public static final int centerCrop = 2131296526;
  
  public static final int centerInside = 2131296527;
  
  public static final int center_horizontal = 2131296528;
  
  public static final int center_vertical = 2131296529;
  
  public static final int center_yellow_anim = 2131296530;
  
  public static final int centerbtn = 2131296531;
  
  public static final int chain = 2131296532;
  
  public static final int chains = 2131296533;
  
  public static final int changeCdnTv = 2131296534;
  
  public static final int changePushNodeTv = 2131296535;
  
  public static final int channel_back = 2131296536;
  
  public static final int channel_container = 2131296537;
  
  public static final int charge_banner = 2131296538;
  
  public static final int chat_title = 2131296539;
  
  public static final int check = 2131296540;
  
  public static final int check_head_status = 2131296541;
  
  public static final int checkbox = 2131296542;
  
  public static final int checked = 2131296543;
  
  /**
   * chip is 2131296544, chip1 to chip3 are 2131296545 to 2131296547, and chip_group closes the
   * group at 2131296548. So chipN equals chip + N for N from 1 to 3, which works only because the
   * digits are single characters.
   */
  public static final int chip = 2131296544;
  
  public static final int chip1 = 2131296545;
  
  public static final int chip2 = 2131296546;
  
  public static final int chip3 = 2131296547;
  
  public static final int chip_group = 2131296548;
  
  public static final int choose_album = 2131296549;
  
  public static final int choose_gift_group = 2131296550;
  
  public static final int chronometer = 2131296551;
  
  public static final int circle = 2131296552;
  
  public static final int circle_log = 2131296553;
  
  public static final int city_list = 2131296554;
  
  public static final int city_view = 2131296555;
  
  /**
   * The five cl names in camel case, clBlindBoxIcon to clVerify, fill 2131296556 to 2131296561.
   * The cl_ names follow from 2131296562, and clear_cache_layout comes only at 2131296570 because
   * '_' sorts before 'e'.
   */
  public static final int clBlindBoxIcon = 2131296556;
  
  public static final int clContainer = 2131296557;
  
  public static final int clInfo = 2131296558;
  
  public static final int clPhone = 2131296559;
  
  public static final int clPwd = 2131296560;
  
  public static final int clVerify = 2131296561;
  
  public static final int cl_add_second = 2131296562;
  
  public static final int cl_center = 2131296563;
  
  public static final int cl_content = 2131296564;
  
  public static final int cl_guide2 = 2131296565;
  
  public static final int cl_layout = 2131296566;
  
  public static final int cl_share = 2131296567;
  
  public static final int cl_top_right = 2131296568;
  
  public static final int cl_top_view = 2131296569;
  
  public static final int clear_cache_layout = 2131296570;
  
  public static final int clear_text = 2131296571;
  
  public static final int clip_horizontal = 2131296572;
  
  public static final int clip_vertical = 2131296573;
  
  public static final int clockwise = 2131296574;
  
  public static final int closeTv = 2131296575;
  
  public static final int close_packet = 2131296576;
  
  public static final int closest = 2131296577;
  
  public static final int cmnd_container = 2131296578;
  
  public static final int cmnd_input_container = 2131296579;
  
  public static final int cmnd_number = 2131296580;
  
  public static final int code = 2131296581;
  
  public static final int code_copy = 2131296582;
  
  public static final int coin = 2131296583;
  
  public static final int coin_money = 2131296584;
  
  public static final int coin_num = 2131296585;
  
  public static final int collapseActionView = 2131296586;
  
  public static final int column = 2131296587;
  
  public static final int column_reverse = 2131296588;
  
  public static final int com_facebook_body_frame = 2131296589;
  
  public static final int com_facebook_button_xout = 2131296590;
  
  public static final int com_facebook_device_auth_instructions = 2131296591;
  
  public static final int com_facebook_fragment_container = 2131296592;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131296593;
  
  public static final int com_facebook_smart_instructions_0 = 2131296594;
  
  public static final int com_facebook_smart_instructions_or = 2131296595;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296596;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296597;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296598;
  
  public static final int con_layout = 2131296599;
  
  public static final int confirm_bg = 2131296600;
  
  public static final int confirm_button = 2131296601;
  
  public static final int confirm_cmnd = 2131296602;
  
  public static final int confirm_group = 2131296603;
  
  public static final int confirmation_code = 2131296604;
  
  public static final int cons_layout = 2131296605;
  
  public static final int constraint = 2131296606;
  
  /**
   * container (2131296607) and container_fragment (2131296608) come before content (2131296609)
   * because 'a' sorts before 'e' at the fifth character. The longer name does not move either of
   * them.
   */
  public static final int container = 2131296607;
  
  public static final int container_fragment = 2131296608;
  
  public static final int content = 2131296609;
  
  public static final int contentPanel = 2131296610;
  
  /**
   * content_TextView (2131296611) comes after contentPanel (2131296610) and before content_layout
   * (2131296612). 'P' sorts before '_', and after the underscore 'T' sorts before 'l'.
   */
  public static final int content_TextView = 2131296611;
  
  public static final int content_layout = 2131296612;
  
  public static final int content_list = 2131296613;
  
  public static final int continuous = 2131296614;
  
  public static final int continuous_texts_ends = 2131296615;
  
  public static final int controls_shadow = 2131296616;
  
  public static final int controls_wrapper = 2131296617;
  
  public static final int coordinator = 2131296618;
  
  public static final int copy_wx_public_number_tv = 2131296619;
  
  public static final int copyright_tv = 2131296620;
  
  public static final int cos = 2131296621;
  
  public static final int count_view = 2131296622;
  
  public static final int countresend = 2131296623;
  
  public static final int crop_image = 2131296624;
  
  public static final int cs_toolbar = 2131296625;
  
  public static final int currenPushNodeRl = 2131296626;
  
  public static final int currenPushNodeTv = 2131296627;
  
  public static final int currentAppTv = 2131296628;
  
  public static final int currentCodeRateTv = 2131296629;
  
  public static final int currentState = 2131296630;
  
  public static final int currentVersionTv = 2131296631;
  
  public static final int custom = 2131296632;
  
  public static final int customPanel = 2131296633;
  
  public static final int custom_service = 2131296634;
  
  public static final int cut = 2131296635;
  
  public static final int cut_line_bottom = 2131296636;
  
  public static final int cut_line_middle = 2131296637;
  
  public static final int cut_line_top = 2131296638;
  
  public static final int dark = 2131296639;
  
  public static final int dataBinding = 2131296640;
  
  public static final int date_picker_actions = 2131296641;
  
  public static final int decelerate = 2131296642;
  
  public static final int decelerateAndComplete = 2131296643;
  
  public static final int decor_content_parent = 2131296644;
  
  public static final int default_activity_button = 2131296645;
  
  public static final int default_image = 2131296646;
  
  public static final int delayTv = 2131296647;
  
  public static final int delete = 2131296648;
  
  public static final int deltaRelative = 2131296649;
  
  public static final int dependency_ordering = 2131296650;
  
  public static final int design_bottom_sheet = 2131296651;
  
  public static final int design_menu_item_action_area = 2131296652;
  
  public static final int design_menu_item_action_area_stub = 2131296653;
  
  public static final int design_menu_item_text = 2131296654;
  
  public static final int design_navigation_view = 2131296655;
  
  public static final int development_filter = 2131296656;
  
  public static final int deviceNameTv = 2131296657;
  
  public static final int dialog_button = 2131296658;
  
  public static final int dimensions = 2131296659;
  
  public static final int direct = 2131296660;
  
  public static final int disableHome = 2131296661;
  
  public static final int disablePostScroll = 2131296662;
  
  public static final int disableScroll = 2131296663;
  
  /**
   * discoveryFragment, at 2131296664, also appears inside action_homeFragment_to_discoveryFragment
   * (2131296351), but the two share no value.
   */
  public static final int discoveryFragment = 2131296664;
  
  public static final int discrete_ticks = 2131296665;
  
  public static final int discrete_ticks_texts = 2131296666;
  
  public static final int discrete_ticks_texts_ends = 2131296667;
  
  public static final int display_always = 2131296668;
  
  public static final int divider = 2131296669;
  
  /**
   * dpv_day, dpv_month and dpv_year take 2131296670 to 2131296672 purely by alphabetical order.
   * That order happens to read day, month, year.
   */
  public static final int dpv_day = 2131296670;
  
  public static final int dpv_month = 2131296671;
  
  public static final int dpv_year = 2131296672;
  
  /**
   * The eight drag names fill 2131296673 to 2131296680 in alphabetical order: dragAnticlockwise,
   * dragClockwise, dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp. Names that look like
   * opposites, such as dragDown and dragUp, are seven apart and cannot be found from each other by
   * a fixed step.
   */
  public static final int dragAnticlockwise = 2131296673;
  
  public static final int dragClockwise = 2131296674;
  
  public static final int dragDown = 2131296675;
  
  public static final int dragEnd = 2131296676;
  
  public static final int dragLeft = 2131296677;
  
  public static final int dragRight = 2131296678;
  
  public static final int dragStart = 2131296679;
  
  public static final int dragUp = 2131296680;
  
  public static final int dropdown_menu = 2131296681;
  
  public static final int duty = 2131296682;
  
  public static final int duty_manager = 2131296683;
  
  public static final int easeIn = 2131296684;
  
  public static final int easeInOut = 2131296685;
  
  public static final int easeOut = 2131296686;
  
  public static final int edit_content_layout = 2131296687;
  
  public static final int edit_day = 2131296688;
  
  public static final int edit_head_arrow = 2131296689;
  
  public static final int edit_input = 2131296690;
  
  public static final int edit_nickname_arrow = 2131296691;
  
  public static final int edit_query = 2131296692;
  
  public static final int edit_sex_arrow = 2131296693;
  
  public static final int edit_sign_arrow = 2131296694;
  
  public static final int editor_content = 2131296695;
  
  public static final int edti_activecode = 2131296696;
  
  public static final int edti_phonenumber = 2131296697;
  
  public static final int effect_recycle_view = 2131296698;
  
  public static final int emailPass = 2131296699;
  
  public static final int email_editor = 2131296700;
  
  public static final int email_guard = 2131296701;
  
  public static final int email_guard_container = 2131296702;
  
  public static final int empty = 2131296703;
  
  public static final int emptyLayout = 2131296704;
  
  /**
   * end, end0, end1 and end_padder take 2131296705 to 2131296708. start, start0 and start1 repeat
   * the same shape at 2131297853 to 2131297855, 1148 places higher. Within each group the digit
   * suffix adds exactly one per step, but no offset links an end name to its start counterpart.
   */
  public static final int end = 2131296705;
  
  public static final int end0 = 2131296706;
  
  public static final int end1 = 2131296707;
  
  public static final int end_padder = 2131296708;
  
  public static final int enterAlways = 2131296709;
  
  public static final int enterAlwaysCollapsed = 2131296710;
  
  public static final int enter_my_room = 2131296711;
  
  public static final int enter_my_room_manager = 2131296712;
  
  public static final int enter_room_39 = 2131296713;
  
  public static final int enter_room_bottom = 2131296714;
  
  public static final int enter_room_left = 2131296715;
  
  public static final int enter_room_right = 2131296716;
  
  public static final int enter_room_top = 2131296717;
  
  public static final int enter_root_view = 2131296718;
  
  public static final int etCode = 2131296719;
  
  public static final int etPhone = 2131296720;
  
  public static final int etPwd = 2131296721;
  
  public static final int etText = 2131296722;
  
  public static final int et_content = 2131296723;
  
  public static final int et_input = 2131296724;
  
  public static final int et_other = 2131296725;
  
  public static final int et_phone_num = 2131296726;
  
  public static final int et_search = 2131296727;
  
  public static final int et_test_Port = 2131296728;
  
  public static final int et_test_ip = 2131296729;
  
  public static final int et_title = 2131296730;
  
  public static final int et_verification_code = 2131296731;
  
  public static final int ev_gift_num = 2131296732;
  
  public static final int event_web_view = 2131296733;
  
  public static final int exit = 2131296734;
  
  public static final int exitUntilCollapsed = 2131296735;
  
  public static final int expand_activities_button = 2131296736;
  
  public static final int expanded_menu = 2131296737;
  
  public static final int fab = 2131296738;
  
  public static final int facebook = 2131296739;
  
  public static final int fade = 2131296740;
  
  public static final int fake_root_view = 2131296741;
  
  public static final int fans = 2131296742;
  
  public static final int favorLayout = 2131296743;
  
  public static final int fill = 2131296744;
  
  public static final int fill_horizontal = 2131296745;
  
  public static final int fill_vertical = 2131296746;
  
  public static final int filled = 2131296747;
  
  public static final int filter_text = 2131296748;
  
  public static final int finishBtn = 2131296749;
  
  /**
   * first_coin is 2131296750, second_coin is 2131297782 and third_coin is 2131297936, gaps of 1032
   * and 154. Ordinal words sort by spelling, so related names can land far apart.
   */
  public static final int first_coin = 2131296750;
  
  public static final int first_image = 2131296751;
  
  public static final int first_line = 2131296752;
  
  public static final int fitBottomStart = 2131296753;
  
  public static final int fitCenter = 2131296754;
  
  public static final int fitEnd = 2131296755;
  
  public static final int fitStart = 2131296756;
  
  public static final int fitToContents = 2131296757;
  
  public static final int fitXY = 2131296758;
  
  public static final int fixed = 2131296759;
  
  public static final int flContainer = 2131296760;
  
  public static final int flContent = 2131296761;
  
  public static final int flTitle = 2131296762;
  
  public static final int fl_chat_room_main_pk_board_left = 2131296763;
  
  public static final int fl_chat_room_main_pk_board_right = 2131296764;
  
  public static final int fl_content = 2131296765;
  
  public static final int fl_layout = 2131296766;
  
  public static final int fl_multimedia = 2131296767;
  
  public static final int fl_oneself = 2131296768;
  
  public static final int fl_other = 2131296769;
  
  public static final int fl_tag = 2131296770;
  
  public static final int fl_unlock = 2131296771;
  
  public static final int flex_end = 2131296772;
  
  public static final int flex_start = 2131296773;
  
  public static final int flip = 2131296774;
  
  public static final int floating = 2131296775;
  
  public static final int flow_search_record = 2131296776;
  
  public static final int focusCrop = 2131296777;
  
  public static final int folder_check = 2131296778;
  
  public static final int folder_list = 2131296779;
  
  public static final int folder_name = 2131296780;
  
  public static final int follow_action = 2131296781;
  
  public static final int font_adjust = 2131296782;
  
  public static final int footer_bar = 2131296783;
  
  public static final int forever = 2131296784;
  
  public static final int forgetpwd_tv = 2131296785;
  
  public static final int form_devider = 2131296786;
  
  public static final int form_email_container = 2131296787;
  
  public static final int form_id_container = 2131296788;
  
  public static final int form_pass_container = 2131296789;
  
  public static final int fragment_container_view_tag = 2131296790;
  
  public static final int frameLossRateTv = 2131296791;
  
  public static final int framesNumberTv = 2131296792;
  
  public static final int fromUserHead = 2131296793;
  
  public static final int fromUser_gift = 2131296794;
  
  public static final int from_head = 2131296795;
  
  public static final int from_name = 2131296796;
  
  public static final int from_user_level = 2131296797;
  
  public static final int front = 2131296798;
  
  public static final int fz_line = 2131296799;
  
  public static final int game_icon = 2131296800;
  
  public static final int game_tip = 2131296801;
  
  public static final int gateway_root = 2131296802;
  
  public static final int geetest_view = 2131296803;
  
  public static final int gender_female = 2131296804;
  
  public static final int gender_male = 2131296805;
  
  public static final int ghost_view = 2131296806;
  
  public static final int ghost_view_holder = 2131296807;
  
  public static final int giftCountView = 2131296808;
  
  /**
   * giftViewpager (2131296809), gift_viewpager (2131296814) and vpGift (2131298452) are three
   * unrelated constants.
   */
  public static final int giftViewpager = 2131296809;
  
  public static final int gift_layout = 2131296810;
  
  public static final int gift_list_bg = 2131296811;
  
  public static final int gift_send = 2131296812;
  
  public static final int gift_to = 2131296813;
  
  public static final int gift_viewpager = 2131296814;
  
  public static final int glide_custom_view_target_tag = 2131296815;
  
  public static final int glide_tag = 2131296816;
  
  public static final int gloal_roam_tv = 2131296817;
  
  public static final int global_name = 2131296818;
  
  public static final int global_num = 2131296819;
  
  public static final int glory_icon = 2131296820;
  
  public static final int glory_photo = 2131296821;
  
  public static final int glv_user_level = 2131296822;
  
  /**
   * gone, invisible and visible are ordinary fields of this class, holding 2131296823, 2131296945
   * and 2131298446. Their values come from sorting alone and have no arithmetic relation to one
   * another.
   */
  public static final int gone = 2131296823;
  
  public static final int gpView = 2131296824;
  
  public static final int graph = 2131296825;
  
  public static final int graph_wrap = 2131296826;
  
  public static final int grid_item_img = 2131296827;
  
  public static final int grid_item_price = 2131296828;
  
  public static final int group_bottom_btn = 2131296829;
  
  public static final int group_divider = 2131296830;
  
  public static final int grouping = 2131296831;
  
  public static final int groups = 2131296832;
  
  public static final int gt3_ot_iv = 2131296833;
  
  public static final int gt3_ot_llll = 2131296834;
  
  public static final int gt3_ot_tv1 = 2131296835;
  
  public static final int gt3_ot_tvvv = 2131296836;
  
  public static final int gt3_ot_view3 = 2131296837;
  
  public static final int gt3_success_iv = 2131296838;
  
  public static final int gt3_success_lll = 2131296839;
  
  public static final int gt3_success_tv1 = 2131296840;
  
  public static final int gt3_success_tvvv = 2131296841;
  
  public static final int gt3_success_view2 = 2131296842;
  
  public static final int gt3_wait_iv = 2131296843;
  
  public static final int gt3_wait_ll = 2131296844;
  
  public static final int gt3_wait_tv2 = 2131296845;
  
  public static final int gt3_wait_tvvv = 2131296846;
  
  public static final int gt3_wait_view1 = 2131296847;
  
  /**
   * guard1 to guard3 are consecutive, 2131296848 to 2131296850, so guardN equals guard1 + N - 1.
   */
  public static final int guard1 = 2131296848;
  
  public static final int guard2 = 2131296849;
  
  public static final int guard3 = 2131296850;
  
  /**
   * guide_line and guide_line1 to guide_line6 fill 2131296851 to 2131296857, so guide_lineN equals
   * guide_line + N. guide_root follows at 2131296858 because 'r' outranks 'l' after the
   * underscore.
   */
  public static final int guide_line = 2131296851;
  
  public static final int guide_line1 = 2131296852;
  
  public static final int guide_line2 = 2131296853;
  
  public static final int guide_line3 = 2131296854;
  
  public static final int guide_line4 = 2131296855;
  
  public static final int guide_line5 = 2131296856;
  
  public static final int guide_line6 = 2131296857;
  
  public static final int guide_root = 2131296858;
  
  /**
   * guideline1, at 2131296859, is seven places after guide_line1 (2131296852). The underscore in
   * guide_line sorts before the 'l' of guideline, so every guide_ name comes first.
   */
  public static final int guideline1 = 2131296859;
  
  public static final int guideline2 = 2131296860;
  
  public static final int guideline3 = 2131296861;
  
  /**
   * The six guideline_ names, denoising, enlarge, ruddy, slim, smooth and white, fill 2131296862
   * to 2131296867 without a break. The same six words recur under the iv_, rl_ and seek_bar_
   * prefixes. They stay consecutive only where no other name with that prefix sorts between them.
   */
  public static final int guideline_denoising = 2131296862;
  
  public static final int guideline_enlarge = 2131296863;
  
  public static final int guideline_ruddy = 2131296864;
  
  public static final int guideline_slim = 2131296865;
  
  public static final int guideline_smooth = 2131296866;
  
  public static final int guideline_white = 2131296867;
  
  /**
   * head (2131296868), headLayout (2131296869), headerView (2131296870) and header_line
   * (2131296871) are in character order. headLayout comes before headerView because 'L' sorts
   * before 'e'.
   */
  public static final int head = 2131296868;
  
  public static final int headLayout = 2131296869;
  
  public static final int headerView = 2131296870;
  
  public static final int header_line = 2131296871;
  
  public static final int heart_off = 2131296872;
  
  public static final int heart_on = 2131296873;
  
  public static final int height = 2131296874;
  
  public static final int hide_password = 2131296875;
  
  public static final int hideable = 2131296876;
  
  public static final int holder = 2131296877;
  
  public static final int home = 2131296878;
  
  public static final int homeAsUp = 2131296879;
  
  /**
   * homeFragment, at 2131296880, follows home (2131296878) and homeAsUp (2131296879) because 'F'
   * outranks 'A'. It comes before home_content (2131296881) because 'F' sorts before '_'.
   */
  public static final int homeFragment = 2131296880;
  
  public static final int home_content = 2131296881;
  
  public static final int home_sign_arrow = 2131296882;
  
  public static final int home_town_layout = 2131296883;
  
  public static final int home_tv = 2131296884;
  
  public static final int honorRequest = 2131296885;
  
  public static final int hs_roll_info = 2131296886;
  
  public static final int ib_delete = 2131296887;
  
  public static final int ico_unremind_confirm = 2131296888;
  
  public static final int icon = 2131296889;
  
  public static final int iconImageView = 2131296890;
  
  public static final int icon_arrow = 2131296891;
  
  public static final int icon_frame = 2131296892;
  
  public static final int icon_group = 2131296893;
  
  public static final int icon_only = 2131296894;
  
  public static final int icon_tab_img = 2131296895;
  
  public static final int icon_tab_layout = 2131296896;
  
  public static final int icon_tab_text = 2131296897;
  
  public static final int icon_video_play = 2131296898;
  
  public static final int id_recycler = 2131296899;
  
  public static final int idx = 2131296900;
  
  public static final int idx_layout = 2131296901;
  
  public static final int ifRoom = 2131296902;
  
  public static final int ignore = 2131296903;
  
  public static final int ignoreRequest = 2131296904;
  
  /**
   * image is 2131296905, imageView is 2131296906, and imageView2 to imageView5 are 2131296907 to
   * 2131296910. So imageViewN equals imageView + N - 1 for N from 2 to 5. image_count waits until
   * 2131296911 because '_' outranks both 'V' and the digits.
   */
  public static final int image = 2131296905;
  
  public static final int imageView = 2131296906;
  
  public static final int imageView2 = 2131296907;
  
  public static final int imageView3 = 2131296908;
  
  public static final int imageView4 = 2131296909;
  
  public static final int imageView5 = 2131296910;
  
  public static final int image_count = 2131296911;
  
  public static final int image_flash = 2131296912;
  
  public static final int image_grid = 2131296913;
  
  public static final int image_other = 2131296914;
  
  public static final int image_preview = 2131296915;
  
  public static final int image_switch = 2131296916;
  
  public static final int image_view_crop = 2131296917;
  
  public static final int image_view_logo = 2131296918;
  
  public static final int image_view_state_aspect_ratio = 2131296919;
  
  public static final int image_view_state_rotate = 2131296920;
  
  public static final int image_view_state_scale = 2131296921;
  
  /**
   * img_0 to img_7 fill 2131296922 to 2131296929, so img_N equals img_0 + N. img_duty follows at
   * 2131296930 because every digit sorts before a lowercase letter.
   */
  public static final int img_0 = 2131296922;
  
  public static final int img_1 = 2131296923;
  
  public static final int img_2 = 2131296924;
  
  public static final int img_3 = 2131296925;
  
  public static final int img_4 = 2131296926;
  
  public static final int img_5 = 2131296927;
  
  public static final int img_6 = 2131296928;
  
  public static final int img_7 = 2131296929;
  
  public static final int img_duty = 2131296930;
  
  public static final int img_more = 2131296931;
  
  public static final int img_share = 2131296932;
  
  public static final int immediateStop = 2131296933;
  
  public static final int imv_album_check = 2131296934;
  
  public static final int imv_photo = 2131296935;
  
  public static final int imv_select = 2131296936;
  
  public static final int include = 2131296937;
  
  public static final int indexBar = 2131296938;
  
  public static final int indicator_arrow = 2131296939;
  
  public static final int indicator_container = 2131296940;
  
  public static final int info = 2131296941;
  
  public static final int inline = 2131296942;
  
  public static final int inputIpNodeTv = 2131296943;
  
  public static final int instagram = 2131296944;
  
  public static final int invisible = 2131296945;
  
  public static final int invite = 2131296946;
  
  public static final int ipAttributionTv = 2131296947;
  
  public static final int ip_copy = 2131296948;
  
  public static final int ip_local_copy = 2131296949;
  
  public static final int isb_progress = 2131296950;
  
  public static final int isb_seekbar = 2131296951;
  
  public static final int italic = 2131296952;
  
  public static final int itemTv = 2131296953;
  
  public static final int item_activities = 2131296954;
  
  public static final int item_certifitation = 2131296955;
  
  public static final int item_event_icon = 2131296956;
  
  public static final int item_event_name = 2131296957;
  
  public static final int item_game = 2131296958;
  
  public static final int item_glory = 2131296959;
  
  public static final int item_icon = 2131296960;
  
  public static final int item_layout = 2131296961;
  
  public static final int item_name = 2131296962;
  
  public static final int item_rank = 2131296963;
  
  public static final int item_task = 2131296964;
  
  public static final int item_touch_helper_previous_elevation = 2131296965;
  
  public static final int iv = 2131296966;
  
  /**
   * The 28 camel-case iv names, from ivArrow (2131296967) to ivVip (2131296994), come before
   * iv_39_bg at 2131296995, because uppercase letters sort before '_'.
   */
  public static final int ivArrow = 2131296967;
  
  public static final int ivBack = 2131296968;
  
  public static final int ivBackground = 2131296969;
  
  public static final int ivBanner = 2131296970;
  
  public static final int ivBg = 2131296971;
  
  public static final int ivBlindBox = 2131296972;
  
  public static final int ivBlindIcon = 2131296973;
  
  public static final int ivClose = 2131296974;
  
  public static final int ivDetail = 2131296975;
  
  public static final int ivDiscoverTab = 2131296976;
  
  public static final int ivFlag = 2131296977;
  
  public static final int ivGold = 2131296978;
  
  public static final int ivHead = 2131296979;
  
  public static final int ivIcon = 2131296980;
  
  public static final int ivImage = 2131296981;
  
  public static final int ivLevel = 2131296982;
  
  public static final int ivLinkCover = 2131296983;
  
  public static final int ivLiveTab = 2131296984;
  
  public static final int ivLogo = 2131296985;
  
  public static final int ivMe = 2131296986;
  
  public static final int ivMessage = 2131296987;
  
  public static final int ivPicture = 2131296988;
  
  public static final int ivPlay = 2131296989;
  
  public static final int ivPwdState = 2131296990;
  
  public static final int ivRight = 2131296991;
  
  public static final int ivStartLive = 2131296992;
  
  public static final int ivTip = 2131296993;
  
  public static final int ivVip = 2131296994;
  
  public static final int iv_39_bg = 2131296995;
  
  /**
   * iv_Gift (2131296996) comes after iv_39_bg because '3' sorts before 'G', and before
   * iv__certifitation_right because 'G' sorts before '_'. The lowercase iv_gift is a separate
   * constant, 59 places later at 2131297055.
   */
  public static final int iv_Gift = 2131296996;
  
  /**
   * The double underscore puts this name, at 2131296997, ahead of every iv_ name whose next
   * character is a lowercase letter. The single-underscore iv_certifitation lands 16 places later,
   * at 2131297013.
   */
  public static final int iv__certifitation_right = 2131296997;
  
  public static final int iv_active = 2131296998;
  
  public static final int iv_alpha_view = 2131296999;
  
  public static final int iv_at = 2131297000;
  
  public static final int iv_back = 2131297001;
  
  public static final int iv_beauty = 2131297002;
  
  public static final int iv_beauty_options = 2131297003;
  
  public static final int iv_bg = 2131297004;
  
  public static final int iv_border = 2131297005;
  
  public static final int iv_campaign_logo = 2131297006;
  
  public static final int iv_card = 2131297007;
  
  public static final int iv_cat = 2131297008;
  
  public static final int iv_catRank = 2131297009;
  
  public static final int iv_center = 2131297010;
  
  public static final int iv_center_light = 2131297011;
  
  public static final int iv_center_light_left_right = 2131297012;
  
  public static final int iv_certifitation = 2131297013;
  
  public static final int iv_certifitation_ok = 2131297014;
  
  public static final int iv_change = 2131297015;
  
  public static final int iv_charge = 2131297016;
  
  public static final int iv_charge_view = 2131297017;
  
  public static final int iv_choose = 2131297018;
  
  public static final int iv_class = 2131297019;
  
  public static final int iv_clock = 2131297020;
  
  public static final int iv_close = 2131297021;
  
  public static final int iv_content1 = 2131297022;
  
  public static final int iv_content2 = 2131297023;
  
  public static final int iv_cover = 2131297024;
  
  public static final int iv_data = 2131297025;
  
  /**
   * iv_denoising (2131297026) and iv_enlarge (2131297029) are not neighbours: iv_dot and iv_edit
   * sort between them. Unlike the seek_bar_ set, the six iv_ names for these words are spread out.
   */
  public static final int iv_denoising = 2131297026;
  
  public static final int iv_dot = 2131297027;
  
  public static final int iv_edit = 2131297028;
  
  public static final int iv_enlarge = 2131297029;
  
  public static final int iv_facebook = 2131297030;
  
  public static final int iv_faguang = 2131297031;
  
  public static final int iv_family = 2131297032;
  
  public static final int iv_family_anchor = 2131297033;
  
  public static final int iv_filter_group = 2131297034;
  
  public static final int iv_filter_group_portrait = 2131297035;
  
  public static final int iv_filter_image = 2131297036;
  
  public static final int iv_firecracker = 2131297037;
  
  public static final int iv_firecracker_burn = 2131297038;
  
  public static final int iv_firework = 2131297039;
  
  public static final int iv_firework_box = 2131297040;
  
  public static final int iv_firework_coin = 2131297041;
  
  public static final int iv_firework_effect = 2131297042;
  
  public static final int iv_firework_head = 2131297043;
  
  public static final int iv_firework_rotate = 2131297044;
  
  public static final int iv_first_frame = 2131297045;
  
  public static final int iv_flag = 2131297046;
  
  public static final int iv_follow = 2131297047;
  
  public static final int iv_follow_bg = 2131297048;
  
  public static final int iv_friend_head = 2131297049;
  
  public static final int iv_game = 2131297050;
  
  public static final int iv_game_close = 2131297051;
  
  public static final int iv_game_drop_down = 2131297052;
  
  public static final int iv_game_statu = 2131297053;
  
  public static final int iv_geetest_logo = 2131297054;
  
  /**
   * iv_gift (2131297055) and iv_gift_num (2131297056) are adjacent. iv_Gift, 59 places earlier, is
   * unrelated to both.
   */
  public static final int iv_gift = 2131297055;
  
  public static final int iv_gift_num = 2131297056;
  
  public static final int iv_give = 2131297057;
  
  public static final int iv_glory = 2131297058;
  
  public static final int iv_glory_right = 2131297059;
  
  public static final int iv_google = 2131297060;
  
  public static final int iv_guang = 2131297061;
  
  public static final int iv_guide = 2131297062;
  
  public static final int iv_hand = 2131297063;
  
  public static final int iv_hang_up = 2131297064;
  
  /**
   * iv_head is 2131297065, and iv_head1 to iv_head6 are 2131297066 to 2131297071, so iv_headN
   * equals iv_head + N for N from 1 to 6. iv_head_bg and iv_head_front follow at 2131297072 and
   * 2131297073, because '_' outranks every digit.
   */
  public static final int iv_head = 2131297065;
  
  public static final int iv_head1 = 2131297066;
  
  public static final int iv_head2 = 2131297067;
  
  public static final int iv_head3 = 2131297068;
  
  public static final int iv_head4 = 2131297069;
  
  public static final int iv_head5 = 2131297070;
  
  public static final int iv_head6 = 2131297071;
  
  public static final int iv_head_bg = 2131297072;
  
  public static final int iv_head_front = 2131297073;
  
  public static final int iv_icon = 2131297074;
  
  public static final int iv_intercept_bg = 2131297075;
  
  public static final int iv_isnew = 2131297076;
  
  public static final int iv_join = 2131297077;
  
  public static final int iv_join_miaolive = 2131297078;
  
  public static final int iv_keyboard = 2131297079;
  
  public static final int iv_level = 2131297080;
  
  public static final int iv_liang = 2131297081;
  
  public static final int iv_light = 2131297082;
  
  public static final int iv_live = 2131297083;
  
  public static final int iv_live_more = 2131297084;
  
  public static final int iv_lock = 2131297085;
  
  public static final int iv_lock_room = 2131297086;
  
  public static final int iv_logo = 2131297087;
  
  public static final int iv_lucky_box = 2131297088;
  
  public static final int iv_main = 2131297089;
  
  /**
   * iv_makeup_group (2131297090) is followed by eight suffixed names: brow, cheeks, eye, eyeball,
   * eyelash, eyeliner, face and lip, at 2131297091 to 2131297098. eye comes before eyeball because
   * the shorter string sorts first. The ll_ and tv_ forms keep the same suffix order, at
   * 2131297299 and 2131298158 for their first suffixed entries.
   */
  public static final int iv_makeup_group = 2131297090;
  
  public static final int iv_makeup_group_brow = 2131297091;
  
  public static final int iv_makeup_group_cheeks = 2131297092;
  
  public static final int iv_makeup_group_eye = 2131297093;
  
  public static final int iv_makeup_group_eyeball = 2131297094;
  
  public static final int iv_makeup_group_eyelash = 2131297095;
  
  public static final int iv_makeup_group_eyeliner = 2131297096;
  
  public static final int iv_makeup_group_face = 2131297097;
  
  public static final int iv_makeup_group_lip = 2131297098;
  
  public static final int iv_microphone = 2131297099;
  
  public static final int iv_more = 2131297100;
  
  public static final int iv_more_function = 2131297101;
  
  public static final int iv_more_menu = 2131297102;
  
  public static final int iv_mounts = 2131297103;
  
  public static final int iv_multimedia = 2131297104;
  
  public static final int iv_mute = 2131297105;
  
  public static final int iv_my_side = 2131297106;
  
  public static final int iv_myfamily = 2131297107;
  
  public static final int iv_myphoto = 2131297108;
  
  public static final int iv_none = 2131297109;
  
  public static final int iv_num9 = 2131297110;
  
  public static final int iv_numx = 2131297111;
  
  public static final int iv_online_statu = 2131297112;
  
  public static final int iv_other = 2131297113;
  
  public static final int iv_otherHead = 2131297114;
  
  public static final int iv_other_side = 2131297115;
  
  public static final int iv_pay_reward = 2131297116;
  
  public static final int iv_photo = 2131297117;
  
  public static final int iv_pk = 2131297118;
  
  public static final int iv_pk_left_line = 2131297119;
  
  public static final int iv_pk_right_line = 2131297120;
  
  public static final int iv_pk_tag = 2131297121;
  
  public static final int iv_play = 2131297122;
  
  public static final int iv_player_frame = 2131297123;
  
  public static final int iv_player_head = 2131297124;
  
  public static final int iv_police_seal = 2131297125;
  
  public static final int iv_private = 2131297126;
  
  public static final int iv_privateGuide = 2131297127;
  
  public static final int iv_private_remind = 2131297128;
  
  public static final int iv_private_talk = 2131297129;
  
  public static final int iv_public_talk = 2131297130;
  
  public static final int iv_random = 2131297131;
  
  public static final int iv_rank = 2131297132;
  
  public static final int iv_rechargeGuide = 2131297133;
  
  public static final int iv_refuse_pk = 2131297134;
  
  public static final int iv_report_room = 2131297135;
  
  public static final int iv_return = 2131297136;
  
  public static final int iv_right = 2131297137;
  
  public static final int iv_right_icon = 2131297138;
  
  public static final int iv_room_bg = 2131297139;
  
  public static final int iv_room_effects = 2131297140;
  
  public static final int iv_room_idx = 2131297141;
  
  public static final int iv_room_queue = 2131297142;
  
  public static final int iv_room_talk = 2131297143;
  
  public static final int iv_rotate = 2131297144;
  
  public static final int iv_ruddy = 2131297145;
  
  public static final int iv_seat = 2131297146;
  
  public static final int iv_second_frame = 2131297147;
  
  public static final int iv_select = 2131297148;
  
  public static final int iv_selectImage = 2131297149;
  
  public static final int iv_select_flag = 2131297150;
  
  public static final int iv_selfHead = 2131297151;
  
  public static final int iv_send_gift = 2131297152;
  
  public static final int iv_sex = 2131297153;
  
  public static final int iv_share = 2131297154;
  
  public static final int iv_signed = 2131297155;
  
  public static final int iv_slim = 2131297156;
  
  public static final int iv_smooth = 2131297157;
  
  public static final int iv_speaker = 2131297158;
  
  public static final int iv_star = 2131297159;
  
  public static final int iv_star_end = 2131297160;
  
  public static final int iv_star_start = 2131297161;
  
  public static final int iv_statu = 2131297162;
  
  /**
   * iv_step_1 to iv_step_3 are 2131297163 to 2131297165, layout_step_1 starts at 2131297220, and
   * tv_step_1 starts at 2131298238. Each prefix keeps its three steps consecutive, but step 1 of
   * one prefix gives no fixed offset to step 1 of another.
   */
  public static final int iv_step_1 = 2131297163;
  
  public static final int iv_step_2 = 2131297164;
  
  public static final int iv_step_3 = 2131297165;
  
  public static final int iv_svga = 2131297166;
  
  public static final int iv_tab_icon = 2131297167;
  
  public static final int iv_task = 2131297168;
  
  public static final int iv_task_icon = 2131297169;
  
  public static final int iv_task_right = 2131297170;
  
  public static final int iv_text = 2131297171;
  
  public static final int iv_third_frame = 2131297172;
  
  public static final int iv_tip = 2131297173;
  
  public static final int iv_tip_close = 2131297174;
  
  public static final int iv_title = 2131297175;
  
  public static final int iv_touristSendGiftGuide = 2131297176;
  
  public static final int iv_triangle = 2131297177;
  
  public static final int iv_twitter = 2131297178;
  
  public static final int iv_user_frame = 2131297179;
  
  public static final int iv_user_head = 2131297180;
  
  public static final int iv_user_more = 2131297181;
  
  public static final int iv_video = 2131297182;
  
  public static final int iv_video_exit = 2131297183;
  
  public static final int iv_video_icon = 2131297184;
  
  public static final int iv_video_play = 2131297185;
  
  public static final int iv_view = 2131297186;
  
  public static final int iv_view1 = 2131297187;
  
  public static final int iv_voice = 2131297188;
  
  public static final int iv_voice_more = 2131297189;
  
  public static final int iv_waiting = 2131297190;
  
  public static final int iv_white = 2131297191;
  
  public static final int iv_win_cup = 2131297192;
  
  public static final int iv_wx = 2131297193;
  
  public static final int iv_x = 2131297194;
  
  public static final int iv_xx = 2131297195;
  
  public static final int iv_zalo = 2131297196;
  
  public static final int jumpToEnd = 2131297197;
  
  public static final int jumpToStart = 2131297198;
  
  public static final int kick_out = 2131297199;
  
  public static final int kitScrollView = 2131297200;
  
  public static final int know = 2131297201;
  
  public static final int labeled = 2131297202;
  
  public static final int large = 2131297203;
  
  public static final int largeLabel = 2131297204;
  
  public static final int launch_packet = 2131297205;
  
  public static final int lay_re = 2131297206;
  
  public static final int layout = 2131297207;
  
  public static final int layout_aspect_ratio = 2131297208;
  
  public static final int layout_bottom = 2131297209;
  
  public static final int layout_ip = 2131297210;
  
  public static final int layout_name = 2131297211;
  
  public static final int layout_notice = 2131297212;
  
  public static final int layout_other = 2131297213;
  
  public static final int layout_pic = 2131297214;
  
  public static final int layout_port = 2131297215;
  
  public static final int layout_pwd = 2131297216;
  
  public static final int layout_rotate_wheel = 2131297217;
  
  public static final int layout_scale_wheel = 2131297218;
  
  public static final int layout_side = 2131297219;
  
  public static final int layout_step_1 = 2131297220;
  
  public static final int layout_step_2 = 2131297221;
  
  public static final int layout_step_3 = 2131297222;
  
  public static final int layout_surface_view = 2131297223;
  
  public static final int layout_tags = 2131297224;
  
  public static final int layout_top = 2131297225;
  
  public static final int left = 2131297226;
  
  public static final int left_back = 2131297227;
  
  public static final int left_num = 2131297228;
  
  public static final int level = 2131297229;
  
  public static final int level_txt = 2131297230;
  
  public static final int light = 2131297231;
  
  public static final int lin_1 = 2131297232;
  
  public static final int lin_2 = 2131297233;
  
  public static final int lin_3 = 2131297234;
  
  public static final int lin_4 = 2131297235;
  
  public static final int lin_5 = 2131297236;
  
  public static final int line = 2131297237;
  
  public static final int line1 = 2131297238;
  
  public static final int line3 = 2131297239;
  
  public static final int linear = 2131297240;
  
  public static final int linearLayout_input = 2131297241;
  
  public static final int linearLayout_top = 2131297242;
  
  public static final int listMode = 2131297243;
  
  public static final int listView1 = 2131297244;
  
  public static final int list_item = 2131297245;
  
  public static final int liveDurationTv = 2131297246;
  
  public static final int live_agreement = 2131297247;
  
  public static final int live_room_manager_layout = 2131297248;
  
  public static final int live_root = 2131297249;
  
  public static final int live_tip = 2131297250;
  
  public static final int ll = 2131297251;
  
  /**
   * llAbout, at 2131297252, starts the three camel-case ll names, which end with llRight at
   * 2131297254.
   */
  public static final int llAbout = 2131297252;
  
  public static final int llData = 2131297253;
  
  public static final int llRight = 2131297254;
  
  /**
   * ll_Location (2131297255) and ll_Mute (2131297256) come before ll_address (2131297257) because
   * an uppercase letter after the underscore sorts before every lowercase one.
   */
  public static final int ll_Location = 2131297255;
  
  public static final int ll_Mute = 2131297256;
  
  public static final int ll_address = 2131297257;
  
  public static final int ll_base_beauty_options = 2131297258;
  
  public static final int ll_beauty = 2131297259;
  
  public static final int ll_big_gift_title = 2131297260;
  
  public static final int ll_birthday = 2131297261;
  
  public static final int ll_bottom_layout = 2131297262;
  
  public static final int ll_camera = 2131297263;
  
  public static final int ll_card = 2131297264;
  
  public static final int ll_choose_cancle = 2131297265;
  
  public static final int ll_choose_sex = 2131297266;
  
  public static final int ll_common_nodata = 2131297267;
  
  public static final int ll_connect_mai = 2131297268;
  
  public static final int ll_connect_mai_top = 2131297269;
  
  public static final int ll_content = 2131297270;
  
  public static final int ll_content_city = 2131297271;
  
  public static final int ll_content_layout = 2131297272;
  
  public static final int ll_dot_count = 2131297273;
  
  public static final int ll_edit = 2131297274;
  
  public static final int ll_edit_title = 2131297275;
  
  public static final int ll_email = 2131297276;
  
  public static final int ll_explain = 2131297277;
  
  public static final int ll_family_layout = 2131297278;
  
  public static final int ll_filter_group_portrait = 2131297279;
  
  public static final int ll_filter_groups = 2131297280;
  
  public static final int ll_filter_image = 2131297281;
  
  public static final int ll_follow = 2131297282;
  
  public static final int ll_font_adjust = 2131297283;
  
  public static final int ll_food_baby = 2131297284;
  
  public static final int ll_full = 2131297285;
  
  public static final int ll_game_setting = 2131297286;
  
  public static final int ll_gloal_roam = 2131297287;
  
  public static final int ll_hangUp = 2131297288;
  
  public static final int ll_head = 2131297289;
  
  public static final int ll_hour_list = 2131297290;
  
  public static final int ll_idx_location = 2131297291;
  
  public static final int ll_info = 2131297292;
  
  public static final int ll_item_one = 2131297293;
  
  public static final int ll_level = 2131297294;
  
  public static final int ll_level_name = 2131297295;
  
  public static final int ll_light = 2131297296;
  
  public static final int ll_living = 2131297297;
  
  public static final int ll_loading = 2131297298;
  
  /**
   * The eight ll_makeup_group_ names fill 2131297299 to 2131297306. Unlike the iv_ and tv_ forms,
   * there is no bare ll_makeup_group field, so the run starts directly with the brow suffix.
   */
  public static final int ll_makeup_group_brow = 2131297299;
  
  public static final int ll_makeup_group_cheeks = 2131297300;
  
  public static final int ll_makeup_group_eye = 2131297301;
  
  public static final int ll_makeup_group_eyeball = 2131297302;
  
  public static final int ll_makeup_group_eyelash = 2131297303;
  
  public static final int ll_makeup_group_eyeliner = 2131297304;
  
  public static final int ll_makeup_group_face = 2131297305;
  
  public static final int ll_makeup_group_lip = 2131297306;
  
  public static final int ll_material_layout = 2131297307;
  
  /**
   * ll_mute (2131297308) and ll_Mute (2131297256) differ only in case and are 52 places apart.
   */
  public static final int ll_mute = 2131297308;
  
  public static final int ll_name = 2131297309;
  
  public static final int ll_no_result = 2131297310;
  
  public static final int ll_nodata = 2131297311;
  
  public static final int ll_notify_live = 2131297312;
  
  public static final int ll_num_container = 2131297313;
  
  public static final int ll_online_count = 2131297314;
  
  public static final int ll_parent = 2131297315;
  
  public static final int ll_phone = 2131297316;
  
  public static final int ll_recommend = 2131297317;
  
  public static final int ll_room_effects = 2131297318;
  
  public static final int ll_room_game = 2131297319;
  
  public static final int ll_room_game_info = 2131297320;
  
  public static final int ll_room_manager_bg = 2131297321;
  
  public static final int ll_room_share = 2131297322;
  
  public static final int ll_share1 = 2131297323;
  
  public static final int ll_share2 = 2131297324;
  
  public static final int ll_speaker = 2131297325;
  
  public static final int ll_tab = 2131297326;
  
  public static final int ll_tap = 2131297327;
  
  public static final int ll_themesetting = 2131297328;
  
  public static final int ll_top = 2131297329;
  
  public static final int ll_transfer_info = 2131297330;
  
  public static final int ll_user_cancle_queue = 2131297331;
  
  public static final int ll_user_control = 2131297332;
  
  public static final int ll_user_fans_cat = 2131297333;
  
  public static final int ll_view_num = 2131297334;
  
  public static final int ll_voice_more = 2131297335;
  
  public static final int ll_water = 2131297336;
  
  /**
   * loPageTurningPoint, at 2131297337, comes before load_more_load_complete_view because 'P' sorts
   * before the lowercase 'a' at the third character.
   */
  public static final int loPageTurningPoint = 2131297337;
  
  /**
   * The four load_more_ names take 2131297338 to 2131297341 in the order complete, end, fail,
   * loading. loading itself follows at 2131297342, because the 'i' of "loading" outranks the 'd_'
   * of "load_".
   */
  public static final int load_more_load_complete_view = 2131297338;
  
  public static final int load_more_load_end_view = 2131297339;
  
  public static final int load_more_load_fail_view = 2131297340;
  
  public static final int load_more_loading_view = 2131297341;
  
  public static final int loading = 2131297342;
  
  public static final int loading_progress = 2131297343;
  
  public static final int loading_text = 2131297344;
  
  public static final int local_iv = 2131297345;
  
  public static final int lock_cover = 2131297346;
  
  public static final int loginContainer = 2131297347;
  
  public static final int loginZingIDForm = 2131297348;
  
  public static final int login_bt = 2131297349;
  
  public static final int login_cb = 2131297350;
  
  public static final int login_code = 2131297351;
  
  public static final int login_edit = 2131297352;
  
  public static final int login_form = 2131297353;
  
  public static final int login_img2 = 2131297354;
  
  public static final int login_list = 2131297355;
  
  public static final int login_module = 2131297356;
  
  public static final int login_module_parent = 2131297357;
  
  public static final int login_phone = 2131297358;
  
  public static final int login_tip = 2131297359;
  
  public static final int login_tv = 2131297360;
  
  public static final int login_user_name = 2131297361;
  
  public static final int login_user_password = 2131297362;
  
  public static final int logout = 2131297363;
  
  public static final int longImg = 2131297364;
  
  public static final int love = 2131297365;
  
  public static final int lucky_box = 2131297366;
  
  public static final int lucky_box_root = 2131297367;
  
  public static final int lv_chat = 2131297368;
  
  public static final int main_container = 2131297369;
  
  public static final int main_root = 2131297370;
  
  public static final int manage = 2131297371;
  
  public static final int manager_layout = 2131297372;
  
  public static final int mask = 2131297373;
  
  public static final int mask_top = 2131297374;
  
  public static final int masked = 2131297375;
  
  public static final int match_parent = 2131297376;
  
  public static final int meFragment = 2131297377;
  
  public static final int me_module = 2131297378;
  
  public static final int media_actions = 2131297379;
  
  public static final int member_sign = 2131297380;
  
  public static final int menu_crop = 2131297381;
  
  public static final int menu_eidt_save = 2131297382;
  
  public static final int menu_id_complete = 2131297383;
  
  public static final int menu_id_confirm = 2131297384;
  
  public static final int menu_id_skip = 2131297385;
  
  public static final int menu_loader = 2131297386;
  
  public static final int menu_share = 2131297387;
  
  public static final int message = 2131297388;
  
  public static final int message_filter = 2131297389;
  
  public static final int message_root = 2131297390;
  
  public static final int messenger_send_button = 2131297391;
  
  public static final int middle = 2131297392;
  
  public static final int mini = 2131297393;
  
  public static final int mixed = 2131297394;
  
  /**
   * money (2131297395), moneyRecyclerView (2131297396) and money_layout (2131297397) follow the
   * usual rule: the bare stem first, then the camel-case form, then the underscore form.
   */
  public static final int money = 2131297395;
  
  public static final int moneyRecyclerView = 2131297396;
  
  public static final int money_layout = 2131297397;
  
  public static final int month_grid = 2131297398;
  
  public static final int month_navigation_bar = 2131297399;
  
  public static final int month_navigation_fragment_toggle = 2131297400;
  
  public static final int month_navigation_next = 2131297401;
  
  public static final int month_navigation_previous = 2131297402;
  
  public static final int month_title = 2131297403;
  
  public static final int motion_base = 2131297404;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297405;
  
  public static final int mtrl_calendar_days_of_week = 2131297406;
  
  public static final int mtrl_calendar_frame = 2131297407;
  
  public static final int mtrl_calendar_main_pane = 2131297408;
  
  public static final int mtrl_calendar_months = 2131297409;
  
  public static final int mtrl_calendar_selection_frame = 2131297410;
  
  public static final int mtrl_calendar_text_input_frame = 2131297411;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297412;
  
  public static final int mtrl_card_checked_layer_id = 2131297413;
  
  public static final int mtrl_child_content_container = 2131297414;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297415;
  
  public static final int mtrl_motion_snapshot_view = 2131297416;
  
  public static final int mtrl_picker_fullscreen = 2131297417;
  
  public static final int mtrl_picker_header = 2131297418;
  
  public static final int mtrl_picker_header_selection_text = 2131297419;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297420;
  
  public static final int mtrl_picker_header_toggle = 2131297421;
  
  public static final int mtrl_picker_text_input_date = 2131297422;
  
  public static final int mtrl_picker_text_input_range_end = 2131297423;
  
  public static final int mtrl_picker_text_input_range_start = 2131297424;
  
  public static final int mtrl_picker_title_text = 2131297425;
  
  public static final int multiply = 2131297426;
  
  public static final int musicSeekBar = 2131297427;
  
  public static final int my_room_layout = 2131297428;
  
  public static final int my_room_manager_layout = 2131297429;
  
  /**
   * name (2131297430) starts name_0 through name_7 at 2131297431 to 2131297438, so name_N equals
   * name + N + 1. name_copy (2131297439) and name_layout come next, since digits sort before
   * lowercase letters.
   */
  public static final int name = 2131297430;
  
  public static final int name_0 = 2131297431;
  
  public static final int name_1 = 2131297432;
  
  public static final int name_2 = 2131297433;
  
  public static final int name_3 = 2131297434;
  
  public static final int name_4 = 2131297435;
  
  public static final int name_5 = 2131297436;
  
  public static final int name_6 = 2131297437;
  
  public static final int name_7 = 2131297438;
  
  public static final int name_copy = 2131297439;
  
  public static final int name_layout = 2131297440;
  
  public static final int nav_controller_view_tag = 2131297441;
  
  public static final int nav_graph = 2131297442;
  
  public static final int navigation_header_container = 2131297443;
  
  public static final int never = 2131297444;
  
  public static final int never_display = 2131297445;
  
  public static final int next = 2131297446;
  
  public static final int nextOrDone = 2131297447;
  
  public static final int nick_editor = 2131297448;
  
  public static final int nickname = 2131297449;
  
  public static final int nickname_layout = 2131297450;
  
  public static final int nickname_sex_level = 2131297451;
  
  public static final int noScroll = 2131297452;
  
  public static final int noState = 2131297453;
  
  public static final int no_data = 2131297454;
  
  public static final int no_result_layout = 2131297455;
  
  public static final int no_task_data = 2131297456;
  
  public static final int none = 2131297457;
  
  public static final int normal = 2131297458;
  
  public static final int notification_background = 2131297459;
  
  public static final int notification_main_column = 2131297460;
  
  public static final int notification_main_column_container = 2131297461;
  
  public static final int notify_agree = 2131297462;
  
  public static final int notify_allow_game_open = 2131297463;
  
  public static final int notify_game_open = 2131297464;
  
  public static final int notify_invite = 2131297465;
  
  public static final int notify_live = 2131297466;
  
  public static final int nowrap = 2131297467;
  
  public static final int off = 2131297468;
  
  public static final int on = 2131297469;
  
  public static final int onAttachStateChangeListener = 2131297470;
  
  public static final int onDateChanged = 2131297471;
  
  public static final int one_line = 2131297472;
  
  public static final int onlinePopulationTv = 2131297473;
  
  public static final int open_graph = 2131297474;
  
  public static final int open_photo = 2131297475;
  
  public static final int operate_black_user = 2131297476;
  
  public static final int operate_vice_owner = 2131297477;
  
  public static final int opinion_contact = 2131297478;
  
  public static final int opinion_content = 2131297479;
  
  public static final int origin_image = 2131297480;
  
  public static final int other = 2131297481;
  
  public static final int other_choose_pk_bt = 2131297482;
  
  public static final int outline = 2131297483;
  
  public static final int oval = 2131297484;
  
  public static final int packViewpager = 2131297485;
  
  public static final int packed = 2131297486;
  
  public static final int packet = 2131297487;
  
  public static final int packet_rank = 2131297488;
  
  public static final int packet_tip = 2131297489;
  
  public static final int page = 2131297490;
  
  public static final int pan = 2131297491;
  
  public static final int parallax = 2131297492;
  
  public static final int parent = 2131297493;
  
  public static final int parent0 = 2131297494;
  
  public static final int parent1 = 2131297495;
  
  public static final int parentPanel = 2131297496;
  
  public static final int parentRelative = 2131297497;
  
  public static final int parent_matrix = 2131297498;
  
  public static final int pass_container = 2131297499;
  
  public static final int password = 2131297500;
  
  public static final int password_toggle = 2131297501;
  
  public static final int path = 2131297502;
  
  public static final int pathRelative = 2131297503;
  
  public static final int pay_button = 2131297504;
  
  public static final int pay_content = 2131297505;
  
  public static final int pay_list = 2131297506;
  
  public static final int payment_method_container = 2131297507;
  
  public static final int peekHeight = 2131297508;
  
  public static final int percent = 2131297509;
  
  public static final int phoneNumber = 2131297510;
  
  public static final int phone_copy = 2131297511;
  
  public static final int phone_editor = 2131297512;
  
  public static final int phone_no = 2131297513;
  
  public static final int phone_num = 2131297514;
  
  public static final int phone_number = 2131297515;
  
  public static final int photo_recycler_view = 2131297516;
  
  public static final int pictureLeftBack = 2131297517;
  
  public static final int picture_id_preview = 2131297518;
  
  public static final int picture_recycler = 2131297519;
  
  public static final int picture_right = 2131297520;
  
  public static final int picture_send = 2131297521;
  
  public static final int picture_title = 2131297522;
  
  public static final int picture_tvMediaNum = 2131297523;
  
  public static final int picture_tv_cancel = 2131297524;
  
  public static final int picture_tv_ok = 2131297525;
  
  public static final int picture_tv_photo = 2131297526;
  
  public static final int picture_tv_video = 2131297527;
  
  public static final int pin = 2131297528;
  
  public static final int pk_description = 2131297529;
  
  public static final int pk_invite_content = 2131297530;
  
  public static final int pk_iv = 2131297531;
  
  public static final int pk_layout = 2131297532;
  
  public static final int pk_layout_top = 2131297533;
  
  public static final int pk_live_root = 2131297534;
  
  public static final int pk_owner = 2131297535;
  
  public static final int pk_recycleView = 2131297536;
  
  public static final int pk_refuse_bt = 2131297537;
  
  public static final int pk_refuse_content = 2131297538;
  
  public static final int pk_result = 2131297539;
  
  public static final int pk_result_bg = 2131297540;
  
  public static final int pk_result_iv1 = 2131297541;
  
  public static final int pk_result_iv2 = 2131297542;
  
  public static final int pk_result_iv3 = 2131297543;
  
  public static final int pk_success_title = 2131297544;
  
  public static final int pk_time = 2131297545;
  
  public static final int pk_turn_to = 2131297546;
  
  public static final int popup_select_country = 2131297547;
  
  public static final int portrait = 2131297548;
  
  public static final int position = 2131297549;
  
  public static final int positionIcon = 2131297550;
  
  public static final int postLayout = 2131297551;
  
  public static final int preview = 2131297552;
  
  public static final int preview_image = 2131297553;
  
  public static final int preview_pager = 2131297554;
  
  public static final int privacy_protect_layout = 2131297555;
  
  public static final int profile_fans_rank = 2131297556;
  
  public static final int profile_myfamily = 2131297557;
  
  public static final int profile_usercash_arrow = 2131297558;
  
  public static final int progress = 2131297559;
  
  public static final int progress_bar = 2131297560;
  
  public static final int progress_circular = 2131297561;
  
  public static final int progress_crash = 2131297562;
  
  public static final int progress_horizontal = 2131297563;
  
  public static final int progress_loading = 2131297564;
  
  public static final int pushNodeItemRl = 2131297565;
  
  public static final int push_copy = 2131297566;
  
  public static final int pv_roomPhoto = 2131297567;
  
  public static final int pwd_tip = 2131297568;
  
  public static final int queue = 2131297569;
  
  public static final int quick_send_gift = 2131297570;
  
  public static final int quick_spot_tip = 2131297571;
  
  public static final int quote_tweet_holder = 2131297572;
  
  public static final int radial = 2131297573;
  
  public static final int radio = 2131297574;
  
  public static final int radioGroup_activity = 2131297575;
  
  public static final int radioGroup_main = 2131297576;
  
  public static final int rank_num = 2131297577;
  
  public static final int rank_num_layout = 2131297578;
  
  public static final int ratio = 2131297579;
  
  public static final int rc_list_message = 2131297580;
  
  public static final int reason = 2131297581;
  
  public static final int reason_list = 2131297582;
  
  public static final int reason_select = 2131297583;
  
  public static final int rec = 2131297584;
  
  public static final int recharge = 2131297585;
  
  public static final int recommend_list = 2131297586;
  
  public static final int recovery_guest = 2131297587;
  
  public static final int rectangle = 2131297588;
  
  public static final int rectangles = 2131297589;
  
  /**
   * recycleView, recyclerView and recycler_view are three constants: 2131297590, 2131297591 and
   * 2131297595. The recycler_message, recycler_room_user and recycler_user names sort between the
   * last two.
   */
  public static final int recycleView = 2131297590;
  
  public static final int recyclerView = 2131297591;
  
  public static final int recycler_message = 2131297592;
  
  public static final int recycler_room_user = 2131297593;
  
  public static final int recycler_user = 2131297594;
  
  public static final int recycler_view = 2131297595;
  
  public static final int red_packet_rain = 2131297596;
  
  public static final int red_packet_tip = 2131297597;
  
  public static final int refreshLayout = 2131297598;
  
  public static final int refreshTv = 2131297599;
  
  public static final int regis_acc = 2131297600;
  
  public static final int regist_tv = 2131297601;
  
  public static final int register_bt = 2131297602;
  
  public static final int register_identify_number = 2131297603;
  
  public static final int relativelayout = 2131297604;
  
  public static final int renew = 2131297605;
  
  public static final int report = 2131297606;
  
  public static final int report_button = 2131297607;
  
  public static final int request_certificate_guest = 2131297608;
  
  public static final int resend = 2131297609;
  
  public static final int resolvingPowerTv = 2131297610;
  
  public static final int result_list = 2131297611;
  
  public static final int retry = 2131297612;
  
  public static final int retry_container = 2131297613;
  
  public static final int reverseSawtooth = 2131297614;
  
  public static final int rgMain = 2131297615;
  
  public static final int right = 2131297616;
  
  public static final int right_icon = 2131297617;
  
  public static final int right_side = 2131297618;
  
  public static final int ring = 2131297619;
  
  /**
   * The eleven camel-case rl names, from rlAlbum (2131297620) to rlTop (2131297630), come before
   * rl_activity at 2131297631.
   */
  public static final int rlAlbum = 2131297620;
  
  public static final int rlBg = 2131297621;
  
  public static final int rlBigWin = 2131297622;
  
  public static final int rlBottom = 2131297623;
  
  public static final int rlGiftInfo = 2131297624;
  
  public static final int rlNoData = 2131297625;
  
  public static final int rlOpen = 2131297626;
  
  public static final int rlSearch = 2131297627;
  
  public static final int rlSeekBar = 2131297628;
  
  public static final int rlToolBar = 2131297629;
  
  public static final int rlTop = 2131297630;
  
  public static final int rl_activity = 2131297631;
  
  public static final int rl_anchor_info = 2131297632;
  
  public static final int rl_beautiful = 2131297633;
  
  public static final int rl_big_gift_layout = 2131297634;
  
  public static final int rl_bottom = 2131297635;
  
  public static final int rl_bottom_button = 2131297636;
  
  public static final int rl_bottom_view = 2131297637;
  
  public static final int rl_card1 = 2131297638;
  
  public static final int rl_card2 = 2131297639;
  
  public static final int rl_chart_list_bottom = 2131297640;
  
  public static final int rl_close = 2131297641;
  
  public static final int rl_coning = 2131297642;
  
  public static final int rl_content = 2131297643;
  
  /**
   * rl_denoising (2131297644) and rl_enlarge (2131297646) have rl_development_filter between them.
   * rl_ruddy comes only at 2131297671, so this six-word set is not consecutive under the rl_
   * prefix either.
   */
  public static final int rl_denoising = 2131297644;
  
  public static final int rl_development_filter = 2131297645;
  
  public static final int rl_enlarge = 2131297646;
  
  public static final int rl_family_layout = 2131297647;
  
  public static final int rl_fans_tip = 2131297648;
  
  public static final int rl_filter_icons = 2131297649;
  
  public static final int rl_firecracker = 2131297650;
  
  public static final int rl_firework_box = 2131297651;
  
  public static final int rl_firework_gift = 2131297652;
  
  public static final int rl_firework_transfer = 2131297653;
  
  public static final int rl_first_gift = 2131297654;
  
  public static final int rl_follow_gift = 2131297655;
  
  public static final int rl_full = 2131297656;
  
  public static final int rl_gift_container = 2131297657;
  
  public static final int rl_gulide_game = 2131297658;
  
  public static final int rl_gulide_translate = 2131297659;
  
  public static final int rl_home_toolbar = 2131297660;
  
  public static final int rl_intercept_gift = 2131297661;
  
  public static final int rl_join_miaolive = 2131297662;
  
  public static final int rl_makeup_groups = 2131297663;
  
  public static final int rl_makeup_icons = 2131297664;
  
  public static final int rl_message_filter = 2131297665;
  
  public static final int rl_mode_switch = 2131297666;
  
  public static final int rl_notify_live = 2131297667;
  
  public static final int rl_play = 2131297668;
  
  public static final int rl_recycle = 2131297669;
  
  public static final int rl_red = 2131297670;
  
  public static final int rl_ruddy = 2131297671;
  
  public static final int rl_sdAnim = 2131297672;
  
  public static final int rl_second_gift = 2131297673;
  
  public static final int rl_slim = 2131297674;
  
  public static final int rl_smooth = 2131297675;
  
  public static final int rl_svga = 2131297676;
  
  public static final int rl_third_gift = 2131297677;
  
  public static final int rl_title = 2131297678;
  
  public static final int rl_user_bg = 2131297679;
  
  public static final int rl_white = 2131297680;
  
  public static final int rl_win_tip = 2131297681;
  
  public static final int roomIpTv = 2131297682;
  
  public static final int roomIp_copy = 2131297683;
  
  public static final int room_act_new = 2131297684;
  
  public static final int room_game = 2131297685;
  
  public static final int room_manager_item = 2131297686;
  
  public static final int room_no_task_layout = 2131297687;
  
  public static final int room_root = 2131297688;
  
  public static final int room_share = 2131297689;
  
  /**
   * root (2131297690), rootView (2131297691), rootViewBg (2131297692) and root_view (2131297696)
   * are four constants. rootView and root_view differ only by the underscore, which places
   * root_base, root_container and root_t between them.
   */
  public static final int root = 2131297690;
  
  public static final int rootView = 2131297691;
  
  public static final int rootViewBg = 2131297692;
  
  public static final int root_base = 2131297693;
  
  public static final int root_container = 2131297694;
  
  public static final int root_t = 2131297695;
  
  public static final int root_view = 2131297696;
  
  public static final int rotate_scroll_wheel = 2131297697;
  
  public static final int round = 2131297698;
  
  public static final int roundProgressBar = 2131297699;
  
  public static final int rounded = 2131297700;
  
  public static final int rounded_corners = 2131297701;
  
  public static final int row = 2131297702;
  
  public static final int row_index_key = 2131297703;
  
  public static final int row_reverse = 2131297704;
  
  public static final int rtv_msg_tip = 2131297705;
  
  public static final int rv = 2131297706;
  
  public static final int rvList = 2131297707;
  
  public static final int rv_beauty_and_filter_options = 2131297708;
  
  public static final int rv_beauty_base = 2131297709;
  
  public static final int rv_beauty_options = 2131297710;
  
  public static final int rv_filter_icons = 2131297711;
  
  public static final int rv_filter_strength = 2131297712;
  
  public static final int rv_gallery = 2131297713;
  
  public static final int rv_gift_item = 2131297714;
  
  public static final int rv_gift_list = 2131297715;
  
  public static final int rv_makeup_icons = 2131297716;
  
  public static final int rv_manager = 2131297717;
  
  public static final int rv_public_chat = 2131297718;
  
  public static final int rv_public_chat_line = 2131297719;
  
  public static final int rv_queue = 2131297720;
  
  public static final int rv_recm = 2131297721;
  
  public static final int rv_room_user = 2131297722;
  
  public static final int rv_seat = 2131297723;
  
  public static final int save = 2131297724;
  
  public static final int save_non_transition_alpha = 2131297725;
  
  public static final int save_overlay_view = 2131297726;
  
  public static final int sawtooth = 2131297727;
  
  public static final int sb_filter_strength = 2131297728;
  
  public static final int scale = 2131297729;
  
  public static final int scale_scroll_wheel = 2131297730;
  
  public static final int screen = 2131297731;
  
  public static final int scroll = 2131297732;
  
  public static final int scrollIndicatorDown = 2131297733;
  
  public static final int scrollIndicatorUp = 2131297734;
  
  public static final int scrollView = 2131297735;
  
  public static final int scrollable = 2131297736;
  
  public static final int scrollview = 2131297737;
  
  public static final int sd_anchor_cover = 2131297738;
  
  public static final int sd_anim_bg = 2131297739;
  
  public static final int sd_background_head = 2131297740;
  
  public static final int sd_bgView = 2131297741;
  
  public static final int sd_blue_my_anim = 2131297742;
  
  public static final int sd_first_gift = 2131297743;
  
  public static final int sd_follow_gift_icon = 2131297744;
  
  public static final int sd_follow_send_gift_icon = 2131297745;
  
  public static final int sd_gift_icon = 2131297746;
  
  public static final int sd_head = 2131297747;
  
  public static final int sd_intercept_gift_icon = 2131297748;
  
  public static final int sd_intercept_send_gift_icon = 2131297749;
  
  public static final int sd_maserati = 2131297750;
  
  public static final int sd_my_anchor = 2131297751;
  
  public static final int sd_my_anchor_anim = 2131297752;
  
  public static final int sd_my_anchor_layout = 2131297753;
  
  public static final int sd_next_anchor_cover = 2131297754;
  
  public static final int sd_other_anchor = 2131297755;
  
  public static final int sd_other_anchor_anim = 2131297756;
  
  public static final int sd_other_anchor_layout = 2131297757;
  
  public static final int sd_public_anchor = 2131297758;
  
  public static final int sd_red_other_anim = 2131297759;
  
  public static final int sd_second_gift = 2131297760;
  
  public static final int sd_third_gift = 2131297761;
  
  public static final int sd_win_big_prize = 2131297762;
  
  public static final int seal = 2131297763;
  
  public static final int search = 2131297764;
  
  public static final int searchRecommend = 2131297765;
  
  public static final int search_badge = 2131297766;
  
  public static final int search_bar = 2131297767;
  
  public static final int search_button = 2131297768;
  
  public static final int search_city_delete = 2131297769;
  
  public static final int search_city_list = 2131297770;
  
  public static final int search_close_btn = 2131297771;
  
  public static final int search_content_city = 2131297772;
  
  public static final int search_edit_frame = 2131297773;
  
  public static final int search_go_btn = 2131297774;
  
  public static final int search_layout = 2131297775;
  
  public static final int search_mag_icon = 2131297776;
  
  public static final int search_plate = 2131297777;
  
  public static final int search_src_text = 2131297778;
  
  public static final int search_user_delete = 2131297779;
  
  public static final int search_user_list = 2131297780;
  
  public static final int search_voice_btn = 2131297781;
  
  public static final int second_coin = 2131297782;
  
  public static final int second_line = 2131297783;
  
  public static final int secret = 2131297784;
  
  public static final int seekBarLayout = 2131297785;
  
  /**
   * seek_bar_denoising through seek_bar_white fill 2131297786 to 2131297791 without a break,
   * because no other seek_bar_ name sorts between them. For these six words, seek_bar_X is
   * seek_bar_denoising plus a fixed step that matches the guideline_ set.
   */
  public static final int seek_bar_denoising = 2131297786;
  
  public static final int seek_bar_enlarge = 2131297787;
  
  public static final int seek_bar_ruddy = 2131297788;
  
  public static final int seek_bar_slim = 2131297789;
  
  public static final int seek_bar_smooth = 2131297790;
  
  public static final int seek_bar_white = 2131297791;
  
  public static final int seekbar = 2131297792;
  
  public static final int seekbar_value = 2131297793;
  
  public static final int select = 2131297794;
  
  public static final int select_bar_layout = 2131297795;
  
  public static final int select_dialog_listview = 2131297796;
  
  public static final int selected = 2131297797;
  
  public static final int setting = 2131297798;
  
  public static final int setting_layout = 2131297799;
  
  public static final int sex = 2131297800;
  
  public static final int sex_layout = 2131297801;
  
  public static final int shareTimesTv = 2131297802;
  
  public static final int shortcut = 2131297803;
  
  public static final int showCustom = 2131297804;
  
  public static final int showHome = 2131297805;
  
  public static final int showTitle = 2131297806;
  
  public static final int show_dir = 2131297807;
  
  public static final int sign = 2131297808;
  
  public static final int sign_editor = 2131297809;
  
  public static final int sign_layout = 2131297810;
  
  public static final int sign_up = 2131297811;
  
  /**
   * The seven sign names sort by spelling, not by count: five (2131297812), four, one
   * (2131297814), seven, six, three, two (2131297818). The nth entry cannot be reached by adding n
   * to signone.
   */
  public static final int signfive = 2131297812;
  
  public static final int signfour = 2131297813;
  
  public static final int signone = 2131297814;
  
  public static final int signseven = 2131297815;
  
  public static final int signsix = 2131297816;
  
  public static final int signthree = 2131297817;
  
  public static final int signtwo = 2131297818;
  
  public static final int sin = 2131297819;
  
  public static final int skipCollapsed = 2131297820;
  
  public static final int skip_layout = 2131297821;
  
  public static final int slide = 2131297822;
  
  public static final int small = 2131297823;
  
  public static final int smallLabel = 2131297824;
  
  public static final int sms_root_container = 2131297825;
  
  public static final int snackbar_action = 2131297826;
  
  public static final int snackbar_text = 2131297827;
  
  public static final int snap = 2131297828;
  
  public static final int snapMargins = 2131297829;
  
  public static final int space = 2131297830;
  
  public static final int space_around = 2131297831;
  
  public static final int space_between = 2131297832;
  
  public static final int space_evenly = 2131297833;
  
  public static final int spacer = 2131297834;
  
  public static final int spinner = 2131297835;
  
  public static final int splash_ad = 2131297836;
  
  public static final int spline = 2131297837;
  
  public static final int split_action_bar = 2131297838;
  
  public static final int spread = 2131297839;
  
  public static final int spread_inside = 2131297840;
  
  public static final int square = 2131297841;
  
  public static final int square_corners = 2131297842;
  
  public static final int src_atop = 2131297843;
  
  public static final int src_in = 2131297844;
  
  public static final int src_over = 2131297845;
  
  public static final int srl_classics_arrow = 2131297846;
  
  public static final int srl_classics_center = 2131297847;
  
  public static final int srl_classics_progress = 2131297848;
  
  public static final int srl_classics_title = 2131297849;
  
  public static final int srl_classics_update = 2131297850;
  
  public static final int ss_switch = 2131297851;
  
  public static final int standard = 2131297852;
  
  /**
   * start (2131297853), start0 and start1 mirror end, end0 and end1 at 2131296705 to 2131296707.
   * The suffix steps by one in both groups, but the groups themselves are 1148 apart.
   */
  public static final int start = 2131297853;
  
  public static final int start0 = 2131297854;
  
  public static final int start1 = 2131297855;
  
  public static final int startHorizontal = 2131297856;
  
  public static final int startVertical = 2131297857;
  
  public static final int state_aspect_ratio = 2131297858;
  
  public static final int state_rotate = 2131297859;
  
  public static final int state_scale = 2131297860;
  
  public static final int staticLayout = 2131297861;
  
  public static final int staticPostLayout = 2131297862;
  
  public static final int status_bar_latest_event_content = 2131297863;
  
  public static final int steam_copy = 2131297864;
  
  public static final int stickyLayout = 2131297865;
  
  public static final int stop = 2131297866;
  
  public static final int streamNameTv = 2131297867;
  
  public static final int stretch = 2131297868;
  
  public static final int submenuarrow = 2131297869;
  
  public static final int submit = 2131297870;
  
  public static final int submit_area = 2131297871;
  
  public static final int submit_cmnd = 2131297872;
  
  public static final int submit_cmnd_number = 2131297873;
  
  public static final int submit_email_guard = 2131297874;
  
  public static final int sucroot_view = 2131297875;
  
  public static final int suggestIv = 2131297876;
  
  public static final int suggest_layout = 2131297877;
  
  public static final int superkit = 2131297878;
  
  public static final int support = 2131297879;
  
  public static final int support_container = 2131297880;
  
  public static final int surfaceView = 2131297881;
  
  public static final int sv_video = 2131297882;
  
  public static final int sw_test = 2131297883;
  
  public static final int sweep = 2131297884;
  
  public static final int swipeHotRefreshLayout = 2131297885;
  
  public static final int swipeLayout = 2131297886;
  
  public static final int swipeMenuLayout = 2131297887;
  
  public static final int swipeRefreshLayout = 2131297888;
  
  public static final int swipe_layout = 2131297889;
  
  public static final int switchWidget = 2131297890;
  
  public static final int systemHelper = 2131297891;
  
  public static final int systemMessage = 2131297892;
  
  public static final int systemMsg = 2131297893;
  
  public static final int tabLayout = 2131297894;
  
  public static final int tabMode = 2131297895;
  
  public static final int tabPackLayout = 2131297896;
  
  public static final int tab_layout = 2131297897;
  
  public static final int tag_accessibility_actions = 2131297898;
  
  public static final int tag_accessibility_clickable_spans = 2131297899;
  
  public static final int tag_accessibility_heading = 2131297900;
  
  public static final int tag_accessibility_pane_title = 2131297901;
  
  public static final int tag_screen_reader_focusable = 2131297902;
  
  public static final int tag_transition_group = 2131297903;
  
  public static final int tag_unhandled_key_event_manager = 2131297904;
  
  public static final int tag_unhandled_key_listeners = 2131297905;
  
  public static final int take_camera = 2131297906;
  
  public static final int take_photo = 2131297907;
  
  public static final int task_icon = 2131297908;
  
  public static final int task_recycler_view = 2131297909;
  
  public static final int term = 2131297910;
  
  public static final int test_checkbox_android_button_tint = 2131297911;
  
  public static final int test_checkbox_app_button_tint = 2131297912;
  
  public static final int test_radiobutton_android_button_tint = 2131297913;
  
  public static final int test_radiobutton_app_button_tint = 2131297914;
  
  /**
   * text (2131297915) is followed directly by text2 (2131297916), since a digit sorts before any
   * letter. The camel-case text names then run up to textWatcher (2131297922), and only then do
   * the text_ names start, at 2131297923.
   */
  public static final int text = 2131297915;
  
  public static final int text2 = 2131297916;
  
  public static final int textEnd = 2131297917;
  
  public static final int textSpacerNoButtons = 2131297918;
  
  public static final int textSpacerNoTitle = 2131297919;
  
  public static final int textStart = 2131297920;
  
  public static final int textView1 = 2131297921;
  
  public static final int textWatcher = 2131297922;
  
  public static final int text_input_end_icon = 2131297923;
  
  public static final int text_input_start_icon = 2131297924;
  
  public static final int text_title_alert = 2131297925;
  
  public static final int text_view_crop = 2131297926;
  
  public static final int text_view_rotate = 2131297927;
  
  public static final int text_view_scale = 2131297928;
  
  public static final int textinput_counter = 2131297929;
  
  public static final int textinput_error = 2131297930;
  
  public static final int textinput_helper_text = 2131297931;
  
  public static final int textinput_placeholder = 2131297932;
  
  public static final int textinput_prefix_text = 2131297933;
  
  public static final int textinput_suffix_text = 2131297934;
  
  public static final int textureView = 2131297935;
  
  public static final int third_coin = 2131297936;
  
  public static final int thumb = 2131297937;
  
  public static final int time = 2131297938;
  
  public static final int timerTick = 2131297939;
  
  public static final int tip = 2131297940;
  
  public static final int tips_group = 2131297941;
  
  /**
   * title (2131297942) and title_TextView (2131297946) have three camel-case title names between
   * them. content_TextView, at 2131296611, shares the suffix but not any arithmetic relation.
   */
  public static final int title = 2131297942;
  
  public static final int titleDividerNoCustom = 2131297943;
  
  public static final int titleRl = 2131297944;
  
  public static final int titleViewBg = 2131297945;
  
  public static final int title_TextView = 2131297946;
  
  public static final int title_confirm_cmnd = 2131297947;
  
  public static final int title_forget_pass = 2131297948;
  
  public static final int title_sent_email_confirm = 2131297949;
  
  public static final int title_template = 2131297950;
  
  public static final int tl_title = 2131297951;
  
  public static final int toUser = 2131297952;
  
  public static final int toUser_gift = 2131297953;
  
  public static final int toast_layout_root = 2131297954;
  
  public static final int toggle = 2131297955;
  
  public static final int toolbar = 2131297956;
  
  public static final int toolbar_title = 2131297957;
  
  public static final int toolbarbg = 2131297958;
  
  public static final int toolbartitle = 2131297959;
  
  public static final int tooltip_bottomframe = 2131297960;
  
  public static final int tooltip_contentholder = 2131297961;
  
  public static final int tooltip_contenttv = 2131297962;
  
  public static final int tooltip_pointer_down = 2131297963;
  
  public static final int tooltip_pointer_up = 2131297964;
  
  public static final int tooltip_shadow = 2131297965;
  
  public static final int tooltip_topframe = 2131297966;
  
  public static final int top = 2131297967;
  
  public static final int topPanel = 2131297968;
  
  public static final int top_layer_layout = 2131297969;
  
  public static final int top_light = 2131297970;
  
  public static final int top_line = 2131297971;
  
  public static final int touch_outside = 2131297972;
  
  public static final int transitionToEnd = 2131297973;
  
  public static final int transitionToStart = 2131297974;
  
  public static final int transition_current_scene = 2131297975;
  
  public static final int transition_layout_save = 2131297976;
  
  public static final int transition_position = 2131297977;
  
  public static final int transition_scene_layoutid_cache = 2131297978;
  
  public static final int transition_transform = 2131297979;
  
  /**
   * translate_1, translate_11, translate_2 and translate_22 take 2131297980 to 2131297983.
   * translate_11 sorts before translate_2 as text. Translate, with a capital, is 1687 places lower
   * at 2131296293.
   */
  public static final int translate_1 = 2131297980;
  
  public static final int translate_11 = 2131297981;
  
  public static final int translate_2 = 2131297982;
  
  public static final int translate_22 = 2131297983;
  
  public static final int triangle = 2131297984;
  
  public static final int trimmer_view = 2131297985;
  
  public static final int tt_back = 2131297986;
  
  public static final int tt_back_form = 2131297987;
  
  public static final int tt_back_form1 = 2131297988;
  
  public static final int tt_back_form_cmnd = 2131297989;
  
  public static final int tt_continue_login = 2131297990;
  
  public static final int tv = 2131297991;
  
  /**
   * The 41 camel-case tv names, from tvAddFirst (2131297992) to tvUnReadCount (2131298032), come
   * before every tv_ name.
   */
  public static final int tvAddFirst = 2131297992;
  
  public static final int tvAddSecond = 2131297993;
  
  public static final int tvAreaCode = 2131297994;
  
  public static final int tvBackpack = 2131297995;
  
  public static final int tvBigWinNum = 2131297996;
  
  public static final int tvBillCount = 2131297997;
  
  public static final int tvBinding = 2131297998;
  
  public static final int tvBlindContent = 2131297999;
  
  public static final int tvBlindTitle = 2131298000;
  
  public static final int tvCamera = 2131298001;
  
  public static final int tvCheck = 2131298002;
  
  public static final int tvCoin = 2131298003;
  
  public static final int tvConfirm = 2131298004;
  
  public static final int tvContent = 2131298005;
  
  public static final int tvContext = 2131298006;
  
  public static final int tvCount = 2131298007;
  
  public static final int tvCurrentVip = 2131298008;
  
  public static final int tvDescribe = 2131298009;
  
  public static final int tvExperience = 2131298010;
  
  public static final int tvFirst2 = 2131298011;
  
  public static final int tvGift = 2131298012;
  
  public static final int tvGiftInfo = 2131298013;
  
  public static final int tvGiftTo = 2131298014;
  
  public static final int tvGo = 2131298015;
  
  public static final int tvHint = 2131298016;
  
  public static final int tvLeft = 2131298017;
  
  public static final int tvMediaNum = 2131298018;
  
  public static final int tvModify = 2131298019;
  
  public static final int tvMsgCount = 2131298020;
  
  public static final int tvName = 2131298021;
  
  public static final int tvNewIcon = 2131298022;
  
  public static final int tvPrice = 2131298023;
  
  public static final int tvRecharge = 2131298024;
  
  public static final int tvRight = 2131298025;
  
  public static final int tvSend = 2131298026;
  
  public static final int tvSideBarHint = 2131298027;
  
  public static final int tvSmallWin = 2131298028;
  
  public static final int tvTabTitle = 2131298029;
  
  public static final int tvTime = 2131298030;
  
  public static final int tvTitle = 2131298031;
  
  public static final int tvUnReadCount = 2131298032;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop (2131298033 to 2131298035) start the tv_ run because an
   * uppercase letter after the underscore sorts before every lowercase one. tv_add follows at
   * 2131298036.
   */
  public static final int tv_PlayPause = 2131298033;
  
  public static final int tv_Quit = 2131298034;
  
  public static final int tv_Stop = 2131298035;
  
  public static final int tv_add = 2131298036;
  
  public static final int tv_addfollow = 2131298037;
  
  public static final int tv_agree_title = 2131298038;
  
  public static final int tv_album = 2131298039;
  
  public static final int tv_album_name = 2131298040;
  
  public static final int tv_anchor_card = 2131298041;
  
  public static final int tv_anchor_queue = 2131298042;
  
  public static final int tv_announcement_tip = 2131298043;
  
  public static final int tv_area = 2131298044;
  
  public static final int tv_at = 2131298045;
  
  public static final int tv_baby = 2131298046;
  
  public static final int tv_baby_count = 2131298047;
  
  public static final int tv_backpack = 2131298048;
  
  public static final int tv_beauty = 2131298049;
  
  public static final int tv_birthday = 2131298050;
  
  public static final int tv_black_screen = 2131298051;
  
  public static final int tv_buy = 2131298052;
  
  public static final int tv_camera = 2131298053;
  
  public static final int tv_campaign_state = 2131298054;
  
  public static final int tv_campaign_title = 2131298055;
  
  /**
   * tv_cancel (2131298056), tv_cancle (2131298057) and tvcancel (2131298297) are three constants.
   * Their spellings differ in one or two characters, but each compares unequal to the others.
   */
  public static final int tv_cancel = 2131298056;
  
  public static final int tv_cancle = 2131298057;
  
  public static final int tv_cancle_queue = 2131298058;
  
  public static final int tv_cash_pool_count = 2131298059;
  
  public static final int tv_catFood = 2131298060;
  
  public static final int tv_catFoodFloat1 = 2131298061;
  
  public static final int tv_catFoodFloat2 = 2131298062;
  
  public static final int tv_certifitation_red = 2131298063;
  
  public static final int tv_change_pklist = 2131298064;
  
  public static final int tv_charm_text = 2131298065;
  
  public static final int tv_chatHe = 2131298066;
  
  public static final int tv_chatMe = 2131298067;
  
  public static final int tv_chat_content = 2131298068;
  
  public static final int tv_close = 2131298069;
  
  public static final int tv_code = 2131298070;
  
  public static final int tv_coin = 2131298071;
  
  public static final int tv_coin_count = 2131298072;
  
  public static final int tv_confirm = 2131298073;
  
  public static final int tv_connect_mai = 2131298074;
  
  public static final int tv_connect_mai_statu = 2131298075;
  
  public static final int tv_content = 2131298076;
  
  public static final int tv_content_default = 2131298077;
  
  public static final int tv_content_rules = 2131298078;
  
  public static final int tv_count = 2131298079;
  
  public static final int tv_countdown = 2131298080;
  
  public static final int tv_crash_value = 2131298081;
  
  public static final int tv_delete = 2131298082;
  
  public static final int tv_des = 2131298083;
  
  public static final int tv_desc1 = 2131298084;
  
  public static final int tv_desc2 = 2131298085;
  
  public static final int tv_describe = 2131298086;
  
  public static final int tv_down = 2131298087;
  
  public static final int tv_duration = 2131298088;
  
  public static final int tv_edit_red = 2131298089;
  
  public static final int tv_empty = 2131298090;
  
  public static final int tv_end_live = 2131298091;
  
  public static final int tv_end_title = 2131298092;
  
  public static final int tv_exit = 2131298093;
  
  public static final int tv_experience = 2131298094;
  
  public static final int tv_family = 2131298095;
  
  public static final int tv_family_name = 2131298096;
  
  public static final int tv_family_text = 2131298097;
  
  public static final int tv_fans_text = 2131298098;
  
  public static final int tv_filter_group = 2131298099;
  
  public static final int tv_filter_group_portrait = 2131298100;
  
  public static final int tv_filter_strength = 2131298101;
  
  public static final int tv_firecracker_desc1 = 2131298102;
  
  public static final int tv_firework_desc = 2131298103;
  
  public static final int tv_first = 2131298104;
  
  public static final int tv_first_unit_price = 2131298105;
  
  public static final int tv_folder_name = 2131298106;
  
  public static final int tv_follow = 2131298107;
  
  public static final int tv_followCount = 2131298108;
  
  public static final int tv_follow_text = 2131298109;
  
  public static final int tv_follow_tip = 2131298110;
  
  public static final int tv_friend_name = 2131298111;
  
  public static final int tv_from_name = 2131298112;
  
  public static final int tv_game_win_info = 2131298113;
  
  public static final int tv_getway = 2131298114;
  
  public static final int tv_gif = 2131298115;
  
  public static final int tv_gift = 2131298116;
  
  public static final int tv_giftNum = 2131298117;
  
  public static final int tv_gift_info = 2131298118;
  
  public static final int tv_gift_name = 2131298119;
  
  public static final int tv_gift_num = 2131298120;
  
  public static final int tv_gift_num_hint = 2131298121;
  
  public static final int tv_gift_title = 2131298122;
  
  public static final int tv_glory = 2131298123;
  
  public static final int tv_go = 2131298124;
  
  public static final int tv_go_charge = 2131298125;
  
  public static final int tv_go_imperial = 2131298126;
  
  public static final int tv_gochat = 2131298127;
  
  public static final int tv_goupdate = 2131298128;
  
  public static final int tv_hang_up = 2131298129;
  
  public static final int tv_home = 2131298130;
  
  public static final int tv_id = 2131298131;
  
  public static final int tv_idx = 2131298132;
  
  public static final int tv_ignore_message = 2131298133;
  
  public static final int tv_image = 2131298134;
  
  public static final int tv_inContent = 2131298135;
  
  public static final int tv_inName = 2131298136;
  
  public static final int tv_income = 2131298137;
  
  public static final int tv_index = 2131298138;
  
  public static final int tv_indicate = 2131298139;
  
  public static final int tv_input = 2131298140;
  
  public static final int tv_intercept_tip = 2131298141;
  
  public static final int tv_invite_live = 2131298142;
  
  public static final int tv_invite_title = 2131298143;
  
  public static final int tv_isGif = 2131298144;
  
  public static final int tv_key_count = 2131298145;
  
  public static final int tv_left = 2131298146;
  
  public static final int tv_lin = 2131298147;
  
  public static final int tv_line2 = 2131298148;
  
  public static final int tv_live_end_message = 2131298149;
  
  public static final int tv_live_manage = 2131298150;
  
  public static final int tv_live_time = 2131298151;
  
  public static final int tv_loading = 2131298152;
  
  public static final int tv_local = 2131298153;
  
  public static final int tv_localtion = 2131298154;
  
  public static final int tv_location = 2131298155;
  
  public static final int tv_long_chart = 2131298156;
  
  public static final int tv_makeup_group = 2131298157;
  
  public static final int tv_makeup_group_brow = 2131298158;
  
  public static final int tv_makeup_group_cheeks = 2131298159;
  
  public static final int tv_makeup_group_eye = 2131298160;
  
  public static final int tv_makeup_group_eyeball = 2131298161;
  
  public static final int tv_makeup_group_eyelash = 2131298162;
  
  public static final int tv_makeup_group_eyeliner = 2131298163;
  
  public static final int tv_makeup_group_face = 2131298164;
  
  public static final int tv_makeup_group_lip = 2131298165;
  
  public static final int tv_man = 2131298166;
  
  public static final int tv_message = 2131298167;
  
  public static final int tv_mic_name = 2131298168;
  
  public static final int tv_money = 2131298169;
  
  public static final int tv_msg = 2131298170;
  
  public static final int tv_musicStatus = 2131298171;
  
  public static final int tv_musicTime = 2131298172;
  
  public static final int tv_musicTotal = 2131298173;
  
  public static final int tv_mute = 2131298174;
  
  public static final int tv_my_anchor = 2131298175;
  
  public static final int tv_my_gift_total = 2131298176;
  
  public static final int tv_name = 2131298177;
  
  public static final int tv_newGame = 2131298178;
  
  public static final int tv_newtitle = 2131298179;
  
  public static final int tv_nick_name = 2131298180;
  
  public static final int tv_nickname = 2131298181;
  
  public static final int tv_noSend = 2131298182;
  
  public static final int tv_no_show = 2131298183;
  
  public static final int tv_nodata = 2131298184;
  
  public static final int tv_num = 2131298185;
  
  public static final int tv_nums = 2131298186;
  
  public static final int tv_ok = 2131298187;
  
  public static final int tv_online_count = 2131298188;
  
  public static final int tv_other_anchor = 2131298189;
  
  public static final int tv_other_gift_total = 2131298190;
  
  public static final int tv_page = 2131298191;
  
  public static final int tv_photo_count = 2131298192;
  
  public static final int tv_price = 2131298193;
  
  public static final int tv_private = 2131298194;
  
  public static final int tv_private_count = 2131298195;
  
  public static final int tv_process = 2131298196;
  
  public static final int tv_progress = 2131298197;
  
  public static final int tv_prompt = 2131298198;
  
  public static final int tv_queue = 2131298199;
  
  public static final int tv_recharge = 2131298200;
  
  public static final int tv_recm = 2131298201;
  
  public static final int tv_red = 2131298202;
  
  public static final int tv_redmessage = 2131298203;
  
  public static final int tv_remind = 2131298204;
  
  public static final int tv_reward = 2131298205;
  
  public static final int tv_right = 2131298206;
  
  public static final int tv_roll_info = 2131298207;
  
  public static final int tv_room_id = 2131298208;
  
  public static final int tv_room_name = 2131298209;
  
  public static final int tv_room_notice = 2131298210;
  
  public static final int tv_room_num = 2131298211;
  
  public static final int tv_room_pic = 2131298212;
  
  public static final int tv_room_pic_tip = 2131298213;
  
  public static final int tv_room_pwd = 2131298214;
  
  public static final int tv_room_title = 2131298215;
  
  public static final int tv_ruddy = 2131298216;
  
  public static final int tv_rules = 2131298217;
  
  public static final int tv_search = 2131298218;
  
  public static final int tv_search_user_delete = 2131298219;
  
  public static final int tv_second = 2131298220;
  
  public static final int tv_second_unit_price = 2131298221;
  
  public static final int tv_secret = 2131298222;
  
  public static final int tv_selectName = 2131298223;
  
  public static final int tv_selected = 2131298224;
  
  public static final int tv_send = 2131298225;
  
  public static final int tv_send_gift = 2131298226;
  
  public static final int tv_set = 2131298227;
  
  public static final int tv_set_controll = 2131298228;
  
  public static final int tv_set_mainlive = 2131298229;
  
  public static final int tv_sex_value = 2131298230;
  
  public static final int tv_share_title = 2131298231;
  
  public static final int tv_shot_room = 2131298232;
  
  public static final int tv_sign = 2131298233;
  
  public static final int tv_sign_desc = 2131298234;
  
  public static final int tv_spent_text = 2131298235;
  
  public static final int tv_state = 2131298236;
  
  public static final int tv_statu = 2131298237;
  
  /**
   * tv_step_1 to tv_step_3 (2131298238 to 2131298240) come before tv_step_tip_1 to tv_step_tip_3
   * (2131298241 to 2131298243), because every digit sorts before 't'.
   */
  public static final int tv_step_1 = 2131298238;
  
  public static final int tv_step_2 = 2131298239;
  
  public static final int tv_step_3 = 2131298240;
  
  public static final int tv_step_tip_1 = 2131298241;
  
  public static final int tv_step_tip_2 = 2131298242;
  
  public static final int tv_step_tip_3 = 2131298243;
  
  public static final int tv_submit = 2131298244;
  
  public static final int tv_sure = 2131298245;
  
  public static final int tv_tab_title = 2131298246;
  
  public static final int tv_tag = 2131298247;
  
  public static final int tv_task = 2131298248;
  
  public static final int tv_test_geetest = 2131298249;
  
  public static final int tv_test_geetest_cof = 2131298250;
  
  public static final int tv_test_geetest_cord = 2131298251;
  
  public static final int tv_third_unit_price = 2131298252;
  
  public static final int tv_ticket = 2131298253;
  
  public static final int tv_tilte = 2131298254;
  
  public static final int tv_time = 2131298255;
  
  public static final int tv_time_label = 2131298256;
  
  public static final int tv_tip = 2131298257;
  
  public static final int tv_tip1 = 2131298258;
  
  public static final int tv_tip3 = 2131298259;
  
  public static final int tv_tip4 = 2131298260;
  
  public static final int tv_tips = 2131298261;
  
  public static final int tv_title = 2131298262;
  
  public static final int tv_title_type = 2131298263;
  
  public static final int tv_to_name = 2131298264;
  
  public static final int tv_to_talk = 2131298265;
  
  public static final int tv_tool = 2131298266;
  
  public static final int tv_top_title = 2131298267;
  
  public static final int tv_topic = 2131298268;
  
  public static final int tv_tourist = 2131298269;
  
  public static final int tv_transfer = 2131298270;
  
  public static final int tv_transfer_door_tip = 2131298271;
  
  public static final int tv_transfer_info = 2131298272;
  
  public static final int tv_unread_message = 2131298273;
  
  public static final int tv_up = 2131298274;
  
  public static final int tv_update = 2131298275;
  
  public static final int tv_upgrade_info = 2131298276;
  
  public static final int tv_userIdx = 2131298277;
  
  public static final int tv_userName = 2131298278;
  
  public static final int tv_userName_t = 2131298279;
  
  public static final int tv_user_card = 2131298280;
  
  public static final int tv_user_fans = 2131298281;
  
  public static final int tv_user_follow = 2131298282;
  
  public static final int tv_username = 2131298283;
  
  public static final int tv_valid_time = 2131298284;
  
  public static final int tv_video = 2131298285;
  
  public static final int tv_video_looklive = 2131298286;
  
  public static final int tv_view_count = 2131298287;
  
  public static final int tv_view_num = 2131298288;
  
  public static final int tv_viewer = 2131298289;
  
  public static final int tv_viewer_label = 2131298290;
  
  public static final int tv_vip_title = 2131298291;
  
  public static final int tv_voice = 2131298292;
  
  public static final int tv_win_coin_count = 2131298293;
  
  public static final int tv_win_info = 2131298294;
  
  public static final int tv_win_tip = 2131298295;
  
  public static final int tv_woman = 2131298296;
  
  public static final int tvcancel = 2131298297;
  
  public static final int tw__aspect_ratio_media_container = 2131298298;
  
  public static final int tw__author_attribution = 2131298299;
  
  public static final int tw__author_avatar = 2131298300;
  
  public static final int tw__char_count = 2131298301;
  
  public static final int tw__composer_close = 2131298302;
  
  public static final int tw__composer_header = 2131298303;
  
  public static final int tw__composer_profile_divider = 2131298304;
  
  public static final int tw__composer_scroll_view = 2131298305;
  
  public static final int tw__composer_toolbar = 2131298306;
  
  public static final int tw__composer_toolbar_divider = 2131298307;
  
  public static final int tw__composer_view = 2131298308;
  
  public static final int tw__current_time = 2131298309;
  
  public static final int tw__duration = 2131298310;
  
  public static final int tw__edit_tweet = 2131298311;
  
  public static final int tw__entity_index = 2131298312;
  
  public static final int tw__gif_badge = 2131298313;
  
  public static final int tw__image_view = 2131298314;
  
  public static final int tw__post_tweet = 2131298315;
  
  public static final int tw__progress = 2131298316;
  
  public static final int tw__spinner = 2131298317;
  
  public static final int tw__state_control = 2131298318;
  
  public static final int tw__tweet_action_bar = 2131298319;
  
  public static final int tw__tweet_author_avatar = 2131298320;
  
  public static final int tw__tweet_author_full_name = 2131298321;
  
  public static final int tw__tweet_author_screen_name = 2131298322;
  
  public static final int tw__tweet_like_button = 2131298323;
  
  public static final int tw__tweet_media_badge = 2131298324;
  
  public static final int tw__tweet_retweeted_by = 2131298325;
  
  public static final int tw__tweet_share_button = 2131298326;
  
  public static final int tw__tweet_text = 2131298327;
  
  public static final int tw__tweet_timestamp = 2131298328;
  
  public static final int tw__twitter_logo = 2131298329;
  
  public static final int tw__video_duration = 2131298330;
  
  public static final int tw__view_pager = 2131298331;
  
  public static final int tw__web_view = 2131298332;
  
  public static final int tweet_media_view = 2131298333;
  
  public static final int twitter = 2131298334;
  
  public static final int two_line = 2131298335;
  
  public static final int two_linearlayout = 2131298336;
  
  public static final int txVideoView = 2131298337;
  
  public static final int txt_title = 2131298338;
  
  public static final int ucrop = 2131298339;
  
  public static final int ucrop_frame = 2131298340;
  
  public static final int ucrop_photobox = 2131298341;
  
  public static final int unchecked = 2131298342;
  
  public static final int uniform = 2131298343;
  
  public static final int unknown = 2131298344;
  
  public static final int unlabeled = 2131298345;
  
  public static final int unread_message = 2131298346;
  
  public static final int unremind_confirm = 2131298347;
  
  public static final int up = 2131298348;
  
  public static final int update = 2131298349;
  
  public static final int update_avatar = 2131298350;
  
  public static final int update_avatar_container = 2131298351;
  
  public static final int upgrade_anchor = 2131298352;
  
  public static final int uploadedTrafficTv = 2131298353;
  
  public static final int useLogo = 2131298354;
  
  public static final int userInfoLayout = 2131298355;
  
  public static final int userName = 2131298356;
  
  public static final int userPass = 2131298357;
  
  public static final int user_activities = 2131298358;
  
  public static final int user_agreement_layout = 2131298359;
  
  public static final int user_cash_layout = 2131298360;
  
  public static final int user_cash_value = 2131298361;
  
  public static final int user_certifitation = 2131298362;
  
  /**
   * user_frame (2131298363) is followed by user_frame1 to user_frame6 at 2131298364 to 2131298369,
   * so user_frameN equals user_frame + N. This is the same shape as iv_head and its six numbered
   * names.
   */
  public static final int user_frame = 2131298363;
  
  public static final int user_frame1 = 2131298364;
  
  public static final int user_frame2 = 2131298365;
  
  public static final int user_frame3 = 2131298366;
  
  public static final int user_frame4 = 2131298367;
  
  public static final int user_frame5 = 2131298368;
  
  public static final int user_frame6 = 2131298369;
  
  public static final int user_game = 2131298370;
  
  public static final int user_glory = 2131298371;
  
  /**
   * user_grade_level (2131298372), its numbered forms 1 to 3 (2131298373 to 2131298375) and
   * user_grade_level_t (2131298376) are consecutive. The "_t" form comes last because '_' outranks
   * every digit.
   */
  public static final int user_grade_level = 2131298372;
  
  public static final int user_grade_level1 = 2131298373;
  
  public static final int user_grade_level2 = 2131298374;
  
  public static final int user_grade_level3 = 2131298375;
  
  public static final int user_grade_level_t = 2131298376;
  
  public static final int user_guard_rank = 2131298377;
  
  public static final int user_head = 2131298378;
  
  public static final int user_head_layout = 2131298379;
  
  public static final int user_head_manager = 2131298380;
  
  public static final int user_head_room = 2131298381;
  
  public static final int user_level = 2131298382;
  
  public static final int user_level_layout = 2131298383;
  
  public static final int user_live_type = 2131298384;
  
  public static final int user_member_layout = 2131298385;
  
  public static final int user_mounts_layout = 2131298386;
  
  public static final int user_name = 2131298387;
  
  public static final int user_name_container = 2131298388;
  
  public static final int user_nick = 2131298389;
  
  public static final int user_sex = 2131298390;
  
  public static final int user_sign = 2131298391;
  
  public static final int user_task = 2131298392;
  
  public static final int username = 2131298393;
  
  public static final int utvBottomIconView = 2131298394;
  
  public static final int utvLeftIconView = 2131298395;
  
  public static final int utvRightIconView = 2131298396;
  
  public static final int utvTopIconView = 2131298397;
  
  public static final int version = 2131298398;
  
  public static final int video = 2131298399;
  
  public static final int videoPlayer = 2131298400;
  
  public static final int videoView = 2131298401;
  
  public static final int video_container = 2131298402;
  
  public static final int video_control_view = 2131298403;
  
  public static final int video_frames_layout = 2131298404;
  
  public static final int video_frames_recyclerView = 2131298405;
  
  public static final int video_line = 2131298406;
  
  public static final int video_loader = 2131298407;
  
  public static final int video_play_preview = 2131298408;
  
  public static final int video_progress_view = 2131298409;
  
  public static final int video_shoot_tip = 2131298410;
  
  public static final int video_view = 2131298411;
  
  public static final int view = 2131298412;
  
  public static final int viewBorder = 2131298413;
  
  public static final int viewDivider = 2131298414;
  
  /**
   * viewPager, view_pager, viewpage and viewpager are four constants: 2131298415, 2131298429,
   * 2131298438 and 2131298439. viewPager comes first because 'P' sorts before both '_' and the
   * lowercase 'p'.
   */
  public static final int viewPager = 2131298415;
  
  public static final int view_bg = 2131298416;
  
  public static final int view_count_tag = 2131298417;
  
  public static final int view_divider = 2131298418;
  
  public static final int view_divider1 = 2131298419;
  
  public static final int view_game = 2131298420;
  
  public static final int view_index_tag = 2131298421;
  
  public static final int view_line = 2131298422;
  
  public static final int view_line1 = 2131298423;
  
  public static final int view_line2 = 2131298424;
  
  public static final int view_line_bottom = 2131298425;
  
  public static final int view_object = 2131298426;
  
  public static final int view_offset_helper = 2131298427;
  
  public static final int view_overlay = 2131298428;
  
  public static final int view_pager = 2131298429;
  
  public static final int view_room_info = 2131298430;
  
  public static final int view_root = 2131298431;
  
  public static final int view_set = 2131298432;
  
  public static final int view_step_3_1 = 2131298433;
  
  public static final int view_tag = 2131298434;
  
  public static final int view_top = 2131298435;
  
  public static final int view_transition = 2131298436;
  
  public static final int view_user_more = 2131298437;
  
  public static final int viewpage = 2131298438;
  
  public static final int viewpager = 2131298439;
  
  public static final int vinput_view = 2131298440;
  
  public static final int vip_day_left = 2131298441;
  
  public static final int vip_expired_close = 2131298442;
  
  public static final int vip_expired_img = 2131298443;
  
  public static final int vip_expired_tip = 2131298444;
  
  public static final int vip_flag = 2131298445;
  
  public static final int visible = 2131298446;
  
  public static final int visible_removing_fragment_view_tag = 2131298447;
  
  public static final int voice_layout = 2131298448;
  
  public static final int voice_motionlayout = 2131298449;
  
  public static final int voice_room_anchor = 2131298450;
  
  public static final int voice_room_manager = 2131298451;
  
  public static final int vpGift = 2131298452;
  
  public static final int vs_active_gift_panel = 2131298453;
  
  public static final int vs_barrage_control_layout = 2131298454;
  
  public static final int vs_charge_layout = 2131298455;
  
  public static final int vs_firework_box = 2131298456;
  
  public static final int vs_firework_view = 2131298457;
  
  public static final int vs_follow_send_gift = 2131298458;
  
  public static final int vs_full_enter = 2131298459;
  
  public static final int vs_gift_panel = 2131298460;
  
  public static final int vs_gift_rain = 2131298461;
  
  public static final int vs_input = 2131298462;
  
  public static final int vs_intercept_send_gift = 2131298463;
  
  public static final int vs_mounts_enter = 2131298464;
  
  public static final int vs_pk_room_layout = 2131298465;
  
  public static final int vs_pwd_live_time = 2131298466;
  
  public static final int vs_quick_send_gift = 2131298467;
  
  public static final int vs_room_notice = 2131298468;
  
  public static final int vs_room_watch_reward = 2131298469;
  
  public static final int vs_sb_layout = 2131298470;
  
  public static final int vs_web_game = 2131298471;
  
  public static final int vt_guest = 2131298472;
  
  public static final int warning = 2131298473;
  
  /**
   * web (2131298474) comes before webView (2131298475) and web_container (2131298476), following
   * the same stem, camel-case, underscore order seen throughout.
   */
  public static final int web = 2131298474;
  
  public static final int webView = 2131298475;
  
  public static final int web_container = 2131298476;
  
  public static final int web_first_viewpager = 2131298477;
  
  public static final int web_game = 2131298478;
  
  public static final int webp = 2131298479;
  
  public static final int whose_room = 2131298480;
  
  public static final int whose_room_manager = 2131298481;
  
  public static final int wide = 2131298482;
  
  public static final int width = 2131298483;
  
  public static final int withText = 2131298484;
  
  public static final int withinBounds = 2131298485;
  
  public static final int wrap = 2131298486;
  
  public static final int wrap_content = 2131298487;
  
  public static final int wrap_reverse = 2131298488;
  
  public static final int wrapper_controls = 2131298489;
  
  public static final int wrapper_reset_rotate = 2131298490;
  
  public static final int wrapper_rotate_by_angle = 2131298491;
  
  public static final int wrapper_states = 2131298492;
  
  public static final int wx_public_number_desc = 2131298493;
  
  public static final int wx_public_number_title = 2131298494;
  
  public static final int zalo = 2131298495;
  
  public static final int zalo_version = 2131298496;
  
  public static final int zalosdk_back_control = 2131298497;
  
  public static final int zalosdk_cancel_ctl = 2131298498;
  
  public static final int zalosdk_close_ctl = 2131298499;
  
  public static final int zalosdk_indicator_ctl = 2131298500;
  
  public static final int zalosdk_login_webview = 2131298501;
  
  public static final int zalosdk_message_ctl = 2131298502;
  
  public static final int zalosdk_ok_ctl = 2131298503;
  
  public static final int zalosdk_process_dialog_ctl = 2131298504;
  
  public static final int zalosdk_progress = 2131298505;
  
  public static final int zalosdk_retry_ctl = 2131298506;
  
  public static final int zalosdk_share_feed = 2131298507;
  
  public static final int zalosdk_share_zalo = 2131298508;
  
  public static final int zalosdk_status_ctl = 2131298509;
  
  public static final int zalosdk_toolbar = 2131298510;
  
  public static final int zalosdk_transaction_ctl = 2131298511;
  
  public static final int zalosdk_txt_title = 2131298512;
  
  public static final int zalosdk_web_view = 2131298513;
  
  public static final int zalosdk_weblogin_container = 2131298514;
  
  /**
   * zero_corner_chip is the last and highest value, 2131298515, which is ALT plus 2259. It is
   * 16185132 below Integer.MAX_VALUE (2147483647), so every field in the class holds a positive
   * int.
   */
  public static final int zero_corner_chip = 2131298515;
  
  /**
   * This is the only constructor and it is private, so no other class can create an instance.
   * Together with the final modifier on the class, this leaves the static fields as the only
   * usable members.
   */
  private R$id() {}
}
