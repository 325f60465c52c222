/*
 * Sends POST requests with OkHttp and reports the outcome to a HttpRequestCallBack. A request goes
 * either as JSON serialized by Gson or as a multipart form carrying strings and image files. All
 * instances share one static client and Gson, created by the first constructor call, and every
 * request carries the Platform_Type header and the static System_Token header. Responses arrive on
 * OkHttp's background thread and are reposted to the main looper, so callbacks may touch the UI. A
 * 2xx reply yields onSuccess with the body text, while network errors, non-2xx codes and
 * exceptions thrown while building the request yield onFailure.
 */
package com.td.transdr.tcp.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.td.transdr.tcp.TcpErrorCode;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.file.FileTypeHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequestUtils implements HttpRequestDao {

    private static final String TAG = OkHttpRequestUtils.class.getSimpleName();
    private static final int TIME_OUT = 30;
    /**
     * Created once and reused by every instance, so all requests share one connection pool and
     * dispatcher.
     */
    private static OkHttpClient mOkHttpClient;
    private static Gson mGson;

    /**
     * Static, so setting it once affects every later request from any instance. The JSON form
     * sends an empty value when it is null.
     */
    public static  String System_Token = "";

    //初始化客户单
    public OkHttpRequestUtils() {
        // Locks on the TAG string constant so two threads constructing at once cannot both build a
        // client, and the null check turns later constructions into no-ops. Connect waits 30
        // seconds, while reads and writes may each take up to 1000 seconds.
        synchronized (TAG) {
            if (mOkHttpClient == null) {
                mGson = new Gson();
                mOkHttpClient = new OkHttpClient().newBuilder()
                        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(1000, TimeUnit.SECONDS)
                        .writeTimeout(1000, TimeUnit.SECONDS)
                        .build();
            }

        }
    }

    /**
     * POST请求
     *
     * @param url      请求的地址
     * @param paramObj 传递的参数
     */
    @Override
    public void sendPostRequest(final String url, Object paramObj, HttpRequestCallBack httpRequestCallBack) {
        try {
            // A null parameter object becomes an empty map, so the body is the JSON text {} rather
            // than Gson's output for null, which is the text null.
            Object paramMap = paramObj!=null ? paramObj : new HashMap<>();
            RequestBody exampleBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(paramMap));
            Log.i(TAG, "sendPostRequest_url = " + url);
            final Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Platform_Type", "android")
                    .addHeader("System_Token", System_Token==null? "": System_Token)
                    .post(exampleBody)
                    .build();

            // enqueue returns at once. The request runs on OkHttp's dispatcher thread, and the
            // callbacks below fire there.
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    android.util.Log.e(TAG, url + "][sendPostRequest_onFailure]");
                    // The serial number passed to callbacks is 1 in every path of this class, so
                    // callers cannot use it to tell requests apart.
                    new Handler(Looper.getMainLooper()).post(() ->
                            httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_FAILURE)
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.i(TAG, "sendPostRequest_onResponse: " + response);
                    if (response.isSuccessful()) {
                        String responseString;
                        // Reading the body can still fail after a 2xx status, for example if the
                        // connection drops mid-transfer. That case is reported as
                        // HTTP_ACCESS_FAILURE instead of escaping the callback.
                        try {
                            responseString = response.body().string();
                        } catch (IOException e) {
                            Log.e(TAG, url + "][sendPostRequest_onResponse read failure");
                            new Handler(Looper.getMainLooper()).post(() ->
                                    httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_FAILURE)
                            );
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(() ->
                                httpRequestCallBack.onSuccess(url, 1, responseString)
                        );
                    } else {
                        // Closing the unread response releases its connection back to OkHttp's
                        // pool.
                        response.close();
                        new Handler(Looper.getMainLooper()).post(() ->
                                httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_FAILURE)
                        );
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the request throws, for example when Request.Builder cannot
            // parse the URL. Such failures are reported as HTTP_ACCESS_EXCEPTION so callers can
            // tell them from transport failures.
            e.printStackTrace();
            Log.e(TAG, url + "][sendPostRequest_HTTP_ACCESS_EXCEPTION");
            new Handler(Looper.getMainLooper()).post(() ->
                            httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_EXCEPTION)
            );
        }
    }

    /**
     * 向服务器提交String 类型的key的参数，同时上传文件
     * @param url  请求的地址
     * @param stringParam  字符串参数
     * @param fileParam  文件参数，key为参数名
     * @param httpRequestCallBack  请求回调
     */
    @Override
    public void sendPostRequest(final String url, Map<String,Object> stringParam, Map<String,File> fileParam, HttpRequestCallBack httpRequestCallBack) {

        try {

            // A null map is replaced so the loop below can run. With neither strings nor files,
            // build() throws because OkHttp requires at least one part, and the outer catch then
            // reports HTTP_ACCESS_EXCEPTION.
            if(stringParam==null){
                stringParam = new HashMap<>();
            }

            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            if (fileParam != null && fileParam.size() >0) {
                Set<String> keys= fileParam.keySet();
                for (String key : keys) {
                    File f = fileParam.get(key);
                    // The media type is image/ followed by whatever FileTypeHelper derives from
                    // the path, so every file part is labelled as an image. The part's filename
                    // comes from Tool.getFileName.
                    String fileType = FileTypeHelper.getFileType(f.getPath());
                    multipartBodyBuilder.addFormDataPart(key, Tool.getFileName(f.getPath()),
                            RequestBody.create(MediaType.parse("image/" + fileType), f));
                }
            }

            for (String key : stringParam.keySet()) {
                // Values are sent as their toString text. A null value throws here and is reported
                // through the outer catch as HTTP_ACCESS_EXCEPTION.
                multipartBodyBuilder.addFormDataPart(key, stringParam.get(key).toString());
            }
            RequestBody requestBody = multipartBodyBuilder.build();

            Log.i(TAG, "sendPostRequest_url = " + url);
            final Request.Builder builder = new Request.Builder().url(url);
            builder.addHeader("Platform_Type", "android").addHeader("System_Token", System_Token);

            //注册
            if(url.contains(HttpApi.REGISTER)){
                // The value is read when the request is built, so the server receives whatever
                // Common.mRegisterCode holds at that moment.
                builder.addHeader("randomstr", Common.mRegisterCode);
            }

            final Request request =  builder.post(requestBody) //传参数、文件或者混合，改一下就行请求体就行
                    .build();

            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    android.util.Log.e(TAG, url + "][sendPostRequest_onFailure]");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_FAILURE);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {//回调的方法执行在子线程。
                        // The body is read fully on the background thread before posting, because
                        // Android forbids network reads on the main thread.
                        final String returnBody=response.body().string(); //返回json
                        Log.i(TAG, "sendPostRequest_onResponse: " + returnBody);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                httpRequestCallBack.onSuccess(url, 1, returnBody);
                            }
                        });
                    } else {
                        Log.i(TAG, "sendPostRequest_onResponse: is not successful");
                        response.close();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_FAILURE);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, url + "][sendPostRequest_HTTP_ACCESS_EXCEPTION");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    httpRequestCallBack.onFailure(url, 1, TcpErrorCode.HTTP_ACCESS_EXCEPTION);
                }
            });
        }
    }

}
