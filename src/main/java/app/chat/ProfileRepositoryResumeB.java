package app.chat;

/**
 * State for blockUser; result must be set before re-entry because the owner reads it on resume.
 */
public final class ProfileRepositoryResumeB extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeB(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.blockUser(null, this);
    }
}
