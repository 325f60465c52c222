package app.chat;

/**
 * State for checkEmailUnique; result must be set before re-entry because the owner reads it on
 * resume.
 */
public final class SessionRepositoryResumeC extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeC(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.checkEmailUnique(null, this);
    }
}
