/*
 * Gathers integer identifiers for views and view groups, one public static int per name, in a
 * class that cannot be instantiated directly. Apart from chipGroup, which is declared first, the
 * fields appear in ascending value order. That order matches a case-sensitive sort of the names:
 * uppercase letters come before underscores, and underscores before lowercase letters. Every value
 * is therefore distinct. The fields are not final, so they are read at run time and cannot serve
 * as switch case labels.
 */
package app.resources;

public abstract class Ids {

    /**
     * Only its place in the listing is out of order. Its value 2131296526 falls between
     * cetPassword (2131296519) and clAboutMe (2131296529), exactly where chipGroup sorts between
     * the cet and cl names.
     */
    public static int chipGroup = 2131296526;

    /**
     * acbLeft, acbOk and acbRight take the consecutive values 2131296279 to 2131296281 because
     * Left, Ok and Right sort in that order.
     */
    public static int acbLeft = 2131296279;
    public static int acbOk = 2131296280;
    public static int acbRight = 2131296281;
    /**
     * accb sorts after acb because c follows b at the third letter, so accbAddress takes the next
     * value, 2131296282.
     */
    public static int accbAddress = 2131296282;
    public static int accbRememberMe = 2131296283;
    /**
     * The values jump from 2131296283 to 2131296319 here, so the sequence has gaps, and no
     * identifier can be computed from a neighbour by adding an offset.
     */
    public static int acetAbout = 2131296319;
    public static int acetContent = 2131296320;
    public static int acetEmail = 2131296321;
    public static int acetEmailOrUserName = 2131296322;
    public static int acetInput = 2131296323;
    public static int acetMyStory = 2131296324;
    public static int acetResetCode = 2131296325;
    public static int acetUserName = 2131296326;
    /**
     * acib precedes aciv because b sorts before v, which puts the two rotate entries at 2131296327
     * and 2131296328, just below acivArrow.
     */
    public static int acibRotateLeft = 2131296327;
    public static int acibRotateRight = 2131296328;
    public static int acivArrow = 2131296329;
    public static int acivAvatar = 2131296330;
    public static int acivAvatarFriend = 2131296331;
    public static int acivAvatarLeft = 2131296332;
    public static int acivAvatarMine = 2131296333;
    public static int acivAvatarRight = 2131296334;
    public static int acivBtn = 2131296335;
    public static int acivComment = 2131296336;
    public static int acivIcon = 2131296337;
    public static int acivImage = 2131296338;
    public static int acivLeftIcon = 2131296339;
    public static int acivLifestylePhoto = 2131296340;
    public static int acivLike = 2131296341;
    public static int acivLoading = 2131296342;
    public static int acivLock = 2131296343;
    public static int acivLogo = 2131296344;
    public static int acivMsgStatus = 2131296345;
    public static int acivNewInfoMsg = 2131296346;
    public static int acivNewMsg = 2131296347;
    public static int acivNoContent = 2131296348;
    public static int acivPhoto = 2131296349;
    public static int acivRightIcon = 2131296350;
    /**
     * acivStar (2131296351) sorts before acivStart1 because it is a prefix of it; the five
     * numbered Start entries then follow in digit order, 2131296352 to 2131296356.
     */
    public static int acivStar = 2131296351;
    public static int acivStart1 = 2131296352;
    public static int acivStart2 = 2131296353;
    public static int acivStart3 = 2131296354;
    public static int acivStart4 = 2131296355;
    public static int acivStart5 = 2131296356;
    public static int acivThumbnail = 2131296357;
    public static int acivTopBg = 2131296358;
    public static int acivUnread = 2131296359;
    public static int acivVerified = 2131296360;
    public static int acivVip = 2131296361;
    /**
     * acrb falls between aciv and actv, which gives these four entries the values 2131296362 to
     * 2131296365.
     */
    public static int acrbChat = 2131296362;
    public static int acrbCupid = 2131296363;
    public static int acrbInfo = 2131296364;
    public static int acrbLifeStyle = 2131296365;
    /**
     * The actv block spans 2131296388 to 2131296467: 80 names on 80 consecutive values, with no
     * gap inside it.
     */
    public static int actvAboutMe = 2131296388;
    public static int actvAboutMeContent = 2131296389;
    public static int actvAge = 2131296390;
    public static int actvAgeGender = 2131296391;
    public static int actvAlbumName = 2131296392;
    public static int actvAppVersion = 2131296393;
    public static int actvCancel = 2131296394;
    public static int actvCenterText = 2131296395;
    public static int actvComment = 2131296396;
    public static int actvCommentTime = 2131296397;
    public static int actvContent = 2131296398;
    public static int actvContinue = 2131296399;
    public static int actvConversationTitle = 2131296400;
    public static int actvDelete = 2131296401;
    /**
     * Numeric suffixes sort as characters, so Discount1, Discount3 and Discount6 get 2131296402 to
     * 2131296404; a suffix 12 would sort between 1 and 3.
     */
    public static int actvDiscount1 = 2131296402;
    public static int actvDiscount3 = 2131296403;
    public static int actvDiscount6 = 2131296404;
    public static int actvDone = 2131296405;
    public static int actvErrorMsg = 2131296406;
    public static int actvForgotPwd = 2131296407;
    public static int actvGive5 = 2131296408;
    public static int actvHate = 2131296409;
    public static int actvLater = 2131296410;
    public static int actvLeft = 2131296411;
    public static int actvLifestyleContent = 2131296412;
    public static int actvLike = 2131296413;
    public static int actvListTitle = 2131296414;
    public static int actvLocation = 2131296415;
    public static int actvLogOut = 2131296416;
    public static int actvLogin = 2131296417;
    public static int actvMenu = 2131296418;
    public static int actvMessage = 2131296419;
    public static int actvMessageLeft = 2131296420;
    public static int actvMessageRight = 2131296421;
    /**
     * Month1, Month3 and Month6 share the suffixes 1, 3 and 6 with the Discount and Price entries,
     * and each of these triples is contiguous, here 2131296422 to 2131296424.
     */
    public static int actvMonth1 = 2131296422;
    public static int actvMonth3 = 2131296423;
    public static int actvMonth6 = 2131296424;
    public static int actvMsg = 2131296425;
    public static int actvMyTransStory = 2131296426;
    public static int actvNoContent = 2131296427;
    public static int actvNotNow = 2131296428;
    public static int actvOk = 2131296429;
    public static int actvPending = 2131296430;
    public static int actvPendingText = 2131296431;
    public static int actvPhotoCount = 2131296432;
    public static int actvPhotoLibrary = 2131296433;
    public static int actvPrice1 = 2131296434;
    public static int actvPrice3 = 2131296435;
    public static int actvPrice6 = 2131296436;
    public static int actvRegister = 2131296437;
    public static int actvResetPwd = 2131296438;
    public static int actvRight = 2131296439;
    public static int actvRightText = 2131296440;
    public static int actvSave = 2131296441;
    public static int actvSeekingFor = 2131296442;
    public static int actvSeekingForContent = 2131296443;
    public static int actvSend = 2131296444;
    public static int actvSetAsMain = 2131296445;
    public static int actvSignIn = 2131296446;
    public static int actvSignUp = 2131296447;
    public static int actvSlogan = 2131296448;
    public static int actvStartChat = 2131296449;
    public static int actvTakePhoto = 2131296450;
    public static int actvText = 2131296451;
    public static int actvTextCount = 2131296452;
    public static int actvTime = 2131296453;
    public static int actvTimeLeft = 2131296454;
    public static int actvTimeRight = 2131296455;
    public static int actvTitle = 2131296456;
    /**
     * actvTitle (2131296456) is a prefix of actvTitle1 and actvTitle2, so it takes the lowest of
     * the three values.
     */
    public static int actvTitle1 = 2131296457;
    public static int actvTitle2 = 2131296458;
    public static int actvUnReadMessageCount = 2131296459;
    public static int actvUpdatePwd = 2131296460;
    public static int actvUpgrade = 2131296461;
    public static int actvUpload = 2131296462;
    public static int actvUserInfo = 2131296463;
    public static int actvUsername = 2131296464;
    public static int actvValue = 2131296465;
    /**
     * actvactvMyTransStoryContent sorts after actvValue because lowercase a follows uppercase V,
     * and before actvphoto, which gives it 2131296466.
     */
    public static int actvactvMyTransStoryContent = 2131296466;
    public static int actvphoto = 2131296467;
    /**
     * The cet entries run from 2131296515 to 2131296519; cetNewPassword precedes cetNewPassword1
     * and cetNewPassword2 because it is a prefix of both.
     */
    public static int cetNewPassword = 2131296515;
    public static int cetNewPassword1 = 2131296516;
    public static int cetNewPassword2 = 2131296517;
    public static int cetOldPassword = 2131296518;
    public static int cetPassword = 2131296519;
    /**
     * The ten cl entries occupy 2131296529 to 2131296538 without gaps.
     */
    public static int clAboutMe = 2131296529;
    public static int clMyTransStory = 2131296530;
    public static int clNoContent = 2131296531;
    public static int clProduct1 = 2131296532;
    public static int clProduct3 = 2131296533;
    public static int clProduct6 = 2131296534;
    public static int clRoot = 2131296535;
    public static int clSeekingFor = 2131296536;
    public static int clTitle = 2131296537;
    public static int clUserInfo = 2131296538;
    /**
     * coordinatorLayout, cvImageView, divider and edit_btn are single entries separated by gaps:
     * 2131296558, 2131296566, 2131296589 and 2131296604.
     */
    public static int coordinatorLayout = 2131296558;
    public static int cvImageView = 2131296566;
    public static int divider = 2131296589;
    public static int edit_btn = 2131296604;
    /**
     * The four fl entries run from 2131296630 to 2131296633 in name order: Container, Menu,
     * MessageContainer, Photo.
     */
    public static int flContainer = 2131296630;
    public static int flMenu = 2131296631;
    public static int flMessageContainer = 2131296632;
    public static int flPhoto = 2131296633;
    public static int gComment = 2131296649;
    public static int gGuideline = 2131296650;
    /**
     * The input_panel values skip 2131296680 and 2131296682, so even names that share a prefix are
     * not always contiguous.
     */
    public static int input_panel_add_btn = 2131296678;
    public static int input_panel_add_or_send = 2131296679;
    public static int input_panel_emoji_btn = 2131296681;
    public static int input_panel_send_btn = 2131296683;
    public static int input_panel_voice_toggle = 2131296684;
    /**
     * lNoContent (2131296701) precedes laiTitle (2131296703) because uppercase N sorts before
     * lowercase a.
     */
    public static int lNoContent = 2131296701;
    public static int laiTitle = 2131296703;
    public static int layoutId = 2131296705;
    /**
     * lfmFriendedMe comes before lfmFriends because e precedes s at the seventh letter of the
     * suffix, giving 2131296711 and 2131296712.
     */
    public static int lfmFriendedMe = 2131296711;
    public static int lfmFriends = 2131296712;
    public static int lfmMatches = 2131296713;
    public static int lfmViewedMe = 2131296714;
    /**
     * The thirteen lim entries fill 2131296716 to 2131296728; ContactSupport sorts before Country
     * because n precedes u.
     */
    public static int limAboutUs = 2131296716;
    public static int limAge = 2131296717;
    public static int limCity = 2131296718;
    public static int limContactSupport = 2131296719;
    public static int limCountry = 2131296720;
    public static int limEmail = 2131296721;
    public static int limGender = 2131296722;
    public static int limLocation = 2131296723;
    public static int limPassword = 2131296724;
    public static int limPrivacyPolicy = 2131296725;
    public static int limSeeking = 2131296726;
    public static int limState = 2131296727;
    public static int limTermsOfUse = 2131296728;
    /**
     * llBottom, llUploadPhotos and ll_content sort as B, U, then underscore, which gives them
     * 2131296734, 2131296735 and 2131296737.
     */
    public static int llBottom = 2131296734;
    public static int llUploadPhotos = 2131296735;
    public static int ll_content = 2131296737;
    /**
     * Digits sort before uppercase letters, so llc1, llc3 and llc6 (2131296739 to 2131296741)
     * precede llcBuildLifestyle; the llc run ends at 2131296751.
     */
    public static int llc1 = 2131296739;
    public static int llc3 = 2131296740;
    public static int llc6 = 2131296741;
    public static int llcBuildLifestyle = 2131296742;
    public static int llcChat = 2131296743;
    public static int llcLifestyle = 2131296744;
    public static int llcLike = 2131296745;
    public static int llcNetError = 2131296746;
    public static int llcPendingStatus = 2131296747;
    public static int llcStar = 2131296748;
    public static int llcUpgrade = 2131296749;
    public static int llcUpgradeTitle = 2131296750;
    public static int llcVerify = 2131296751;
    /**
     * End, Picker and Start sort alphabetically, so the three mnp entries take 2131296785 to
     * 2131296787.
     */
    public static int mnpEnd = 2131296785;
    public static int mnpPicker = 2131296786;
    public static int mnpStart = 2131296787;
    public static int press_to_speech_btn = 2131296889;
    public static int pvPhoto = 2131296895;
    /**
     * rc_cl_content (2131296916) precedes rc_content (2131296918) because l sorts before o; the
     * rc_conversation names come next because t precedes v in cont versus conv.
     */
    public static int rc_cl_content = 2131296916;
    public static int rc_content = 2131296918;
    public static int rc_conversation_content = 2131296919;
    public static int rc_conversation_date = 2131296920;
    public static int rc_conversation_item = 2131296921;
    public static int rc_conversation_no_disturb = 2131296923;
    public static int rc_conversation_portrait = 2131296924;
    public static int rc_conversation_portrait_rl = 2131296925;
    public static int rc_conversation_read_receipt = 2131296926;
    public static int rc_conversation_title = 2131296927;
    public static int rc_conversation_unread = 2131296928;
    public static int rc_conversation_unread_bg = 2131296929;
    public static int rc_conversation_unread_count = 2131296930;
    /**
     * From rc_layout onward the rc_ values spread out, from 2131296985 to 2131297068, with wide
     * gaps such as the one from 2131296986 to 2131297018.
     */
    public static int rc_layout = 2131296985;
    public static int rc_left_portrait = 2131296986;
    public static int rc_progress = 2131297018;
    /**
     * rc_read_receipt is a prefix of the request and status names, so the three take 2131297020,
     * 2131297021 and 2131297022.
     */
    public static int rc_read_receipt = 2131297020;
    public static int rc_read_receipt_request = 2131297021;
    public static int rc_read_receipt_status = 2131297022;
    public static int rc_right_portrait = 2131297032;
    public static int rc_selected = 2131297036;
    public static int rc_time = 2131297052;
    public static int rc_title = 2131297053;
    public static int rc_v_edit = 2131297061;
    public static int rc_warning = 2131297068;
    /**
     * refreshLayout (2131297075) follows rc_warning (2131297068) because c sorts before e at the
     * second letter.
     */
    public static int refreshLayout = 2131297075;
    public static int rgIndex = 2131297079;
    /**
     * The twelve rl entries fill 2131297084 to 2131297095 without gaps.
     */
    public static int rlAvatar = 2131297084;
    public static int rlAvatarContainer = 2131297085;
    public static int rlChat = 2131297086;
    public static int rlComment = 2131297087;
    public static int rlContainer = 2131297088;
    public static int rlDelete = 2131297089;
    public static int rlLeft = 2131297090;
    public static int rlLike = 2131297091;
    public static int rlMsgStatus = 2131297092;
    public static int rlPhotoContainer = 2131297093;
    public static int rlRight = 2131297094;
    public static int rlUpgrade = 2131297095;
    /**
     * The rv, sc and stv groups are each contiguous (2131297104 to 2131297108, 2131297113 to
     * 2131297116, 2131297180 to 2131297181), with gaps between the groups.
     */
    public static int rvCommentList = 2131297104;
    public static int rvData = 2131297105;
    public static int rvLikeList = 2131297106;
    public static int rvList = 2131297107;
    public static int rvPhotoList = 2131297108;
    public static int scLocation = 2131297113;
    public static int scNotifications = 2131297114;
    public static int scPhoto = 2131297115;
    public static int scRateTheApp = 2131297116;
    public static int stvDescription = 2131297180;
    public static int stvSignIn = 2131297181;
    public static int tvCoverRight = 2131297238;
    /**
     * The eleven single-v entries fill 2131297263 to 2131297273. vLine precedes vLine1Before as a
     * prefix, and within each numbered line Before precedes End.
     */
    public static int vCoverBottom = 2131297263;
    public static int vCoverTop = 2131297264;
    public static int vLine = 2131297265;
    public static int vLine1Before = 2131297266;
    public static int vLine1End = 2131297267;
    public static int vLine3Before = 2131297268;
    public static int vLine3End = 2131297269;
    public static int vLine6Before = 2131297270;
    public static int vLine6End = 2131297271;
    public static int vRect = 2131297272;
    public static int vTop = 2131297273;
    /**
     * The vp entries take 2131297288 to 2131297290, ordered Main, Photo, Top.
     */
    public static int vpMain = 2131297288;
    public static int vpPhoto = 2131297289;
    public static int vpTop = 2131297290;
    /**
     * wvBrowser holds the highest value in the class, 2131297299, matching its place as the last
     * name in sort order.
     */
    public static int wvBrowser = 2131297299;
}
