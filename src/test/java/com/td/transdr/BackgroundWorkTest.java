package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.login.NetworkStateCallback;

import com.td.transdr.common.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.FileLogger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Background work: the crash log, its upload at the next start (LogPushWorker), the login sync on network return. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Stands in for the system's handler, which ends the process after CrashHandler. */
    static final List<Throwable> handedOn = new CopyOnWriteArrayList<>();
    static final Thread.UncaughtExceptionHandler system = (t, e) -> handedOn.add(e);
    static Thread.UncaughtExceptionHandler before;

    @BeforeClass
    public static void installSystemHandler() {
        before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(system);
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** On a phone each test is a new process, for which App.onCreate opens a log file of its own. */
    @Before
    public void newProcessLogFile() throws Exception {
        FileLogger.logFile = AppHelper.createLogFile((App) RuntimeEnvironment.getApplication());
        FileOutputStream stream = new FileOutputStream(FileLogger.logFile, true);
        FileLogger.fileStream = stream;
        FileLogger.fileChannel = stream.getChannel();
    }

    @After
    public void endProcess() {
        Thread.setDefaultUncaughtExceptionHandler(system);
        workManager().cancelUniqueWork("LogPushWorker");
    }

    static WorkManager workManager() {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The start's log upload, or null before the start has enqueued it. */
    static WorkInfo logWork() {
        try {
            List<WorkInfo> infos = workManager().getWorkInfosForUniqueWork("LogPushWorker").get();
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app and waits for its log upload to end (with nothing pending, at once), as it has long before a crash on a phone. */
    static void launchAndUpload() {
        LoginTest.waitFor(AppHost.launch(), () -> logWork() != null && logWork().getState().isFinished());
    }

    /**
     * A background thread crashes; returns the log file the crash was written to. The system's
     * handler ends the process there, so the next start logs to a new file, not the one it uploads.
     */
    File crash(String message) throws Exception {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        }, "crashing");
        thread.start();
        thread.join();
        File log = FileLogger.logFile;
        newProcessLogFile();
        return log;
    }

    @Test
    public void crashIsLoggedAndItsLogUploadedAtTheNextStart() throws Exception {
        File old = new File(FileLogger.logFile.getParentFile(), "Log_20200101_000000.log");
        assertTrue(old.createNewFile());
        launchAndUpload();
        assertFalse(old.exists());
        int handed = handedOn.size();
        File log = crash("Background boom");
        assertEquals(handed + 1, handedOn.size());
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("uncaughtException in crashing: versionName=1.0.6.5"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: Background boom"));

        LoginTest.waitFor(AppHost.launch(), () -> !log.exists()
                && standIn.server.store.errorLogs().stream().anyMatch(t -> t.contains("Background boom")));
        int uploaded = standIn.server.store.errorLogs().size();
        AppHost.launch();
        assertEquals(uploaded, standIn.server.store.errorLogs().size());
    }

    @Test
    public void refusedLogIsKeptAndRetriedOnlyOnError() throws Exception {
        standIn.server.store.setErrorLogStatus(307);
        launchAndUpload();
        File log = crash("Refused boom");
        LoginTest.waitFor(AppHost.launch(), () -> logWork().getState() == WorkInfo.State.SUCCEEDED);
        assertTrue(log.exists());

        standIn.server.store.setErrorLogStatus(300);
        // Tried once, then enqueued again for a retry.
        LoginTest.waitFor(AppHost.launch(), () -> logWork().getRunAttemptCount() == 1
                && logWork().getState() == WorkInfo.State.ENQUEUED);
        assertTrue(log.exists());
        assertTrue(standIn.server.store.errorLogs().isEmpty());
    }

    @Test
    public void loginSyncRunsAgainWhenTheNetworkComesBack() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        LoginTest.signIn(host, "alice", "secret1");
        host.settle(Duration.ofSeconds(5));
        int runs = succeeded("LoginWorker");
        assertTrue(runs > 0);

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        NetworkStateCallback.INSTANCE.onLost(network);
        NetworkStateCallback.INSTANCE.onCapabilitiesChanged(network, caps);
        host.settle(Duration.ofSeconds(6));
        assertEquals(runs + 1, succeeded("LoginWorker"));
    }

    static int succeeded(String tag) throws Exception {
        int n = 0;
        for (WorkInfo info : workManager().getWorkInfosByTag(tag).get()) {
            if (info.getState() == WorkInfo.State.SUCCEEDED) n++;
        }
        return n;
    }
}
