/*
 * Checks signing in from the launcher: each test registers accounts through the StandIn rule, then
 * drives the screens through an AppHost. openSignIn goes from Get Started to the sign-in screen,
 * signIn fills both fields and clicks, and error reads the shown message. The static helpers
 * (openSignIn, type, signIn, waitFor, broadcasts) are also called by the other screen tests, so
 * changes to them reach those tests too.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.resources.Ids;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.ui.GetStartedActivity;
import com.td.transdr.ui.login.LoginActivity;
import com.td.transdr.ui.main.MainActivity;

import io.rong.imkit.RongIM;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh StandIn with
     * no accounts from other tests.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** From the launcher to the sign-in screen. */
    static AppHost openSignIn() {
        AppHost host = AppHost.launch();
        // Fails if the launcher opens any other screen first, such as the main screen after a
        // remembered login.
        assertEquals(GetStartedActivity.class, host.top().getClass());
        host.click(Ids.actvSignIn);
        assertEquals(LoginActivity.class, host.top().getClass());
        return host;
    }

    /**
     * Sets the text directly, with no key events; the id must name a TextView on the top screen,
     * or the cast or the lookup fails.
     */
    static void type(AppHost host, int id, String text) {
        ((TextView) host.top().findViewById(id)).setText(text);
    }

    /** Types account and password, clicks sign in and waits for the answer. */
    static void signIn(AppHost host, String account, String password) {
        type(host, Ids.acetEmailOrUserName, account);
        type(host, Ids.cetPassword, password);
        host.click(Ids.actvLogin);
        // Two seconds lets the request answer; callers that wait on slower follow-up work use
        // waitFor on top of this.
        host.settle(Duration.ofSeconds(2));
    }

    static String error(AppHost host) {
        TextView error = host.top().findViewById(Ids.actvErrorMsg);
        // A hidden error line fails here, so a stale message left in the view is never read as the
        // answer.
        assertEquals(View.VISIBLE, error.getVisibility());
        return error.getText().toString();
    }

    @Test
    public void signInWithUserNameOpensMain() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = openSignIn();
        // A tap on the eye icon shows the password and leaves no press or long press behind.
        TextView password = host.top().findViewById(Ids.cetPassword);
        // Aims 5 pixels inside the end padding, at half the height; for a width of 600 and an end
        // padding of 20, x is 575.
        float x = password.getWidth() - password.getPaddingEnd() - 5, y = password.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, which makes a short tap rather than
        // a long press.
        password.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(Duration.ofSeconds(1));
        // HideReturnsTransformationMethod means the password now shows as plain text.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertFalse(password.isPressed());
        signIn(host, "alice", "secret1");
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("alice", DisplayUtils.currentUser.getUserName());
        // The post-login sync: owner info, LOGIN_SUCCESS, the IM connected with the user's token.
        waitFor(host, () -> broadcasts().contains("com.td.transdr.LOGIN_RONG_IM_SUCCESS"));
        assertTrue(broadcasts().contains("com.td.transdr.LOGIN_SUCCESS"));
        assertEquals(DisplayUtils.currentUser.getId(), RongIM.getCurrentUserId());
    }

    @Test
    public void emptyFieldsAreRefusedOnScreen() {
        AppHost host = openSignIn();
        signIn(host, "", "secret1");
        assertEquals(host.top().getString(R.string.email_or_user_name_can_not_be_null), error(host));
        // An empty password gets the same message as a too-short one.
        signIn(host, "alice", "");
        assertEquals(host.top().getString(R.string.password_must_be_6l_characters), error(host));
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = openSignIn();
        signIn(host, "alice", "wrong-password");
        // The server's message text is shown exactly as sent.
        assertEquals("The user name or password is wrong", error(host));
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    /** Lets the app run until the condition holds (at most 20 seconds). */
    static void waitFor(AppHost host, BooleanSupplier done) {
        // At most 40 rounds of 500 ms, which is 20 seconds; the loop stops as soon as done holds.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            host.settle(Duration.ofMillis(500));
        }
        // Checks once more after the loop, so running out of time fails the test.
        assertTrue(done.getAsBoolean());
    }

    static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        // Collects the action of every broadcast the application has sent so far in this test, in
        // order.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }
}
