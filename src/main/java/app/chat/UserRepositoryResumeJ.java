package app.chat;

/**
 * Holds suspended state for pullOwnerLifeStyles; the null argument is what each re-entry passes to
 * the owner.
 */
public final class UserRepositoryResumeJ extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeJ(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.pullOwnerLifeStyles(null, this);
    }
}
