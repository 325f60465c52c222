package app.chat;

/**
 * Holds suspended state for register; both null arguments are what each re-entry passes to the
 * owner.
 */
public final class SessionRepositoryResumeO extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeO(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.register(null, null, this);
    }
}
