/*
 * Holds the server base address and the relative endpoint paths that managers append to it, as in
 * BASIC + ADD_PHOTO, to build full request URLs. The class has only string constants and no
 * behavior. Requests are sent by OkHttpRequestUtils, which also inspects the composed URL for the
 * registration path.
 */
package com.td.transdr.tcp.http;

public class HttpApi {

    /**
     * Ends with a slash, so each path below is written without a leading one and plain
     * concatenation yields exactly one separator.
     */
    public static final String BASIC = "https://app-server.example/";

    public static final String USER_VERIFY = "user/user/verifying";
    public static final String VIP_CHECK = "user/user/chatCheck";

    //region verify Api
    public static final String SEND_EMAIL_CODE = "user/user/generateEmailVerificationCode";
    public static final String SEND_WELCOME_MESSAGE = "user/user/sendWelcomeMessage";
    public static final String DELETE_ACCOUNT = "user/user/deletedByOneself";
    //endregion

    //region login api
    public static final String SERVER_TIME = "serverTime";
    public static final String LOGIN = "userLogin";
    //endregion

    //region registration api
    public static final String CHECK_EMAIL_UNIQUE = "user/user/checkEmailUnique";
    public static final String CHECK_NAME_UNIQUE = "user/user/checkNameUnique";
    /**
     * OkHttpRequestUtils tests url.contains(REGISTER) on multipart requests to decide whether to
     * add the randomstr header. Any composed URL that contains this text matches, so changing this
     * value changes which requests carry that header.
     */
    public static final String REGISTER = "user/user/register";
    public static final String RESET_PASS_WORD = "user/user/resetPassword";
    public static final String CHANGE_PWD = "user/user/modifyPassword";
    //endregion

    //region user api
    public static final String PULL_USERS = "user/user/pullUsers";
    public static final String PULL_OTHER_USER_INFO = "user/user/pullOtherInfo";
    public static final String PULL_OWNER_INFO = "user/user/pullOwnerInfo";
    public static final String EDIT_USER_INFO = "user/user/editUserInfo";
    /**
     * Posted as a multipart form by AttachmentManager.addPhoto, with the file under the form field
     * photo.
     */
    public static final String ADD_PHOTO = "user/user/addPhoto";
    /**
     * AttachmentManager.deleteAttachment posts a JSON body holding the attachment id to this path.
     */
    public static final String DELETE_PHOTO = "user/user/deletePhoto";
    public static final String DYNAMIC_STATE = "user/user/dynamicStat";
    public static final String USE_FREE_LAUNCH = "user/user/useFreeChat";
    public static final String SET_FACE_PHOTO = "user/user/configHeadPhoto";
    public static final String AUTO_REPLY_MSG = "user/user/autoRepliedMessage";
    public static final String UPDATE_COMMENT = "user/user/updateCommented";
    //endregion

    //region other
    public static final String SEND_PROBLEM = "user/userContact/contact";
    public static final String SEND_PROBLEM_IMG = "user/userContact/contactImage";
    //endregion

    //region viewed me api
    public static final String VIEWED_ME_COUNT = "user/profileViewed/count";
    public static final String VIEWED_ME_LIST = "user/profileViewed/list";
    public static final String VIEWED_ME_READ = "user/profileViewed/read";
    //endregion

    //region friend api
    public static final String LOAD_MATCHED_FRIENDS = "user/friend/matcheds";
    public static final String ADD_FRIEND = "user/friend/addFriend";
    public static final String LOAD_LIKE_ME_FRIENDS = "user/friend/friendsMe";
    public static final String LOAD_MY_FOND_FRIENDS = "user/friend/myFriends";
    public static final String REMOVE_FRIEND = "user/friend/removeFriend";
    public static final String READ_FRIEND = "user/friend/readFriend";
    //endregion

    //region life style
    public static final String PULL_OWNER_LIFE_STYLES = "user/lifeStyle/ownerList";
    public static final String PULL_LIFE_STYLES = "user/lifeStyle/list";
    public static final String LIFE_STYLE_NEWEST = "user/lifeStyle/newest";
    public static final String LIFE_STYLE_DETAIL = "user/lifeStyle/details";
    public static final String LIFE_STYLE_DELETE = "user/lifeStyle/deleteLifeStyle";
    /**
     * LIFE_STYLE_EDIT and POST_LIFE_STYLE hold the same path, so the URL alone does not tell an
     * edit from a new post.
     */
    public static final String LIFE_STYLE_EDIT = "user/lifeStyle/postLifeStyle";
    public static final String POST_LIFE_STYLE = "user/lifeStyle/postLifeStyle";
    //endregion

    //region life style like api
    public static final String LIFE_STYLE_LIKE = "user/lifeStyleLike/like";
    public static final String LIFE_STYLE_LIKE_LIST = "user/lifeStyleLike/list";
    public static final String LIFE_STYLE_UN_LIKE = "user/lifeStyleLike/unLike";
    //endregion

    //region life style comment api
    public static final String LIFE_STYLE_COMMENT = "user/lifeStyleCommon/sendComment";
    public static final String LIFE_STYLE_COMMENT_LIST = "user/lifeStyleCommon/list";
    //endregion

    //region in app purchases
    public static final String VERIFY_SUBSCRIPTION = "purchases/googlePlay/verifiedAndSaveReceipt";
    //endregion

    //region block user api
    public static final String BLOCK_USER = "user/userBlock/blockUser";
    public static final String PULL_BLOCKED_USER = "user/userBlock/pullBlockUsers";
    public static final String CANCEL_BLOCK_USER = "user/userBlock/cancelBlock";
    //endregion

    //region report user api
    public static final String REPORT_USER = "user/report/reportUser";
    //endregion

}
