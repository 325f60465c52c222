/*
 * Handles a tap on one entry of an options dialog shown by one of three screens, chosen by kind: 0
 * for FriendProfileActivity, 1 for PhotoViewerActivity, any other value for
 * LifestyleDetailActivity. The tapped position is looked up in options, and the string is compared
 * with the three label fields. The first match picks the action: starting ReportActivity with the
 * screen's user or lifestyle, launching a coroutine in the screen's lifecycle scope, or opening an
 * edit or confirm flow. Nothing happens when no label matches.
 */
package com.td.transdr.ui.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScope;


import com.td.transdr.ui.base.BaseActivity;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;




import java.util.List;

import kotlin.Unit;




import app.lifestyle.detail.LifestyleDetailMenuAction;

import app.resources.Strings;

public final class FriendDialogAction extends Lambda implements Function1 {
    /**
     * Selects both the activity type hostActivity is cast to and the action set; a kind that does
     * not match the real activity makes the cast throw ClassCastException.
     */
    public final int kind;
    /**
     * Dialog entries indexed by the tapped position; each is cast to String when read.
     */
    public final List options;
    public final String reportLabel;
    public final BaseActivity hostActivity;
    public final String blockLabel;
    public final String removeLabel;

    public FriendDialogAction(List options, String reportLabel, BaseActivity hostActivity, String blockLabel, String removeLabel, int kind) {
        // Arity 1: the single argument is the tapped position.
        super(1);
        this.kind = kind;
        this.options = options;
        this.reportLabel = reportLabel;
        this.hostActivity = hostActivity;
        this.blockLabel = blockLabel;
        this.removeLabel = removeLabel;
    }

    /**
     * Every branch unboxes the argument as a Number and forwards to invoke(int), where kind really
     * decides. A non-Number argument throws ClassCastException, and Unit is returned because the
     * function type needs a result.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            default:
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(int position) {
        int kind = this.kind;
        String removeLabel = this.removeLabel;
        String blockLabel = this.blockLabel;
        BaseActivity hostActivity = this.hostActivity;
        String reportLabel = this.reportLabel;
        List options = this.options;
        switch (kind) {
            case 0: {
                // Throws IndexOutOfBoundsException when position is outside options. areEqual is a
                // null-safe equals, and if two labels are equal the earlier branch wins. Example:
                // options [A, B, C], reportLabel A, blockLabel B, removeLabel C and position 1
                // selects B, taking the second branch.
                String selected = (String) options.get(position);
                if (Intrinsics.areEqual(selected, reportLabel)) {
                    FriendProfileActivity friendProfileActivity = (FriendProfileActivity) hostActivity;
                    Intent intent = new Intent(friendProfileActivity, ReportActivity.class);
                    intent.putExtra("mUser", friendProfileActivity.user);
                    friendProfileActivity.startActivity(intent);
                    friendProfileActivity.cancelDialog();
                } else if (Intrinsics.areEqual(selected, blockLabel)) {
                    FriendProfileActivity friendProfileActivity = (FriendProfileActivity) hostActivity;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(friendProfileActivity);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The coroutine runs on the main dispatcher in the activity's lifecycle scope,
                    // so it is cancelled when that lifecycle is destroyed; the dialog is dismissed
                    // at once without waiting for it.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UnblockUserCoroutine(friendProfileActivity, null));
                    friendProfileActivity.cancelDialog();
                } else if (Intrinsics.areEqual(selected, removeLabel)) {
                    FriendProfileActivity friendProfileActivity = (FriendProfileActivity) hostActivity;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(friendProfileActivity);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BlockUserCoroutine2(friendProfileActivity, null));
                    friendProfileActivity.cancelDialog();
                }
                // An unmatched option reaches here without dismissing the dialog.
                return;
            }
            case 1: {
                String selected = (String) options.get(position);
                if (Intrinsics.areEqual(selected, reportLabel)) {
                    // Same three actions as kind 0, with PhotoViewerActivity as host and its own
                    // coroutine classes.
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) hostActivity;
                    Intent intent = new Intent(photoViewerActivity, ReportActivity.class);
                    intent.putExtra("mUser", photoViewerActivity.user);
                    photoViewerActivity.startActivity(intent);
                    photoViewerActivity.cancelDialog();
                } else if (Intrinsics.areEqual(selected, blockLabel)) {
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) hostActivity;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(photoViewerActivity);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UnblockCurrentUserContinuation(photoViewerActivity, null));
                    photoViewerActivity.cancelDialog();
                } else if (Intrinsics.areEqual(selected, removeLabel)) {
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) hostActivity;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(photoViewerActivity);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BlockUserCoroutine(photoViewerActivity, null));
                    photoViewerActivity.cancelDialog();
                }
                return;
            }
            default: {
                String selected = (String) options.get(position);
                if (Intrinsics.areEqual(selected, reportLabel)) {
                    LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) hostActivity;
                    // The dialog is dismissed before the launcher is checked, so it is already
                    // closed if that check throws.
                    lifestyleDetailActivity.cancelDialog();
                    ActivityResultLauncher editLauncher = lifestyleDetailActivity.editLauncher;
                    if (editLauncher == null) {
                        // editLauncher must be set before any option is tapped; otherwise this
                        // throws UninitializedPropertyAccessException naming mEditLauncher, and
                        // the throw below is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mEditLauncher");
                        throw null;
                    }
                    editLauncher.launch(lifestyleDetailActivity.lifeStyle);
                } else if (Intrinsics.areEqual(selected, blockLabel)) {
                    LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) hostActivity;
                    // Both texts are read from resources and null-checked. The confirm dialog gets
                    // two LifestyleDetailMenuAction callbacks built with 3 and 4, and this branch
                    // does not call cancelDialog itself.
                    String string = lifestyleDetailActivity.getString(Strings.delete_lifestyle);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_lifestyle)");
                    String string2 = lifestyleDetailActivity.getString(Strings.delete_lifestyle_confirm);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_lifestyle_confirm)");
                    lifestyleDetailActivity.showConfirmDialog(string, string2, (Function0) new LifestyleDetailMenuAction(lifestyleDetailActivity, 3), (Function0) new LifestyleDetailMenuAction(lifestyleDetailActivity, 4));
                } else if (Intrinsics.areEqual(selected, removeLabel)) {
                    LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) hostActivity;
                    Intent intent = new Intent(lifestyleDetailActivity, ReportActivity.class);
                    // This branch passes the lifestyle under mLifeStyle, not a user under mUser.
                    intent.putExtra("mLifeStyle", lifestyleDetailActivity.lifeStyle);
                    lifestyleDetailActivity.startActivity(intent);
                    lifestyleDetailActivity.cancelDialog();
                }
                return;
            }
        }
    }
}
