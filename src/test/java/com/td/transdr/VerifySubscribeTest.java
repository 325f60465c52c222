package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.friend.ProfileFragment;
import app.friend.UserListFragment;
import app.resources.Ids;

import com.android.billingclient.api.PaidPlayStore;
import com.android.billingclient.api.PlayStoreStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.td.transdr.common.DisplayUtils;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.ui.user.verify.VerifyActivity;
import com.td.transdr.ui.user.verify.VerifyingActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.VerifiedReceipts;

/** Photo verification and subscribing, from the profile tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VerifySubscribeTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The store switches outlive a test. Resetting them here keeps one test's store behaviour out
     * of the next, whatever order JUnit picks.
     */
    @After
    public void storeAsItWas() {
        PaidPlayStore.set(false);
        PlayStoreStandIn.setProductDetailsSupported(true);
    }

    /** Signs alice in and opens the profile tab. */
    private static ProfileFragment profileTab(AppHost host) {
        // Sign-in needs the sign-in screen already open, so callers pass a host from
        // LoginTest.openSignIn.
        LoginTest.signIn(host, "alice", "secret1");
        host.settle(Duration.ofSeconds(1));
        MainActivity main = (MainActivity) host.top();
        host.click(Ids.acrbInfo);
        // Fragment index 3 of the main screen is taken as the profile tab.
        return (ProfileFragment) main.getMFragments().get(3);
    }

    /** The signed-in user as the server has it. */
    private JsonObject serverUser() throws Exception {
        // This uses the token the app holds for the signed-in user, so it only works after
        // sign-in. pullOwnerInfo returns that user's record under data.
        String body = standIn.post(DisplayUtils.currentUser.getSystemToken(), "user/user/pullOwnerInfo", "{}");
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void selfieIsUploadedAndVerificationIsPending() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        // A camera app is on the phone and the camera may be used.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // The package manager shadow is made to resolve image capture to a made-up camera app, and
        // the permission is granted, so the app finds a camera it may use.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = LoginTest.openSignIn();
        host.click(profileTab(host).getBinding().llcVerify);
        host.settle(Duration.ofSeconds(1));
        VerifyActivity verify = (VerifyActivity) host.top();

        // Nothing taken yet: upload does nothing.
        host.click(Ids.actvUpload);
        assertEquals(VerifyActivity.class, host.top().getClass());
        host.click(Ids.rlPhotoContainer);
        // This is the take-photo button inside the picker dialog that the photo container opens.
        ShadowDialog.getLatestDialog().findViewById(Ids.actvTakePhoto).performClick();
        host.settle(Duration.ofMillis(500));
        // The camera app: writes the picture where the app asked, answers OK.
        Intent capture = host.outside.get(host.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(verify.photoFile.getName(), output.getLastPathSegment());
        // A 600 by 800 green bitmap, saved as JPEG at quality 90 into photoFile, is what the app
        // reads back after the result.
        Bitmap selfie = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        selfie.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(verify.photoFile)) {
            selfie.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The answer is RESULT_OK with no data intent, and the picture is only in photoFile.
        // cropFile existing afterwards shows the app went on to crop it.
        host.answer(Activity.RESULT_OK, null);
        host.settle(Duration.ofSeconds(2));
        assertTrue(verify.cropFile.exists());

        host.click(Ids.actvUpload);
        host.settle(Duration.ofSeconds(2));
        assertEquals(VerifyingActivity.class, host.top().getClass());
        // Pending must hold both in the app's current user and, below, on the server.
        assertEquals("pending", DisplayUtils.currentUser.getVerifiedStatus());
        JsonObject user = serverUser();
        assertEquals("pending", user.get("verifiedStatus").getAsString());
        // A non-empty photo path on the server shows that the cropped picture was uploaded.
        assertFalse(user.get("verifiedPhotoPath").getAsString().isEmpty());

        // OK goes to the main screen, whose user list shows the pending state.
        host.click(Ids.actvDone);
        host.settle(Duration.ofSeconds(2));
        MainActivity main = (MainActivity) host.top();
        UserListFragment list = (UserListFragment) main.getMFragments().get(0);
        // The header over the user list is shown with the pending text once verification was sent.
        assertEquals(View.VISIBLE, list.getMBinding().layoutHeader.getVisibility());
        assertEquals(main.getString(R.string.header_pending), list.getMBinding().tvHeader.getText().toString());
    }

    @Test
    public void unverifiedHeaderOpensVerificationAndHides() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        LoginTest.signIn(host, "alice", "secret1");
        host.settle(Duration.ofSeconds(1));
        UserListFragment list = (UserListFragment) ((MainActivity) host.top()).getMFragments().get(0);
        // A new user's list header reads unverified. Tapping it opens verification, and coming
        // back hides it.
        assertEquals(host.top().getString(R.string.header_unverified), list.getMBinding().tvHeader.getText().toString());
        host.click(list.getMBinding().tvHeader);
        assertEquals(VerifyActivity.class, host.top().getClass());
        host.back();
        // GONE means the header takes no space, not just that its text is empty.
        assertEquals(View.GONE, list.getMBinding().layoutHeader.getVisibility());
    }

    /** Opens the subscription screen from the profile tab; the store's three plans are there. */
    private static SubscriptionActivity subscription(AppHost host, ProfileFragment profile) {
        host.click(profile.getBinding().rlUpgrade);
        host.settle(Duration.ofSeconds(1));
        SubscriptionActivity screen = (SubscriptionActivity) host.top();
        Set<Object> plans = Set.of("transdr_1m", "transdr_3m", "transdr_6m");
        // Which map holds the plans depends on connected. skuDetails is used when the store gave
        // product details, and cachedItems otherwise.
        assertEquals(plans, screen.connected ? screen.skuDetails.keySet() : screen.cachedItems.keySet());
        // The three-month plan is preselected before any click.
        assertEquals("transdr_3m", screen.selectedProductId);
        return screen;
    }

    /** Continue on the subscription screen: the store answers cancelled, nothing is sent, no VIP. */
    private void refused(AppHost host) throws Exception {
        // With PaidPlayStore off, the purchase is not completed. The screen stays, and VIP is
        // false in both the app and the server.
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(1));
        assertEquals(SubscriptionActivity.class, host.top().getClass());
        assertFalse(DisplayUtils.currentUser.getVipFlag());
        assertFalse(serverUser().get("vipFlag").getAsBoolean());
    }

    @Test
    public void unpaidPurchaseGrantsNoVip() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        ProfileFragment profile = profileTab(host);
        SubscriptionActivity screen = subscription(host, profile);
        // Product details are supported by default, so the store connection is reported.
        assertTrue(screen.connected);
        host.click(Ids.llc1);
        assertEquals("transdr_1m", screen.selectedProductId);
        refused(host);
        // PollTask turns the intro pages every 5 s.
        int page = screen.getBinding().viewPager.getCurrentItem();
        // 5.5 s covers one 5 s turn of the intro pager, so the page index must have moved.
        host.settle(Duration.ofMillis(5500));
        assertNotEquals(page, screen.getBinding().viewPager.getCurrentItem());
        host.click(Ids.actvNotNow);
        assertEquals(MainActivity.class, host.top().getClass());

        // An older Play Store without ProductDetails: the SkuDetails path, refused the same way.
        PlayStoreStandIn.setProductDetailsSupported(false);
        assertFalse(subscription(host, profile).connected);
        refused(host);
        // Closing the host ends the screen, and its timer with it.
        host.close(); // the screen's PollTask timer stops with it
    }

    @Test
    public void paidPurchaseIsVerifiedAndMakesVip() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        // Both switches are needed. The store reports a paid purchase, and the server accepts its
        // receipt; VerifiedReceipts sets that flag under the store's lock.
        PaidPlayStore.set(true);
        VerifiedReceipts.on(standIn.server.store);
        AppHost host = LoginTest.openSignIn();
        ProfileFragment profile = profileTab(host);
        subscription(host, profile);
        host.click(Ids.actvContinue);
        host.settle(Duration.ofSeconds(2));
        // Acknowledged, the receipt verified by the server: VIP, and RESULT_OK back to the profile tab.
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(DisplayUtils.currentUser.getVipFlag());
        assertTrue(serverUser().get("vipFlag").getAsBoolean());
        // A RESULT_OK back to the profile tab shows the VIP badge and hides the upgrade entry.
        assertEquals(View.VISIBLE, profile.getBinding().acivVip.getVisibility());
        assertEquals(View.GONE, profile.getBinding().rlUpgrade.getVisibility());
    }
}
