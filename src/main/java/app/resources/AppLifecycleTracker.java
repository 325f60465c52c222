/*
 * Keeps App's shared static state in step with the activity lifecycle: currentActivity, the
 * activities collection, a started-activity counter and the loggedOut flag. onActivityStarted and
 * onActivityStopped move the counter. When it rises to 1 the app has come to the foreground, and
 * when it falls to zero or below it has gone to the background; loggedOut makes each of these
 * changes log only once. On the way back to the foreground it also asks ConnectivityManager
 * whether the active network is validated and logs the answer. Created and resumed activities
 * become currentActivity, and destroyed ones are removed from the shared state.
 */
package app.resources;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.App;
import logging.FileLogger;

/**
 * AppLifecycleTracker 应用生命周期
 *
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final App app;
    public AppLifecycleTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FileLogger.debug(Logs.getLogger(), "onCreate : " + activity.getClass().getSimpleName());
        // A newly created activity becomes current at once and joins App.activities;
        // onActivityDestroyed takes it out again.
        App.currentActivity = activity;
        App.activities.add(activity);

    }
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Pre-increment, so only the move from 0 to 1 counts as a first start. When one activity
        // opens another, Android starts the new one before it stops the old one, so the count goes
        // 1→2→1 and this branch is not entered again.
        boolean firstStart = ++App.startedCount == 1;
        if ( firstStart ) {
            // 回到前台
            if ( App.loggedOut ) {
                // Clearing the flag lets onActivityStopped report the next move to the background.
                App.loggedOut = false;

                ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // netValidate stays null when there are no capabilities for the active network, so
                // the log can tell "unknown" apart from false.
                Boolean netValidate = networkCapabilities != null ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) : null;

                FileLogger.debug(Logs.getLogger(), "应用进入前台，netValidate = " + netValidate);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The test is <= 0 rather than == 0, so a count that has dropped below zero still counts
        // as being in the background.
        boolean finalStop = --App.startedCount <= 0;
        if ( finalStop ) {
            if ( false == App.loggedOut ){
                App.loggedOut = true;
                // 进入后台
                FileLogger.debug(Logs.getLogger(), "onActivityStopped: 应用进入后台");
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FileLogger.debug(Logs.getLogger(), "onActivityResumed : " + activity.getClass().getSimpleName());
        App.currentActivity = activity;
    }
    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Intrinsics.checkNotNullParameter(outState, "outState");

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FileLogger.debug(Logs.getLogger(), "onDestroyed : " + activity.getClass().getSimpleName());

        // App.currentActivity is cleared only when it is the activity being destroyed.
        App.activities.remove(activity);
        // Compared by identity, so currentActivity is left alone when a different activity is
        // destroyed.
        if ( App.currentActivity == activity ) {
            App.currentActivity = null;
        }
    }


}
