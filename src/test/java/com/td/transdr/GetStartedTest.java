/*
 * Starts the app from the launcher with no remembered login and checks where each control of the
 * Get Started screen leads. open() launches and asserts the first screen, clickLink fires a
 * clickable span inside a text view, and backExitsTheApp replaces the security manager so that a
 * System.exit call from the app is caught instead of ending the test JVM.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.resources.Ids;

import com.td.transdr.ui.GetStartedActivity;
import com.td.transdr.ui.WebViewActivity;
import com.td.transdr.ui.login.LoginActivity;
import com.td.transdr.ui.register.RegisterUserActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the launcher with no remembered login: the Get Started screen and where its controls go. */
@RunWith(RobolectricTestRunner.class)
public class GetStartedTest {

    private static AppHost open() {
        // Each test launches its own host, so no state carries over from another test.
        AppHost host = AppHost.launch();
        assertEquals(GetStartedActivity.class, host.top().getClass());
        return host;
    }

    private static void clickLink(AppHost host, int viewId, int index) {
        TextView view = host.top().findViewById(viewId);
        // The cast needs the view's text to be a Spanned; the links are spans in that text, not
        // separate views.
        Spanned text = (Spanned) view.getText();
        // index picks one of the ClickableSpans in the order getSpans returns them, so 0 and 1
        // select different links of the same text.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The span is fired directly with the view, so no touch position or layout is needed.
        spans[index].onClick(view);
        host.settle(Duration.ofMillis(500));
    }

    @Test
    public void buttonsOpenRegisterAndSignIn() {
        AppHost host = open();
        assertTrue(host.texts().contains("Already a member? Sign in"));
        host.click(Ids.actvSignUp);
        assertEquals(RegisterUserActivity.class, host.top().getClass());
        host.back();
        assertEquals(GetStartedActivity.class, host.top().getClass());
        host.click(Ids.actvSignIn);
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void signInLinkOpensSignIn() {
        AppHost host = open();
        clickLink(host, Ids.stvSignIn, 0);
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void policyLinksOpenTermsAndPrivacy() {
        AppHost host = open();
        clickLink(host, Ids.stvDescription, 0);
        assertEquals(WebViewActivity.class, host.top().getClass());
        // The web screen receives which page to show as the int extra "type"; the default 0 means
        // the extra is missing.
        assertEquals(1, host.top().getIntent().getIntExtra("type", 0));
        host.back();
        clickLink(host, Ids.stvDescription, 1);
        assertEquals(2, host.top().getIntent().getIntExtra("type", 0));
    }

    /** Back on Get Started closes every screen and ends the process. */
    @Test
    public void backExitsTheApp() {
        AppHost host = open();
        GetStartedActivity screen = (GetStartedActivity) host.top();
        // Saved so that the finally block puts it back, even when the assertions fail.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Throwing from checkExit makes System.exit fail with ExitCalled before the JVM
                // stops, carrying the exit status out to the catch below.
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            screen.getOnBackPressedDispatcher().onBackPressed();
            // Reached only if back returned without exiting; AssertionError is not an ExitCalled,
            // so it fails the test.
            throw new AssertionError("the process did not exit");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
            // The screen is finishing when exit is called, so it was closed before the process
            // ended.
            assertTrue(screen.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /**
     * Extending SecurityException lets it leave checkExit, whose signature allows that exception.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }
}
