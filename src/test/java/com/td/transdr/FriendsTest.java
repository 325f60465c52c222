/*
 * Drives the app's friend screens through Robolectric against the HTTP server that the StandIn
 * rule exposes. Each test first seeds accounts, views, friendships and photos through
 * standIn.register, standIn.post or direct OkHttp uploads. It then signs in through LoginTest,
 * taps views by their Ids and checks both the screens and counts read back from the server with
 * another user's token. The host and main fields are set by signIn and read by the other helpers,
 * so signIn must run first. The @After method closes the host and resets the PaidPlayStore flag
 * that the VIP test turns on.
 */
package com.td.transdr;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.dialog.MatchDialogView;
import app.dialog.ValuationDialogView;
import app.friend.ProfileFragment;
import app.friend.UserListFragment;
import app.resources.Ids;
import com.android.billingclient.api.PaidPlayStore;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.User;
import com.td.transdr.ui.friend.*;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.user.blog.LifestyleListActivity;
import com.td.transdr.view.LayoutFriendsMenu;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import okhttp3.*;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.VerifiedReceipts;

/** Friends: another user's profile, the four friend lists, the photo viewer, report and block. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own StandIn
     * and its own accounts.
     */
    @Rule
    public final StandIn standIn = new StandIn();
    private AppHost host;
    private MainActivity main;

    @After
    public void storeAsItWas() {
        // Puts back the static flag that vipSeesWhoViewedAndFriendedAndAddsBackToAMatch sets with
        // PaidPlayStore.set(true), so a later test in the same JVM does not start with it on.
        PaidPlayStore.set(false);
        if (host != null) host.close();
    }

    /**
     * Registers with the password "secret1" that signIn types, and returns the registration JSON
     * from which tests read "systemToken" and "id".
     */
    private JsonObject user(String name) throws IOException {
        return standIn.register(name, name + "@mail.test", "secret1");
    }

    private void signIn(String name) {
        // Opens a new sign-in flow each time and stores it in host, so signIn is meant to be
        // called once per test.
        host = LoginTest.openSignIn();
        LoginTest.signIn(host, name, "secret1");
        host.settle(Duration.ofSeconds(2));
        // After two seconds of settling the sign-in is expected to have reached the main screen;
        // the cast fails if the top activity is anything else.
        main = (MainActivity) host.top();
    }

    /** Taps a row of the main screen's user list: the profile of that user opens. */
    private FriendProfileActivity openFromUsers(int row) {
        ((RecyclerView) ((UserListFragment) main.getMFragments().get(0)).getMBinding().layoutContent.listView)
                .findViewHolderForAdapterPosition(row).itemView.performClick();
        // Fragment 0 of main is the user list; findViewHolderForAdapterPosition gives null for a
        // row that is not laid out, so the click above throws rather than opening a profile.
        host.settle(Duration.ofSeconds(2));
        return (FriendProfileActivity) host.top();
    }

    /** Opens friend list 1 viewed me, 2 friended me, 3 friends, 4 matches from the profile tab. */
    private FriendListActivity openList(int type) {
        // Switches to the profile tab first; fragment 3 of main is then read as the
        // ProfileFragment whose menus are tapped.
        host.click(Ids.acrbInfo);
        ProfileFragment profile = (ProfileFragment) main.getMFragments().get(3);
        // The array order is what makes type 1 to 4 map to viewed-me, friended-me, friends and
        // matches; for example openList(3) taps menus[2], the friends menu.
        LayoutFriendsMenu[] menus = {profile.getBinding().viewedMeMenu, profile.getBinding().friendMeMenu,
                profile.getBinding().friendsMenu, profile.getBinding().matchMenu};
        // A type outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        menus[type - 1].performClick();
        host.settle(Duration.ofSeconds(2));
        return (FriendListActivity) host.top();
    }

    private static List<String> names(FriendListActivity list) {
        // Names come back in adapter order, so index 0 is the top row of the list.
        return list.userListAdapter.getUsers().stream().map(User::getUserName).collect(Collectors.toList());
    }

    private static View row(FriendListActivity list, int position) {
        return ((RecyclerView) list.getBinding().layoutId.listView).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry of the open menu dialog whose text is exactly this label. */
    private void menu(String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
        // "Block" would also find "Unblock".
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only exact matches, which is what lets menu("Block") and menu("Unblock") pick
        // different entries; every found view is assumed to be a TextView.
        found.removeIf(v -> !((TextView) v).getText().toString().equals(label));
        // Throws IndexOutOfBoundsException if the open dialog has no entry with exactly this
        // label.
        found.get(0).performClick();
        host.settle(Duration.ofSeconds(2));
    }

    private int count(String token, String path) throws IOException {
        // Posts an empty JSON body with the given token and reads the integer in "data"; the count
        // is always read as the user whose counter it is.
        return JsonParser.parseString(standIn.post(token, path, "{}")).getAsJsonObject().get("data").getAsInt();
    }

    @Test
    public void profileRecordsTheViewAddsRemovesAndOpensChatAndLifestyle() throws Exception {
        // Registered before bob, carol ends up in row 1 of alice's user list, with bob in row 0.
        user("carol");
        JsonObject bob = user("bob");
        String bobToken = bob.get("systemToken").getAsString();
        // The fourth argument is a JSON fragment starting with a comma, added to the registration
        // body; it stores personInformation as a string holding {"rateApp":true}, which is what
        // lets the rating dialog appear later.
        standIn.register("alice", "alice@mail.test", "secret1", ",\"personInformation\":\"{\\\"rateApp\\\":true}\"");
        signIn("alice");
        FriendProfileActivity profile = openFromUsers(0);
        assertEquals("bob", profile.getBinding().actvUsername.getText().toString());
        // Only opening bob's profile has happened, so his viewed count is exactly 1, read with his
        // own token.
        assertEquals(1, count(bobToken, "user/profileViewed/count"));
        // The star toggles the friendship: the first tap takes bob's friended-me count to 1 and
        // the second tap takes it back to 0.
        host.click(Ids.llcStar);
        assertTrue(profile.user.getWhetherFriend());
        assertEquals(1, count(bobToken, "user/friend/friendsMeNum"));
        host.click(Ids.llcStar);
        assertFalse(profile.user.getWhetherFriend());
        assertEquals(0, count(bobToken, "user/friend/friendsMeNum"));
        host.click(Ids.llcChat);
        assertEquals(ChatActivity.class, host.top().getClass());
        // The chat is opened for bob through the "targetId" extra holding his server id.
        assertEquals(bob.get("id").getAsString(), host.top().getIntent().getStringExtra("targetId"));
        host.back();
        host.click(Ids.llcLifestyle);
        assertEquals(LifestyleListActivity.class, host.top().getClass());
        // The lifestyle list gets the same id under the "mUserId" extra.
        assertEquals(bob.get("id").getAsString(), host.top().getIntent().getStringExtra("mUserId"));
        host.back();
        // The second profile liked today offers the rating dialog (rateApp is on).
        host.click(Ids.llcStar);
        // getLatestDialog is null when no dialog was ever created, so both that case and a hidden
        // dialog pass.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        host.back();
        // Row 1 is carol, a second profile liked the same day.
        openFromUsers(1);
        host.click(Ids.llcStar);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's content view holds the ValuationDialogView as its first child.
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0) instanceof ValuationDialogView);
    }

    @Test
    public void vipSeesWhoViewedAndFriendedAndAddsBackToAMatch() throws Exception {
        // The setup runs as alice through the server before bob signs in, so bob's lists are
        // already filled when he opens them.
        String alice = user("alice").get("systemToken").getAsString();
        String bobId = user("bob").get("id").getAsString();
        // Reading bob's info as alice is what gives bob the single viewed-me entry counted in the
        // tip below.
        standIn.post(alice, "user/user/pullOtherInfo", "{\"id\":\"" + bobId + "\"}");
        standIn.post(alice, "user/friend/addFriend", "{\"id\":\"" + bobId + "\"}");
        signIn("bob");
        // Not VIP: only the count, with an upgrade button. Bob subscribes there (the store stand-in
        // set to paid) and the list opens.
        FriendListActivity viewed = openList(1);
        // Without VIP the viewed-me screen shows only the count in the tip and an empty list.
        assertEquals("1 people viewed you, please upgrade to check the list.", viewed.getBinding().actvUpgradeTip.getText().toString());
        assertEquals(List.of(), names(viewed));
        PaidPlayStore.set(true);
        // Attaches VerifiedReceipts to the server's store so that the purchase made below is
        // accepted.
        VerifiedReceipts.on(standIn.server.store);
        host.click(Ids.actvUpgrade);
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(2));
        // After the purchase the app returns to the same viewed-me screen instance and loads the
        // list, now holding alice.
        assertEquals(viewed, host.top());
        assertEquals(List.of("alice"), names(viewed));
        row(viewed, 0).performClick();
        host.settle(Duration.ofSeconds(2));
        assertEquals("alice", ((FriendProfileActivity) host.top()).getBinding().actvUsername.getText().toString());
        host.back();
        // Read: the row leaves the viewed-me list.
        assertEquals(List.of(), names(viewed));
        // Back to the profile tab, so the next openList starts from the main screen.
        host.back();
        FriendListActivity friended = openList(2);
        assertEquals(List.of("alice"), names(friended));
        // The unread icon is visible until bob has opened alice's profile from this list.
        assertEquals(View.VISIBLE, row(friended, 0).findViewById(Ids.acivUnread).getVisibility());
        row(friended, 0).performClick();
        host.settle(Duration.ofSeconds(2));
        // Bob adds alice back; since she already added him, this makes the pair a match.
        host.click(Ids.llcStar);
        // Both added each other: the match dialog, whose chat button opens the conversation.
        MatchDialogView match = (MatchDialogView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        match.chatButton.performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(ChatActivity.class, host.top().getClass());
        // Two backs leave the chat and then alice's profile, returning to the friended-me list,
        // whose row has lost its unread icon.
        host.back();
        host.back();
        assertEquals(View.GONE, row(friended, 0).findViewById(Ids.acivUnread).getVisibility());
        host.back();
        FriendListActivity matches = openList(4);
        assertEquals(List.of("alice"), names(matches));
        // The chat can also be opened from the rlChat view inside a match row, without opening the
        // profile.
        row(matches, 0).findViewById(Ids.rlChat).performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(ChatActivity.class, host.top().getClass());
        host.back();
        // The first back closes the chat and the second closes the matches list, so openList(3)
        // starts again from the main screen.
        host.back();
        assertEquals(List.of("alice"), names(openList(3)));
        // The match is also seen from alice's side: her matches reply contains "bob" as a quoted
        // JSON string.
        assertTrue(standIn.post(alice, "user/friend/matcheds", "{\"offset\":0,\"limit\":20}").contains("\"bob\""));
    }

    @Test
    public void friendsPageByTwentyAndABlockedUserLeavesTheList() throws Exception {
        String alice = user("alice").get("systemToken").getAsString();
        // Adds user0 through user20 in that order, 21 friends in all, one more than a page.
        for (int i = 0; i < 21; i++) standIn.post(alice, "user/friend/addFriend", "{\"id\":\"" + user("user" + i).get("id").getAsString() + "\"}");
        signIn("alice");
        FriendListActivity friends = openList(3);
        // The first page holds 20 rows, newest friend first, so user20 is at index 0 and user0
        // waits for the next page.
        assertEquals(20, names(friends).size());
        assertEquals("user20", names(friends).get(0));
        SmartRefreshLayout pull = (SmartRefreshLayout) friends.getBinding().layoutId.container;
        // Loading more fetches the remaining 1 row, 20 + 1 = 21, after which the activity records
        // that there is no more data.
        pull.autoLoadMore();
        host.settle(Duration.ofSeconds(2));
        assertEquals(21, names(friends).size());
        assertTrue(friends.getMNoMoreData());
        String id = user("dave").get("id").getAsString();
        // Signing in in the app gave alice a new session.
        standIn.post(DisplayUtils.currentUser.getSystemToken(), "user/friend/addFriend", "{\"id\":\"" + id + "\"}");
        // A refresh reloads from the first page, so dave is on top and the list is back to 20 rows
        // instead of 22.
        pull.autoRefresh();
        host.settle(Duration.ofSeconds(3));
        assertEquals("dave", names(friends).get(0));
        assertEquals(20, names(friends).size());
        row(friends, 0).performClick();
        host.settle(Duration.ofSeconds(2));
        // rlRight opens the profile's menu dialog, whose entries menu() taps by their exact text.
        host.click(Ids.rlRight);
        menu("Block");
        assertEquals("Block success", ShadowToast.getTextOfLatestToast());
        host.click(Ids.rlRight);
        menu("Unblock");
        assertEquals("Unblock success", ShadowToast.getTextOfLatestToast());
        host.back();
        // Though dave was unblocked before leaving the profile, the list has one row fewer, 20 to
        // 19, and no dave.
        assertEquals(19, names(friends).size());
        assertFalse(names(friends).contains("dave"));
    }

    @Test
    public void reportNeedsTenCharactersThenIsSent() throws Exception {
        // Registered before alice, bob is row 0 of her user list.
        user("bob");
        user("alice");
        signIn("alice");
        openFromUsers(0);
        host.click(Ids.rlRight);
        menu("Report");
        ReportActivity report = (ReportActivity) host.top();
        // "spam" has 4 characters, below the 10 the send button waits for, so it stays disabled.
        report.getBinding().acetContent.setText("spam");
        assertFalse(report.getBinding().actvSend.isEnabled());
        // At 28 characters the button is enabled and can be tapped.
        report.getBinding().acetContent.setText("Sends spam links to everyone");
        host.click(Ids.actvSend);
        host.settle(Duration.ofSeconds(1));
        assertEquals("Reported successfully", ShadowToast.getTextOfLatestToast());
        // After sending, the report screen closes and the profile is on top again.
        assertEquals(FriendProfileActivity.class, host.top().getClass());
    }

    /** Uploads a photo as this user, as the edit-photo screen does. */
    private String photo(String token, String name) throws IOException {
        // Sends three bytes labelled image/jpeg as the multipart field "photo", with the user's
        // token in the System_Token header.
        Request request = new Request.Builder().url(standIn.address + "/user/user/addPhoto").header("System_Token", token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("photo", name,
                        RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("image/jpeg"))).build()).build();
        // try-with-resources closes the response; the new photo's id is read from "data"."id".
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        }
    }

    @Test
    public void photoViewerPagesThroughTheUsersPhotosAndOffersTheMenu() throws Exception {
        JsonObject bobUser = user("bob");
        String bob = bobUser.get("systemToken").getAsString(), bobId = bobUser.get("id").getAsString();
        // The first upload becomes bob's head photo; two more follow, so bob has 3 photos.
        standIn.post(bob, "user/user/configHeadPhoto", "{\"id\":\"" + photo(bob, "p0.jpg") + "\"}");
        for (int i = 1; i < 3; i++) photo(bob, "p" + i + ".jpg");
        user("alice");
        signIn("alice");
        // Before the block, the profile's head photo path is filled.
        assertFalse(openFromUsers(0).user.getHeadPhotoPath().isEmpty());
        host.back();
        // An account the operator blocked: its head photo is blanked when its profile is read.
        standIn.server.store.blockAccount("bob");
        // Opened again after the block; the head photo path is now empty, while the photo pager
        // still holds all 3 photos.
        FriendProfileActivity profile = openFromUsers(0);
        assertEquals("", profile.user.getHeadPhotoPath());
        assertEquals(3, profile.getBinding().vpPhoto.getAdapter().getItemCount());
        // Jumps to page 1 without animation; ViewPager2's first child is its internal
        // RecyclerView, from which the page view is taken.
        profile.getBinding().vpPhoto.setCurrentItem(1, false);
        host.settle(Duration.ofMillis(500));
        RecyclerView pages = (RecyclerView) profile.getBinding().vpPhoto.getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(Ids.acivPhoto).performClick();
        host.settle(Duration.ofSeconds(1));
        PhotoViewerActivity viewer = (PhotoViewerActivity) host.top();
        ViewPager2 pager = viewer.findViewById(Ids.vpPhoto);
        // The viewer opens on the page that was tapped, index 1.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2, false);
        host.settle(Duration.ofMillis(500));
        RadioGroup index = viewer.findViewById(Ids.rgIndex);
        assertEquals(3, index.getChildCount());
        // The index radio group has one button per photo, 3 here, and checks the one for the
        // current page, index 2.
        assertTrue(((RadioButton) index.getChildAt(2)).isChecked());
        // The photo came from the server.
        PhotoView photo = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.findViewById(Ids.pvPhoto);
        // Having a drawable shows the image for page 2 was loaded.
        assertNotNull(photo.getDrawable());
        host.click(Ids.rlRight);
        menu("Report");
        // The report screen receives bob's User as the "mUser" parcelable, so a report made from
        // the viewer names the photo's owner.
        assertEquals(bobId, ((User) host.top().getIntent().getParcelableExtra("mUser")).getId());
        host.back();
        host.click(Ids.rlRight);
        menu("Block");
        // Blocking is also offered from the viewer's own menu and confirmed with the same toast as
        // on the profile.
        assertEquals("Block success", ShadowToast.getTextOfLatestToast());
    }
}
