package app.chat;

/**
 * State for editLifeStyle; OR keeps the lower bits of label, so the saved step survives the
 * resumed flag.
 */
public final class UserRepositoryResumeC extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeC(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.editLifeStyle(null, null, this);
    }
}
