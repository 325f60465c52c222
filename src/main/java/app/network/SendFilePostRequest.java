/*
 * Runs a prepared multipart Call on the IO dispatcher for HttpRequests.sendFilePost. invoke copies
 * this object through create with the caller's continuation, and the copy's invokeSuspend then
 * executes the call synchronously and returns the body text. A failed response, or one with no
 * body, yields null.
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
 * Coroutine body that executes a multipart POST call and returns the response text, or a JSON
 * error message with status 512 when the call throws.
 */
public final class SendFilePostRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;
    public final String url;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendFilePostRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object fpt) {
        Object result = fpt;
        String respStr = null;

        // Rethrows if the coroutine was resumed with a failure; on a normal start the value is
        // Unit.
        ResultKt.throwOnFailure(result);
        try {
            Response response = call.execute();

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                if (responseBody != null) {
                    respStr = responseBody.string();
                }
            } else {
                LoggerHolder.getLogger().error(response.toString(), true);
                // The body is never read on this path, so closing the response releases its
                // connection.
                response.close();
            }

            FileLogger.debug(LoggerHolder.getLogger(), "sendFilePostRequest "+ url +", result = " + respStr);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerHolder.getLogger().error("sendFilePostRequest exception = " + e.getMessage(), true);
            // Example: an exception whose message is timeout gives
            // {"message":"timeout","status":512}, which uses the same value as
            // ApiErrorHandler.REQUEST_EXCEPTION.
            respStr = "{\"message\":\"" + e.getMessage() + "\",\"status\":512}";
        }

        return respStr;
    }


    public SendFilePostRequest(Call call1, String url1, Continuation completion) {
        super(2, completion);
        call = call1;
        url = url1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy shares the same Call, and OkHttp lets a Call execute only once.
        SendFilePostRequest sg = new SendFilePostRequest(call, url, completion);
        return sg;
    }

}
