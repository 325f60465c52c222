package app.chat;

/**
 * State for chatCheck; bit 31 marks resumption, e.g. label 2 becomes 0x80000002 after the OR.
 */
public final class SessionRepositoryResumeB extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeB(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.chatCheck(null, this);
    }
}
