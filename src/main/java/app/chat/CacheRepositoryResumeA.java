package app.chat;

/**
 * Re-enters getAutoReplyMessage with this object, so the owner finds result and label where it
 * left them.
 */
public final class CacheRepositoryResumeA extends g8.c_2 {
    public Object result;
    public int label;
    public final ChatApi owner;

    public CacheRepositoryResumeA(ChatApi cacherepository, e8.d_2 continuation) {
        super(continuation);
        owner = cacherepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.getAutoReplyMessage(this);
    }
}
