/*
 * Adapts the suspending UserPhotoSaveTask.save call to the plain Callable that runInTransaction
 * takes.
 */
package app.chat;

import com.td.transdr.model.bin.User;
import com.td.transdr.model.db.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ClearUserDataTransaction implements Callable {
    public final AppDatabase database;
    public final User user;

    public ClearUserDataTransaction(AppDatabase appdatabase, User user) {
        database = appdatabase;
        this.user = user;
    }

    /**
     * The result is cast to Unit, so save must complete with Unit, and any exception from it
     * leaves call() to the runInTransaction caller.
     */
    @Override
    public final Object call() throws InterruptedException {
        // blocks the transaction thread until the suspend work is done
        return (Unit) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UserPhotoSaveTask(database, user).save(continuation));
    }
}
