/*
 * Bundles three callbacks for FriendListActivity: pull-to-refresh and load-more from the
 * SmartRefreshLayout library, and an activity-result callback. Refresh and load-more both call
 * loadData and differ only in the first flag. A true activity result marks the cached current user
 * as VIP and reloads through initData.
 */
package com.td.transdr.ui.friend;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.User;

public final class FriendListListeners implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ActivityResultCallback {

    public final FriendListActivity activity;

    public FriendListListeners(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // First flag is true for a refresh and false for load-more; the second flag is true in
        // both cases.
        this.activity.loadData(true, true);
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.loadData(false, true);
    }

    @Override
    public final void onActivityResult(Object value) {
        // The result is expected to be a Boolean; a null result fails the check below before
        // anything changes.
        Boolean result = (Boolean) value;
        FriendListActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        if (result) {
            User user = DisplayUtils.currentUser;
            if (user != null) {
                // Skipped when no user is cached in DisplayUtils; initData still runs either way.
                user.setVipFlag(true);
            }

            activity.initData();
        }
    }
}
