package app.chat;

/**
 * State for pullLifeStyleLikeList; the flag sets only bit 31, so 2 becomes 0x80000002 and the step
 * stays intact.
 */
public final class UserRepositoryResumeH extends g8.c_2 {
    public Object result;
    public int label;
    public final LifestyleApi owner;

    public UserRepositoryResumeH(LifestyleApi lifestyleapi, e8.d_2 continuation) {
        super(continuation);
        owner = lifestyleapi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.pullLifeStyleLikeList(null, this);
    }
}
