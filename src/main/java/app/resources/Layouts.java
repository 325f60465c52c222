/*
 * Names integer identifiers for layouts, in a class that cannot be instantiated directly. The
 * values are distinct and follow the alphabetical order of the names: activity_ first, then
 * fragment_, layout_ and rc_. The declarations are grouped differently, so the order in this file
 * is no guide to the numbers.
 */
package app.resources;

public abstract class Layouts {
    /**
     * Declaration order differs from value order: activity_edit_filter is 2131492897, while
     * activity_about_me, declared much later, is 2131492892.
     */
    public static int activity_edit_filter = 2131492897;

    public static int activity_get_started = 2131492900;
    public static int activity_register_avatar = 2131492910;
    public static int activity_register_location = 2131492911;
    public static int activity_register_user = 2131492912;
    /**
     * activity_login (2131492902) sits between activity_lifestyle_detail (2131492901) and
     * activity_main (2131492903) by name, not by its place in this listing.
     */
    public static int activity_login = 2131492902;
    public static int activity_user_setting = 2131492917;
    /**
     * The digit suffixes keep activity_reset_pwd1 and activity_reset_pwd2 adjacent at 2131492914
     * and 2131492915.
     */
    public static int activity_reset_pwd1 = 2131492914;
    public static int activity_reset_pwd2 = 2131492915;
    /**
     * activity_verify (2131492918) is a prefix of activity_verifying, so it takes the lower value
     * even though it is declared second.
     */
    public static int activity_verifying = 2131492919;
    public static int activity_verify = 2131492918;
    public static int activity_webview = 2131492921;
    public static int activity_my_story = 2131492905;
    public static int activity_report = 2131492913;

    public static int activity_main = 2131492903;
    public static int activity_recyclerview = 2131492909;
    public static int layout_viewpager_index = 2131492984;
    public static int layout_chip = 2131492954;
    /**
     * The fragment values follow name order: chat 2131492939, cupid 2131492940, life_style
     * 2131492941 and mine 2131492942. The two subscription fragments, declared further down,
     * continue at 2131492943 and 2131492944.
     */
    public static int fragment_cupid = 2131492940;
    public static int fragment_life_style = 2131492941;
    public static int fragment_chat = 2131492939;
    public static int fragment_mine = 2131492942;

    public static int activity_edit_profile = 2131492898;
    /**
     * The layout_dialog_ names form one consecutive run, from age_range_picker at 2131492957 to
     * valuation at 2131492968, although their declarations are scattered through the class.
     */
    public static int layout_dialog_single_picker = 2131492967;

    public static int activity_lifestyle_detail = 2131492901;
    public static int layout_lifestyle_item = 2131492972;
    public static int activity_build_lifestyle = 2131492894;
    public static int layout_dialog_get_photo = 2131492960;

    public static int layout_dialog_msg = 2131492966;
    public static int layout_progress_circel = 2131492980;
    public static int layout_photo_grid_item = 2131492977;

    public static int layout_address_list_item = 2131492948;
    public static int layout_conversation_item = 2131492956;

    public static int activity_photo_viewer = 2131492906;
    public static int layout_photo_viewer_item = 2131492978;

    /**
     * The rc_ layouts sort after every layout_ name, so their values jump from 2131492984 to
     * 2131493054 and above.
     */
    public static int rc_conversationlist_item = 2131493054;
    public static int rc_message_item = 2131493122;
    public static int activity_picture_crop = 2131492908;
    public static int rc_extension_input_panel = 2131493090;
    public static int layout_album_item = 2131492949;
    public static int activity_chat = 2131492895;
    public static int layout_chat_left = 2131492951;
    public static int layout_chat_right = 2131492953;
    public static int layout_input_menu = 2131492971;
    public static int layout_chat_more = 2131492952;

    public static int layout_friend_list_item = 2131492969;
    public static int activity_friend_profile = 2131492899;
    public static int layout_dialog_menu = 2131492964;
    public static int layout_friends_menu = 2131492970;
    public static int layout_photo_vp_item = 2131492979;
    public static int layout_photo_edit_item = 2131492976;
    public static int activity_photo_viewer_mine = 2131492907;
    public static int layout_dialog_input = 2131492961;
    public static int layout_photo_edit_add_item = 2131492975;
    public static int layout_comment_list_item = 2131492955;
    public static int activity_about_me = 2131492892;
    /**
     * layout_user_grid_item3_vip (2131492983) precedes layout_viewpager_index (2131492984) because
     * u sorts before v.
     */
    public static int layout_user_grid_item3_vip = 2131492983;
    public static int activity_vip_recyclerview = 2131492920;
    public static int activity_delete_user = 2131492896;
    public static int layout_dialog_confrim = 2131492959;
    public static int layout_dialog_chip = 2131492958;
    public static int layout_avatar_grid_item = 2131492950;
    public static int layout_dialog_location = 2131492962;
    public static int layout_no_content = 2131492974;
    public static int activity_about_us = 2131492893;
    public static int layout_dialog_age_range_picker = 2131492957;
    public static int layout_dialog_match = 2131492963;
    public static int layout_activity_title = 2131492947;
    public static int fragment_subscription_top1 = 2131492943;
    public static int layout_dialog_menu_item = 2131492965;
    public static int activity_subscription = 2131492916;
    public static int fragment_subscription_top2 = 2131492944;
    public static int layout_subscription_viewpager_index = 2131492982;
    public static int activity_modify_pwd = 2131492904;
    public static int layout_dialog_valuation = 2131492968;
    public static int layout_net_error = 2131492973;
    public static int activity_welcome = 2131492922;
}
