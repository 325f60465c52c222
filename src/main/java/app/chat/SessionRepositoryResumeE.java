package app.chat;

/**
 * Holds suspended state for configHeadPhoto; invokeSuspend records the resumed value, then calls
 * back in with this continuation.
 */
public final class SessionRepositoryResumeE extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeE(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.configHeadPhoto(null, this);
    }
}
