package com.td.transdr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;
import app.resources.StartupTask;

import com.td.transdr.common.AppHelper;
import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.db.AppDatabase;
import com.td.transdr.model.db.CommonDatabase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app under Robolectric the way a phone would: starts the manifest's launcher activity,
 * then every activity that the screens start, one on top of the other, and finishes them as they
 * finish. Tests and the start command drive the screen on top.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Set<ConnectivityManager.NetworkCallback> told = new HashSet<>();
    /** The intents the screens started for other apps (no component of this app), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** Those of them that a screen waits on for a result (a system picker), with that screen; see answer(). */
    private final List<Map.Entry<Activity, Intent>> asked = new ArrayList<>();

    /** The application of the last launch: each test has its own, as each run on a phone has a new process. */
    private static Application process;

    /**
     * The first launch of a test starts a new process: what the last test's app kept in static
     * fields (open screens, signed-in user, open databases, WorkManager, IM login) is let go.
     */
    private static void newProcess(Application app) {
        if (process == app) {
            return;
        }
        process = app;
        // As on a phone, the application's own ApplicationInfo names its process (Robolectric leaves
        // it unset once the manifest holds meta-data, and WorkManager then sees a secondary process).
        app.getApplicationInfo().processName = app.getPackageName();
        App.logoutRongCloud();
        App.activities.clear();
        App.startedCount = 0;
        App.loggedOut = false;
        App.currentActivity = null;
        DisplayUtils.currentUser = null;
        AppDatabase.Companion.setInstance(null);
        CommonDatabase.Companion.setInstance(null);
        // This app's start-up task ran before the reset, against the last test's database (or
        // skipped, seeing the last test's flag): it is run again for this app's own database, as a
        // new process runs it (it seeds the region data once).
        AppHelper.dataInitialized = false;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new StartupTask((App) app).run(c));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    }

    /** Starts the launcher activity and follows the screens it opens. */
    public static AppHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost host = new AppHost();
        host.start(intent);
        host.settle(Duration.ofSeconds(3));
        return host;
    }

    /** The screen on top. */
    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the background work run for this long, following started screens. */
    public void settle(Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Another app's screen (a system picker) gives back this result to the screen that opened it. */
    public void answer(int resultCode, Intent data) {
        Map.Entry<Activity, Intent> request = asked.remove(0);
        shadowOf(request.getKey()).receiveResult(request.getValue(), resultCode, data);
        settle(Duration.ofMillis(500));
    }

    /** Presses back on the screen on top. */
    public void back() {
        top().onBackPressed();
        settle(Duration.ofMillis(500));
    }

    /** Rebuilds the screen on top from its saved state, as after the phone is turned. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle(Duration.ofSeconds(1));
    }

    /** Closes every screen, top first, as when the user removes the app from the recent apps. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id on the screen on top. */
    public void click(int viewId) {
        View view = top().findViewById(viewId);
        if (view == null) {
            throw new AssertionError("no view " + viewId + " on " + top());
        }
        click(view);
    }

    /** Taps this view as a user would: only a view that shows on the screen. */
    public void click(View view) {
        if (!view.isShown()) {
            throw new AssertionError(view + " does not show on " + top());
        }
        view.performClick();
        settle(Duration.ofMillis(500));
    }

    /** As the system does, tells each newly registered network callback of the (validated) network. */
    private void network() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A callback unregistered and registered again is told again, as the system does.
        told.retainAll(shadowOf(cm).getNetworkCallbacks());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (told.add(callback)) {
                NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                callback.onAvailable(cm.getActiveNetwork());
                callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
            }
        }
    }

    private void follow() {
        network();
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    // Another app's screen (the store, a browser): noted, and this app stays as it is.
                    outside.add(next);
                    if (forResult != null && forResult.intent == next) {
                        asked.add(Map.entry(a, next));
                    }
                    changed = true;
                    break;
                }
                if (next != null) {
                    start(next);
                    if (forResult != null && forResult.intent == next && forResult.requestCode >= 0) {
                        callers.put(top(), a);
                    }
                    changed = true;
                    break;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    c.pause().stop().destroy();
                    Activity caller = callers.remove(c.get());
                    if (caller != null) {
                        // Started for a result: its result goes back to the screen that asked.
                        shadowOf(caller).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(),
                                shadowOf(c.get()).getResultIntent());
                    }
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).resume();
                    }
                    changed = true;
                }
            }
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            // As on a phone, the new screen on top gets the window focus.
            stack.add(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that show on the screen on top, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen on top into a PNG file. */
    public void screenshot(String path) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
