package app.chat;

/**
 * State for pullOtherUserInfo; bit 31 marks resumption, e.g. label 1 becomes 0x80000001 after the
 * OR.
 */
public final class ProfileRepositoryResumeI extends g8.c_2 {
    public Object result;
    public int label;
    public final FriendApi owner;

    public ProfileRepositoryResumeI(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.pullOtherUserInfo(null, this);
    }
}
