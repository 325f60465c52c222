/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imlib.model;

/** The body of a message (text, image ...). */
public abstract class MessageContent {
    private UserInfo userInfo;
    private String extra;

    /** Free text the sender attaches to the message. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The body as the JSON bytes it travels in. */
    public abstract byte[] encode();
}
