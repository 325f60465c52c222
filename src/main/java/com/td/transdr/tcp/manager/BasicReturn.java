/*
 * Models the status and message that the server's JSON responses carry, and turns a known status
 * code into localized text from the application's string resources. FriendManager has Gson fill
 * these fields from a response body and compares the status with the constants in Status to choose
 * between its success path and errorHandle.
 */
package com.td.transdr.tcp.manager;

import com.td.transdr.R;
import com.td.transdr.tools.MyApplication;

public class BasicReturn {

    /**
     * Filled from the response's "status" field; only SUCCESS (200) is treated as success by
     * FriendManager, and every other value goes to its error path.
     */
    private int status;// :200,
    private String message;// :""

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Status {
        public static final int SUCCESS = 200;// 成功
        public static final int ERROR = 300;// 错误
        public static final int LOGIN_TIME_OUT = 301;// 登录超时
        public static final int USER_BLOCKED = 302;// 用户被屏蔽
        public static final int INVALID_VIP = 303;// 无效会员

        /**
         * Starts from the unknown-error text, so any code outside the five constants, such as 404,
         * returns that text; reads resources through MyApplication.mInstance, which must be set
         * before this is called.
         */
        public static String getDefinition(int code) {
            String definition = MyApplication.mInstance.getString(R.string.error_unknown);
            switch (code) {
                case SUCCESS:
                    definition = MyApplication.mInstance.getString(R.string.error_200);
                    break;
                case ERROR:
                    definition = MyApplication.mInstance.getString(R.string.error_300);
                    break;
                case LOGIN_TIME_OUT:
                    definition = MyApplication.mInstance.getString(R.string.error_301);
                    break;
                case USER_BLOCKED:
                    definition = MyApplication.mInstance.getString(R.string.error_302);
                    break;
                case INVALID_VIP:
                    definition = MyApplication.mInstance.getString(R.string.error_303);
                    break;
            }
            return definition;
        }
    }

}
