/*
 * Covers what an app restart keeps and what ends a session. signedIn registers alice, ticks
 * remember-me if asked, signs in and waits for the IM-success broadcast, so the post-login sync
 * has finished before the test goes on. restart closes the host, clears the static current user
 * and launches again, so what comes back must have been read from storage. Changes made on the
 * server through standIn.server.store only reach the app on its next request, which refreshProfile
 * triggers.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.fragment.app.Fragment;

import app.friend.ProfileFragment;
import app.resources.Ids;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.db.AppDatabase;
import com.td.transdr.model.db.CommonDatabase;
import com.td.transdr.ui.GetStartedActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.user.UserSettingActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Remembered login, sign out and forced sign-out, from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * This is a fresh StandIn for each test, so alice is registered anew every time.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** Registers alice and signs her in from the launcher, with or without "remember me". */
    private AppHost signedIn(boolean remember) throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        if (remember) {
            // The box starts unticked; one click ticks it, and no click leaves the login not
            // remembered.
            host.click(Ids.accbRememberMe);
        }
        LoginTest.signIn(host, "alice", "secret1");
        assertEquals(MainActivity.class, host.top().getClass());
        // The post-login sync runs to its end first.
        LoginTest.waitFor(host, () -> LoginTest.broadcasts().contains("com.td.transdr.LOGIN_RONG_IM_SUCCESS"));
        // One more second lets any saving that follows the sync finish before a restart.
        host.settle(Duration.ofSeconds(1));
        return host;
    }

    /** Closes the app and starts it again from the launcher. */
    private static AppHost restart(AppHost host) {
        host.close();
        // The static user outlives close in the same JVM. Without this line, a restarted app could
        // show alice without having restored her from storage.
        DisplayUtils.currentUser = null;
        AppHost again = AppHost.launch();
        // Two seconds lets the launcher decide between the main screen and Get Started.
        again.settle(Duration.ofSeconds(2));
        return again;
    }

    @Test
    public void rememberedLoginOpensMain() throws Exception {
        AppHost host = restart(signedIn(true));
        assertEquals(MainActivity.class, host.top().getClass());
        // The user name shows that the remembered login was reloaded, not left over in memory.
        assertEquals("alice", DisplayUtils.currentUser.getUserName());
    }

    @Test
    public void loginNotRememberedShowsGetStarted() throws Exception {
        AppHost signedIn = signedIn(false);
        // The password of a login that is not remembered is not kept on the device.
        try (Cursor row = CommonDatabase.getInstance(signedIn.top()).getOpenHelper().getReadableDatabase()
                .query("SELECT password FROM tb_login_log WHERE user_id=?", new Object[] {DisplayUtils.currentUser.getId()})) {
            // A login row is written even without remember-me, but its password is the empty
            // string.
            assertTrue(row.moveToFirst());
            assertEquals("", row.getString(0));
        }
        AppHost host = restart(signedIn);
        assertEquals(GetStartedActivity.class, host.top().getClass());
    }

    @Test
    public void signOutForgetsTheLogin() throws Exception {
        AppHost host = signedIn(true);
        host.click(Ids.acrbInfo);
        // Profile is fragment 3, and its rlRight opens the settings screen.
        host.click(((ProfileFragment) ((MainActivity) host.top()).getMFragments().get(3)).getBinding().rlRight);
        host.settle(Duration.ofMillis(500));
        assertEquals(UserSettingActivity.class, host.top().getClass());
        host.click(Ids.actvLogOut);
        host.settle(Duration.ofSeconds(1));
        assertEquals(GetStartedActivity.class, host.top().getClass());
        assertNull(DisplayUtils.currentUser);
        // Logging out clears both the current user and the app database instance.
        assertNull(AppDatabase.Companion.getInstance());
        // After logging out, a restart shows Get Started even though remember-me was ticked.
        assertEquals(GetStartedActivity.class, restart(host).top().getClass());
    }

    /** Pulls the profile page down to refresh it, which asks the server for the new-activity counters. */
    private static void refreshProfile(AppHost host) {
        host.click(Ids.acrbInfo);
        host.settle(Duration.ofSeconds(1));
        // Every attached ProfileFragment is refreshed, found through the fragment manager.
        for (Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) {
                ((ProfileFragment) f).getBinding().refreshLayout.autoRefresh();
            }
        }
        host.settle(Duration.ofSeconds(2));
    }

    @Test
    public void expiredSessionSignsOut() throws Exception {
        AppHost host = signedIn(true);
        // The session ends only on the server; the app learns of it from the refresh's answer.
        standIn.server.store.expireSession("alice");
        refreshProfile(host);
        // The app shows the error_301 text, goes back to Get Started and forgets the user, so a
        // restart stays there too.
        assertEquals(host.top().getString(R.string.error_301), ShadowToast.getTextOfLatestToast());
        assertEquals(GetStartedActivity.class, host.top().getClass());
        assertNull(DisplayUtils.currentUser);
        assertEquals(GetStartedActivity.class, restart(host).top().getClass());
    }

    @Test
    public void blockedUserIsSignedOut() throws Exception {
        AppHost host = signedIn(true);
        standIn.server.store.blockAccount("alice");
        refreshProfile(host);
        // A blocked account shows the error_302 text and ends on Get Started as well.
        assertEquals(host.top().getString(R.string.error_302), ShadowToast.getTextOfLatestToast());
        assertEquals(GetStartedActivity.class, host.top().getClass());
    }
}
