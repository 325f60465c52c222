/*
 * Removes one file name from the LOG_FILE_SET string set inside a MutablePreferences during an
 * edit. It works as a SuspendLambda: create stores the preferences in L$0 on a fresh instance, and
 * invoke builds that instance and runs invokeSuspend at once.
 */
package logging;

import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RemoveLogFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $fileName;

    public RemoveLogFileAction(final String $fileName, final Continuation completion) {
        super(2, completion);
        this.$fileName = $fileName;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RemoveLogFileAction) this.create((MutablePreferences) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        final RemoveLogFileAction action = new RemoveLogFileAction(this.$fileName, completion);
        action.L$0 = o;
        return action;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when the value it was resumed with is a failure.
        ResultKt.throwOnFailure(o);
        final MutablePreferences l$0 = (MutablePreferences) this.L$0;
        final Preferences.Key<Set<String>> logFileSetKey = LogDataStore.LOG_FILE_SET;
        Set set;
        // The stored set is copied with toMutableSet so the removal changes a new set rather than
        // the one read from the preferences.
        final Set set2 = (set = (Set) l$0.get(logFileSetKey));
        if (set2 != null) {
            set = CollectionsKt.toMutableSet(set2);
        }
        String value;
        // When the key is absent, "null" is logged and the preferences are left untouched.
        if (set == null) {
            value = null;
        }
        else {
            value = String.valueOf(set.size());
        }
        Log.d("LogPushWorker", "logFileSet.size = " + value);
        if (set != null) {
            set.remove(this.$fileName);
            // The copy is written back under the same key, and even when the name was not present,
            // the unchanged set is still set.
            l$0.set(logFileSetKey, set);
        }
        return Unit.INSTANCE;
    }
}
