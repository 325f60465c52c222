/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imlib.model;

/**
 * A conversation with one target; the app only uses its type.
 */
public class Conversation {
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM, APP_PUBLIC_SERVICE,
        PUBLIC_SERVICE, PUSH_SERVICE, ENCRYPTED, RTC_ROOM, ULTRA_GROUP
    }

    private ConversationType conversationType = ConversationType.PRIVATE;
    private String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private Message latestMessage;
    private long sentTime;

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.conversationTitle = title;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
        if (latestMessage != null) {
            this.sentTime = latestMessage.getSentTime();
        }
    }

    public long getSentTime() {
        return sentTime;
    }
}
