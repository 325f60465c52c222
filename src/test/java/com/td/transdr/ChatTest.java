/*
 * Drives the launched app through AppHost screens against the StandIn server, and acts as the
 * other users by posting to that server with the tokens that register returns. Each test registers
 * its users, signs one in through LoginTest's helpers, and checks the results on screen and in the
 * server's records. On screen it uses the chats tab rows, the unread badges, the chat screen's
 * message count and the dialogs. Views are located by walking the window's view tree with a
 * predicate rather than by id lookup. The IM library's current user id tells when a sign-in has
 * finished connecting.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.ProfileFragment;
import app.friend.UserListFragment;
import app.resources.Ids;

import com.google.gson.JsonObject;
import com.td.transdr.ui.friend.ChatActivity;
import com.td.transdr.ui.friend.FriendChatFragment;
import com.td.transdr.ui.friend.FriendProfileActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.ui.user.UserSettingActivity;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.VerifiedReceipts;

/**
 * Chats from the launcher against the server stand-in, whose IM relay carries the messages: the
 * chats tab with its unread counts, the chat screen (text and pictures), the VIP check, support.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Signs in through the sign-in screen and waits until the IM is connected as that user. */
    private static MainActivity signIn(AppHost host, String name, String id) {
        // The password is always secret1, the one every test registers with.
        LoginTest.signIn(host, name, "secret1");
        // The main screen appears before the IM connection is made, so the test waits until the IM
        // reports the expected server id; chats opened earlier would belong to no user.
        LoginTest.waitFor(host, () -> id.equals(RongIM.getCurrentUserId()));
        host.settle(Duration.ofSeconds(1));
        // The cast holds only if sign-in lands on MainActivity, which every caller expects.
        return (MainActivity) host.top();
    }

    private static View find(View v, Predicate<View> wanted) {
        // Depth-first, pre-order: the root itself is tested first, and the first match in child
        // order wins.
        if (wanted.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The chats tab's row titled with this name (once the user's info has come), or null. */
    private static View row(AppHost host, String name) {
        // A row is recognised by its title view, matched on both the conversation-title id and the
        // exact user name; the row does not exist until the user's info has arrived.
        View title = find(host.top().getWindow().getDecorView(), v -> v.getId() == R.id.rc_conversation_title
                && name.equals(((TextView) v).getText().toString()));
        // The row is taken to be the title's direct parent, which is the view the tests click and
        // search for the unread count.
        return title == null ? null : (View) title.getParent();
    }

    /** The unread count a row or badge shows, "" while hidden. */
    private static String count(TextView view) {
        // Comparing against "" lets a test assert that a badge was cleared after reading, rather
        // than checking for a zero.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static void send(AppHost host, String text) {
        LoginTest.type(host, R.id.edit_btn, text);
        // Typing alone sends nothing; the click on the send button delivers the text.
        host.click(R.id.input_panel_send_btn);
    }

    /** "+", then Picture, and the system picker gives back the photo. */
    private static void sendPicture(AppHost host, File photo) {
        host.click(R.id.input_panel_add_btn);
        // The attachment menu's entry is matched by its shown label, so this depends on the
        // English "Picture" text.
        find(host.top().getWindow().getDecorView(),
                v -> v instanceof TextView && "Picture".contentEquals(((TextView) v).getText())).performClick();
        // The settle lets the picker request go out before a result is handed back for it.
        host.settle(Duration.ofMillis(500));
        // The result carries a file Uri for the photo, as a picker's data would.
        host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle(Duration.ofSeconds(1));
    }

    private static File photo() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat.jpg");
        // A small solid-red 64x48 bitmap is enough to give a real decodable JPEG; each call
        // overwrites the same cache file.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** The profile tab's settings button. */
    private static void openSettings(AppHost host, MainActivity main) {
        host.click(Ids.acrbInfo);
        // Index 3 of the main screen's fragments is the profile tab just opened by the info
        // button; its right-hand title button leads to settings.
        host.click(((ProfileFragment) main.getMFragments().get(3)).getBinding().rlRight);
        host.settle(Duration.ofMillis(500));
    }

    private static int shownMessages(AppHost host) {
        // Only the chat fragment knows how many messages its adapter holds; -1 below means no chat
        // fragment was attached.
        for (Fragment f : ((ChatActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendChatFragment) return ((FriendChatFragment) f).getAdapterItemCount();
        }
        return -1;
    }

    @Test
    public void textAndPictureReachTheOtherUserWithUnreadCounts() throws Exception {
        String alice = standIn.register("alice", "alice@mail.test", "secret1").get("id").getAsString();
        JsonObject bobUser = standIn.register("bob", "bob@mail.test", "secret1");
        String bob = bobUser.get("id").getAsString(), bobIm = bobUser.get("chartToken").getAsString();
        // The message is sent before the receiver ever signs in, so it must arrive as unread once
        // the IM connects.
        standIn.post(bobIm, "im/send", "{\"targetId\":\"" + alice + "\",\"content\":\"Hi Alice\"}");
        // Set on the store before the receipt post, so that the purchase below makes the sender
        // VIP.
        VerifiedReceipts.on(standIn.server.store);
        standIn.post(bobUser.get("systemToken").getAsString(), "purchases/googlePlay/verifiedAndSaveReceipt",
                "{\"purchaseToken\":\"t1\",\"productId\":\"vip\"}");

        AppHost host = LoginTest.openSignIn();
        MainActivity main = signIn(host, "alice", alice);
        host.click(Ids.acrbChat);
        LoginTest.waitFor(host, () -> row(host, "bob") != null);
        // One message waiting gives "1" on both the tab badge and the sender's row.
        assertEquals("1", count(main.getBinding().actvUnReadMessageCount));
        assertEquals("1", count(row(host, "bob").findViewById(R.id.rc_conversation_unread_count)));
        // Bob is VIP: his title carries the VIP mark.
        LoginTest.waitFor(host, () -> ((TextView) row(host, "bob").findViewById(R.id.rc_conversation_title))
                .getCompoundDrawables()[2] != null);
        // Opening the conversation must both show the earlier message and mark it read.
        row(host, "bob").performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(ChatActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("Hi Alice"));
        send(host, "Hello Bob");
        sendPicture(host, photo());
        // Three items: the received greeting, the sent text and the sent picture.
        assertEquals(3, shownMessages(host));
        host.back();
        // After reading, the badge is hidden, which count reports as "".
        assertEquals("", count(main.getBinding().actvUnReadMessageCount));
        // Carol, not VIP, writes: her newer chat takes the top row, and the VIP mark stays with Bob.
        JsonObject carol = standIn.register("carol", "carol@mail.test", "secret1");
        standIn.post(carol.get("chartToken").getAsString(), "im/send", "{\"targetId\":\"" + alice + "\",\"content\":\"Hi\"}");
        LoginTest.waitFor(host, () -> row(host, "carol") != null);
        host.settle(Duration.ofSeconds(1));
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the VIP mark is drawn;
        // a non-VIP title has none there.
        assertEquals(null, ((TextView) row(host, "carol").findViewById(R.id.rc_conversation_title)).getCompoundDrawables()[2]);
        assertTrue(((TextView) row(host, "bob").findViewById(R.id.rc_conversation_title)).getCompoundDrawables()[2] != null);

        // Alice signs out; Bob signs in on this phone and finds both messages unread.
        openSettings(host, main);
        // Logging out leads to a screen offering sign-in, whose button is clicked next so the
        // second user can sign in on the same device.
        host.click(Ids.actvLogOut);
        host.click(Ids.actvSignIn);
        main = signIn(host, "bob", bob);
        host.click(Ids.acrbChat);
        LoginTest.waitFor(host, () -> row(host, "alice") != null);
        // Two unread: the text and the picture sent by the first user.
        assertEquals("2", count(main.getBinding().actvUnReadMessageCount));
        assertEquals("2", count(row(host, "alice").findViewById(R.id.rc_conversation_unread_count)));
        row(host, "alice").performClick();
        host.settle(Duration.ofSeconds(1));
        assertTrue(host.texts().containsAll(List.of("Hi Alice", "Hello Bob")));
        assertEquals(3, shownMessages(host));
        // The server's message history for the VIP user must hold an image message, showing that
        // the picture travelled through the relay and not only to the screen.
        assertTrue(post(bobIm, "im/fetch").contains("\"type\":\"image\""));
    }

    private String post(String token, String path) {
        try {
            // Wraps the checked IOException so the helper can be used inside lambdas and
            // expressions.
            return standIn.post(token, path, "{}");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chatRefusedByTheVipCheckOpensSubscription() throws Exception {
        String alice = standIn.register("alice", "alice@mail.test", "secret1").get("id").getAsString();
        String bobIm = standIn.register("bob", "bob@mail.test", "secret1").get("chartToken").getAsString();
        AppHost host = LoginTest.openSignIn();
        MainActivity main = signIn(host, "alice", alice);
        UserListFragment list = (UserListFragment) main.getMFragments().get(0);
        ((RecyclerView) list.getMBinding().layoutContent.listView).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle(Duration.ofSeconds(2));
        assertEquals(FriendProfileActivity.class, host.top().getClass());
        host.click(Ids.llcChat);
        host.settle(Duration.ofSeconds(1));
        assertEquals(ChatActivity.class, host.top().getClass());
        // Turned, the screen is rebuilt with one chat in it.
        host.recreate();
        assertEquals(1, ((ChatActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendChatFragment).count());
        // The menu offers the profile, a report and a block; the profile opens from it.
        host.click(Ids.rlRight);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int label : new int[]{R.string.report, R.string.block}) {
            // Both menu labels are matched against the app's own string resources, so the check
            // holds in any locale.
            assertTrue(find(dialog, v -> v instanceof TextView && host.top().getString(label).contentEquals(((TextView) v).getText())) != null);
        }
        find(dialog, v -> v instanceof TextView && host.top().getString(R.string.view_profile).contentEquals(((TextView) v).getText())).performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(FriendProfileActivity.class, host.top().getClass());
        // A second chat opened from the profile and closed again leaves the first one its check.
        host.click(Ids.llcChat);
        host.settle(Duration.ofSeconds(1));
        assertEquals(ChatActivity.class, host.top().getClass());
        // Two backs close the second chat and then the profile, returning to the first chat
        // screen.
        host.back();
        host.back();
        // Not VIP, not matched, no history and no free chat: the message is held back.
        send(host, "Hi Bob");
        // The VIP check refuses the send and opens the subscription screen instead of delivering.
        assertEquals(SubscriptionActivity.class, host.top().getClass());
        // The recipient's unread count on the server stays at 0, so the message never left.
        assertTrue(post(bobIm, "im/unread").contains("\"data\":0"));
    }

    @Test
    public void supportMessagesReachTheServerAndAreAnswered() throws Exception {
        String alice = standIn.register("alice", "alice@mail.test", "secret1").get("id").getAsString();
        AppHost host = LoginTest.openSignIn();
        openSettings(host, signIn(host, "alice", alice));
        // The feedback entry in settings opens a chat screen aimed at support rather than at a
        // user.
        host.click(((UserSettingActivity) host.top()).getBinding().menuFeedback);
        host.settle(Duration.ofSeconds(1));
        assertEquals(ChatActivity.class, host.top().getClass());
        send(host, "The app needs dark mode");
        // Support answers with a fixed acknowledgement; waiting for it shows that the message
        // reached the server and that a reply came back.
        LoginTest.waitFor(host, () -> host.texts().contains("We have received your message and will reply soon."));
        assertTrue(host.texts().contains("The app needs dark mode"));
        sendPicture(host, photo());
        // The text and the picture are stored in send order, so index 0 is the text and index 1 is
        // the image.
        LoginTest.waitFor(host, () -> standIn.server.store.supportMessages().size() == 2);
        List<JsonObject> support = standIn.server.store.supportMessages();
        assertEquals("The app needs dark mode", support.get(0).get("content").getAsString());
        assertEquals("image", support.get(1).get("type").getAsString());
    }
}
