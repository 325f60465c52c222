package app.chat;

/**
 * Holds suspended state for getLifeStyleDetail; invokeSuspend stores the value, then re-enters
 * with this continuation.
 */
public final class UserRepositoryResumeD extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeD(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.getLifeStyleDetail(null, this);
    }
}
