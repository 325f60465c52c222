/*
 * Declares the two POST forms the network layer offers, a JSON body built from an object or a
 * multipart form of strings and files, and the callback through which each result comes back.
 */
package com.td.transdr.tcp.http;

import com.td.transdr.tcp.TcpErrorCode;

import java.io.File;
import java.util.Map;

public interface HttpRequestDao {
    String TAG = "HttpRequestDao";
    void sendPostRequest(String url, Object bean, HttpRequestCallBack httpRequestCallBack);
    void sendPostRequest(String url, Map<String,Object> stringParams, Map<String,File> fileParams,HttpRequestCallBack httpRequestCallBack);

    /**
     * Both hooks default to doing nothing, so a subclass overrides only the outcome it needs. The
     * URL is handed back so one callback can serve several requests.
     */
    abstract class HttpRequestCallBack {
        public void onSuccess(String url, long serialNumber, String returnData) {
        }

        public void onFailure(String url, long serialNumber, TcpErrorCode errorCode) {
        }

    }
}
