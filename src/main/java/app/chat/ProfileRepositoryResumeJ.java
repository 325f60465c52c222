package app.chat;

/**
 * Holds suspended state for pullViewedMeFriends; the null argument is what each re-entry passes to
 * the owner.
 */
public final class ProfileRepositoryResumeJ extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeJ(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.pullViewedMeFriends(null, this);
    }
}
