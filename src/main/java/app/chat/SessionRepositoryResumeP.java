package app.chat;

/**
 * State for resetPwd; result must be written before re-entry, since the owner reads it right after
 * resuming.
 */
public final class SessionRepositoryResumeP extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeP(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.resetPwd(null, this);
    }
}
