/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.MessageSender;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Initialization of the IM kit with the app key; sending and inserting messages from the
 * conversation screen, through the app's message interceptor.
 */
public class IMCenter {
    private static Application application;
    private static String appKey;
    private static InitOption initOption;

    public static void init(Application app, String key, InitOption option) {
        application = app;
        appKey = key;
        initOption = option;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    private static final IMCenter INSTANCE = new IMCenter();

    private MessageInterceptor messageInterceptor;
    private final List<Runnable> messageChangeListeners = new CopyOnWriteArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.messageInterceptor = interceptor;
    }

    /** Told whenever a message was sent or inserted, so an open conversation can show it. */
    public void addMessageChangeListener(Runnable listener) {
        messageChangeListeners.add(listener);
    }

    public void removeMessageChangeListener(Runnable listener) {
        messageChangeListeners.remove(listener);
    }

    private void notifyMessagesChanged() {
        for (Runnable listener : messageChangeListeners) {
            listener.run();
        }
    }

    /**
     * Sends a message of the signed-in user. The interceptor may take it over before sending; it is
     * told after a successful send.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        boolean sent = MessageSender.send(message);
        notifyMessagesChanged();
        if (!sent) {
            if (callback != null) {
                callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        if (interceptor != null) {
            interceptor.interceptOnSentMessage(message);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * Stores a message as this user's own in the conversation without sending it. The interceptor
     * may take it over; then it answers the callback itself.
     */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null
                && interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback)) {
            return;
        }
        Message message = RongIMClient.getInstance().insertOutgoing(type, targetId, sentStatus, content, sentTime);
        notifyMessagesChanged();
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
