/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imlib.model;

/** How a message was received: how many are still queued, and whether it came while offline. */
public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    public int getLeft() {
        return left;
    }

    public boolean isOffline() {
        return offline;
    }
}
