/*
 * Wraps the app's account-related server calls (server time, sign-up checks, registration, photo
 * review, login, profile reads and edits, user search, blocking, reporting, password reset,
 * contact messages, subscription and chat checks) as asynchronous POST requests. Each method
 * builds a parameter map, an object body or a file map, sends it through a fresh
 * OkHttpRequestUtils, and in the callback parses the JSON reply with Gson into a typed reply
 * object. A body status of 200 hands the data to the caller's ManagerCallBack, any other status
 * goes to the inherited errorHandle, and a transport failure reaches onFailure with code -1 and
 * the TcpErrorCode text. The class keeps no request state; the only shared state is
 * application-wide: login calls initMainDataBase for the user id, pullOwnerInfo replaces
 * MyApplication.mUser, and several replies are written to mMainDataBase on background threads.
 */
package com.td.transdr.tcp.manager;

import com.google.gson.Gson;
import com.td.transdr.db.common.LoginLog;
import com.td.transdr.db.main.User;
import com.td.transdr.tcp.TcpErrorCode;
import com.td.transdr.tcp.http.HttpRequestDao;
import com.td.transdr.tcp.http.OkHttpRequestUtils;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.google.MyPurchase;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each call creates its own OkHttpRequestUtils and Gson instances, so overlapping requests share
 * no parser or request objects held by this class.
 */
public class UserManager extends BasicManager {
    /**
     * Used only by the log line in pullOwnerInfo.
     */
    private static final String TAG = "UserManager";

    //获取服务器时间
    public void serverTime(ManagerCallBack<String> managerCallBack) {
        // No parameters are sent; the reply's data string is passed on unchanged as the server
        // time.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/serverTime", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                StringReturn sr = new Gson().fromJson(response, StringReturn.class);
                // The status checked here is the one carried in the JSON body, not an HTTP code;
                // 200 is the only success value, and anything else, for example 500, is handed to
                // errorHandle together with the same callback.
                if (sr.getStatus() == 200)
                    managerCallBack.onSuccess(sr.getData());
                else
                    errorHandle(sr, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                // -1 marks a request that produced no parsed reply, which keeps it apart from
                // server status codes such as the 302 that login reports for a blocked account.
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //验证email是否可注册
    public void checkEmailUnique(String emailAddress, ManagerCallBack<Boolean> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only the address is sent; the server's Boolean in data is passed straight to the caller
        // without any local interpretation.
        params.put("emailAddress", emailAddress);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/checkEmailUnique", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BooleanReturn br = new Gson().fromJson(response, BooleanReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(br.getData());
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //验证用户名是否可注册
    public void checkUserNameUnique(String userName, ManagerCallBack<Boolean> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);

        // Same request shape as checkEmailUnique, but the single field is the user name under the
        // key userName.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/checkNameUnique", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BooleanReturn br = new Gson().fromJson(response, BooleanReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(br.getData());
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //注册用户
    public void register(User user, File headPhoto, ManagerCallBack<User> managerCallBack) {
        Map<String, Object> params = new HashMap<>();
        // The whole User is serialized by Gson into one JSON string under the field user, so the
        // server receives it as a single text field rather than one field per property.
        params.put("user", new Gson().toJson(user));

        Map<String, File> params_file = new HashMap<>();
        // The photo travels in a separate file map because the four-argument sendPostRequest
        // overload takes text fields and files apart.
        params_file.put("headPhoto", headPhoto);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/register", params, params_file, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                UserReturn ur = new Gson().fromJson(response, UserReturn.class);
                // The callback receives the User the server returned after registration, not the
                // object that was passed in.
                if (ur.getStatus() == 200)
                    managerCallBack.onSuccess(ur.getData());
                else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //审核照片
    public void verify(File photo, ManagerCallBack<String> managerCallBack) {
        // The text map stays empty; the photo file is the only content of this request.
        HashMap<String, Object> params = new HashMap<>();

        Map<String, File> params_file = new HashMap<>();
        params_file.put("photo", photo);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/verifying", params, params_file, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                // The reply is parsed as UserReturn but only its status is read; success is
                // reported as an empty string.
                UserReturn ur = new Gson().fromJson(response, UserReturn.class);
                if (ur.getStatus() == 200)
                    managerCallBack.onSuccess("");
                else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //发送欢迎信息
    public void sendWelcomeMessage(ManagerCallBack<String> managerCallBack) {
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/sendWelcomeMessage", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                // Only the reply status matters here; success reports an empty string.
                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess("");
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //登录
    public void login(LoginLog loginLog, ManagerCallBack<User> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // The LoginLog account number is sent under userName and its password under userPassword.
        params.put("userName", loginLog.getAccountNum());
        params.put("userPassword", loginLog.getPassword());

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/userLogin", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                UserReturn ur = new Gson().fromJson(response, UserReturn.class);
                if (ur.getStatus() == 200) {
                    // A status of 200 is not enough: a blocked account is turned into a failure
                    // with code 302 and the text that BasicReturn.Status maps to 302, and no
                    // database is opened for it.
                    if (ur.getData().isWhetherBlocked())    //被封号了
                        managerCallBack.onFailure(302, BasicReturn.Status.getDefinition(302));
                    else {
                        // The per-user database is set up from the returned id before onSuccess
                        // runs, so code in the callback and later calls that write through
                        // mMainDataBase find it in place.
                        MyApplication.mInstance.initMainDataBase(ur.getData().getId());
                        managerCallBack.onSuccess(ur.getData());
                    }
                } else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //拉取个人信息
    public void pullOwnerInfo(ManagerCallBack<User> managerCallBack) {
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/pullOwnerInfo", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                // Logged as soon as a reply arrives, before its status is checked, so it also
                // appears for non-200 replies.
                Log.i(TAG, "拉取个人信息完成");

                Gson gson = new Gson();
                UserReturn ur = gson.fromJson(response, UserReturn.class);
                if (ur.getStatus() == 200) {
                    User user = ur.getData();
                    // The structured personInformationJson is serialized back into the
                    // personInformation string, so the copy kept in mUser and saved to the
                    // database holds it as text.
                    user.setPersonInformation(gson.toJson(user.getPersonInformationJson()));
                    // The global current user is replaced before the callback runs, so the
                    // callback already sees the fresh profile through MyApplication.mUser.
                    MyApplication.mUser = user;

                    // The database save runs on its own thread; onSuccess below may fire before
                    // the row is written.
                    new Thread(() -> MyApplication.mInstance.mMainDataBase.getUserDao().saveUser(user)).start();

                    managerCallBack.onSuccess(user);
                } else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //修改个人信息
    public void editUseInfo(User params, ManagerCallBack<String> managerCallBack) {
        // The User object itself is passed as the request body, unlike register, which wraps it as
        // a JSON string under the user field.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/editUserInfo", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);

            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //修改密码
    public void changePwd(String oldPassword, String newPassword, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // The new password goes under newPassword and the current one under userPassword; swapping
        // the two arguments would send the old password as the new one.
        params.put("newPassword", newPassword);
        params.put("userPassword", oldPassword);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/modifyPassword", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //修改用户头像
    public void changeFacePhoto(String id, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only the id is sent; no image file is uploaded by this call.
        params.put("id", id);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/configHeadPhoto", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 拉取队列
     *
     * @param orderValue
     * @param pageSize
     * @param transSexs
     * @param beginAge
     * @param endAge
     * @param country
     * @param state
     * @param city
     * @param showPhoto
     * @param managerCallBack
     */
    public void pullUsers(long orderValue, int pageSize, List<String> transSexs, int beginAge, int endAge, String country, String state
            , String city, boolean showPhoto
            , ManagerCallBack<UsersReturn.PageDataList> managerCallBack) {

        Map<String, Object> params = new HashMap<>();
        // offset is always 0; the page is chosen by orderValue, which is added only when it is
        // above 0, so passing 0 or a negative value requests the first page.
        params.put("offset", 0);
        params.put("limit", pageSize);

        Map<String, Object> queryParams = new HashMap<>();
        // A list holding exactly one entry, All, is sent as an empty string; any other list,
        // including one that contains All among other entries, is sent as given, and null is
        // stored as null.
        if (transSexs != null && transSexs.size() == 1 && transSexs.get(0).equals("All"))
            queryParams.put("transSexs", "");
        else
            queryParams.put("transSexs", transSexs);
        queryParams.put("beginAge", beginAge);
        queryParams.put("endAge", endAge);
        // An empty value or the catch-all Common.mAllCountries is sent as an empty string, so
        // choosing all countries and choosing none produce the same request; state and city below
        // follow the same rule with their own catch-all values.
        queryParams.put("country", Tool.isEmpty(country) ? "" : Common.mAllCountries.equals(country) ? "" : country);
        queryParams.put("state", Tool.isEmpty(state) ? "" : Common.mAllStates.equals(state) ? "" : state);
        queryParams.put("city", Tool.isEmpty(city) ? "" : Common.mAllCities.equals(city) ? "" : city);
        // showPhoto is sent under the server's name viewProfilesWithPhotosOnly.
        queryParams.put("viewProfilesWithPhotosOnly", showPhoto);
        if (orderValue > 0)
            queryParams.put("orderValue", orderValue);

        // Paging fields stay at the top level while all filters are nested under params.
        params.put("params", queryParams);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/pullUsers", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                UsersReturn ur = new Gson().fromJson(response, UsersReturn.class);
                // The caller receives the whole page object from data.
                if (ur.getStatus() == 200)
                    managerCallBack.onSuccess(ur.getData());
                else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 拉取用户列表信息
     *
     * @param ids
     * @param managerCallBack
     */
    public void pullUsers(Set<String> ids, ManagerCallBack<UsersReturn.PageDataList> managerCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", 0);
        // The limit equals the number of ids so that a single page can hold every requested user;
        // ids must not be null, and an empty set gives a limit of 0.
        params.put("limit", ids.size());

        Map<String, Object> queryParams = new HashMap<>();
        // Uses the same endpoint as the filtered overload, but the nested params carry only the id
        // set.
        queryParams.put("ids", ids);

        params.put("params", queryParams);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/pullUsers", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                UsersReturn ur = new Gson().fromJson(response, UsersReturn.class);
                if (ur.getStatus() == 200)
                    managerCallBack.onSuccess(ur.getData());
                else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 拉取其他用户信息
     *
     * @param id
     * @param managerCallBack
     */
    public void pullOtherUserInfo(String id, ManagerCallBack<User> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/pullOtherInfo", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                UserReturn ur = new Gson().fromJson(response, UserReturn.class);
                if (ur.getStatus() == 200) {
                    User user = ur.getData();
                    // A 200 reply without data is tolerated here: nothing is saved and the
                    // callback receives null.
                    if (user != null) {
                        if (user.isWhetherBlocked())    //被封号
                            user.setHeadPhotoPath("");  //置空头像
                        // Saved on a background thread; the callback can run before the save
                        // completes.
                        new Thread(() -> MyApplication.mInstance.mMainDataBase.getUserDao().saveUser(user)).start();
                    }

                    // The callback is optional in the success and failure paths, so this method
                    // can also be used only to refresh the cached copy; a non-200 reply still
                    // passes the possibly null callback to errorHandle.
                    if (managerCallBack != null)
                        managerCallBack.onSuccess(ur.getData());
                } else
                    errorHandle(ur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                if (managerCallBack != null)
                    managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //用户屏蔽用户
    public void blockUser(String blockedUserId, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only the id of the user to block is sent; nothing is written to the local database here.
        params.put("blockedUserId", blockedUserId);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/userBlock/blockUser", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //取消屏蔽
    public void cancelBlockUser(String blockedUserId, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // Mirrors blockUser with the same field name, against the cancel endpoint.
        params.put("blockedUserId", blockedUserId);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/userBlock/cancelBlock", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //举报用户
    public void reportUser(String otherId, String reportContent, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // The reported user's id and the free-text reason are sent as two plain fields.
        params.put("otherId", otherId);
        params.put("reportContent", reportContent);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/report/reportUser", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    //拉取屏蔽列表
    public void pullBlockedUser(int offset, int pageSize, ManagerCallBack<BlockedUsersReturn.PageDataList> managerCallBack) {
        Map<String, Integer> params = new HashMap<>();
        // Unlike pullUsers, paging here uses a caller-supplied offset together with the page size.
        params.put("offset", offset);
        params.put("limit", pageSize);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/userBlock/pullBlockUsers", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BlockedUsersReturn bur = new Gson().fromJson(response, BlockedUsersReturn.class);
                if (bur.getStatus() == 200) {
                    // Rows are cached only when data exists and its row list is not empty; the
                    // insert runs on a separate thread and may finish after the callback.
                    if (bur.getData() != null && !Tool.isEmpty(bur.getData().getRows()))
                        new Thread(() -> MyApplication.mInstance.mMainDataBase.getUserDao().insertBlockedUsers(bur.getData().getRows())).start();

                    // As in pullOtherUserInfo, the callback may be null, and a non-200 reply still
                    // passes it to errorHandle.
                    if (managerCallBack != null)
                        managerCallBack.onSuccess(bur.getData());
                } else
                    errorHandle(bur, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                if (managerCallBack != null)
                    managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 邮件发送验证码
     *
     * @param emailAddress
     * @param managerCallBack
     */
    public void sendResetCode(String emailAddress, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only the address is sent; generating the code and sending the mail happen on the server.
        params.put("emailAddress", emailAddress);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/generateEmailVerificationCode", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                // Whatever string the server places in data is passed to the caller unchanged.
                StringReturn sr = new Gson().fromJson(response, StringReturn.class);
                if (sr.getStatus() == 200)
                    managerCallBack.onSuccess(sr.getData());
                else
                    errorHandle(sr, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 重置密码
     *
     * @param id
     * @param userPassword
     * @param verificationCode
     * @param managerCallBack
     */
    public void resetPassword(String id, String userPassword, String verificationCode, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        // The reset needs the account id, the new password and the code mailed by sendResetCode.
        params.put("id", id);
        params.put("userPassword", userPassword);
        params.put("verificationCode", verificationCode);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/resetPassword", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn sr = new Gson().fromJson(response, BasicReturn.class);
                if (sr.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(sr.getStatus()));
                else
                    errorHandle(sr, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 更新评论状态
     *
     * @param managerCallBack
     */
    public void updateComment(ManagerCallBack<String> managerCallBack) {
        // Sends no parameters; the server marks the current user as having commented.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/updateCommented", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * 发送联系
     *
     * @param contactProblem
     */
    public void sendProblem(String contactProblem) {
        Map<String, String> params = new HashMap<>();
        // The text is the only field sent; the method has no callback, so the caller never learns
        // the outcome.
        params.put("contactProblem", contactProblem);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/userContact/contact", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                // A non-200 status is passed to errorHandle with a null callback; the qualified
                // call names the method that UserManager inherits, from inside the anonymous
                // class.
                if (br.getStatus() != 200)
                    UserManager.this.errorHandle(br, null);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                // A transport failure goes only to the base callback and is not reported to the
                // caller.
                super.onFailure(url, requestId, errCode);

            }
        });
    }


    /**
     * 发送问题图片
     *
     * @param image
     */
    public void sendProblemImg(File image) {
        Map<String, File> params_file = new HashMap<>();
        params_file.put("image", image);
        // Text parameters are null; the image file is the only content sent.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/userContact/contactImage",
                null, params_file, new HttpRequestDao.HttpRequestCallBack() {
                    @Override
                    public void onSuccess(String url, long requestId, String response) {
                        super.onSuccess(url, requestId, response);

                        BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                        if (br.getStatus() != 200)
                            UserManager.this.errorHandle(br, null);
                    }

                    @Override
                    public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                        super.onFailure(url, requestId, errCode);
                    }
                });
    }

    /**
     * 自动回复消息
     */
    public void autoReplyMsg() {
        // Fire-and-forget like sendProblem: no parameters, no callback, transport failures only
        // reach the base callback.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/autoRepliedMessage", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                // Unqualified here, yet it passes the same null callback that sendProblem passes
                // explicitly.
                if (br.getStatus() != 200)
                    errorHandle(br, null);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
            }
        });
    }


    /**
     * The password is sent as confirmation; success reports an empty string, and this method
     * clears nothing locally.
     */
    public void deleteAccount(String userPassword, ManagerCallBack<String> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userPassword", userPassword);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/deletedByOneself",
                params, new HttpRequestDao.HttpRequestCallBack() {
                    @Override
                    public void onSuccess(String url, long requestId, String response) {
                        super.onSuccess(url, requestId, response);

                        BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                        if (br.getStatus() == 200) {
                            managerCallBack.onSuccess("");
                        } else {
                            errorHandle(br, managerCallBack);
                        }
                    }

                    @Override
                    public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                        super.onFailure(url, requestId, errCode);
                        managerCallBack.onFailure(-1, errCode.get());
                    }
                });
    }

    public void verifySubscription(MyPurchase myPurchase, ManagerCallBack<VerifySubscriptionReturn> managerCallBack) {
        // The MyPurchase object is sent as the body as a whole, without wrapping it in a parameter
        // map.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/purchases/googlePlay/verifiedAndSaveReceipt", myPurchase, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                VerifySubscriptionReturn vsr = new Gson().fromJson(response, VerifySubscriptionReturn.class);
                // The whole reply, not just its data, goes to the caller, so status and any other
                // reply fields stay available.
                if (vsr.getStatus() == 200)
                    managerCallBack.onSuccess(vsr);
                else
                    errorHandle(vsr, managerCallBack);

            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);
                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }

    /**
     * Sends the id of the other user and hands the caller the VipCheckData from the reply.
     */
    public void vipCheck(String id, ManagerCallBack<VipCheckData> managerCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/chatCheck", params, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                VipCheckReturn vcr = new Gson().fromJson(response, VipCheckReturn.class);
                if (vcr.getStatus() == 200)
                    managerCallBack.onSuccess(vcr.getData());
                else
                    errorHandle(vcr, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);

                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }


    /**
     * 使用免费聊天
     *
     * @param managerCallBack
     */
    public void useFreeLaunch(ManagerCallBack<String> managerCallBack) {
        // No parameters are sent; success is reported as an empty string once the server returns
        // 200.
        new OkHttpRequestUtils().sendPostRequest("https://api-host.example/user/user/useFreeChat", null, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long requestId, String response) {
                super.onSuccess(url, requestId, response);

                BasicReturn br = new Gson().fromJson(response, BasicReturn.class);
                if (br.getStatus() == 200)
                    managerCallBack.onSuccess("");
                else
                    errorHandle(br, managerCallBack);
            }

            @Override
            public void onFailure(String url, long requestId, TcpErrorCode errCode) {
                super.onFailure(url, requestId, errCode);

                managerCallBack.onFailure(-1, errCode.get());
            }
        });
    }


}
