package app.chat;

/**
 * Re-enters deleteLifeStyle with this object; the null argument is what every resume passes to it.
 */
public final class UserRepositoryResumeB extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeB(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.deleteLifeStyle(null, this);
    }
}
