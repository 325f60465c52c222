/*
 * Executes the JSON Call that HttpRequests.sendPostJson built from a map, on the IO dispatcher
 * passed to withContext. invoke makes a copy bound to the given continuation through create and
 * runs its invokeSuspend with Unit. The copy blocks on execute and returns the body string. It
 * returns null for a non-success status or a missing body, and a status-512 JSON text when
 * execution throws.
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
 * Coroutine body that executes a JSON POST call built from a map and returns the response text.
 */
public final class SendPostJsonRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;
    public final String url;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendPostJsonRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Object $result = input;
        String respStr = null;

        ResultKt.throwOnFailure($result);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // string() reads the whole body into memory and closes it.
                    respStr = responseBody.string();
                }
            } else {
                LoggerHolder.getLogger().error(response.toString(), true);
                // Closing frees the connection, because the body of an unsuccessful response is
                // never read.
                response.close();
            }

            FileLogger.debug(LoggerHolder.getLogger(), "sendPostRequest "+ url +", result = " + respStr);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerHolder.getLogger().error("sendPostRequest exception = " + e.getMessage(), true);
            respStr = "{\"message\":\"" + e.getMessage() + "\",\"status\":512}";
        }

        return respStr;
    }

    public SendPostJsonRequest(Call call1, String url1, Continuation completion) {
        // Arity 2 matches the two arguments that invoke takes: the scope and the completion.
        super(2, completion);
        call = call1;
        url = url1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SendPostJsonRequest spJsonReq = new SendPostJsonRequest(call, url, completion);

        return spJsonReq;
    }

}
