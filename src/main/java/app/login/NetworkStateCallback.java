/*
 * Follows network changes through ConnectivityManager callbacks, queues a delayed LoginWorker
 * through WorkManager when a network becomes validated, and emits state codes through
 * emitNetworkState. The callbacks share static state: the WorkManager, the last validation flag
 * and whether the transport is Wi-Fi. onAvailable clears the flag, onCapabilitiesChanged emits 1
 * and may queue work, and onLost and onUnavailable emit 2. No work is queued until workManager has
 * been set.
 */
package app.login;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.td.transdr.common.net.LoginWorker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import logging.FileLogger;


public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public static final NetworkStateCallback INSTANCE;

    /**
     * Null until assigned; while null, enqueueLoginWork does nothing.
     */
    public static WorkManager workManager;

    /**
     * Last seen validation state, compared with the new value to catch a false-to-true change.
     */
    public static boolean netValidated;

    /**
     * Rewritten from the Wi-Fi transport on each capability change.
     */
    public static boolean isWifi;

    /**
     * With no replay and no extra buffer, emit suspends until every subscriber has taken the
     * value, and a value emitted while nobody collects is lost.
     */
    public static final MutableSharedFlow<Integer> netStateFlow;

    /**
     * Kept as a builder, tagged and delayed once here, and shared by every enqueue.
     */
    public static final OneTimeWorkRequest.Builder loginWorkRequest;

    static {
        INSTANCE = new NetworkStateCallback();
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        netStateFlow = SharedFlowKt.MutableSharedFlow(0, 0, overflow);
        // Login work, delayed by three seconds.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LoginWorker.class);
        builder.addTag("LoginWorker");
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // setInitialDelay rejects a delay that would overflow when added to the current time; the
        // 3000 ms used here never triggers it.
        builder.setInitialDelay(3L, timeUnit);
        loginWorkRequest = builder;
    }

    public static void enqueueLoginWork() {
        WorkManager manager = workManager;
        if (manager != null) {
            // Builds a new request (a new id) each time: WorkManager ignores an id it already holds.
            manager.beginWith(Collections.singletonList(loginWorkRequest.build())).enqueue();
        }
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // A network that has just come up is validated anew, so its first validation queues work.
        netValidated = false;
        FileLogger.log((FileLogger) LazyLoggerHolder.lazyLogger.getValue(), "onAvailable");
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        boolean newNetValidate = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean netInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean isMobileNet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        boolean isBluetooth = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        FileLogger.log((FileLogger) LazyLoggerHolder.lazyLogger.getValue(), "onCapabilitiesChanged newNetValidate = " + newNetValidate + ", mNetValidate = " + netValidated + ", netInternet = " + netInternet + ", isWifi = " + isWifi + ", isMobileNet = " + isMobileNet + ", isBluetooth = " + isBluetooth);
        // Work is queued only when netValidated changes from false to true.
        if (newNetValidate) {
            // Example: validated with netValidated false emits 1 and queues work; a later change
            // that is still validated emits 1 again but queues nothing.
            emitNetworkState(1);
            if (!netValidated) {
                enqueueLoginWork();
            }
        }
        // Written after the check so the test above compares against the previous value.
        netValidated = newNetValidate;
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        FileLogger fileLogger = (FileLogger) LazyLoggerHolder.lazyLogger.getValue();
        Object obj = FileLogger.Companion;
        fileLogger.v("onLost", true);
        // Cleared so the next validation after a loss queues work again.
        netValidated = false;
        emitNetworkState(2);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        emitNetworkState(2);
        FileLogger fileLogger = (FileLogger) LazyLoggerHolder.lazyLogger.getValue();
        Object obj = FileLogger.Companion;
        fileLogger.v("onUnavailable", true);
    }

    public static void emitNetworkState(int state) {
        // Each call launches its own coroutine in GlobalScope, so several emissions may finish in
        // any order and outlive the caller.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SyncStatusEmitter(state).emit(continuation));
    }
}
