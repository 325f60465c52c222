/*
 * Holds Android drawable resource ids as int fields: placeholders, animated loading images,
 * launcher and app icons, and shape backgrounds. As in the other id holders, each field is public
 * static and non-final, so it is read when used and can be reassigned for every caller. Many icons
 * come in groups by visual state (normal/touch, on/off, disable), with a matching selector_* id
 * listed nearby. The shape_* ids name backgrounds for inputs, buttons, dialogs, avatars and
 * subscription screens.
 */
package app.resources;

@SuppressWarnings("unused")
public abstract class DrawableIds {

	//占位图片
	public static  int pic_rect_default = 2131231060;
	public static  int pic_verify_example = 2131231061;
	public static int pic_email_sent = 2131231059;

	//动图 gif
	public static  int gif_circel_loading = 2131230878;
	public static  int gif_list_loading = 2131230879;

	//应用图标
	public static  int ic_unkown_user = 2131230977;                            //未知用户头像

	/**
	 * Launcher icon layers: background and foreground.
	 */
	public static  int ic_launcher_background = 2131230929;
	public static  int ic_launcher_foreground = 2131230930;

	public static  int ic_avatar_default_btn = 2131230889;

	/**
	 * Settings button: normal and touch icons, followed by its selector; the back button selector
	 * and its two icons come next.
	 */
	public static  int ic_setting_normal = 2131230966;
	public static  int ic_setting_touch = 2131230967;
	public static  int selector_setting_btn = 2131231397;
	public static  int selector_back_btn = 2131231377;

	public static  int ic_back_normal = 2131230890;
	public static  int ic_back_touch = 2131230891;

	/**
	 * The send icon has three states, so disabled has an id of its own alongside normal and touch.
	 */
	public static  int ic_msg_send_disable = 2131230943;
	public static  int ic_msg_send_normal = 2131230944;
	public static  int ic_msg_send_touch = 2131230945;

	public static  int ic_chat_camera = 2131230907;
	public static  int ic_chat_album = 2131230906;

	public static  int ic_bold_line = 2131230896;
	public static  int ic_take_photo = 2131230974;

	public static  int selector_msg_more = 2131231395;
	public static  int selector_msg_send = 2131231396;

	/**
	 * One selector per main navigation tab (chat, info, lifestyle, cupid); the off/on icon pairs
	 * for the same four tabs follow.
	 */
	public static  int selector_main_nav_chat = 2131231390;
	public static  int selector_main_nav_info = 2131231392;
	public static  int selector_main_nav_lifestyle = 2131231393;
	public static  int selector_main_nav_cupid = 2131231391;

	public static  int ic_nav_chat_off = 2131230950;
	public static  int ic_nav_chat_on = 2131230951;
	public static  int ic_nav_info_off = 2131230954;
	public static  int ic_nav_info_on = 2131230955;
	public static  int ic_nav_lifestyle_off = 2131230956;
	public static  int ic_nav_lifestyle_on = 2131230957;
	public static  int ic_nav_cupid_off = 2131230952;
	public static  int ic_nav_cupid_on = 2131230953;
	public static  int ic_lifestyle_menu = 2131230931;
	public static  int ic_pentagram = 2131230960;

	public static  int ic_eye_close = 2131230920;
	public static  int ic_eye_open = 2131230921;

	public static  int ic_bell_normal = 2131230892;
	public static  int ic_bell_touch = 2131230893;
	public static  int selector_bell_btn = 2131231378;

	public static  int ic_block_menu_normal = 2131230894;
	public static  int ic_block_menu_touch = 2131230895;
	public static  int selector_block_menu_btn = 2131231379;

	/**
	 * Rotation icons, one for each direction.
	 */
	public static  int ic_rotate_right = 2131230964;
	public static  int ic_rotate_left = 2131230963;

	/**
	 * Input backgrounds in round and rect forms; each form has normal and focus shapes, listed
	 * further down for rect.
	 */
	public static  int selector_input_round = 2131231388;
	public static  int selector_input_rect = 2131231387;
	public static  int shape_input_round_focus = 2131231417;
	public static  int shape_input_round_normal = 2131231418;
	public static  int shape_rect_crop_border = 2131231424;

	public static  int shape_input_rect_normal = 2131231416;
	public static  int shape_input_rect_focus = 2131231415;

	/**
	 * Avatar ids: default images, round avatar shapes, and icons for adding, editing and buying.
	 */
	public static  int ic_avatar_default = 2131230888;
	public static  int shape_avatar_round = 2131231402;
	public static  int shape_avatar_round1 = 2131231403;
	public static  int ic_camera_add = 2131230903;
	public static  int ic_edit_profile = 2131230919;
	public static  int ic_purchase_photo = 2131230962;
	public static  int ic_purchase_chat = 2131230961;

	public static  int ic_grid_avatar_default = 2131230924;

	/**
	 * More-menu button: normal and touch icons, then its selector.
	 */
	public static  int ic_menu_more_normal = 2131230940;
	public static  int ic_menu_more_touch = 2131230941;
	public static  int selector_menu_more = 2131231394;

	public static  int ic_chat_left = 2131230908;
	public static  int ic_chat_right = 2131230911;

	public static  int ic_lock = 2131230934;

	public static  int ic_chat = 2131230904;
	public static  int ic_chat1 = 2131230905;
	public static  int ic_new_msg = 2131230958;

	public static  int ic_warning = 2131230982;
	public static  int ic_logo_text = 2131230935;
	public static  int ic_splash_logo = 2131230968;
	public static  int ic_welcome_bg = 2131230983;

	/**
	 * Three distinct right-arrow variants; the numeric suffix only tells them apart.
	 */
	public static  int ic_arrow_right = 2131230885;
	public static  int ic_arrow_right1 = 2131230886;
	public static  int ic_arrow_right2 = 2131230887;

	public static  int ic_subscription_bg = 2131230971;

	public static  int ic_verify_pending = 2131230979;
	public static  int ic_verified = 2131230978;

	/**
	 * Dialog shapes rounded at the top or bottom, plus the dialog menu background.
	 */
	public static  int shape_dialog_round_top = 2131231412;
	public static  int shape_dialog_round_bottom = 2131231411;
	public static  int shape_dialog_menu = 2131231410;

	/**
	 * Text button shapes: round and rect each have normal, touch and disable, and three selector
	 * ids follow.
	 */
	public static  int shape_text_btn_round_normal = 2131231432;
	public static  int shape_text_btn_round_touch = 2131231434;
	public static  int shape_text_btn_round_disable = 2131231431;
	public static  int shape_text_btn_rect_normal = 2131231429;
	public static  int shape_text_btn_rect_touch = 2131231430;
	public static  int shape_text_btn_rect_disable = 2131231428;
	public static  int selector_btn_text_round = 2131231381;
	public static  int selector_btn_text_round1 = 2131231382;
	public static  int selector_btn_text_rect = 2131231380;

	public static  int ic_close = 2131230917;
	public static  int ic_circle = 2131230914;
	public static  int ic_address_check_off = 2131230882;
	public static  int ic_address_check_on = 2131230883;
	public static  int selector_checkbox_address = 2131231384;
	public static  int selector_checkbox = 2131231383;
	public static  int ic_checkbox_off = 2131230912;
	public static  int ic_checkbox_on = 2131230913;

	public static  int ic_system_user_avatar = 2131230973;

	public static  int selector_album_item = 2131231376;

	/**
	 * Dialog button backgrounds are split into bl and br halves; each half has normal and pressed
	 * shapes and a selector of its own.
	 */
	public static  int shape_dialog_btn_bl_bg_normal = 2131231406;
	public static  int shape_dialog_btn_bl_bg_pressed = 2131231407;
	public static  int shape_dialog_btn_br_bg_normal = 2131231408;
	public static  int shape_dialog_btn_br_bg_pressed = 2131231409;
	public static  int selector_dialog_btn_bl_bg = 2131231385;
	public static  int selector_dialog_btn_br_bg = 2131231386;

	/**
	 * Switch parts: a thumb shape and on/off track shapes, with the track selector last.
	 */
	public static  int shape_circle = 2131231404;
	public static  int shape_pending = 2131231420;
	public static  int shape_pending_grid = 2131231421;
	public static  int shape_thumb = 2131231436;
	public static  int shape_track_on = 2131231439;
	public static  int shape_track_off = 2131231438;
	public static  int selector_switch_track = 2131231399;

	/**
	 * Star off/on icons paired with the like selector.
	 */
	public static  int ic_star_off = 2131230969;
	public static  int ic_star_on = 2131230970;
	public static  int selector_like = 2131231389;

	public static  int selector_take_photo_btn = 2131231400;

	/**
	 * Two page-indicator selectors: the general one and the subscription one.
	 */
	public static  int selector_viewpager_index = 2131231401;
	public static  int selector_subscription_viewpager_index = 2131231398;

	public static  int shape_text_btn_round_normal1 = 2131231433;
	public static  int shape_text_btn_round_touch1 = 2131231435;

	public static  int shape_grid_user_round3 = 2131231414;
	public static  int shape_title_bg = 2131231437;
	public static  int shape_main_bg = 2131231419;
	public static  int ic_like_off = 2131230932;
	public static  int ic_like_on = 2131230933;

	public static  int ic_friends = 2131230923;
	public static  int ic_friended = 2131230922;

	public static  int ic_viewedme = 2131230980;
	public static  int ic_comment = 2131230918;

	public static  int shape_photo_delete = 2131231423;

	public static  int shape_color_text_btn_round = 2131231405;
	public static  int shape_text_btn_color_round = 2131231427;

	/**
	 * Index indicator icons: normal, focus and a subscription focus variant.
	 */
	public static  int ic_index_normal = 2131230927;
	public static  int ic_index_focus_subscription = 2131230926;

	public static  int ic_index_focus = 2131230925;

	public static  int ic_no_content = 2131230959;
	public static  int ic_matchs = 2131230939;

	public static  int ic_chat_more_touch = 2131230910;
	public static  int ic_chat_more_normal = 2131230909;

	public static  int ic_month_shadow = 2131230942;

	public static  int shape_photo_add_round = 2131231422;

	/**
	 * Take-photo button states; the selector for them is selector_take_photo_btn above.
	 */
	public static  int ic_take_photo_normal = 2131230975;
	public static  int ic_take_photo_touch = 2131230976;
	public static  int ic_vip = 2131230981;

	/**
	 * Subscription background shapes rounded at the top, in normal and touch states.
	 */
	public static  int shape_subscription_round_top_normal = 2131231425;
	public static  int shape_subscription_round_top_touch = 2131231426;

	public static  int shape_discount_30_round = 2131231413;

	public static  int ic_subscription_vp_bottom = 2131230972;
}
