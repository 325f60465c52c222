/*
 * Uploads a photo and deletes an attachment by calling the server through OkHttpRequestUtils, then
 * turns each raw reply into a ManagerCallBack result. Replies are parsed with Gson into
 * BasicManager's reply models. Status 200 means success, and any other status goes to errorHandle.
 * Transport failures reach the callback with code -1 and the error code's message.
 */
package com.td.transdr.tcp.manager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.tcp.TcpErrorCode;
import com.td.transdr.tcp.http.HttpApi;
import com.td.transdr.tcp.http.HttpRequestDao;
import com.td.transdr.tcp.http.OkHttpRequestUtils;
import com.td.transdr.tools.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AttachmentManager extends BasicManager {

    private static final String TAG = AttachmentManager.class.getSimpleName();

    /**
     * file must be non-null, since its length is logged before anything else. It is the only part
     * of the multipart form, under the field name photo, and the null string parameters become an
     * empty map inside the request utility.
     */
    public void addPhoto (File file, ManagerCallBack<Attachment> managerCallBack){
        Log.i(TAG, "添加图片："+file.length());
        Map<String, File> map = new HashMap<>();
        map.put("photo", file);
        OkHttpRequestUtils http = new OkHttpRequestUtils();
        http.sendPostRequest(HttpApi.BASIC + HttpApi.ADD_PHOTO, null, map, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long serialNumber, String returnData) {
                super.onSuccess(url, serialNumber, returnData);
                AttachmentReturn ar;
                // Covers both malformed JSON, which throws, and an empty body, for which Gson
                // returns null. Either way the caller gets JSON_RESOLVE_FAILURE with code -1.
                try {
                    ar = new Gson().fromJson(returnData, AttachmentReturn.class);
                } catch (JsonParseException e) {
                    ar = null;
                }
                if (ar == null) {
                    Log.i(TAG, "添加图片返回数据无法解析");
                    managerCallBack.onFailure(-1, TcpErrorCode.JSON_RESOLVE_FAILURE.get());
                    return;
                }
                if(ar.getStatus()==200) {
                    managerCallBack.onSuccess(ar.getData());
                } else {
                    errorHandle(ar, managerCallBack);
                }
            }

            @Override
            public void onFailure(String url, long serialNumber, TcpErrorCode errorCode) {
                super.onFailure(url, serialNumber, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }

    /**
     * Sends {"id": <attachment id>} as JSON. On status 200 the callback receives the definition
     * text that BasicReturn.Status gives for 200, not any data from the reply.
     */
    public void deleteAttachment(Attachment attachmentid, ManagerCallBack<String> managerCallBack){
        Map map = new HashMap<>();
        map.put("id", attachmentid.getId());
        OkHttpRequestUtils http = new OkHttpRequestUtils();
        http.sendPostRequest(HttpApi.BASIC + HttpApi.DELETE_PHOTO, map, new HttpRequestDao.HttpRequestCallBack() {
            @Override
            public void onSuccess(String url, long serialNumber, String returnData) {
                super.onSuccess(url, serialNumber, returnData);
                BasicReturn br = new Gson().fromJson(returnData, BasicReturn.class);
                if(br.getStatus()==200) {
                    managerCallBack.onSuccess(BasicReturn.Status.getDefinition(br.getStatus()));
                } else {
                    errorHandle(br, managerCallBack);
                }
            }

            @Override
            public void onFailure(String url, long serialNumber, TcpErrorCode errorCode) {
                super.onFailure(url, serialNumber, errorCode);
                managerCallBack.onFailure(-1, errorCode.get());
            }
        });
    }


}
