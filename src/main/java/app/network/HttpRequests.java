package app.network;

import com.google.gson.Gson;
import com.td.transdr.common.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.ByteString;

import org.json.JSONObject;

import logging.FileLogger;
import factory.LoggerFactory;

/**
 * Builds POST requests to the server and runs them on the IO dispatcher.
 */
public final class HttpRequests {
    /**
     * Created on first use and shared by every request.
     */
    public static final Lazy client = LazyKt.lazy(LoggerFactory.HTTP_CLIENT);

    /**
     * Sends a multipart POST request made of the given form fields and files.
     * @param   url            request address
     * @param   parameterMap   form fields, may be null
     * @param   filesMap       files by form key, may be null
     * @param   callback       continuation of the calling coroutine
     * @return  response text, or null when the call was not successful
     */
    public static Object sendFilePost(String url, Map parameterMap, Map filesMap, Continuation callback) {
        FileLogger.debug(LoggerHolder.getLogger(), "sendFilePostRequest " + url);
        // A random UUID keeps the boundary from matching field or file content.
        String boundary = UUID.randomUUID().toString();
        ByteString boundaryByteString = ByteString.encodeUtf8(boundary);
        MediaType mediaType = MultipartBody.FORM;
        ArrayList parts = new ArrayList();

        if ("multipart".equals(mediaType.type())) {
            if (parameterMap != null) {

                for (Object entryObj : parameterMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    String key = (String) entry.getKey();
                    Object rawValue = entry.getValue();
                    FileLogger.debug(LoggerHolder.getLogger(), "sendFilePostRequest key = " + key + ", value = " + rawValue);
                    // A null field value throws NullPointerException here; only the map itself may
                    // be null.
                    String value = rawValue.toString();
                    // The value is sent as UTF-8 text with no content type.
                    parts.add(MultipartBody.Part.createFormData(key, null, RequestBody.create(value, null)));
                }
            }

            if (filesMap != null) {

                for (Object entryObj : filesMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;

                    String fileKey = (String) entry.getKey();
                    File file = (File) entry.getValue();
                    String fileName = file != null ? file.getName() : null;
                    FileLogger.debug(LoggerHolder.getLogger(), "sendFilePostRequest key = " + fileKey + ", fileName = " + fileName);
                    // Null file entries are logged but left out of the body.
                    if (file != null) {
                        String fileName2 = file.getName();
                        MediaType contentType = MediaType.get("application/octet-stream");
                        // The file is read when the body is written during execution, not here. A
                        // file that has disappeared by then fails inside the call and is returned
                        // as 512 JSON.
                        RequestBody asRequestBody = RequestBody.create(file, contentType);

                        parts.add(MultipartBody.Part.createFormData(fileKey, fileName2, asRequestBody));
                    }

                }
            }

            // With both maps null or empty, or holding only null files, there are no parts.
            // IllegalStateException is then thrown before any request is built.
            if (!parts.isEmpty()) {
                MultipartBody multipartBody = new MultipartBody(boundaryByteString, mediaType, Util.toImmutableList(parts));
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                builder.addHeader("Content-Type", "application/json;charset=UTF-8");
                builder.addHeader("Platform_Type", "android");

                // The token itself is kept out of the log.
                FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest System_Token = " + (DisplayUtils.currentUser != null && DisplayUtils.currentUser.getSystemToken() != null ? "***" : null));

                // The System_Token header is added only when a user and a token both exist.
                if (DisplayUtils.currentUser != null) {
                    String systemToken2 = DisplayUtils.currentUser.getSystemToken();

                    if (systemToken2 != null) {
                        builder.addHeader("System_Token", systemToken2);
                    }
                }

                if (url.contains("user/user/register")) {
                    builder.addHeader("randomstr", DisplayUtils.emptyText);
                }

                builder.method("POST", multipartBody);
                // This only builds the Call; it is executed by SendFilePostRequest on the IO
                // dispatcher.
                Call call = ((OkHttpClient) client.getValue()).newCall(builder.build());

                return BuildersKt.withContext(Dispatchers.getIO(), new SendFilePostRequest(call, url, null), callback);
            } else {
                throw new IllegalStateException("Multipart body must have at least one part.".toString());
            }
        } else {
            String s = "multipart != " + mediaType;
            throw new IllegalArgumentException(s.toString());
        }
    }

    /**
     * Sends the object, serialized with Gson, as a JSON POST request.
     * @param   url        request address
     * @param   object     request content
     * @param   callback   continuation of the calling coroutine
     * @return  response text, or null when the call was not successful
     */
    public static Object sendPost(String url, Object object, Continuation callback) {
        // A null object serializes to the text null, which is still sent.
        String content = new Gson().toJson(object);

        // RequestBody.create encodes the text with this charset.
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);

        FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest " + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("Platform_Type", "android");

        // The token itself is kept out of the log.
        FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest System_Token = " + (DisplayUtils.currentUser != null && DisplayUtils.currentUser.getSystemToken() != null ? "***" : null));
        if (DisplayUtils.currentUser != null) {
            String systemToken = DisplayUtils.currentUser.getSystemToken();
            if (systemToken != null) {
                builder.addHeader("System_Token", systemToken);
            }
        }

        builder.method("POST", body);
        Call call = ((OkHttpClient) client.getValue()).newCall(builder.build());
        return BuildersKt.withContext(Dispatchers.getIO(), new SendPostRequest(call, url, null), callback);
    }

    /**
     * Sends the map as a JSON object in a POST request.
     * @param   url         request address
     * @param   stringMap   information to send to the server
     * @param   callback    continuation of the calling coroutine
     * @return  response text, or null when the call was not successful
     */
    public static Object sendPostJson(String url, Map stringMap, Continuation callback) {
        JSONObject jsonObject = new JSONObject(stringMap);
        String content = jsonObject.toString();

        MediaType mediaType = MediaType.get("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);

        FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest " + url);
        Request.Builder requestBulrder = new Request.Builder();
        requestBulrder.url(url);
        requestBulrder.addHeader("Platform_Type", "android");

        // The token itself is kept out of the log.
        FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest System_Token = " + (DisplayUtils.currentUser != null && DisplayUtils.currentUser.getSystemToken() != null ? "***" : null));
        if (DisplayUtils.currentUser != null) {
            String systemToken = DisplayUtils.currentUser.getSystemToken();
            if (systemToken != null) {
                requestBulrder.addHeader("System_Token", systemToken);
            }
        }

        requestBulrder.method("POST", body);
        Call call = ((OkHttpClient) client.getValue()).newCall(requestBulrder.build());
        // The Call is executed later, on the IO dispatcher, by SendPostJsonRequest.
        return BuildersKt.withContext(Dispatchers.getIO(), new SendPostJsonRequest(call, url, null), callback);
    }

    /**
     * Sends a JSON POST request whose body only holds a placeholder entry.
     * @param   url        request address
     * @param   callback   continuation of the calling coroutine
     * @return  response text, or null when the call was not successful
     */
    public static Object sendPostWithPlaceholder(String url, Continuation callback) {
        // The body is always the one-entry object with key and value plackHolder.
        Map object = MapsKt.mapOf(
                TuplesKt.to("plackHolder", "plackHolder")
        );

        return sendPostJson(url, object, callback);
    }
}
