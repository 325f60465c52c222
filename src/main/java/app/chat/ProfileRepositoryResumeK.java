package app.chat;

/**
 * Re-enters readFriend with this continuation, so the owner picks up result and its saved step.
 */
public final class ProfileRepositoryResumeK extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeK(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.readFriend(null, this);
    }
}
