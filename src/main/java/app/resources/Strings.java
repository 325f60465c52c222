/*
 * Names integer identifiers for text entries, in a class that cannot be instantiated directly.
 * Declaration order is not value order: the numbers follow a case-sensitive sort of the names,
 * with digits before letters and underscore before lowercase letters. All values are distinct.
 * Entries declared next to each other can therefore be far apart numerically.
 */
package app.resources;

public abstract class Strings {
    /**
     * cancel_anytime (2131755064) is declared before cancel (2131755063) but holds the higher
     * value, because cancel is a prefix of it.
     */
    public static int cancel_anytime = 2131755064;
    public static int subscribe_now = 2131755782;
    public static int upgrade_now = 2131755790;
    public static int send_a_message_now = 2131755758;
    public static int send_unlimited_messages = 2131755759;
    public static int message_anyone_at_anytime = 2131755186;
    /**
     * The valuation entries sort as no, slogan, title1, yes, which gives them 2131755797 to
     * 2131755800 regardless of declaration order.
     */
    public static int valuation_title1 = 2131755799;
    public static int valuation_slogan = 2131755798;
    public static int valuation_yes = 2131755800;
    public static int valuation_no = 2131755797;
    public static int subscription_introduce = 2131755783;
    public static int congratulations = 2131755092;
    public static int change_password = 2131755065;
    public static int forgot_pwd = 2131755123;
    public static int update_password = 2131755787;
    public static int update_password_successfully = 2131755788;
    public static int update_password_successfully_relogin = 2131755789;
    /**
     * new_password (2131755250) is a prefix of this name, and and sorts before can, so the three
     * new_password entries take 2131755250 to 2131755252.
     */
    public static int new_password_and_confirm_password_are_not_same = 2131755251;
    public static int new_password_can_not_be_null = 2131755252;
    public static int current_password_can_not_be_null = 2131755095;
    public static int new_password = 2131755250;
    public static int confirm_password = 2131755091;
    public static int input_the_current_password = 2131755137;
    public static int my_story_hint = 2131755249;
    public static int logout = 2131755145;
    /**
     * re_login jumps to 2131755739 from pwd_changed at 2131755272, so names that are close
     * alphabetically are not necessarily close in value.
     */
    public static int re_login = 2131755739;
    public static int login_other_device = 2131755144;

    public static int photo_library = 2131755264;
    public static int cancel = 2131755063;

    /**
     * app_description (2131755043) sorts before app_name (2131755044) because d precedes n,
     * although app_name is declared first.
     */
    public static int app_name = 2131755044;
    public static int app_description = 2131755043;
    public static int back_btn_description = 2131755046;

    public static int get_started = 2131755129;
    public static int continue_text = 2131755093;

    public static int email_address = 2131755102;
    public static int input_your_password = 2131755138;
    public static int remember_me = 2131755741;
    public static int login = 2131755142;
    /**
     * login, login_btn and login_other_device take 2131755142 to 2131755144, and logout takes
     * 2131755145, because logi sorts before logo.
     */
    public static int login_btn = 2131755143;
    public static int reset_password = 2131755746;
    /**
     * reset_password (2131755746) precedes its two input variants, 2131755747 for email and
     * 2131755748 for the verification code.
     */
    public static int reset_password_input_email = 2131755747;
    public static int verification_code = 2131755801;
    public static int reset_password_input_verification_code = 2131755748;
    public static int pwd_changed = 2131755272;
    public static int no_network = 2131755255;
    public static int verify_photo = 2131755804;
    public static int verify_describe = 2131755803;
    public static int verifying_photo = 2131755805;

    public static int filter_photos_only = 2131755122;
    public static int search_people_with_photos_only = 2131755753;

    public static int about_me_hint = 2131755035;
    public static int say_something_about_your_photo = 2131755751;

    public static int username_description = 2131755795;
    public static int about_text = 2131755036;

    public static int build_blog_require = 2131755055;
    public static int share_life_moment = 2131755760;

    public static int lifestyle_not_exist = 2131755141;

    public static int delete_account = 2131755097;
    public static int please_input_your_password_to_delete_your_account = 2131755269;

    public static int delete = 2131755096;

    public static int send = 2131755757;
    public static int message = 2131755185;

    public static int country = 2131755094;
    public static int please_choose_your_country = 2131755267;
    public static int state = 2131755780;
    public static int please_choose_your_state = 2131755268;
    public static int city = 2131755070;
    public static int please_choose_your_city = 2131755266;
    public static int take_photo = 2131755784;
    public static int upload_photo = 2131755791;
    public static int please_choose = 2131755265;
    public static int done = 2131755100;
    public static int view_profile = 2131755806;
    public static int post_like_this = 2131755270;

    public static int edit = 2131755101;
    public static int user_name_is_taken = 2131755793;

    public static int verification_code_can_not_be_null = 2131755802;

    /**
     * The email_address_ entries run from 2131755102 to 2131755106, with not, taken and
     * unavailable in letter order. email_exists (2131755107) follows because a sorts before e
     * after the underscore.
     */
    public static int email_address_can_not_be_null = 2131755103;
    public static int email_address_is_not_exist = 2131755104;
    public static int email_address_is_unavailable = 2131755106;
    public static int email_address_is_taken = 2131755105;
    public static int characters_must_be_10_2000_characters = 2131755069;
    /**
     * user_name_can_not_be_null (2131755792) and user_name_is_taken (2131755793) precede username
     * (2131755794), because underscore sorts before n.
     */
    public static int user_name_can_not_be_null = 2131755792;
    public static int unblock = 2131755785;
    public static int block = 2131755047;
    public static int register = 2131755740;
    public static int i_am_a = 2131755135;
    public static int gender_can_not_be_null = 2131755127;
    public static int age_can_not_be_null = 2131755038;
    public static int yes = 2131755808;
    public static int no = 2131755253;
    public static int password_len_require = 2131755257;
    public static int password_must_be_6l_characters = 2131755258;

    public static int age = 2131755037;
    public static int ok = 2131755256;
    public static int save = 2131755749;
    public static int unblock_success = 2131755786;
    public static int block_success = 2131755048;

    public static int all_cities = 2131755039;
    public static int all_countries = 2131755040;
    public static int all_states = 2131755041;

    public static int fetch_gps_location = 2131755121;

    public static int comment_input_hint = 2131755072;

    public static int forgot_pwd_title = 2131755124;

    public static int report = 2131755742;
    public static int reported_successfully = 2131755744;
    public static int delete_lifestyle = 2131755098;
    public static int delete_lifestyle_confirm = 2131755099;
    public static int http_failure = 2131755134;
    public static int no_im_network = 2131755254;

    public static int matches = 2131755162;
    public static int you_matched_each_other = 2131755809;
    public static int later = 2131755140;

    public static int friended_me = 2131755125;
    public static int viewed_me = 2131755807;
    public static int friends = 2131755126;

    /**
     * Digits sort before letters, so error_200 to error_303 take 2131755109 to 2131755113,
     * error_511 takes 2131755114 and error_unknown takes 2131755117.
     */
    public static int error_511 = 2131755114;
    public static int error_unknown = 2131755117;
    public static int error_200 = 2131755109;
    public static int error_300 = 2131755110;
    public static int error_301 = 2131755111;
    public static int error_302 = 2131755112;
    public static int error_303 = 2131755113;

    public static int report_hint = 2131755743;
    public static int save_and_browse = 2131755750;
    public static int get_photo_dialog_title = 2131755128;

    /**
     * pending, unverified and verified sort alphabetically, giving the header entries 2131755130
     * to 2131755132.
     */
    public static int header_pending = 2131755130;
    public static int header_unverified = 2131755131;
    public static int header_verified = 2131755132;

    public static int username = 2131755794;
    public static int email_username = 2131755108;

    public static int request_permission = 2131755745;
    public static int username_exists = 2131755796;
    public static int email_exists = 2131755107;
}
