/*
 * Covers the main screen after sign-in: tab switching and new-activity badges, paging through the
 * user list, opening and blocking a user, and the profile tab's entries. Each test first sets up
 * accounts and links between them through standIn, using register and post with another user's
 * systemToken. Only then does it launch, so the main screen's first loads already see them. The
 * local signIn reuses LoginTest's helpers and waits longer for those loads. Fragments are reached
 * by their index in getMFragments: 0 is the user list and 3 is the profile. Results are read from
 * adapter data and view bindings.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import app.dialog.ChipSelectorView;
import app.friend.ProfileFragment;
import app.friend.UserListFragment;
import app.resources.Ids;
import app.ui.binding.FragmentProfileBinding;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.td.transdr.model.bin.User;
import com.td.transdr.ui.friend.FriendProfileActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.ui.user.UserSettingActivity;
import com.td.transdr.ui.user.blog.LifestyleListActivity;
import com.td.transdr.ui.user.edit.EditAboutMeActivity;
import com.td.transdr.ui.user.edit.EditPhotoActivity;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import com.td.transdr.ui.user.edit.MyStoryActivity;
import com.td.transdr.ui.user.verify.VerifyActivity;
import com.td.transdr.view.LayoutFriendsMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after sign in: tabs and badges, browsing users, the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * This is a new StandIn for each test, so accounts never carry over between tests.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** Signs in through the sign-in screen and waits for the main screen's first loads. */
    private MainActivity signIn(AppHost host, String name) {
        // Every account in these tests is registered with "secret1", so only the name changes.
        LoginTest.signIn(host, name, "secret1");
        // This extra wait, after signIn's own, gives time for the first page of users and the
        // badge counters.
        host.settle(Duration.ofSeconds(2));
        return (MainActivity) host.top();
    }

    private static UserListFragment users(MainActivity main) {
        // Index 0 must stay the user list, or this cast fails.
        return (UserListFragment) main.getMFragments().get(0);
    }

    private static List<String> names(UserListFragment list) {
        List<String> names = new ArrayList<>();
        // The adapter holds User objects in display order, so the names come out as the grid shows
        // them.
        for (Object user : list.mUserListAdapter.getData()) names.add(((User) user).getUserName());
        return names;
    }

    @Test
    public void tabsSwitchAndBadgesShowWhatIsNew() throws Exception {
        // register returns the account's JSON, from which the tests read id and systemToken.
        String alice = standIn.register("alice", "alice@mail.test", "secret1").get("id").getAsString();
        JsonObject bobUser = standIn.register("bob", "bob@mail.test", "secret1");
        String bob = bobUser.get("systemToken").getAsString(), bobId = bobUser.get("id").getAsString();
        // These two requests are made with bob's token and come before alice signs in. The test
        // expects them to light the viewed-me and friend-me badges checked below. Nothing sets up
        // a match, so that badge must stay hidden.
        standIn.post(bob, "user/user/pullOtherInfo", "{\"id\":\"" + alice + "\"}");
        standIn.post(bob, "user/friend/addFriend", "{\"id\":\"" + alice + "\"}");
        AppHost host = LoginTest.openSignIn();
        MainActivity main = signIn(host, "alice");

        int[] tabs = {Ids.acrbCupid, Ids.acrbLifeStyle, Ids.acrbChat, Ids.acrbInfo};
        // Going from the last tab back to the first makes each click a change of page, and tab i
        // must show ViewPager page i.
        for (int i = tabs.length - 1; i >= 0; i--) {
            host.click(tabs[i]);
            assertEquals(i, main.getBinding().vpMain.getCurrentItem());
        }
        // This is the same badge that the paging test expects to be GONE when no one has acted on
        // alice.
        assertEquals(View.VISIBLE, main.getBinding().acivNewInfoMsg.getVisibility());
        ProfileFragment profile = (ProfileFragment) main.getMFragments().get(3);
        assertEquals(View.VISIBLE, profile.getBinding().viewedMeMenu.newMsgIcon.getVisibility());
        assertEquals(View.VISIBLE, profile.getBinding().friendMeMenu.newMsgIcon.getVisibility());
        assertEquals(View.GONE, profile.getBinding().matchMenu.newMsgIcon.getVisibility());
        // The billing client must be ready once the main screen has loaded.
        assertTrue(main.billingClient.isReady());

        // An IM message comes in (through the IM stand-in's way in): the chat tab counts it.
        RongIMClient.getInstance().onMessageReceived(Message.obtain(bobId, Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hi")), null);
        // Half a second is enough for the received message to reach the unread count on the chat
        // tab.
        host.settle(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, main.getBinding().actvUnReadMessageCount.getVisibility());
    }

    @Test
    public void usersPageByOrderValueUntilNoMore() throws Exception {
        // 46 other users plus alice. Alice is left out of her own list, so there are 46 entries to
        // page through.
        for (int i = 0; i < 46; i++) standIn.register("user" + i, "user" + i + "@mail.test", "secret1");
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        MainActivity main = signIn(host, "alice");
        assertEquals(View.GONE, main.getBinding().acivNewInfoMsg.getVisibility());
        UserListFragment list = users(main);
        // The first page holds 45 users, newest first, so user45 (the last registered before
        // alice) leads.
        assertEquals(45, names(list).size());
        assertEquals("user45", names(list).get(0));

        RecyclerView grid = (RecyclerView) list.getMBinding().layoutContent.listView;
        // Scrolling far past the end triggers the next page, which holds just user0 at index 45. A
        // short page like this sets the no-more flag.
        grid.scrollBy(0, 100000);
        host.settle(Duration.ofSeconds(2));
        assertEquals(46, names(list).size());
        assertEquals("user0", names(list).get(45));
        assertTrue(list.getMNoMoreData());

        // At the end with no more, scrolling loads nothing; a pull to refresh starts again.
        standIn.register("dave", "dave@mail.test", "secret1");
        // With the flag set, this scroll fetches nothing, so dave stays absent.
        grid.scrollBy(0, 100000);
        host.settle(Duration.ofSeconds(1));
        assertEquals(46, names(list).size());
        ((SmartRefreshLayout) list.getMBinding().layoutContent.container).autoRefresh();
        // A refresh starts again from the first page and clears the flag. Dave is newest, so he
        // leads, and the page is again 45 of the 47 others.
        host.settle(Duration.ofSeconds(3));
        assertEquals("dave", names(list).get(0));
        assertEquals(45, names(list).size());
        assertFalse(list.getMNoMoreData());
    }

    @Test
    public void tappingUserOpensProfileAndBlockedUserDropsOut() throws Exception {
        standIn.register("bob", "bob@mail.test", "secret1");
        standIn.register("carol", "carol@mail.test", "secret1");
        // Registered in this order, the list shows carol before bob, newest first, with alice left
        // out.
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        UserListFragment list = users(signIn(host, "alice"));
        assertEquals(List.of("carol", "bob"), names(list));
        ((RecyclerView) list.getMBinding().layoutContent.listView).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping position 1 opens bob's profile.
        host.settle(Duration.ofSeconds(2));
        assertEquals(FriendProfileActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("bob"));

        // This opens a dialog whose Block entry is found by its text below.
        host.click(Ids.rlRight);
        ArrayList<View> block = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(block, "Block", View.FIND_VIEWS_WITH_TEXT);
        block.get(0).performClick();
        host.settle(Duration.ofSeconds(2));
        // Back on the main screen, bob is gone without any refresh.
        host.back();
        assertEquals(List.of("carol"), names(list));
    }

    /** Clicks an entry of the profile tab and checks the screen it opens, then comes back. */
    private static void opens(AppHost host, View entry, Class<?> screen) {
        // Each entry must open its screen and come back to MainActivity, so the next entry starts
        // from the profile tab.
        host.click(entry);
        host.settle(Duration.ofSeconds(1));
        assertEquals(screen, host.top().getClass());
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void profileTabShowsUserAndOpensEachEntry() throws Exception {
        // The fourth argument is extra JSON text, starting with a comma, that gives alice an
        // aboutMe.
        standIn.register("alice", "alice@mail.test", "secret1", ",\"aboutMe\":\"Hello there\"");
        AppHost host = LoginTest.openSignIn();
        MainActivity main = signIn(host, "alice");
        host.click(Ids.acrbInfo);
        ProfileFragment profile = (ProfileFragment) main.getMFragments().get(3);
        FragmentProfileBinding b = profile.getBinding();
        assertEquals("alice", b.actvUsername.getText().toString());
        // Age and gender are joined with a comma and a space.
        assertEquals("30, Trans Woman", b.actvAgeGender.getText().toString());
        assertEquals("Hello there", b.actvAboutMeContent.getText().toString());
        // With no photos the upload prompt shows, and with no verification the badge is hidden
        // while the verify entry shows.
        assertEquals(View.VISIBLE, b.llUploadPhotos.getVisibility());
        assertEquals(View.GONE, b.acivVerified.getVisibility());
        assertEquals(View.VISIBLE, b.llcVerify.getVisibility());

        b.clSeekingFor.performClick();
        host.settle(Duration.ofMillis(500));
        ChipSelectorView chips = (ChipSelectorView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The chips are looked up by their label; a renamed label makes get return null and the
        // click fails.
        chips.getChipsByLabel().get("Trans Man").performClick();
        chips.getChipsByLabel().get("Non-binary").performClick();
        chips.getRightText().performClick();
        host.settle(Duration.ofSeconds(1));
        // The chosen labels are joined with ", " in the order they were clicked.
        assertEquals("Trans Man, Non-binary", b.actvSeekingForContent.getText().toString());
        // Clearing the text and refreshing proves the choice was saved on the server, not just
        // shown on screen.
        b.actvSeekingForContent.setText("");
        b.refreshLayout.autoRefresh();
        host.settle(Duration.ofSeconds(2));
        assertEquals("Trans Man, Non-binary", b.actvSeekingForContent.getText().toString());

        opens(host, b.rlLeft, EditProfileActivity.class);
        opens(host, b.clAboutMe, EditAboutMeActivity.class);
        opens(host, b.clMyTransStory, MyStoryActivity.class);
        opens(host, b.llcLifestyle, LifestyleListActivity.class);
        opens(host, b.llcVerify, VerifyActivity.class);
        opens(host, b.rlUpgrade, SubscriptionActivity.class);
        opens(host, b.rlRight, UserSettingActivity.class);
        opens(host, b.llUploadPhotos, EditPhotoActivity.class);
        // The array order matches list types 1 to 4.
        LayoutFriendsMenu[] lists = {b.viewedMeMenu, b.friendMeMenu, b.friendsMenu, b.matchMenu};
        for (int type = 1; type <= 4; type++) {
            lists[type - 1].performClick();
            host.settle(Duration.ofSeconds(1));
            // Each list screen must get an mType extra equal to its type; 0 means the extra is
            // missing.
            assertEquals(type, host.top().getIntent().getIntExtra("mType", 0));
            host.back();
        }
    }
}
