package app.chat;

/**
 * State for editUserInfo; bit 31 marks resumption, e.g. label 2 becomes 0x80000002 after the OR.
 */
public final class SessionRepositoryResumeI extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeI(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.editUserInfo(null, this);
    }
}
