package app.chat;

/**
 * Re-enters pullMyFriends with this object; the owner resumes from the step kept in label.
 */
public final class ProfileRepositoryResumeH extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeH(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.pullMyFriends(null, this);
    }
}
