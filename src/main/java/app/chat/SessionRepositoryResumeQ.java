package app.chat;

/**
 * State for uploadAttachment; the high bit OR'd into label makes it negative, e.g. 1 becomes
 * 0x80000001.
 */
public final class SessionRepositoryResumeQ extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeQ(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.uploadAttachment(null, this);
    }
}
