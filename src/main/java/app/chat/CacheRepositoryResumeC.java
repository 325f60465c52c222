package app.chat;

/**
 * Holds suspended state for sendContactImage; invokeSuspend stores the resumed value, then
 * re-enters with this continuation.
 */
public final class CacheRepositoryResumeC extends g8.c_2 {
    public Object result;
    public int label;
    public final ChatApi owner;

    public CacheRepositoryResumeC(ChatApi cacherepository, e8.d_2 continuation) {
        super(continuation);
        owner = cacherepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.sendContactImage(null, this);
    }
}
