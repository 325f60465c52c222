package app.chat;

/**
 * Re-enters getViewedMeCount with this object, so the owner resumes from the step kept in label.
 */
public final class ProfileRepositoryResumeD extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeD(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.getViewedMeCount(this);
    }
}
