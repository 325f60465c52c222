package app.chat;

/**
 * Holds suspended state for deleteUser; invokeSuspend stores the resumed value, then re-enters
 * with this continuation.
 */
public final class SessionRepositoryResumeH extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeH(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.deleteUser(null, this);
    }
}
