package app.chat;

/**
 * Holds suspended state for verifyPurchase; invokeSuspend stores the resumed value, then calls
 * back in with this continuation.
 */
public final class SessionRepositoryResumeW extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeW(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.verifyPurchase(null, this);
    }
}
