/*
 * Robolectric tests that drive the settings and account screens against the server the StandIn
 * rule starts for each test. They check both the screen the app ends on and what the server then
 * holds. Each test registers its users through the rule first. The helpers settings, signedIn and
 * resetStep2 then walk the UI up to the screen under test. onServer reads the server's record back
 * by posting a fresh userLogin, so assertions see server state rather than what the app has
 * cached.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.ProfileFragment;
import app.friend.UserListFragment;
import app.resources.Ids;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.td.transdr.ui.GetStartedActivity;
import com.td.transdr.ui.WebViewActivity;
import com.td.transdr.ui.friend.ChatActivity;
import com.td.transdr.ui.friend.FriendProfileActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.user.AboutUsActivity;
import com.td.transdr.ui.user.DeleteUserActivity;
import com.td.transdr.ui.user.UserSettingActivity;
import com.td.transdr.ui.user.edit.ModifyPwdActivity;
import com.td.transdr.ui.user.edit.ResetPwd1Activity;
import com.td.transdr.ui.user.edit.ResetPwd2Activity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the account: switches, pages, rating, password change and reset, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own StubServer and has to
     * register its users before the app is started.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** Signs alice in from the launcher and opens the settings from the profile tab. */
    private static AppHost settings() {
        // signedIn has already asserted that MainActivity is on top, which makes the cast below
        // safe to rely on.
        AppHost host = signedIn("secret1");
        host.click(Ids.acrbInfo);
        // Index 3 of the main screen's fragments is taken as the profile tab. rlRight in its
        // binding is the entry that opens the settings, so it is clicked as a view and not by id.
        host.click(((ProfileFragment) ((MainActivity) host.top()).getMFragments().get(3)).getBinding().rlRight);
        // Half a second of settling lets the settings screen start before its class is checked.
        host.settle(Duration.ofMillis(500));
        assertEquals(UserSettingActivity.class, host.top().getClass());
        return host;
    }

    /**
     * The password is a parameter, but every call in this class passes secret1.
     */
    private static AppHost signedIn(String password) {
        AppHost host = LoginTest.openSignIn();
        LoginTest.signIn(host, "alice", password);
        assertEquals(MainActivity.class, host.top().getClass());
        // One second of settling lets the main screen finish its first work with the server before
        // callers look at its fragments.
        host.settle(Duration.ofSeconds(1));
        return host;
    }

    /** Clicks an entry and checks the screen it opens. */
    private static void opens(AppHost host, int entry, Class<?> screen) {
        // Only the class of the top screen is checked, so callers assert any extras or loaded
        // pages themselves.
        host.click(entry);
        assertEquals(screen, host.top().getClass());
    }

    /** What the server holds for the user, as a sign-in on another phone gets it. */
    private JsonObject onServer(String name, String password) throws Exception {
        // An empty System_Token is sent because userLogin checks the name and password itself. The
        // JSON is built by concatenation, so name and password must not contain quotes or
        // backslashes. The whole reply is returned, with status and data.
        String body = standIn.post("", "userLogin", "{\"userName\":\"" + name + "\",\"userPassword\":\"" + password + "\"}");
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static void toasted(String text) {
        // Only the latest toast is read, so the call must come after the action that shows it and
        // before any later toast.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenEachPageAndSaveTheSwitchesOnBack() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = settings();
        SwitchCompat notification = host.top().findViewById(Ids.scNotifications);
        SwitchCompat rate = host.top().findViewById(Ids.scRateTheApp);
        // The starting states are recorded rather than assumed, so the end check holds whatever
        // defaults a new user gets.
        boolean notify = notification.isChecked(), rated = rate.isChecked();
        host.click(notification);
        host.click(rate);

        opens(host, Ids.limAboutUs, AboutUsActivity.class);
        host.back();
        opens(host, Ids.limTermsOfUse, WebViewActivity.class);
        // Robolectric's WebView shadow records the last URL given to loadUrl. That shows which
        // page the shared WebViewActivity was opened for.
        assertEquals("https://site.example/terms.html", shadowOf((WebView) host.top().findViewById(Ids.wvBrowser)).getLastLoadedUrl());
        host.back();
        opens(host, Ids.limPrivacyPolicy, WebViewActivity.class);
        assertEquals("https://site.example/privacy.html", shadowOf((WebView) host.top().findViewById(Ids.wvBrowser)).getLastLoadedUrl());
        host.back();
        // Feedback: the conversation with the support account.
        opens(host, Ids.limContactSupport, ChatActivity.class);
        // The chat partner is carried in the targetId extra.
        assertEquals("dr_system_notice", host.top().getIntent().getStringExtra("targetId"));
        host.back();
        assertEquals(UserSettingActivity.class, host.top().getClass());

        // Back saves the switches (editUserInfo) and closes the settings once the server took them.
        host.back();
        // The save is a request to the server, so MainActivity is only on top once a second of
        // settling has let the reply close the settings.
        host.settle(Duration.ofSeconds(1));
        assertEquals(MainActivity.class, host.top().getClass());
        // The switch values come back inside personInformationJson under data. Each must be the
        // inverse of its start because each switch was clicked once; for example, notifications on
        // at start must read false here.
        JsonObject info = onServer("alice", "secret1").getAsJsonObject("data").getAsJsonObject("personInformationJson");
        assertEquals(!notify, info.get("enableNotification").getAsBoolean());
        assertEquals(!rated, info.get("rateApp").getAsBoolean());
    }

    @Test
    public void rateDialogAfterTwoNewFriendsSendsTheRatingAndOpensTheStore() throws Exception {
        standIn.register("bob", "bob@mail.test", "secret1");
        standIn.register("carol", "carol@mail.test", "secret1");
        // The extra personInformation member is a JSON string holding JSON. Its inner quotes are
        // therefore escaped twice, once for Java and once for the outer JSON string.
        standIn.register("alice", "alice@mail.test", "secret1", ",\"personInformation\":\"{\\\"rateApp\\\":true}\"");
        AppHost host = signedIn("secret1");
        UserListFragment list = (UserListFragment) ((MainActivity) host.top()).getMFragments().get(0);
        RecyclerView grid = (RecyclerView) list.getMBinding().layoutContent.listView;
        // Positions 0 and 1 of the user grid. After the first profile the test goes back to the
        // list; after the second it stays, so the rate dialog appears over that profile.
        for (int i = 0; i < 2; i++) {
            // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
            // this needs both users to be shown once signedIn has settled.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            host.settle(Duration.ofSeconds(2));
            assertEquals(FriendProfileActivity.class, host.top().getClass());
            host.click(Ids.llcStar);
            host.settle(Duration.ofSeconds(1));
            if (i == 0) host.back();
        }
        // The second new friend of the day: the rate dialog; "give 5" tells the server and opens the store.
        ShadowDialog.getLatestDialog().findViewById(Ids.actvGive5).performClick();
        host.settle(Duration.ofSeconds(2));
        // host.outside is read as the intents sent out of the app. The last one must use the
        // market scheme, which opens the store page.
        assertTrue(host.outside.get(host.outside.size() - 1).getDataString().startsWith("market://details?id="));
        // whetherCommented in the login reply shows that the server recorded the rating.
        assertTrue(onServer("alice", "secret1").getAsJsonObject("data").get("whetherCommented").getAsBoolean());
    }

    @Test
    public void changePasswordSignsOutAndTheNewPasswordSignsIn() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = settings();
        opens(host, Ids.limPassword, ModifyPwdActivity.class);
        LoginTest.type(host, Ids.cetOldPassword, "secret1");
        LoginTest.type(host, Ids.cetNewPassword, "secret2");
        host.click(Ids.actvSave);
        // The toast is checked right after the click, before the settle that lets the sign-out
        // reach GetStartedActivity.
        toasted(host.top().getString(R.string.pwd_changed));
        host.settle(Duration.ofSeconds(2));
        assertEquals(GetStartedActivity.class, host.top().getClass());
        host.click(Ids.actvSignIn);
        // The old password must now fail with the sign-in error text.
        LoginTest.signIn(host, "alice", "secret1");
        assertEquals("The user name or password is wrong", LoginTest.error(host));
        LoginTest.signIn(host, "alice", "secret2");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void changePasswordChecksTheFieldsAndRefusesAWrongCurrentPassword() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = settings();
        opens(host, Ids.limPassword, ModifyPwdActivity.class);
        TextView error = host.top().findViewById(Ids.actvErrorMsg);
        View save = host.top().findViewById(Ids.actvSave);
        // The new password is typed first while the current one is still empty, so the first
        // message is about the current password.
        LoginTest.type(host, Ids.cetNewPassword, "secret2");
        assertEquals(host.top().getString(R.string.current_password_can_not_be_null), error.getText().toString());
        LoginTest.type(host, Ids.cetOldPassword, "wrong-password");
        // Clearing the new password replaces the error with the empty-new-password message.
        LoginTest.type(host, Ids.cetNewPassword, "");
        assertEquals(host.top().getString(R.string.new_password_can_not_be_null), error.getText().toString());
        // Five characters are refused as too short, and Save stays disabled until both fields are
        // valid.
        LoginTest.type(host, Ids.cetNewPassword, "short");
        assertEquals(host.top().getString(R.string.password_len_require), error.getText().toString());
        assertFalse(save.isEnabled());
        LoginTest.type(host, Ids.cetNewPassword, "secret2");
        assertTrue(save.isEnabled());
        // wrong-password passes every local check, so the refusal can only come after the request.
        host.click(Ids.actvSave);
        host.settle(Duration.ofSeconds(1));
        toasted("The current password is wrong");
        assertEquals(ModifyPwdActivity.class, host.top().getClass());
        // A login with secret1 still works, so the password on the server was not changed.
        assertEquals("alice", onServer("alice", "secret1").getAsJsonObject("data").get("userName").getAsString());
    }

    /** From sign in to the second reset step for alice's e-mail, past the e-mail checks. */
    private AppHost resetStep2() {
        // Three e-mails are tried in order. A malformed one gives a local error and a disabled
        // button. An unknown one is refused with a toast after the request. Alice's e-mail reaches
        // step two. The field is retyped in place, so each check sees only the latest text.
        AppHost host = LoginTest.openSignIn();
        host.click(Ids.actvForgotPwd);
        assertEquals(ResetPwd1Activity.class, host.top().getClass());
        TextView error = host.top().findViewById(Ids.actvErrorMsg);
        LoginTest.type(host, Ids.acetEmail, "alice@");
        assertEquals(host.top().getString(R.string.email_address_is_unavailable), error.getText().toString());
        assertFalse(host.top().findViewById(Ids.actvResetPwd).isEnabled());
        LoginTest.type(host, Ids.acetEmail, "nobody@mail.test");
        host.click(Ids.actvResetPwd);
        host.settle(Duration.ofSeconds(1));
        toasted(host.top().getString(R.string.email_address_is_not_exist));
        LoginTest.type(host, Ids.acetEmail, "alice@mail.test");
        host.click(Ids.actvResetPwd);
        host.settle(Duration.ofSeconds(1));
        assertEquals(ResetPwd2Activity.class, host.top().getClass());
        return host;
    }

    private static void reset(AppHost host, String code, String password) {
        // Both new-password fields get the same text, so the mismatch check passes. One second
        // then lets the update request answer.
        LoginTest.type(host, Ids.acetResetCode, code);
        LoginTest.type(host, Ids.cetNewPassword1, password);
        LoginTest.type(host, Ids.cetNewPassword2, password);
        host.click(Ids.actvUpdatePwd);
        host.settle(Duration.ofSeconds(1));
    }

    @Test
    public void forgotPasswordResetsWithTheMailedCode() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = resetStep2();
        reset(host, standIn.server.store.verificationCode("alice@mail.test"), "secret2");
        // The "Re-Login" button of the success message goes back to the start.
        ShadowDialog.getLatestDialog().findViewById(Ids.actvOk).performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(GetStartedActivity.class, host.top().getClass());
        host.click(Ids.actvSignIn);
        LoginTest.signIn(host, "alice", "secret2");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void wrongResetCodeIsRefused() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = resetStep2();
        // The real code is kept so the mismatch step below passes a valid code and only the
        // passwords differ.
        String code = standIn.server.store.verificationCode("alice@mail.test");
        TextView error = host.top().findViewById(Ids.actvErrorMsg);
        LoginTest.type(host, Ids.acetResetCode, code);
        LoginTest.type(host, Ids.cetNewPassword1, "secret2");
        LoginTest.type(host, Ids.cetNewPassword2, "secret3");
        // Different confirmation text shows the mismatch error as soon as it is typed.
        assertEquals(host.top().getString(R.string.new_password_and_confirm_password_are_not_same), error.getText().toString());
        // This picks a six-digit code that cannot equal the real one: 000000, unless that is the
        // real code, in which case 111111.
        reset(host, code.equals("000000") ? "111111" : "000000", "secret2");
        toasted("The verification code is wrong");
        assertEquals(ResetPwd2Activity.class, host.top().getClass());
        // Status 200 for a login with the old password shows that the refused reset left it in
        // place.
        assertEquals(200, onServer("alice", "secret1").get("status").getAsInt());
    }

    @Test
    public void deleteAccountNeedsThePasswordAndThenTheUserIsGone() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = settings();
        // actvDelete is both the settings entry and the button on the delete screen. The first
        // click opens the screen and the later ones act on it.
        opens(host, Ids.actvDelete, DeleteUserActivity.class);
        host.click(Ids.actvDelete);
        // With no password typed, the click only gives this local message.
        assertEquals(host.top().getString(R.string.please_input_your_password_to_delete_your_account),
                ((TextView) host.top().findViewById(Ids.actvErrorMsg)).getText().toString());
        LoginTest.type(host, Ids.cetPassword, "wrong-password");
        host.click(Ids.actvDelete);
        host.settle(Duration.ofSeconds(1));
        // A wrong password keeps the user on the delete screen with the refusal toast.
        toasted("The password is wrong");
        assertEquals(DeleteUserActivity.class, host.top().getClass());

        LoginTest.type(host, Ids.cetPassword, "secret1");
        host.click(Ids.actvDelete);
        host.settle(Duration.ofSeconds(2));
        // The right password removes the account and returns to the start screen.
        assertEquals(GetStartedActivity.class, host.top().getClass());
        host.click(Ids.actvSignIn);
        LoginTest.signIn(host, "alice", "secret1");
        // After deletion, the same name and password get the wrong-credentials error.
        assertEquals("The user name or password is wrong", LoginTest.error(host));
    }
}
