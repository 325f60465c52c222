package com.td.transdr.ui.friend;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import bb.CoroutineDispatchers;

import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.ui.base.BaseActivity;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;

import gb.AppDispatchers;

import app.common.LifecycleScopes;

import ib.SchedulerDispatcher;

import java.util.List;

import kotlin.Unit;

import m8.UnaryFunction;

import n8.LambdaBase;

import r5.CoroutineLauncher;

import app.lifestyle.detail.LifestyleDetailMenuAction;

import app.resources.Strings;

/**
 * Maps a tapped option to an action on the host activity; kind 0 expects FriendProfileActivity, 1
 * PhotoViewerActivity, any other value LifestyleDetailActivity, and a mismatched host fails its
 * cast.
 */
public final class FriendDialogAction extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final List options;
    public final String reportLabel;
    public final BaseActivity hostActivity;
    public final String blockLabel;
    public final String removeLabel;

    public FriendDialogAction(List options, String reportLabel, BaseActivity hostActivity, String blockLabel, String removeLabel, int kind) {
        super(1);
        this.kind = kind;
        this.options = options;
        this.reportLabel = reportLabel;
        this.hostActivity = hostActivity;
        this.blockLabel = blockLabel;
        this.removeLabel = removeLabel;
    }

    @Override
    public final Object invoke(Object value) {
        // All three cases behave alike: the argument must be a Number, and it is truncated to an
        // int position.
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

    /**
     * The position must index options or get throws; text that matches none of the three labels
     * does nothing.
     */
    public final void invoke(int position) {
        int kind = this.kind;
        String removeLabel = this.removeLabel;
        String blockLabel = this.blockLabel;
        BaseActivity hostActivity = this.hostActivity;
        String reportLabel = this.reportLabel;
        List options = this.options;
        switch (kind) {
            case 0: {
                String selected = (String) options.get(position);
                // Labels are tested in order report, block, remove; the first hit wins, so equal
                // labels never reach the later branches.
                if (r2_2.g(selected, reportLabel)) {
                    FriendProfileActivity friendProfileActivity = (FriendProfileActivity) hostActivity;
                    Intent intent = new Intent(friendProfileActivity, ReportActivity.class);
                    intent.putExtra("mUser", friendProfileActivity.user);
                    friendProfileActivity.startActivity(intent);
                    friendProfileActivity.cancelDialog();
                } else if (r2_2.g(selected, blockLabel)) {
                    FriendProfileActivity friendProfileActivity = (FriendProfileActivity) hostActivity;
                    LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(friendProfileActivity);
                    SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    // Runs on the main dispatcher in the activity's lifecycle scope, so leaving
                    // that lifecycle cancels the job; the dialog is closed without waiting.
                    CoroutineLauncher.launch(scope, AppDispatchers.mainDispatcher, 0, new UnblockUserCoroutine(friendProfileActivity, null), 2);
                    friendProfileActivity.cancelDialog();
                } else if (r2_2.g(selected, removeLabel)) {
                    FriendProfileActivity friendProfileActivity = (FriendProfileActivity) hostActivity;
                    LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(friendProfileActivity);
                    SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    CoroutineLauncher.launch(scope, AppDispatchers.mainDispatcher, 0, new BlockProfileUserCoroutine(friendProfileActivity, null), 2);
                    friendProfileActivity.cancelDialog();
                }
                return;
            }
            case 1: {
                String selected = (String) options.get(position);
                if (r2_2.g(selected, reportLabel)) {
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) hostActivity;
                    Intent intent = new Intent(photoViewerActivity, ReportActivity.class);
                    intent.putExtra("mUser", photoViewerActivity.user);
                    photoViewerActivity.startActivity(intent);
                    photoViewerActivity.cancelDialog();
                } else if (r2_2.g(selected, blockLabel)) {
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) hostActivity;
                    LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(photoViewerActivity);
                    SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    CoroutineLauncher.launch(scope, AppDispatchers.mainDispatcher, 0, new UnblockCurrentUserContinuation(photoViewerActivity, null), 2);
                    photoViewerActivity.cancelDialog();
                } else if (r2_2.g(selected, removeLabel)) {
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) hostActivity;
                    LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(photoViewerActivity);
                    SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    CoroutineLauncher.launch(scope, AppDispatchers.mainDispatcher, 0, new BlockUserCoroutine(photoViewerActivity, null), 2);
                    photoViewerActivity.cancelDialog();
                }
                return;
            }
            // In this branch the labels act differently: report opens the editor, block asks to
            // delete, and remove opens the report screen.
            default: {
                String selected = (String) options.get(position);
                if (r2_2.g(selected, reportLabel)) {
                    LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) hostActivity;
                    // Here the dialog closes before the editor opens, unlike the other branches,
                    // which close it after starting their screen.
                    lifestyleDetailActivity.cancelDialog();
                    ActivityResultLauncher editLauncher = lifestyleDetailActivity.editLauncher;
                    // With no launcher set, the method throws and the editor never opens.
                    if (editLauncher == null) {
                        r2_2.O0("mEditLauncher");
                        throw null;
                    }
                    editLauncher.launch(lifestyleDetailActivity.lifeStyle);
                } else if (r2_2.g(selected, blockLabel)) {
                    LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) hostActivity;
                    String string = lifestyleDetailActivity.getString(Strings.delete_lifestyle);
                    r2_2.o(string, "getString(R.string.delete_lifestyle)");
                    String string2 = lifestyleDetailActivity.getString(Strings.delete_lifestyle_confirm);
                    r2_2.o(string2, "getString(R.string.delete_lifestyle_confirm)");
                    // The dialog stays open here; the two menu actions, kinds 3 and 4, handle what
                    // happens after the confirm dialog answers.
                    lifestyleDetailActivity.showConfirmDialog(string, string2, new LifestyleDetailMenuAction(lifestyleDetailActivity, 3), new LifestyleDetailMenuAction(lifestyleDetailActivity, 4));
                } else if (r2_2.g(selected, removeLabel)) {
                    LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) hostActivity;
                    Intent intent = new Intent(lifestyleDetailActivity, ReportActivity.class);
                    // Carries the lifestyle under "mLifeStyle" instead of the user under "mUser"
                    // used by the other report paths.
                    intent.putExtra("mLifeStyle", lifestyleDetailActivity.lifeStyle);
                    lifestyleDetailActivity.startActivity(intent);
                    lifestyleDetailActivity.cancelDialog();
                }
                return;
            }
        }
    }
}
