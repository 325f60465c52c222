package app.chat;

/**
 * Holds suspended state for sendContactMessage; the null argument is what invokeSuspend passes on
 * each re-entry.
 */
public final class CacheRepositoryResumeB extends g8.c_2 {
    public Object result;
    public int label;
    public final ChatApi owner;

    public CacheRepositoryResumeB(ChatApi cacherepository, e8.d_2 continuation) {
        super(continuation);
        owner = cacherepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.sendContactMessage(null, this);
    }
}
