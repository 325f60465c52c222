/*
 * Defines the string constants used as broadcast intent actions. Senders and receivers match on
 * these values, so each value must stay unique and unchanged on both sides.
 */
package com.td.transdr.tools;

public class BroadcastReceiverAction {

    public static final String EXIT_APP = "EXIT_APP";               // 退出应用
    public static final String CUR_USER_BLOCKED = "CUR_USER_BLOCKED";            // 当前用户被封
    public static final String NET_WORK_UNAVAILABLE = "NET_WORK_UNAVAILABLE";     // 网络关闭
    public static final String NET_WORK_AVAILABLE = "NET_WORK_AVAILABLE";       // 网络打开
    /**
     * The string value drops the CUR_ prefix, so intent filters must match "USER_INFO_MODIFIED",
     * not the field name.
     */
    public static final String CUR_USER_INFO_MODIFIED = "USER_INFO_MODIFIED";          // 当前用户信息被修改
    public static final String CUR_USER_TIME_OUT = "CUR_USER_TIME_OUT";           // 当前用户到期
    public static final String OFFLINE_BY_OTHER_CLIENT = "OFFLINE_BY_OTHER_CLIENT"; // 被其他设备下线

    public static final String LIFE_STYLE_AMOUNT_CHANGED = "LIFE_STYLE_AMOUNT_CHANGED"; //论坛评论变动
    public static final String UN_READ_MSG_COUNT = "UN_READ_MSG_COUNT"; //总的未读会话消息变动

    public static final String CONVERSATION_LIST_REFRESH = "CONVERSATION_LIST_REFRESH";   // 会话列表刷新
}
