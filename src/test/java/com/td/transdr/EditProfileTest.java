/*
 * Drives the profile tab's editors through AppHost against the StandIn server, with users
 * registered with field overrides such as age, about-me text or gender. Each test signs a user in,
 * opens an editor from the profile tab or the user list, and changes values through the same
 * widgets a user touches. For the picker wheels, the hidden NumberPicker setter is called with
 * notification on, so listeners fire as they would for a swipe. Each change is then checked three
 * ways: on the tab, on the reopened editor, and in the owner record fetched from the server with
 * the signed-in user's token. RecyclerViews are given an explicit layout pass before their child
 * cells are clicked.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AgeRangePicker;
import app.dialog.ChipSelectorView;
import app.dialog.SinglePickerView;
import app.friend.ProfileFragment;
import app.friend.UserListFragment;
import app.resources.Ids;
import app.resources.Strings;
import app.ui.binding.FragmentProfileBinding;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.User;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.ui.user.edit.EditAboutMeActivity;
import com.td.transdr.ui.user.edit.EditFilterActivity;
import com.td.transdr.ui.user.edit.EditPhotoActivity;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import com.td.transdr.ui.user.edit.MyStoryActivity;
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity;
import com.td.transdr.view.LayoutInputMenu;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Editing one's profile from the profile tab: profile, about me, my story, search filter, photos. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Signs alice in and opens the profile tab. */
    private FragmentProfileBinding profileTab(AppHost host) {
        // Every test that calls this has registered this user with the same password first.
        LoginTest.signIn(host, "alice", "secret1");
        host.settle(Duration.ofSeconds(2));
        MainActivity main = (MainActivity) host.top();
        host.click(Ids.acrbInfo);
        // Index 3 of the main screen's fragments is the profile tab, whose binding holds the
        // entries each test opens.
        return ((ProfileFragment) main.getMFragments().get(3)).getBinding();
    }

    private static void open(AppHost host, View entry, Class<?> screen) {
        // Each entry opens a new screen; the settle lets it start before its class is checked.
        host.click(entry);
        host.settle(Duration.ofSeconds(1));
        assertEquals(screen, host.top().getClass());
    }

    /** Turns a picker wheel by some steps, as a swipe does. */
    private static void turn(NumberPicker picker, int steps) {
        // NumberPicker.setValue does not notify listeners; the private setValueInternal with true
        // does, so the screen's change handler runs. For example, value 30 turned by 2 requests
        // 32.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ClassParameter.from(int.class, picker.getValue() + steps), ClassParameter.from(boolean.class, true));
    }

    private static <T> T dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives the first child of the latest dialog's content frame, cast to whatever type the
        // caller assigns it to.
        return (T) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks a menu row, turns the picker it opens by steps and clicks Done. */
    private static void pick(AppHost host, int menuId, int steps) {
        // Retries up to 20 times, half a second apart, until a showing dialog with a Done view
        // appears; the location pickers have no data until it has been loaded.
        for (int i = 0; i < 20; i++) {
            host.click(menuId);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(Ids.actvRight) != null) break;
            host.settle(Duration.ofMillis(500)); // the region data is seeded at start
        }
        SinglePickerView picker = dialogContent();
        // The wheel is turned before Done, so the value Done reads is the turned one; 0 steps
        // keeps the first entry.
        turn(picker.numberPicker, steps);
        // Done is looked up again on the latest dialog rather than reused from the loop.
        ShadowDialog.getLatestDialog().findViewById(Ids.actvRight).performClick();
        host.settle(Duration.ofSeconds(1));
    }

    private static String value(AppHost host, int menuId) {
        // Reads the text a form row shows, which is what the user sees as the chosen value.
        return ((LayoutInputMenu) host.top().findViewById(menuId)).getValue();
    }

    /** The signed-in user as the server keeps it. */
    private String owner() throws java.io.IOException {
        // pullOwnerInfo returns the server's own record of the user, independent of what the app
        // caches.
        return standIn.post(DisplayUtils.currentUser.getSystemToken(), "user/user/pullOwnerInfo", "{}");
    }

    private static String error(AppHost host) {
        TextView error = host.top().findViewById(Ids.actvErrorMsg);
        // "" while the error line is hidden, so a valid form can be asserted with an empty string.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    @Test
    public void profileSavedAndShownAgain() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        FragmentProfileBinding b = profileTab(host);
        open(host, b.rlLeft, EditProfileActivity.class);
        // The registered default age is 30; turning the wheel by 2 gives 32.
        assertEquals("30", value(host, Ids.limAge));
        pick(host, Ids.limAge, 2);
        assertEquals("32", value(host, Ids.limAge));
        // The form's rules: a country, then its state, then its city.
        assertEquals(host.top().getString(Strings.please_choose_your_country), error(host));
        // Done stays disabled for as long as the form shows an error.
        assertFalse(host.top().findViewById(Ids.actvDone).isEnabled());
        // Each level is picked with its first entry; picking one moves the error to the next
        // level, until the city clears it.
        pick(host, Ids.limCountry, 0);
        assertEquals(host.top().getString(Strings.please_choose_your_state), error(host));
        pick(host, Ids.limState, 0);
        assertEquals(host.top().getString(Strings.please_choose_your_city), error(host));
        assertFalse(host.top().findViewById(Ids.actvDone).isEnabled());
        pick(host, Ids.limCity, 0);
        assertEquals("", error(host));
        // The city's name is read from the screen, so the checks do not depend on which regions
        // were seeded.
        String city = value(host, Ids.limCity);
        host.click(Ids.actvDone);
        host.settle(Duration.ofSeconds(2));

        assertEquals(MainActivity.class, host.top().getClass());
        // The tab joins the age with the gender the user registered with.
        assertEquals("32, Trans Woman", b.actvAgeGender.getText().toString());
        assertTrue(b.actvLocation.getText().toString().contains(city));
        open(host, b.rlLeft, EditProfileActivity.class);
        assertEquals("32", value(host, Ids.limAge));
        assertEquals(city, value(host, Ids.limCity));
        String owner = owner();
        // The server's record must hold both the age as a number and the chosen city.
        assertTrue(owner, owner.contains("\"age\":32") && owner.contains(city));
    }

    /** A text editor: counts characters, refuses under 10, saves and shows the text on the tab and when reopened. */
    private static void editText(AppHost host, View entry, Class<?> screen, int input, String text, TextView shown) {
        open(host, entry, screen);
        // "Too short" has 9 characters, one under the minimum, so the count reads 9/2000 and
        // Continue stays disabled.
        LoginTest.type(host, input, "Too short");
        host.settle(Duration.ofMillis(500));
        assertEquals("9/2000", ((TextView) host.top().findViewById(Ids.actvTextCount)).getText().toString());
        assertEquals(host.top().getString(Strings.characters_must_be_10_2000_characters), error(host));
        assertFalse(host.top().findViewById(Ids.actvContinue).isEnabled());
        LoginTest.type(host, input, text);
        host.settle(Duration.ofMillis(500));
        // The counter follows the full replacement text, e.g. 18 characters gives 18/2000.
        assertEquals(text.length() + "/2000", ((TextView) host.top().findViewById(Ids.actvTextCount)).getText().toString());
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(text, shown.getText().toString());
        open(host, entry, screen);
        assertEquals(text, ((TextView) host.top().findViewById(input)).getText().toString());
        // Back leaves the reopened editor without saving, so the next editor starts from the tab.
        host.back();
    }

    @Test
    public void aboutMeAndStoryCountCharactersAndSave() throws Exception {
        // Seeds existing about-me text so the editor starts filled; typing replaces it.
        standIn.register("alice", "alice@mail.test", "secret1", ",\"aboutMe\":\"Hello there\"");
        AppHost host = LoginTest.openSignIn();
        FragmentProfileBinding b = profileTab(host);
        editText(host, b.clAboutMe, EditAboutMeActivity.class, Ids.acetAbout, "I like long walks.", b.actvAboutMeContent);
        editText(host, b.clMyTransStory, MyStoryActivity.class, Ids.acetMyStory, "My story, told at last.",
                b.actvMyTransStoryContent);
        String owner = owner();
        assertTrue(owner, owner.contains("I like long walks.") && owner.contains("My story, told at last."));
    }

    @Test
    public void filterFromUserListIsKeptAndFollowed() throws Exception {
        standIn.register("bob", "bob@mail.test", "secret1", ",\"transSex\":\"Trans Man\"");
        standIn.register("carol", "carol@mail.test", "secret1", ",\"age\":50");
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        LoginTest.signIn(host, "alice", "secret1");
        host.settle(Duration.ofSeconds(2));
        UserListFragment list = (UserListFragment) ((MainActivity) host.top()).getMFragments().get(0);
        // Before filtering, both other users are listed.
        assertEquals(2, list.mUserListAdapter.getData().size());
        open(host, list.getMBinding().layoutTitle.findViewById(Ids.rlRight), EditFilterActivity.class);

        // Photos only is for subscribers: the switch stays off and the subscription screen opens.
        host.click(Ids.scPhoto);
        assertEquals(SubscriptionActivity.class, host.top().getClass());
        host.back();
        assertFalse(((android.widget.CompoundButton) host.top().findViewById(Ids.scPhoto)).isChecked());

        host.click(Ids.limSeeking);
        ChipSelectorView chips = dialogContent();
        // Chips are looked up by label; the right-hand text confirms the choice.
        chips.getChipsByLabel().get("Trans Man").performClick();
        chips.getRightText().performClick();
        host.settle(Duration.ofMillis(500));
        host.click(Ids.limAge);
        AgeRangePicker ages = dialogContent();
        // Turns the upper wheel by the difference to 40 so it lands on 40 whatever it started at,
        // e.g. from 60 by -20.
        turn(ages.endPicker, 40 - ages.endPicker.getValue());
        ages.findViewById(Ids.actvRight).performClick();
        host.settle(Duration.ofMillis(500));
        assertEquals("18 - 40", value(host, Ids.limAge));
        host.click(Ids.actvSave);
        host.settle(Duration.ofSeconds(2));

        assertEquals(MainActivity.class, host.top().getClass());
        // Seeking Trans Man within 18–40 leaves only bob, since carol is 50 and of another gender.
        assertEquals(1, list.mUserListAdapter.getData().size());
        assertEquals("bob", ((User) list.mUserListAdapter.getData().get(0)).getUserName());
        open(host, list.getMBinding().layoutTitle.findViewById(Ids.rlRight), EditFilterActivity.class);
        assertEquals("18 - 40", value(host, Ids.limAge));
        assertEquals("Trans Man", value(host, Ids.limSeeking));
        // The filter is saved as a JSON string nested inside the owner record, so its quotes come
        // back escaped.
        assertTrue(owner().contains("\\\"searchAgeEnd\\\":\\\"40\\\""));
    }

    @Test
    public void photosAddedMadeHeadAndDeleted() throws Exception {
        // The device's photo library gets a photo to offer before the editor opens it.
        RegisterTest.offerPhoto();
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        FragmentProfileBinding b = profileTab(host);

        open(host, b.llUploadPhotos, EditPhotoActivity.class);
        for (int n = 1; n <= 2; n++) {
            // The grid needs a layout pass before its cells exist; the last cell is the add cell.
            RecyclerView grid = laidOut(host.top().findViewById(Ids.rvList));
            grid.getChildAt(grid.getChildCount() - 1).performClick(); // the add cell
            ShadowDialog.getLatestDialog().findViewById(Ids.actvPhotoLibrary).performClick();
            host.settle(Duration.ofSeconds(1));
            // First click opens the album, second picks its photo, each opening a new list screen.
            for (int i = 0; i < 2; i++) { // the album, then the photo
                laidOut(host.top().findViewById(Ids.rvList)).getChildAt(0).performClick();
                host.settle(Duration.ofSeconds(1));
            }
            // The crop screen, drawn once as on the display (which fits the picture to its frame).
            host.screenshot(new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png").getPath());
            host.click(Ids.actvOk);
            host.settle(Duration.ofSeconds(2));
            assertEquals(EditPhotoActivity.class, host.top().getClass());
            // After each round, the user's photo list grows by one: 1, then 2.
            assertEquals(n, DisplayUtils.currentUser.getPhotoList().size());
        }
        // New photos wait for review: shown as pending.
        RecyclerView grid = laidOut(host.top().findViewById(Ids.rvList));
        // Newly added photos await review and carry the pending label.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(Ids.actvPending).getVisibility());
        host.back();
        assertEquals(View.VISIBLE, b.pendingTip.getVisibility());

        // The viewer pages through the own photos; the second one is made the head photo.
        String head = DisplayUtils.currentUser.getPhotoList().get(1).getFilePath();
        // The photo pager's inner RecyclerView must also be laid out before its first page can be
        // clicked.
        laidOut((RecyclerView) b.vpPhoto.getChildAt(0)).getChildAt(0).findViewById(Ids.acivPhoto).performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(PhotoViewerMineActivity.class, host.top().getClass());
        ((PhotoViewerMineActivity) host.top()).getBinding().photoPager.setCurrentItem(1, false);
        host.settle(Duration.ofMillis(500));
        host.click(Ids.actvSetAsMain);
        host.settle(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(owner().contains("\"headPhotoPath\":\"" + head + "\""));

        // One is deleted in the editor.
        open(host, b.llUploadPhotos, EditPhotoActivity.class);
        grid = laidOut(host.top().findViewById(Ids.rvList));
        // Deletes the first photo's cell through its delete button.
        grid.getChildAt(0).findViewById(Ids.rlDelete).performClick();
        host.settle(Duration.ofSeconds(2));
        assertEquals(1, DisplayUtils.currentUser.getPhotoList().size());
        // The adapter still counts the add cell after the one remaining photo.
        assertEquals(2, grid.getAdapter().getItemCount()); // the photo and the add cell
        // Counts the filePath keys in the server record: one photo splits the text into two
        // pieces, and minus one gives 1.
        assertEquals(1, owner().split("\"filePath\"").length - 1);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080x1920 measure and layout makes the list create its visible children, so
        // getChildAt returns real cells.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
