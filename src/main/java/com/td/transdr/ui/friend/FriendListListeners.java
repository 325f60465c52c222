package com.td.transdr.ui.friend;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.play_billing.r2_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.User;

public final class FriendListListeners implements v6.e_2, v6.d_2, ActivityResultCallback {

    public final FriendListActivity activity;

    public FriendListListeners(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(SmartRefreshLayout it) {
        r2_2.p(it, "it");
        // Both listeners call loadData with true as the second argument. Only this one passes true
        // as the first argument.
        this.activity.loadData(true, true);
    }

    @Override
    public final void a(s6.d_2 it) {
        r2_2.p(it, "it");
        this.activity.loadData(false, true);
    }

    @Override
    public final void onActivityResult(Object value) {
        Boolean result = (Boolean) value;
        FriendListActivity activity = this.activity;
        r2_2.o(result, "result");
        if (result) {
            User user = DisplayUtils.currentUser;
            if (user != null) {
                user.setVipFlag(true);
            }

            activity.initData();
        }
    }
}
