/*
 * Runs as a coroutine body that looks up the database for the user's id and, if one is found, runs
 * ClearUserDataTransaction inside a transaction on it. invoke builds a fresh copy for the given
 * continuation through create and starts it with Unit.
 */
package app.chat;

import com.td.transdr.model.bin.User;
import com.td.transdr.model.db.AppDatabase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ClearUserDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserRepository owner;
    public final User user;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearUserDataSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if this body was resumed with an error instead of a value.
        ResultKt.throwOnFailure(obj);

        AppDatabase database = AppDatabase.Companion.getDatabase(owner.getContext(), user.getId());
        // With no database for this user, the clearing step is skipped.
        if (database != null) {
            Unit unit = (Unit) database.runInTransaction(new ClearUserDataTransaction(database, user));
        }

        // TRUE is returned whether or not a database was found.
        return Boolean.TRUE;
    }

    public ClearUserDataSuspendLambda(UserRepository userrepository, User user, Continuation continuation) {
        super(2, continuation);
        owner = userrepository;
        this.user = user;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearUserDataSuspendLambda(owner, user, continuation);
    }
}
