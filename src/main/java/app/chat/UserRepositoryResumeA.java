package app.chat;

/**
 * State for commentLifeStyle; result must be set before re-entry because the owner reads it on
 * resume.
 */
public final class UserRepositoryResumeA extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeA(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.commentLifeStyle(null, this);
    }
}
