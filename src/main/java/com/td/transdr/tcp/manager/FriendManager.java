/*
 * Sends the friend and profile-view POST requests and turns each JSON reply into a result for a
 * ManagerCallBack. Each public method builds a parameter map (or passes null), starts the request
 * on a new OkHttpRequestUtils, and in onSuccess parses the body with Gson into a response type. A
 * SUCCESS status hands the data, or an empty string, to callBack.onSuccess, any other status goes
 * to the inherited errorHandle, and a transport failure calls callBack.onFailure with -1 and the
 * TcpErrorCode's value. addFriend alone adds a step: when the user has not yet commented, it does
 * database work on a new thread and posts its callback to the main thread.
 */
package com.td.transdr.tcp.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.td.transdr.tcp.TcpErrorCode;
import com.td.transdr.tcp.http.HttpRequestDao;
import com.td.transdr.tcp.http.OkHttpRequestUtils;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class FriendManager extends BasicManager {
    private static final String TAG = "FriendManager";

    public FriendManager() {
    }

    /**
     * 添加朋友
     *
     * @param friendId 朋友id
     * @param callBack manager回调，自定义的 回调
     */
    public void addFriend(String friendId, ManagerCallBack<AddFriendReturn> callBack) {
        // The friend id goes under the key "id", the same key that removeFriend, readFriend and
        // readViewedMeFriend use.
        Map<String, Object> params = new HashMap<>();
        params.put("id", friendId);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/friend/addFriend", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                // The superclass hook runs before parsing, so it sees every successful response,
                // including ones whose status is not SUCCESS.
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                // The body's status field picks the branch below; a parse exception thrown here is
                // not caught, so it is not turned into a call to callBack.onFailure.
                final AddFriendReturn addFriendReturn = gson.fromJson(response, AddFriendReturn.class);
                if (addFriendReturn.getStatus() == AddFriendReturn.Status.SUCCESS) {// 成功
                    Log.i(TAG, "是否已经评价：" + MyApplication.mUser.isWhetherCommented());
                    // The database is read only when the user has not commented; otherwise the
                    // result goes straight to the callback, with its dialog flag left as parsed.
                    if (!MyApplication.mUser.isWhetherCommented()) {// 没有评价
                        // The database calls run on a new thread, so the callback in this branch
                        // arrives only after that work has finished.
                        new Thread() {
                            @Override
                            public void run() {
                                // Records the liked id first; the boolean it returns is the first
                                // gate for the rating dialog.
                                boolean canShow = MyApplication.mInstance.mMainDataBase.getUserConfigDao().saveLikeProfileIds(friendId);
                                Log.i(TAG, "添加好友_canShowValuationDialog：" + canShow);
                                // Because of the short-circuit &&, canShowValuationDialog is
                                // queried only when saveLikeProfileIds returned true; both must be
                                // true to set the flag.
                                if (canShow && MyApplication.mInstance.mMainDataBase.getUserConfigDao().canShowValuationDialog()) {//需要显示
                                    // The flag is only ever set to true here, never cleared, so a
                                    // value already true from parsing stays true.
                                    addFriendReturn.setShowValuationDialog(true);
                                }

                                Log.i(TAG, "添加好友_显示评价对话框：" + addFriendReturn.isShowValuationDialog());
                                // Posting to the main looper delivers this callback on the main
                                // thread, while the else branch below calls back on whatever
                                // thread delivered onSuccess.
                                new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(addFriendReturn));
                            }
                        }.start();

                    } else {
                        callBack.onSuccess(addFriendReturn);
                    }

                } else {
                    // A non-success status, for example 301, goes with the parsed object to
                    // errorHandle from BasicManager, which decides what the callback receives.
                    errorHandle(addFriendReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                // -1 marks a failure before any server status was read; none of the constants in
                // BasicReturn.Status use that value.
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 移除朋友
     *
     * @param friendId 朋友id
     * @param callBack manager回调，自定义的 回调
     */
    public void removeFriend(String friendId, ManagerCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", friendId);

        // The reply carries only a status and a message, so it is parsed as a plain BasicReturn.
        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/friend/removeFriend", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                final BasicReturn basicReturn = gson.fromJson(response, BasicReturn.class);
                if (basicReturn.getStatus() == BasicReturn.Status.SUCCESS) {// 成功
                    // The empty string only signals completion; the server message is not passed
                    // on.
                    callBack.onSuccess("");
                } else {
                    errorHandle(basicReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 拉去最近查看自己的朋友
     *
     * @param offset   拉取开始位置
     * @param limit    拉取的条数
     * @param callBack manager回调，自定义的 回调
     */
    public void pullViewedMeFriends(int offset, int limit, ManagerCallBack<UsersReturn.PageDataList> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Offset and limit are boxed into the map as Integer; offset 20 with limit 10 asks for ten
        // entries starting at position 20.
        params.put("offset", offset);
        params.put("limit", limit);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/profileViewed/list", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);
                Gson gson = new Gson();
                final UsersReturn usersReturn = gson.fromJson(response, UsersReturn.class);
                if (usersReturn.getStatus() == UsersReturn.Status.SUCCESS) {// 成功
                    // Only the page data is handed on; the status and message are dropped once the
                    // status has matched SUCCESS.
                    callBack.onSuccess(usersReturn.getData());
                } else {
                    // The whole UsersReturn goes to errorHandle so that it can read the failing
                    // status and message.
                    errorHandle(usersReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                // The transport failure reaches the superclass hook first, then the caller with
                // the fixed code -1.
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 拉去收藏朋友列表
     *
     * @param offset   拉取开始位置
     * @param limit    拉取的条数
     * @param callBack manager回调，自定义的 回调
     */
    public void pullMyFondFriends(int offset, int limit, ManagerCallBack<UsersReturn.PageDataList> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Same paging parameters as pullViewedMeFriends; only the endpoint differs.
        params.put("offset", offset);
        params.put("limit", limit);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/friend/myFriends", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                final UsersReturn usersReturn = gson.fromJson(response, UsersReturn.class);
                // The status is checked before getData is read, so the callback gets page data
                // only on SUCCESS.
                if (usersReturn.getStatus() == UsersReturn.Status.SUCCESS) {// 成功
                    callBack.onSuccess(usersReturn.getData());
                } else {
                    errorHandle(usersReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 拉去喜欢我的朋友列表
     *
     * @param offset   拉取开始位置
     * @param limit    拉取的条数
     * @param callBack manager回调，自定义的 回调
     */
    public void pullLikeMeFriends(int offset, int limit, ManagerCallBack<UsersReturn.PageDataList> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Same paging parameters and the same UsersReturn parsing as the other list methods.
        params.put("offset", offset);
        params.put("limit", limit);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/friend/friendsMe", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);
                Gson gson = new Gson();
                final UsersReturn usersReturn = gson.fromJson(response, UsersReturn.class);
                if (usersReturn.getStatus() == UsersReturn.Status.SUCCESS) {// 成功
                    // The page data object is passed through to the caller unchanged.
                    callBack.onSuccess(usersReturn.getData());
                } else {
                    errorHandle(usersReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 拉去已经相互喜欢的朋友列表
     *
     * @param offset   拉取开始位置
     * @param limit    拉取的条数
     * @param callBack manager回调，自定义的 回调
     */
    public void pullMatchedFriends(int offset, int limit, ManagerCallBack<UsersReturn.PageDataList> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Same paging pair; the caller advances the offset itself between pages.
        params.put("offset", offset);
        params.put("limit", limit);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/friend/matcheds", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                final UsersReturn usersReturn = gson.fromJson(response, UsersReturn.class);
                // Same success path as the other list pulls, with only the endpoint changed.
                if (usersReturn.getStatus() == UsersReturn.Status.SUCCESS) {// 成功
                    callBack.onSuccess(usersReturn.getData());
                } else {
                    errorHandle(usersReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 获取用户动态 状态数据
     *
     * @param callBack manager回调，自定义的 回调
     */
    public void getDynamicState(ManagerCallBack<DynamicStateReturn.DynamicState> callBack) {

        // No parameters are sent: null is passed where the other methods pass a map.
        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/user/dynamicStat", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                final DynamicStateReturn dynamicStateReturn = gson.fromJson(response, DynamicStateReturn.class);
                if (dynamicStateReturn.getStatus() == DynamicStateReturn.Status.SUCCESS) {// 成功
                    // Only the nested data object is returned, not the DynamicStateReturn wrapper.
                    callBack.onSuccess(dynamicStateReturn.getData());
                } else {
                    errorHandle(dynamicStateReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 阅读某个已经匹配的朋友
     *
     * @param friendId 朋友id
     * @param callBack manager回调，自定义的 回调
     */
    public void readFriend(String friendId, ManagerCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        // The id of the matched friend being marked as read goes under the key "id".
        params.put("id", friendId);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/friend/readFriend", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                final BasicReturn basicReturn = gson.fromJson(response, BasicReturn.class);
                if (basicReturn.getStatus() == BasicReturn.Status.SUCCESS) {// 成功
                    // As in removeFriend, success has no payload, so an empty string is delivered.
                    callBack.onSuccess("");
                } else {
                    errorHandle(basicReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 阅读某个查看我的朋友
     *
     * @param friendId 朋友id
     * @param callBack manager回调，自定义的 回调
     */
    public void readViewedMeFriend(String friendId, ManagerCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Same single "id" parameter as readFriend, sent to the profile-view endpoint instead.
        params.put("id", friendId);

        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/profileViewed/read", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);
                Gson gson = new Gson();
                final BasicReturn basicReturn = gson.fromJson(response, BasicReturn.class);
                if (basicReturn.getStatus() == BasicReturn.Status.SUCCESS) {// 成功
                    // An empty string signals that the read mark was accepted.
                    callBack.onSuccess("");
                } else {
                    errorHandle(basicReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * 获取查看自己的人数
     *
     * @param callBack manager回调，自定义的 回调
     */
    public void getViewedMeCount(ManagerCallBack<Integer> callBack) {
        // Takes no parameters, so null is passed for the map, as in getDynamicState.
        new OkHttpRequestUtils().sendPostRequest("http://server.example/user/profileViewed/count", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long startRequestTime, String response) {
                super.onSuccess(requestUrl, startRequestTime, response);

                Gson gson = new Gson();
                // The reply is parsed as IntReturn, whose data holds the count of viewers.
                final IntReturn intReturn = gson.fromJson(response, IntReturn.class);
                if (intReturn.getStatus() == IntReturn.Status.SUCCESS) {// 成功
                    // The count from getData is handed straight to the callback as an Integer.
                    callBack.onSuccess(intReturn.getData());
                } else {
                    errorHandle(intReturn, callBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long startRequestTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, startRequestTime, errorCode);
                // Transport failures report -1 here too, so callers can tell them apart from
                // server status codes.
                callBack.onFailure(-1, errorCode.get());
            }
        });
    }

}
