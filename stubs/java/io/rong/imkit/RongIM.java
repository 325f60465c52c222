/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

/**
 * The IM kit entry: connect with the user's token, log out, the connection listener. The token is
 * the IM token the server stand-in issued to a user; connecting asks the server whose it is and
 * brings that user's messages (io.rong.imlib.ServerRelay).
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static String currentUserId;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient client = RongIMClient.getInstance();
        if (token == null || token.isEmpty()) {
            client.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        client.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId;
        try {
            userId = io.rong.imlib.ServerRelay.connect(token);
        } catch (java.io.IOException e) {
            client.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
            if (callback != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.UNKNOWN);
            }
            return;
        }
        if (userId == null) {
            client.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        currentUserId = userId;
        client.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        }
    }

    /** The user signed in to the IM, or null. */
    public static String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        io.rong.imlib.ServerRelay.disconnect();
        currentUserId = null;
        RongIMClient.getInstance().setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private static io.rong.imkit.config.ConversationListBehaviorListener conversationListBehaviorListener;

    public static void setConversationListBehaviorListener(io.rong.imkit.config.ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static io.rong.imkit.config.ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    /** Same as IMCenter.insertOutgoingMessage. */
    public void insertOutgoingMessage(io.rong.imlib.model.Conversation.ConversationType type, String targetId,
                                      io.rong.imlib.model.Message.SentStatus sentStatus,
                                      io.rong.imlib.model.MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<io.rong.imlib.model.Message> callback) {
        IMCenter.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }
}
