/*
 * Covers lifestyle posts end to end: the feed tab, one user's list, the detail screen, new and
 * edited posts, likes, comments, reports and blocks. Other users' posts, likes, comments and
 * deletions are made straight against the StandIn server with their tokens, while alice acts
 * through the app. The list helper measures and lays out the RecyclerView on top before each
 * lookup, and row, clickRow and rowText build on it. ratingAsked and choose read whatever dialog
 * Robolectric saw last, so they depend on the order of the preceding taps.
 */
package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.ValuationDialogView;
import app.friend.LifestyleFragment;
import app.resources.Ids;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.td.transdr.ui.friend.FriendProfileActivity;
import com.td.transdr.ui.friend.PhotoViewerActivity;
import com.td.transdr.ui.friend.ReportActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;
import com.td.transdr.ui.user.blog.LifestyleListActivity;
import java.time.Duration;
import java.util.ArrayList;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Lifestyle posts: the feed tab, a user's list, the detail screen, new and edited posts, reports. */
@RunWith(RobolectricTestRunner.class)
public class LifestyleTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Posts as another user's phone does (multipart field "lifeStyle"); returns the post's id. */
    private long postAs(String token, String content) throws Exception {
        // The post is JSON text in the multipart field "lifeStyle"; content is placed between
        // quotes as given, so the tests use contents that need no escaping.
        Request request = new Request.Builder().url(standIn.address + "/user/lifeStyle/postLifeStyle")
                .header("System_Token", token).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("lifeStyle", "{\"lifeStyleContent\":\"" + content + "\"}").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // The body is the assertion message, so a refused post shows the server's reply.
            assertTrue(body, body.contains("\"status\":200"));
            // The new post's id is read from "data"."id", as the like, comment and delete calls
            // need it.
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("id").getAsLong();
        }
    }

    /** Signs in and opens the lifestyle tab. */
    private static LifestyleFragment feed(AppHost host, String name) {
        // Expects host to be on the sign-in screen already, as LoginTest.openSignIn leaves it.
        LoginTest.signIn(host, name, "secret1");
        MainActivity main = (MainActivity) host.top();
        host.click(Ids.acrbLifeStyle);
        host.settle(Duration.ofSeconds(1));
        // Fragment 1 of the main screen is the lifestyle feed.
        return (LifestyleFragment) main.getMFragments().get(1);
    }

    /** The list on top: the feed on the main screen, else the screen's own. */
    private static RecyclerView list(AppHost host) {
        // On the main screen the feed fragment's view is searched; on any other activity the whole
        // window.
        View screen = host.top() instanceof MainActivity
                ? ((MainActivity) host.top()).getMFragments().get(1).getView() : host.top().getWindow().getDecorView();
        RecyclerView list = screen.findViewById(Ids.rvList);
        // Without a measure and layout at 1080 by 1920 the RecyclerView has no bound rows, and
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(AppHost host, int position) {
        return list(host).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the list row at this position, or the view with this id in it. */
    private static void clickRow(AppHost host, int position, int viewId) {
        (viewId == 0 ? row(host, position) : row(host, position).findViewById(viewId)).performClick();
        // Each click is followed by one second of settling, so the caller can read the result at
        // once.
        host.settle(Duration.ofSeconds(1));
    }

    private static String rowText(AppHost host, int position, int viewId) {
        return ((TextView) row(host, position).findViewById(viewId)).getText().toString();
    }

    private static boolean ratingAsked() {
        // Reads the latest dialog whether or not it is still showing, so after an earlier dialog
        // it tells whether a newer rating dialog replaced it.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ValuationDialogView;
    }

    /** Clicks the entry with this text in the dialog on top. */
    private static void choose(AppHost host, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the given text, ignoring case, and clicks the
        // first; unlike an exact match, this relies on no other entry containing the same words.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        host.settle(Duration.ofSeconds(1));
    }

    @Test
    public void newPostShowsInFeedAndInOwnList() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        feed(host, "alice");
        host.click(Ids.llcBuildLifestyle);
        assertEquals(BuildLifestyleActivity.class, host.top().getClass());
        // An empty post (no text, no photo) is refused on the screen.
        host.click(Ids.rlRight);
        // With no text and no photo the post is refused with the build_blog_require message, and
        // the build screen stays open.
        assertEquals(host.top().getString(R.string.build_blog_require), ShadowToast.getTextOfLatestToast());
        assertEquals(BuildLifestyleActivity.class, host.top().getClass());
        LoginTest.type(host, Ids.acetContent, "Sunny day at the beach");
        // The counter shows the typed length over 3000: "Sunny day at the beach" is 22 characters.
        assertEquals("22/3000", ((TextView) host.top().findViewById(Ids.actvTextCount)).getText().toString());
        host.click(Ids.rlRight);
        host.settle(Duration.ofSeconds(2));
        // A successful post closes the build screen and the new post is row 0 of the feed.
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("Sunny day at the beach", rowText(host, 0, Ids.actvLifestyleContent));
        host.click(Ids.acrbInfo);
        host.click(Ids.llcLifestyle);
        host.settle(Duration.ofSeconds(1));
        assertEquals(LifestyleListActivity.class, host.top().getClass());
        // The same post heads alice's own list, opened from the profile tab's lifestyle entry.
        assertEquals("Sunny day at the beach", rowText(host, 0, Ids.actvLifestyleContent));
    }

    @Test
    public void likeCommentReportAndBlockInFeed() throws Exception {
        // The extra JSON fragment sets rateApp for alice, which is what allows the rating dialog
        // later in this test.
        standIn.register("alice", "alice@mail.test", "secret1", ",\"personInformation\":\"{\\\"rateApp\\\":true}\"");
        String bob = standIn.register("bob", "bob@mail.test", "secret1").get("systemToken").getAsString();
        postAs(bob, "Bob's roses");
        postAs(bob, "Bob's garden");
        AppHost host = LoginTest.openSignIn();
        feed(host, "alice");
        // "Bob's garden" was posted second and is row 0, so the feed shows newest first and "Bob's
        // roses" is row 1.
        assertEquals("Bob's garden", rowText(host, 0, Ids.actvLifestyleContent));
        clickRow(host, 0, Ids.rlLike);
        assertEquals("1 like", rowText(host, 0, Ids.actvLike));
        clickRow(host, 0, Ids.rlLike);
        // A second tap removes the like and the counter text becomes empty rather than "0 like".
        assertEquals("", rowText(host, 0, Ids.actvLike));
        clickRow(host, 0, Ids.rlComment);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(Ids.acetInput)).setText("Lovely!");
        // The comment is typed and sent inside the dialog that rlComment opened, not on a separate
        // screen.
        ShadowDialog.getLatestDialog().findViewById(Ids.actvSend).performClick();
        host.settle(Duration.ofSeconds(2));
        assertEquals("1 comment", rowText(host, 0, Ids.actvComment));
        // Liked on the detail screen: the likers show her, and the feed row takes the change back.
        clickRow(host, 0, 0);
        // A viewId of 0 clicked the row itself, which opens the detail screen.
        LifestyleDetailActivity detail = (LifestyleDetailActivity) host.top();
        host.click(Ids.rlLike);
        // The like made on the detail screen lists alice as the only liker, whose avatar leads to
        // a profile.
        assertEquals(1, detail.getBinding().rvLikeList.getAdapter().getItemCount());
        host.click(Ids.acivAvatar);
        host.settle(Duration.ofSeconds(1));
        assertEquals(FriendProfileActivity.class, host.top().getClass());
        host.back();
        host.back();
        // After two backs the feed row shows the like made on the detail screen.
        assertEquals("1 like", rowText(host, 0, Ids.actvLike));
        // The same post liked a third time today is still one post: she is not asked yet.
        clickRow(host, 0, Ids.rlLike);
        clickRow(host, 0, Ids.rlLike);
        // These two taps unlike and like row 0 again, so only one post has a like today and no
        // rating dialog is asked.
        assertFalse(ratingAsked());
        // The second post liked today asks her to rate the app.
        clickRow(host, 1, Ids.rlLike);
        // Liking row 1, a second post, brings the rating dialog.
        assertTrue(ratingAsked());
        // The post menu: report the post, then block its author, whose posts then leave the feed.
        clickRow(host, 0, Ids.flMenu);
        // flMenu opens the post's menu dialog; its entries are found through the app's string
        // resources.
        choose(host, host.top().getString(R.string.report));
        assertEquals(ReportActivity.class, host.top().getClass());
        LoginTest.type(host, Ids.acetContent, "This post is spam");
        host.click(Ids.actvSend);
        host.settle(Duration.ofSeconds(2));
        assertEquals(host.top().getString(R.string.reported_successfully), ShadowToast.getTextOfLatestToast());
        // Sending the report returns to the feed on the main screen.
        assertEquals(MainActivity.class, host.top().getClass());
        clickRow(host, 0, Ids.flMenu);
        choose(host, host.top().getString(R.string.block));
        host.settle(Duration.ofSeconds(2));
        // Both posts in the feed are bob's, so blocking him leaves it empty.
        assertEquals(0, list(host).getAdapter().getItemCount());
    }

    @Test
    public void feedPagesByTenAndRefreshes() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        String bob = standIn.register("bob", "bob@mail.test", "secret1").get("systemToken").getAsString();
        // Post 0 to Post 11, 12 posts, two more than a page.
        for (int i = 0; i < 12; i++) postAs(bob, "Post " + i);
        AppHost host = LoginTest.openSignIn();
        LifestyleFragment feed = feed(host, "alice");
        assertEquals(10, list(host).getAdapter().getItemCount());
        // The first page has 10 posts, newest first, so Post 11 is on top and Post 1 and Post 0
        // wait.
        assertEquals("Post 11", rowText(host, 0, Ids.actvLifestyleContent));
        // Pulled up at the end of the list (the layout's load-more, as a drag past the end starts it).
        ((SmartRefreshLayout) feed.getMBinding().contentBinding.container).autoLoadMore();
        host.settle(Duration.ofSeconds(2));
        // Loading more adds the last 2 rows, 10 + 2 = 12, and the fragment then reports no more
        // data.
        assertEquals(12, list(host).getAdapter().getItemCount());
        assertTrue(feed.getNoMoreData());
        postAs(bob, "Post 12");
        ((SmartRefreshLayout) feed.getMBinding().contentBinding.container).autoRefresh();
        // A refresh reloads the first page: Post 12 is on top and the list is back to 10 rows, not
        // 13.
        host.settle(Duration.ofSeconds(3));
        assertEquals("Post 12", rowText(host, 0, Ids.actvLifestyleContent));
        assertEquals(10, list(host).getAdapter().getItemCount());
    }

    @Test
    public void authorsPostsFromTheirProfileUntilNoneAreLeft() throws Exception {
        standIn.register("alice", "alice@mail.test", "secret1");
        String bob = standIn.register("bob", "bob@mail.test", "secret1").get("systemToken").getAsString();
        long id = postAs(bob, "Bob's garden");
        AppHost host = LoginTest.openSignIn();
        feed(host, "alice");
        // clUserInfo in the row opens the author's profile rather than the post.
        clickRow(host, 0, Ids.clUserInfo);
        assertEquals(FriendProfileActivity.class, host.top().getClass());
        host.click(Ids.llcLifestyle);
        host.settle(Duration.ofSeconds(1));
        LifestyleListActivity posts = (LifestyleListActivity) host.top();
        assertEquals("Bob's garden", rowText(host, 0, Ids.actvLifestyleContent));
        // The post is deleted on the server while bob's list still shows it; only the refresh
        // below brings the change.
        standIn.post(bob, "user/lifeStyle/deleteLifeStyle", "{\"id\":" + id + "}");
        ((SmartRefreshLayout) posts.getMBinding().layoutContent.container).autoRefresh();
        host.settle(Duration.ofSeconds(3));
        assertEquals(0, list(host).getAdapter().getItemCount());
        // With no posts left, the list is empty and the lNoContent view is shown.
        assertEquals(View.VISIBLE, host.top().findViewById(Ids.lNoContent).getVisibility());
    }

    @Test
    public void photoFromPickerIsPostedThenRemovedByEdit() throws Exception {
        RegisterTest.offerPhoto();
        standIn.register("alice", "alice@mail.test", "secret1");
        AppHost host = LoginTest.openSignIn();
        feed(host, "alice");
        host.click(Ids.llcBuildLifestyle);
        // The first cell of the build screen's list opens the dialog whose actvPhotoLibrary entry
        // leads to the picker.
        list(host).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(Ids.actvPhotoLibrary).performClick();
        host.settle(Duration.ofSeconds(1));
        for (int i = 0; i < 2; i++) { // an album, then its photo
            list(host).getChildAt(0).performClick();
            host.settle(Duration.ofSeconds(2));
        }
        assertEquals(BuildLifestyleActivity.class, host.top().getClass());
        // After picking, the build screen's list holds 2 items.
        assertEquals(2, list(host).getAdapter().getItemCount());
        host.click(Ids.rlRight);
        host.settle(Duration.ofSeconds(2));
        // The post has its photo only; the photo opens the photo viewer.
        assertEquals(MainActivity.class, host.top().getClass());
        // A post with a photo and no text hides the text view and shows the photo view.
        assertEquals(View.GONE, row(host, 0).findViewById(Ids.actvLifestyleContent).getVisibility());
        assertEquals(View.VISIBLE, row(host, 0).findViewById(Ids.acivLifestylePhoto).getVisibility());
        clickRow(host, 0, Ids.acivLifestylePhoto);
        // Tapping the post's photo opens the photo viewer.
        assertEquals(PhotoViewerActivity.class, host.top().getClass());
        host.back();
        // Edited: the photo is deleted and a text written instead.
        clickRow(host, 0, 0);
        host.click(Ids.rlRight);
        // choose finds the entry by the edit string, which opens the build screen on the existing
        // post.
        choose(host, host.top().getString(R.string.edit));
        // rlDelete in the first cell removes the photo from the post being edited.
        list(host).getChildAt(0).findViewById(Ids.rlDelete).performClick();
        LoginTest.type(host, Ids.acetContent, "No photo after all");
        host.click(Ids.rlRight);
        host.settle(Duration.ofSeconds(2));
        LifestyleDetailActivity detail = (LifestyleDetailActivity) host.top();
        // After saving, the detail screen is on top and hides the photo frame, showing the new
        // text.
        assertEquals(View.GONE, detail.getBinding().flPhoto.getVisibility());
        assertEquals("No photo after all", detail.getBinding().actvLifestyleContent.getText().toString());
    }

    @Test
    public void detailShowsCommentsAndLikersThenEditAndDelete() throws Exception {
        JsonObject alice = standIn.register("alice", "alice@mail.test", "secret1");
        String bob = standIn.register("bob", "bob@mail.test", "secret1").get("systemToken").getAsString();
        long id = postAs(alice.get("systemToken").getAsString(), "First words");
        // Bob likes and comments through the server, so alice's detail screen opens with 1 comment
        // and 1 liker already present.
        standIn.post(bob, "user/lifeStyleLike/like", "{\"lifeStyleId\":" + id + "}");
        standIn.post(bob, "user/lifeStyleCommon/sendComment", "{\"lifeStyleId\":" + id + ",\"commentedContent\":\"Nice\"}");
        AppHost host = LoginTest.openSignIn();
        feed(host, "alice");
        clickRow(host, 0, 0);
        LifestyleDetailActivity detail = (LifestyleDetailActivity) host.top();
        assertEquals("First words", detail.getBinding().actvLifestyleContent.getText().toString());
        assertEquals(1, detail.getBinding().rvCommentList.getAdapter().getItemCount());
        assertEquals(1, detail.getBinding().rvLikeList.getAdapter().getItemCount());
        // A comment of her own, sent from the detail screen.
        detail.getBinding().acetInput.setText("Thanks");
        host.click(detail.getBinding().actvSend);
        host.settle(Duration.ofSeconds(2));
        // Her own comment from the detail screen is added to the one already there, 1 + 1 = 2.
        assertEquals(2, detail.getBinding().rvCommentList.getAdapter().getItemCount());
        // Edit from the menu: the new text shows on the detail.
        host.click(Ids.rlRight);
        choose(host, host.top().getString(R.string.edit));
        assertEquals(BuildLifestyleActivity.class, host.top().getClass());
        LoginTest.type(host, Ids.acetContent, "Better words");
        host.click(Ids.rlRight);
        host.settle(Duration.ofSeconds(2));
        // Saving the edit returns to the same detail instance, which shows the new text.
        assertEquals(detail, host.top());
        assertEquals("Better words", detail.getBinding().actvLifestyleContent.getText().toString());
        // Deleted right after: the feed drops it (the changes made before count no more).
        host.click(Ids.rlRight);
        choose(host, host.top().getString(R.string.delete));
        // Deleting asks for a confirmation; acbRight confirms it.
        ShadowDialog.getLatestDialog().findViewById(Ids.acbRight).performClick();
        host.settle(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, host.top().getClass());
        // The feed had only this post, so it is empty after the delete, and the earlier like,
        // comment and edit do not keep it.
        assertEquals(0, list(host).getAdapter().getItemCount());
    }
}
