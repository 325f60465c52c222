package logging;

import android.util.Log;

import b8.q_2;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RemoveLogFileAction extends g8.f_2 implements m8.c_2 {
    public Object L$0;
    public final String $fileName;

    public RemoveLogFileAction(final String $fileName, final e8.d_2 completion) {
        super(2, completion);
        this.$fileName = $fileName;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a fresh instance with its receiver stored in L$0.
        return ((RemoveLogFileAction) this.create((t0.a_2) o, (e8.d_2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final e8.d_2 create(final Object o, final e8.d_2 completion) {
        final RemoveLogFileAction action = new RemoveLogFileAction(this.$fileName, completion);
        action.L$0 = o;
        return action;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming result is a failure.
        ResultKt.throwOnFailure(o);
        final t0.a_2 l$0 = (t0.a_2) this.L$0;
        final t0.e_2 logFileSetKey = LogDataStore.LOG_FILE_SET;
        Set set;
        final Set set2 = (set = (Set) l$0.a.get(logFileSetKey));
        if (set2 != null) {
            set = q_2.I1(set2);
        }
        String value;
        // With no stored set, the log shows "null" and nothing is written back.
        if (set == null) {
            value = null;
        }
        else {
            value = String.valueOf(set.size());
        }
        Log.d("LogPushWorker", "logFileSet.size = " + value);
        if (set != null) {
            // Removing a name that is absent changes nothing, yet the set is still passed back
            // under the same key.
            set.remove(this.$fileName);
            l$0.b(logFileSetKey, set);
        }
        return Unit.INSTANCE;
    }
}
