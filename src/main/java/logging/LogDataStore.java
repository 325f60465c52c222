package logging;

import android.content.Context;

import bb.h0_2;
import bb.s1_2;
import bb.x_2;

import com.google.android.gms.internal.play_billing.r2_2;

import gb.f_2;

import app.common.g_2;

import java.util.List;

import n8.q_2;
import n8.v_2;

import app.datastore.core.h_2;
import app.datastore.core.l0_2;

import t8.p;

/**
 * Holds the single log data store and the key under which log file names are kept.
 */
public abstract class LogDataStore {
    public static final p[] $$delegatedProperties = { v_2.c(new q_2()) };
    public static final s0.c_2 dataStore$delegate;
    public static final t0.e_2 LOG_FILE_SET;

    static {
        final s0.a_2 produceMigrations = s0.a_2.f;
        final ib.c_2 dispatcher = h0_2.b;
        final s1_2 job = r2_2.c();
        final f_2 scope = g_2.a(w4.a_2.P(dispatcher, job));
        dataStore$delegate = new s0.c_2(produceMigrations, scope);
        LOG_FILE_SET = new t0.e_2("LOG_FILE_SET");
    }

    public static final h_2 getDataStore(final Context context) {
        final s0.c_2 delegate = dataStore$delegate;
        t0.c_2 instance = delegate.e;
        // Once built, the lock is skipped and every caller gets the same instance, whatever
        // context it passes.
        if (instance == null) {
            // Build the single store instance lazily, once, under the delegate's lock.
            synchronized (delegate.d) {
                // Checked again under the lock because another thread may have built it after the
                // first read.
                if (delegate.e == null) {
                    // Only the application context is kept, so passing an Activity does not tie
                    // the store to that Activity's lifetime.
                    final Context applicationContext = context.getApplicationContext();
                    final m8.b_2 migrationsProducer = delegate.b;
                    final List migrations = (List) migrationsProducer.invoke(applicationContext);
                    final x_2 storeScope = delegate.c;
                    final s0.b_2 produceFile = new s0.b_2(0, applicationContext, delegate);
                    final t0.d_2 fileProducer = new t0.d_2(produceFile, 0);
                    final i2.a_2 corruptionHandler = new i2.a_2();
                    final List initTasks = r2_2.o0(new q0.d_2(migrations, null));
                    final l0_2 store = new l0_2(fileProducer, initTasks, corruptionHandler, storeScope);
                    delegate.e = new t0.c_2(store);
                }
                instance = delegate.e;
            }
        }
        return instance;
    }
}
