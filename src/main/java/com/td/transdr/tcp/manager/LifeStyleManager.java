/*
 * Wraps the life-style HTTP endpoints for posting, listing, viewing, liking, commenting, editing
 * and deleting posts. Each public method builds a parameter map, sends a POST through a new
 * OkHttpRequestUtils, and uses Gson to parse the response body into a typed return object. A
 * status of 200 calls the caller's ManagerCallBack.onSuccess with the parsed data, or with an
 * empty string for actions that return no data. Any other status goes to the inherited
 * errorHandle, and a transport failure becomes onFailure(-1, message). The class keeps no instance
 * state; only likeLifeStyle also reads MyApplication's user and local database.
 */
package com.td.transdr.tcp.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.tcp.TcpErrorCode;
import com.td.transdr.tcp.http.HttpRequestDao;
import com.td.transdr.tcp.http.OkHttpRequestUtils;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifeStyleManager extends BasicManager {
    /**
     * Log tag; only the like flow writes log lines with it.
     */
    private static final String TAG = "LifeStyleManager";

    /**
     * Creates a new post from plain text plus optional image files, sent as a multipart request,
     * and reports only whether the server accepted it.
     */
    public void postLifeStyle(String blogContent, List<File> photos, ManagerCallBack<String> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();

        Map<String, Object> paramsMap2 = new HashMap<>();
        paramsMap2.put("lifeStyleContent", blogContent);
        // The content is nested as a JSON string rather than sent as a plain field: text "hi" is
        // sent as lifeStyle = {"lifeStyleContent":"hi"}.
        paramsMap.put("lifeStyle", new Gson().toJson(paramsMap2));

        Map<String, File> photosMap = new HashMap<>();
        // When Tool.isEmpty reports the list as empty, the map stays empty and the request goes
        // out without any file parts.
        if (!Tool.isEmpty(photos)) {
            for (int i = 0; i < photos.size(); i++) {
                // The index in each key records the photo order, because a HashMap keeps no order:
                // three files become "photoList[0]", "photoList[1]" and "photoList[2]". Each key
                // is distinct, so no file overwrites another.
                photosMap.put(new StringBuffer("photoList[").append(i).append("]").toString(), photos.get(i));
            }
        }

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/postLifeStyle", paramsMap, photosMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                // The body is parsed only for its status here; any data it carries is ignored.
                BasicReturn basicReturn = new Gson().fromJson(response, BasicReturn.class);
                // Only status 200 counts as success; every other value, including other 2xx codes,
                // goes to errorHandle.
                if (basicReturn.getStatus() == 200) {
                    managerCallBack.onSuccess("");
                } else {
                    errorHandle(basicReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                // A transport failure reports status -1, which callers can tell apart from server
                // statuses passed on through errorHandle.
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Fetches the newest post for the given user id. The body is parsed as BlogReturn, and its
     * data is passed on as a LifeStyle.
     */
    public void pullLifeStyleNewest(String userId, ManagerCallBack<LifeStyle> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/newest", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                BlogReturn lifeStyleReturn = new Gson().fromJson(response, BlogReturn.class);
                if (lifeStyleReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(lifeStyleReturn.getData());
                } else {
                    errorHandle(lifeStyleReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Fetches one page of posts. An example without a user id is offset 0 and limit 20, sent as
     * {offset:0, limit:20}.
     */
    public void pullLifeStyles(String userId, int offset, int limit, ManagerCallBack<BlogListReturn.PageDataList> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("offset", offset);
        paramsMap.put("limit", limit);
        // The user filter is nested under "params" and added only when userId is not empty. With
        // userId "7", the body becomes {offset:0, limit:20, params:{userId:"7"}}.
        if (!Tool.isEmpty(userId)) {
            Map<String, Object> paramsMap2 = new HashMap<>();
            paramsMap2.put("userId", userId);
            paramsMap.put("params", paramsMap2);
        }

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/list", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                BlogListReturn lifeStyleListReturn = new Gson().fromJson(response, BlogListReturn.class);
                if (lifeStyleListReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(lifeStyleListReturn.getData());
                } else {
                    errorHandle(lifeStyleListReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Fetches one page from the owner list endpoint. Only offset and limit are sent, and no user
     * id is sent.
     */
    public void pullOwnerLifeStyles(int offset, int limit, ManagerCallBack<BlogListReturn.PageDataList> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("offset", offset);
        paramsMap.put("limit", limit);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/ownerList", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                BlogListReturn lifeStyleListReturn = new Gson().fromJson(response, BlogListReturn.class);
                if (lifeStyleListReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(lifeStyleListReturn.getData());
                } else {
                    errorHandle(lifeStyleListReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Fetches one post by id. The server expects the key "id" here, while the like and comment
     * calls use "lifeStyleId".
     */
    public void getLifeStyleDetail(long lifeStyleId, ManagerCallBack<LifeStyle> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", lifeStyleId);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/details", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                LifeStyleReturn lifeStyleReturn = new Gson().fromJson(response, LifeStyleReturn.class);
                if (lifeStyleReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(lifeStyleReturn.getData());
                } else {
                    errorHandle(lifeStyleReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Fetches one page of likes on a post. Unlike pullLifeStyles, the "params" object with
     * lifeStyleId is always sent.
     */
    public void pullLifeStyleLikeList(int offset, int limit, long lifeStyleId, ManagerCallBack<BlogLikeListReturn.PageDataList> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("offset", offset);
        paramsMap.put("limit", limit);

        Map<String, Object> paramsMap2 = new HashMap<>();
        paramsMap2.put("lifeStyleId", lifeStyleId);
        paramsMap.put("params", paramsMap2);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyleLike/list", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                BlogLikeListReturn blogListReturn = new Gson().fromJson(response, BlogLikeListReturn.class);
                if (blogListReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(blogListReturn.getData());
                } else {
                    errorHandle(blogListReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Fetches one page of comments on a post, with the same request shape as the like list but a
     * different endpoint.
     */
    public void pullLifeStyleCommentList(int offset, int limit, long lifeStyleId, ManagerCallBack<BlogCommentListReturn.PageDataList> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("offset", offset);
        paramsMap.put("limit", limit);

        Map<String, Object> paramsMap2 = new HashMap<>();
        paramsMap2.put("lifeStyleId", lifeStyleId);
        paramsMap.put("params", paramsMap2);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyleCommon/list", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                BlogCommentListReturn blogCommentListReturn = new Gson().fromJson(response, BlogCommentListReturn.class);
                if (blogCommentListReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(blogCommentListReturn.getData());
                } else {
                    errorHandle(blogCommentListReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Likes a post and passes the parsed LifeStyleLikeReturn to the caller. When the user has not
     * yet commented, it may first set the flag that asks the UI to show the valuation dialog.
     */
    public void likeLifeStyle(long lifeStyleId, ManagerCallBack<LifeStyleLikeReturn> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lifeStyleId", lifeStyleId);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyleLike/like", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                LifeStyleLikeReturn lifeStyleLikeReturn = new Gson().fromJson(response, LifeStyleLikeReturn.class);
                if (lifeStyleLikeReturn.getStatus() == 200) {
                    // Reads the shared user in MyApplication.mUser.
                    Log.i(TAG, "是否已经评价：" + MyApplication.mUser.isWhetherCommented());
                    // If the user has already commented, the database is not touched and the
                    // result is delivered with its parsed flag unchanged.
                    if (!MyApplication.mUser.isWhetherCommented()) {
                        // Record the like off the main thread, then report back on the main thread
                        new Thread() {
                            @Override
                            public void run() {
                                // Stores this post id as liked. The boolean result gates the
                                // dialog check below, so a failed save never turns the flag on.
                                boolean value = MyApplication.mInstance.mMainDataBase.getUserConfigDao().saveLikeMomentIds(String.valueOf(lifeStyleId));
                                Log.i(TAG, "喜欢说说_canShowValuationDialog：" + value);
                                // The flag is set to true only when both the save and
                                // canShowValuationDialog return true. Otherwise it keeps the value
                                // Gson parsed from the response.
                                if (value && MyApplication.mInstance.mMainDataBase.getUserConfigDao().canShowValuationDialog()) {
                                    lifeStyleLikeReturn.setShowValuationDialog(true);
                                }
                                Log.i(TAG, "喜欢说说_显示评价对话框：" + lifeStyleLikeReturn.isShowValuationDialog());
                                // Only this branch hands the result to the main thread. The other
                                // branches in this method call back on whatever thread runs
                                // onSuccess.
                                new Handler(Looper.getMainLooper()).post(() -> managerCallBack.onSuccess(lifeStyleLikeReturn));
                            }
                        }.start();
                    } else {
                        // This path delivers the result on the thread that runs onSuccess, without
                        // the background hop.
                        managerCallBack.onSuccess(lifeStyleLikeReturn);
                    }
                } else {
                    // The response object passed here was already parsed as LifeStyleLikeReturn.
                    errorHandle(lifeStyleLikeReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Removes the current user's like from a post. Success carries no data, so an empty string is
     * delivered.
     */
    public void unLikeLifeStyle(long lifeStyleId, ManagerCallBack<String> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lifeStyleId", lifeStyleId);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyleLike/unLike", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                // The response is parsed only to read its status.
                BasicReturn basicReturn = new Gson().fromJson(response, BasicReturn.class);
                if (basicReturn.getStatus() == 200) {
                    managerCallBack.onSuccess("");
                } else {
                    errorHandle(basicReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Posts a comment on a post and delivers the created LifeStyleComment, taken from the data of
     * a BlogCommentReturn.
     */
    public void commentLifeStyle(long lifeStyleId, String commentedContent, ManagerCallBack<LifeStyleComment> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lifeStyleId", lifeStyleId);
        // The text is sent as given.
        paramsMap.put("commentedContent", commentedContent);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyleCommon/sendComment", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                // The data parsed here is what the caller receives, so the comment list can be
                // updated from this result.
                BlogCommentReturn blogCommentReturn = new Gson().fromJson(response, BlogCommentReturn.class);
                if (blogCommentReturn.getStatus() == 200) {
                    managerCallBack.onSuccess(blogCommentReturn.getData());
                } else {
                    errorHandle(blogCommentReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Deletes a post by id, sent under the key "id". Success carries no data and delivers an empty
     * string.
     */
    public void deleteLifeStyle(long lifeStyleId, ManagerCallBack<String> managerCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", lifeStyleId);

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/deleteLifeStyle", paramsMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);

                BasicReturn blogReturn = new Gson().fromJson(response, BasicReturn.class);
                if (blogReturn.getStatus() == 200) {
                    managerCallBack.onSuccess("");
                } else {
                    errorHandle(blogReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Updates an existing post by sending the whole LifeStyle object, serialized as JSON, to the
     * same postLifeStyle endpoint used to create posts. Photos use the same indexed keys.
     */
    public void editLifeStyle(LifeStyle lifeStyle, List<File> photos, ManagerCallBack<String> managerCallBack) {
        // A single Gson instance is reused to serialize the request and to parse the response
        // inside the callback.
        Gson gson = new Gson();

        Map<String, Object> paramsMap = new HashMap<>();
        // Unlike postLifeStyle, the full object is sent here, not just the text. The id and any
        // other fields it holds go along under "lifeStyle".
        paramsMap.put("lifeStyle", gson.toJson(lifeStyle));

        Map<String, File> photosMap = new HashMap<>();
        // The same key scheme as postLifeStyle applies: with no photos, no file parts are sent.
        if (!Tool.isEmpty(photos)) {
            for (int i = 0; i < photos.size(); i++) {
                photosMap.put(new StringBuffer("photoList[").append(i).append("]").toString(), photos.get(i));
            }
        }

        new OkHttpRequestUtils().sendPostRequest("https://app.example/user/lifeStyle/postLifeStyle", paramsMap, photosMap, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String requestUrl, long responseTime, String response) {
                super.onSuccess(requestUrl, responseTime, response);
                // This line reuses the same Gson as the request.
                BasicReturn basicReturn = gson.fromJson(response, BasicReturn.class);
                if (basicReturn.getStatus() == 200) {
                    managerCallBack.onSuccess("");
                } else {
                    errorHandle(basicReturn, managerCallBack);
                }
            }

            @Override
            public void onFailure(String requestUrl, long responseTime, TcpErrorCode errorCode) {
                super.onFailure(requestUrl, responseTime, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }
}
