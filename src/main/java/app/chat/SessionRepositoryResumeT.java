package app.chat;

/**
 * State for serverTime; the OR sets bit 31 only, so label 1 becomes 0x80000001 and the step stays
 * intact.
 */
public final class SessionRepositoryResumeT extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeT(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.serverTime(this);
    }
}
