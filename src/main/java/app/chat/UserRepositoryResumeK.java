package app.chat;

/**
 * State for reportLifeStyle; bit 31 marks resumption, e.g. label 3 becomes 0x80000003 after the
 * OR.
 */
public final class UserRepositoryResumeK extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeK(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.reportLifeStyle(null, this);
    }
}
