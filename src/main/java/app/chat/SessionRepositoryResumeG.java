package app.chat;

/**
 * State for deletePhoto; OR keeps the lower bits of label, so the saved step survives the resumed
 * flag.
 */
public final class SessionRepositoryResumeG extends g8.c_2 {
    public Object result;
    public int label;
    public final UserRepository owner;

    public SessionRepositoryResumeG(UserRepository sessionrepository, e8.d_2 continuation) {
        super(continuation);
        owner = sessionrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark as resumed so the owner continues from its saved state
        label = label | 0x80000000;
        return owner.deletePhoto(null, this);
    }
}
