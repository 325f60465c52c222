package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.Ids;
import app.resources.Strings;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.album.PhotoListActivity;
import com.td.transdr.ui.album.PictureCropActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.register.RegisterAboutActivity;
import com.td.transdr.ui.register.RegisterAvatarActivity;
import com.td.transdr.ui.register.RegisterLocationActivity;
import com.td.transdr.ui.register.RegisterUserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration from Get Started as a new user: the four steps, the photo picker with its crop, the
 * register request (randomstr from the native Gencode stand-in) and the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** The shared pictures as MediaStore serves them: one photo, in the album "Camera". */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: row[i] = 1L; break;
                    case MediaStore.Images.Media.BUCKET_ID: row[i] = "1"; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    default: row[i] = path; // DATA
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Clicks a menu field, then Done in the picker dialog it opens (its first or current value). */
    private static void pick(AppHost host, int menuId) {
        host.click(menuId);
        for (int i = 0; i < 20 && !picking(); i++) {
            // Until the app has seeded the region data (from its assets, at start) there is no list.
            host.settle(Duration.ofMillis(500));
            host.click(menuId);
        }
        ShadowDialog.getLatestDialog().findViewById(Ids.actvRight).performClick();
        host.settle(Duration.ofMillis(500));
    }

    private static boolean picking() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(Ids.actvRight) != null;
    }

    private static TextView view(AppHost host, int id) {
        return host.top().findViewById(id);
    }

    /** The error line of the screen on top, "" while hidden. */
    private static String error(AppHost host) {
        TextView error = view(host, Ids.actvErrorMsg);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    /** Clicks the first cell of the picker's grid. */
    private static void clickFirstCell(AppHost host) {
        RecyclerView grid = host.top().findViewById(Ids.rvList);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        host.settle(Duration.ofSeconds(1));
    }

    /** From the launcher to step 1, with gender and age picked (the first values: a gender, 18). */
    private static AppHost openStepOne() {
        AppHost host = AppHost.launch();
        host.click(Ids.actvSignUp);
        assertEquals(RegisterUserActivity.class, host.top().getClass());
        pick(host, Ids.limGender);
        pick(host, Ids.limAge);
        return host;
    }

    /** Puts one picture in the phone's photo library, readable by the app. */
    static void offerPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Pictures.path = photo.getPath();
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** In the start command's graphics mode (NATIVE), where the crop screen decodes the picked file too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourStepsWithPickedAvatarSignInToMain() throws Exception {
        offerPhoto();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        AppHost host = openStepOne();
        LoginTest.type(host, Ids.acetUserName, "bob");
        LoginTest.type(host, Ids.acetEmail, "bob@mail.test");
        LoginTest.type(host, Ids.cetPassword, "secret1");
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(1));

        // Step 2: the location switch asks for the location, which Robolectric has not: the
        // request ends in the failure callback, and country, state and city are picked by hand.
        assertEquals(RegisterLocationActivity.class, host.top().getClass());
        assertFalse(view(host, Ids.actvContinue).isEnabled());
        host.click(Ids.scLocation);
        LoginTest.waitFor(host, () -> ShadowLog.getLogsForTag("[DR2]").stream().anyMatch(l -> l.msg.endsWith("onGeocodingFailure")));
        pick(host, Ids.limCountry);
        assertEquals(host.top().getString(Strings.please_choose_your_state), error(host));
        pick(host, Ids.limState);
        assertEquals(host.top().getString(Strings.please_choose_your_city), error(host));
        assertFalse(view(host, Ids.actvContinue).isEnabled());
        pick(host, Ids.limCity);
        assertEquals("", error(host));
        host.click(Ids.actvContinue);

        // Step 3: about me, at least 10 characters.
        assertEquals(RegisterAboutActivity.class, host.top().getClass());
        LoginTest.type(host, Ids.acetAbout, "Hi there");
        assertEquals(host.top().getString(Strings.characters_must_be_10_2000_characters), error(host));
        assertFalse(view(host, Ids.actvContinue).isEnabled());
        LoginTest.type(host, Ids.acetAbout, "I like long walks and good books.");
        assertTrue(view(host, Ids.actvContinue).isEnabled());
        host.click(Ids.actvContinue);

        // Step 4: the avatar from the photo library, cropped square.
        assertEquals(RegisterAvatarActivity.class, host.top().getClass());
        assertFalse(view(host, Ids.actvUpload).isEnabled());
        host.click(Ids.rlAvatarContainer);
        ShadowDialog.getLatestDialog().findViewById(Ids.actvPhotoLibrary).performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(AlbumListActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("Camera"));
        clickFirstCell(host);
        assertEquals(PhotoListActivity.class, host.top().getClass());
        clickFirstCell(host);
        assertEquals(PictureCropActivity.class, host.top().getClass());
        // Drawn once, as on the display, which fits the picture to the crop frame.
        host.screenshot(new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png").getPath());
        host.click(Ids.actvOk);
        host.settle(Duration.ofSeconds(2));
        RegisterAvatarActivity avatar = (RegisterAvatarActivity) host.top();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatar.getAvatarPath(), size);
        assertTrue(size.outWidth > 0);
        assertEquals(size.outWidth, size.outHeight);
        assertTrue(view(host, Ids.actvUpload).isEnabled());

        host.click(Ids.actvUpload);
        host.settle(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("bob", DisplayUtils.currentUser.getUserName());
        assertEquals("Los\u00a0Angeles", DisplayUtils.currentUser.getCity()); // region names keep no-break spaces
        assertFalse(DisplayUtils.currentUser.getHeadPhotoPath().isEmpty());
    }

    /** Step 1 shows the first failing rule, and a taken name or e-mail keeps the user there. */
    @Test
    public void userStepShowsFormErrorsAndTakenNames() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = openStepOne();
        LoginTest.type(host, Ids.acetEmail, "alice@");
        host.settle(Duration.ofMillis(500));
        assertEquals(host.top().getString(Strings.email_address_is_unavailable), error(host));
        LoginTest.type(host, Ids.acetEmail, "alice@mail.test");
        LoginTest.type(host, Ids.cetPassword, "12345");
        host.settle(Duration.ofMillis(500));
        assertEquals(host.top().getString(Strings.password_must_be_6l_characters), error(host));
        LoginTest.type(host, Ids.cetPassword, "secret1");
        host.settle(Duration.ofMillis(500));
        assertEquals(host.top().getString(Strings.user_name_can_not_be_null), error(host));
        assertFalse(view(host, Ids.actvContinue).isEnabled());

        LoginTest.type(host, Ids.acetUserName, "carol");
        host.settle(Duration.ofMillis(500));
        assertEquals("", error(host));
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(1));
        assertEquals("Email already exists", ShadowToast.getTextOfLatestToast());
        LoginTest.type(host, Ids.acetEmail, "carol@mail.test");
        LoginTest.type(host, Ids.acetUserName, "alice");
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(1));
        assertEquals("Username already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterUserActivity.class, host.top().getClass());
    }
}
