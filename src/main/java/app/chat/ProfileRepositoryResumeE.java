/*
 * Continuation for FriendApi.pullBlockedUser that keeps the resumed value and calls
 * pullBlockedUser again with 0 and itself.
 */
package app.chat;

public final class ProfileRepositoryResumeE extends g8.c_2 {
    public FriendApi savedRepository;
    public int label;
    public int savedIndex;
    public Object result;
    /**
     * The resume bit goes here, not into label, which invokeSuspend leaves unchanged.
     */
    public int resultFlags;
    public final FriendApi owner;

    public ProfileRepositoryResumeE(FriendApi friendapi, e8.d_2 continuation) {
        super(continuation);
        owner = friendapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        resultFlags = resultFlags | 0x80000000;
        return owner.pullBlockedUser(0, this);
    }
}
