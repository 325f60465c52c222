/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imlib;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * The one way out for this user's messages. A sent message is kept in its conversation's history
 * as SENT and handed to the transport, which carries it to the other user (there it enters through
 * {@link RongIMClient#onMessageReceived}, the one way in). Until a transport is set (the server
 * stand-in's relay, ServerRelay, is set on connect), messages stay on this device.
 */
public final class MessageSender {

    /** Carries a message to its receiver; returns false when it could not be delivered. */
    public interface Transport {
        boolean deliver(Message message);
    }

    private static volatile Transport transport;

    private MessageSender() {
    }

    public static void setTransport(Transport newTransport) {
        transport = newTransport;
    }

    public static Transport getTransport() {
        return transport;
    }

    /**
     * Sends the message from the signed-in user: it is stamped, stored in the history and delivered.
     * Returns false (and marks it FAILED) when nobody is signed in or the transport refused it.
     */
    public static boolean send(Message message) {
        String me = RongIM.getCurrentUserId();
        message.setSenderUserId(me);
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (message.getSentTime() == 0L) {
            message.setSentTime(System.currentTimeMillis());
        }
        boolean delivered = me != null;
        Transport current = transport;
        if (delivered && current != null) {
            delivered = current.deliver(message);
        }
        message.setSentStatus(delivered ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        RongIMClient.getInstance().saveOutgoing(message);
        return delivered;
    }
}
