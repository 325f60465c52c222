/*
 * Carries out one of several friend-profile actions as a no-argument Kotlin function, chosen by
 * kind and bound to one FriendProfileActivity. invoke handles kind 2 itself by inflating the
 * profile layout and returning a FriendProfileBinding. Every other kind goes through performAction
 * and returns Unit. In performAction, kind 0 calls onBackClick and kind 1 launches
 * ShowFriendMenuCoroutine with the report, unblock and block labels. Any other kind cancels the
 * dialog and opens a private conversation with the activity's user.
 */
package com.td.transdr.ui.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.FriendProfileBinding;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Strings;

import com.td.transdr.model.bin.User;
import com.td.transdr.view.LayoutActivityTitle;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import kotlin.Unit;

public final class FriendProfileFunction extends Lambda implements Function0 {
    /**
     * The kind decides both the action and the runtime type invoke returns: a FriendProfileBinding
     * for 2 and Unit.INSTANCE for every other value.
     */
    public final int kind;
    public final FriendProfileActivity activity;

    public FriendProfileFunction(FriendProfileActivity friendProfileActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = friendProfileActivity;
    }


    @Override
    public final Object invoke() {
        // Kinds 0 and 1, and every value besides 2, return Unit.INSTANCE so that Function0's
        // Object result is always set for side-effect actions.
        switch (this.kind) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                {
                    // The layout is inflated with no parent and no attach, so the returned root is
                    // the layout's own top view. The binding constructor later casts that root to
                    // LinearLayoutCompat.
                    View view = this.activity.getLayoutInflater().inflate(Layouts.activity_friend_profile, null, false);
                    // Each required child view is looked up in turn; the first missing one is reported below.
                    int id = Ids.acivBtn;
                    // The views under acivBtn, actvAboutMe, actvMyTransStory and rlContainer are
                    // only checked for presence. They are not passed into the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) != null) {
                        id = Ids.acivStar;
                        AppCompatImageView star = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (star != null) {
                            id = Ids.acivVerified;
                            AppCompatImageView verified = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (verified != null) {
                                id = Ids.acivVip;
                                AppCompatImageView vip = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (vip != null) {
                                    id = Ids.actvAboutMe;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = Ids.actvAboutMeContent;
                                        AppCompatTextView aboutMeContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (aboutMeContent != null) {
                                            id = Ids.actvAgeGender;
                                            AppCompatTextView ageGender = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (ageGender != null) {
                                                id = Ids.actvLocation;
                                                AppCompatTextView location = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (location != null) {
                                                    id = Ids.actvMyTransStory;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = Ids.actvUsername;
                                                        AppCompatTextView username = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (username != null) {
                                                            id = Ids.actvactvMyTransStoryContent;
                                                            AppCompatTextView storyContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (storyContent != null) {
                                                                id = Ids.laiTitle;
                                                                LayoutActivityTitle title = (LayoutActivityTitle) ViewBindings.findChildViewById(view, id);
                                                                if (title != null) {
                                                                    id = Ids.llUploadPhotos;
                                                                    LinearLayoutCompat uploadPhotos = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                    if (uploadPhotos != null) {
                                                                        id = Ids.llcChat;
                                                                        LinearLayoutCompat chat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                        if (chat != null) {
                                                                            id = Ids.llcLifestyle;
                                                                            LinearLayoutCompat lifestyle = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                            if (lifestyle != null) {
                                                                                id = Ids.llcStar;
                                                                                LinearLayoutCompat starLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                                if (starLayout != null) {
                                                                                    id = Ids.rgIndex;
                                                                                    RadioGroup indexGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                                                    if (indexGroup != null) {
                                                                                        id = Ids.rlContainer;
                                                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                                            id = Ids.vpPhoto;
                                                                                            ViewPager2 photoPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                                                                            if (photoPager != null) {
                                                                                                // The constructor takes the root and 15 child views
                                                                                                // by position. Several share a type, such as the
                                                                                                // three image views and the five text views, so a
                                                                                                // reordering here would still compile but bind the
                                                                                                // wrong widget.
                                                                                                return new FriendProfileBinding((LinearLayoutCompat) view,
                                                                                                        star, verified, vip, aboutMeContent, ageGender,
                                                                                                        location, username, storyContent, title, uploadPhotos,
                                                                                                        chat, lifestyle, starLayout, indexGroup, photoPager);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Because id is overwritten before each lookup, it still holds the ID that
                    // failed. For example, a missing acivVip makes the message name acivVip's
                    // resource.
                    String resourceName = view.getResources().getResourceName(id);
                    // This exception leaves invoke, so kind 2 either returns a complete binding or
                    // throws; it never returns Unit.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 would fall into the default branch here, but invoke never calls performAction for
     * kind 2. So in practice the default branch serves kind 3 and above, and negative kinds.
     */
    public final void performAction() {
        FriendProfileActivity friendProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                friendProfileActivity.onBackClick();
                return;
            case 1:
                int i = FriendProfileActivity.UNSET;
                // Each label is checked right after lookup. checkNotNullExpressionValue throws
                // NullPointerException carrying the quoted expression text if getString returned
                // null, before any coroutine starts.
                String string = friendProfileActivity.getString(Strings.report);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.report)");
                String string2 = friendProfileActivity.getString(Strings.unblock);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.unblock)");
                String string3 = friendProfileActivity.getString(Strings.block);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.block)");
                // The menu coroutine is launched in the LifecycleCoroutineScope obtained for
                // this activity.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(friendProfileActivity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The coroutine runs on the main dispatcher with default start, so it is scheduled
                // at once and may touch views. As a child of the lifecycle scope, it is cancelled
                // when that lifecycle is destroyed.
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFriendMenuCoroutine(string, friendProfileActivity, string2, string3, null));
                return;
            default:
                // The dialog is cancelled first, whether or not a conversation is opened
                // afterwards.
                friendProfileActivity.cancelDialog();
                int i2 = FriendProfileActivity.UNSET;
                User user1 = friendProfileActivity.user;
                // With no user loaded, or a user with a null id, the method stops after closing
                // the dialog.
                if (user1 != null) {
                    String id = user1.getId();
                    if (id != null) {
                        // Opens a PRIVATE conversation whose target is the displayed user's id.
                        RouteUtils.routeToConversationActivity(friendProfileActivity, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, id), false, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
