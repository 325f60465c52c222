/*
 * Executes the Call that HttpRequests.sendPost built from a Gson-serialized object, and
 * withContext runs it on the IO dispatcher. invoke goes through create to get a copy tied to the
 * continuation, then calls invokeSuspend. The result is the response text, or null when the status
 * is not successful or the body is absent. When execute or reading throws, the result is a small
 * JSON text with status 512 and the exception message.
 */
package app.network;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.FileLogger;

/**
 * Coroutine body that executes a JSON POST call built from an object and returns the response text.
 */
public final class SendPostRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;
    public final String url;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendPostRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String respStr = null;

        // A failure result from resumption is rethrown here, before any network work starts.
        ResultKt.throwOnFailure($result);

        try {
            Response response = call.execute();

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                if (responseBody != null) {
                    respStr = responseBody.string();
                }
            } else {
                LoggerHolder.getLogger().error(response.toString(), true);
                response.close();
            }

            // Logged after both branches, so a failed status shows result = null.
            FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest "+ url +", result = " + respStr);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerHolder.getLogger().error("sendPostRequest exception = " + e.getMessage(), true);
            respStr = "{\"message\":\"" + e.getMessage() + "\",\"status\":512}";
        }

        return respStr;
    }

    public SendPostRequest(Call httpCall, String strUrl, Continuation onCompletion) {
        super(2, onCompletion);
        call = httpCall;
        url = strUrl;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy reuses the same Call and url, and OkHttp permits only one execution per Call.
        SendPostRequest sg = new SendPostRequest(call, url, completion);
        return sg;
    }

}
