package app.chat;

/**
 * State for pullLifeStyles; result must be written before re-entry because the owner reads it
 * after resuming.
 */
public final class UserRepositoryResumeI extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeI(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.pullLifeStyles(null, this);
    }
}
