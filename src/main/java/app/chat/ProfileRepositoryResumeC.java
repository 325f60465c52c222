package app.chat;

/**
 * Holds suspended state for getFriendedMeCount; invokeSuspend stores the value, then re-enters
 * with this continuation.
 */
public final class ProfileRepositoryResumeC extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeC(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.getFriendedMeCount(this);
    }
}
