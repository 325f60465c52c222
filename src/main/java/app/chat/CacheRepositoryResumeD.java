package app.chat;

/**
 * Re-enters useFreeChat with this object, so the owner resumes from the step kept in label.
 */
public final class CacheRepositoryResumeD extends g8.c_2 {
    public Object result;
    public int label;
    public final ChatApi owner;

    public CacheRepositoryResumeD(ChatApi cacherepository, e8.d_2 continuation) {
        super(continuation);
        owner = cacherepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.useFreeChat(this);
    }
}
