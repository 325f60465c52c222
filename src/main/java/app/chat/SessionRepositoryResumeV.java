package app.chat;

/**
 * Holds suspended state for verify; the null argument is what each re-entry passes to the owner's
 * method.
 */
public final class SessionRepositoryResumeV extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeV(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.verify(null, this);
    }
}
