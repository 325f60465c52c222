/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

/** A conversation as the list shows it; mCore is the conversation itself. */
public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        this.mCore = conversation;
    }
}
