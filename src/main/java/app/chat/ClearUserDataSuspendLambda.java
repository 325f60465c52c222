package app.chat;

import com.td.transdr.model.bin.User;
import com.td.transdr.model.db.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that clears the user's local data; create copies owner and user into each new
 * instance.
 */
public final class ClearUserDataSuspendLambda extends g8.f_2 implements m8.c_2 {
    public final UserRepository owner;
    public final User user;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearUserDataSuspendLambda) create((bb.x_2) obj, (e8.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        AppDatabase database = AppDatabase.versionTag.getDatabase(owner.context, user.getId());
        // If no database exists for this user id, nothing is cleared, but the lambda still returns
        // true.
        if (database != null) {
            Unit unit = (Unit) database.runInTransaction(new ClearUserDataTransaction(database, user));
        }

        return Boolean.TRUE;
    }

    public ClearUserDataSuspendLambda(UserRepository userrepository, User user, e8.d_2 continuation) {
        super(2, continuation);
        owner = userrepository;
        this.user = user;
    }

    @Override
    public final e8.d_2 create(Object obj, e8.d_2 continuation) {
        return new ClearUserDataSuspendLambda(owner, user, continuation);
    }
}
