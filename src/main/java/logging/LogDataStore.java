package logging;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Holds the single log data store and the key under which log file names are kept.
 */
public abstract class LogDataStore {
    /** File name of the store (files/datastore/log.preferences_pb). */
    public static final String NAME = "log";
    /** Holds the built store once getDataStore made it; guarded by LOCK. */
    public static volatile DataStore<Preferences> dataStore;
    public static final Object LOCK = new Object();
    public static final CoroutineScope scope;
    public static final Preferences.Key<Set<String>> LOG_FILE_SET;

    static {
        // The store works on the IO dispatcher, and a failed job does not cancel the scope.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        LOG_FILE_SET = PreferencesKeys.stringSetKey("LOG_FILE_SET");
    }

    public static final DataStore<Preferences> getDataStore(final Context context) {
        DataStore<Preferences> instance = dataStore;
        // Once built, the lock is skipped and every caller gets the same instance, whatever
        // context it passes.
        if (instance == null) {
            // Build the single store instance lazily, once, under the lock.
            synchronized (LOCK) {
                // Checked again under the lock because another thread may have built it after the
                // first read.
                if (dataStore == null) {
                    // Only the application context is kept, so passing an Activity does not tie
                    // the store to that Activity's lifetime.
                    final Context applicationContext = context.getApplicationContext();
                    dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                            () -> PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, NAME));
                }
                instance = dataStore;
            }
        }
        return instance;
    }
}
