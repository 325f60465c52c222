package app.login;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.td.transdr.common.net.LoginWorker;

import eb.o_2;
import eb.p;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import logging.FileLogger;

import work.constraint.s_2;
import work.constraint.t_2;

import v1.a0_2;

/**
 * All state is static, so every instance would share the same flags, flow and work request.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public static final NetworkStateCallback INSTANCE;

    /**
     * Null until assigned; while it is null, enqueueLoginWork does nothing and no error is raised.
     */
    public static a0_2 workManager;

    public static boolean netValidated;

    public static boolean isWifi;

    public static final o_2 netStateFlow;

    public static final t_2 loginWorkRequest;

    static {
        INSTANCE = new NetworkStateCallback();
        com.android.billingclient.api.a_2 unused = p.a;
        db.a_2 overflow = db.a_2.SUSPEND;
        netStateFlow = new o_2(0, 0, overflow);
        // Login work, delayed by three seconds.
        s_2 builder = new s_2(LoginWorker.class);
        builder.d.add("LoginWorker");
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.c.g = timeUnit.toMillis(3L);
        // Rejects a delay that would overflow when added to the current time; the 3000 ms used
        // here never triggers it.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.c.g) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
        }
        loginWorkRequest = builder.a();
    }

    public static void enqueueLoginWork() {
        a0_2 manager = workManager;
        if (manager != null) {
            // Submits the same request object each time; nothing here drops repeats.
            manager.G(Collections.singletonList(loginWorkRequest)).i();
        }
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        FileLogger.log((FileLogger) LazyLoggerHolder.lazyLogger.getValue(), "onAvailable");
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // 16 = validated, 12 = internet; transports 1 = wifi, 0 = cellular, 2 = bluetooth
        boolean newNetValidate = networkCapabilities.hasCapability(16);
        boolean netInternet = networkCapabilities.hasCapability(12);
        isWifi = networkCapabilities.hasTransport(1);
        boolean isMobileNet = networkCapabilities.hasTransport(0);
        boolean isBluetooth = networkCapabilities.hasTransport(2);
        FileLogger.log((FileLogger) LazyLoggerHolder.lazyLogger.getValue(), "onCapabilitiesChanged newNetValidate = " + newNetValidate + ", mNetValidate = " + netValidated + ", netInternet = " + netInternet + ", isWifi = " + isWifi + ", isMobileNet = " + isMobileNet + ", isBluetooth = " + isBluetooth);
        // Work is queued on every validated callback, not only when netValidated changes from
        // false to true.
        if (newNetValidate) {
            emitNetworkState(1);
            enqueueLoginWork();
        }
        // Updated after logging so the line above still shows the previous value as mNetValidate.
        netValidated = newNetValidate;
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        FileLogger fileLogger = (FileLogger) LazyLoggerHolder.lazyLogger.getValue();
        Object obj = FileLogger.Companion;
        fileLogger.write("onLost", true);
        // Cleared on loss so a later validated callback is logged against false.
        netValidated = false;
        emitNetworkState(2);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        // Unlike onLost, this leaves netValidated as it was and emits before logging.
        emitNetworkState(2);
        FileLogger fileLogger = (FileLogger) LazyLoggerHolder.lazyLogger.getValue();
        Object obj = FileLogger.Companion;
        fileLogger.write("onUnavailable", true);
    }

    /**
     * States used here: 1 after a validated network, 2 after loss or unavailability.
     */
    public static void emitNetworkState(int state) {
        r5.b_2.M(h7.g_2.b(), null, 0, new SyncStatusEmitter(state, null), 3);
    }
}
