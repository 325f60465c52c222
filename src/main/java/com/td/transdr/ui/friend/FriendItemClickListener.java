package com.td.transdr.ui.friend;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.model.bin.User;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public final class FriendItemClickListener implements View.OnClickListener {

    public final int key;
    public final FriendListActivity activity;
    public final User user;
    public final int position;

    public FriendItemClickListener(FriendListActivity activity, User user, int position, int key) {

        this.key = key;
        this.activity = activity;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position;
        User user;
        FriendListActivity activity;
        // Both keys start FriendActionCoroutine before navigating. Key 0 then opens the private
        // conversation, and any other key opens the profile screen.
        switch (key) {
            case 0: {
                position = this.position;
                user = this.user;
                activity = this.activity;
                r2_2.p(activity, "this$0");
                r2_2.p(user, "$user");
                // position goes only to the coroutine, so it must still match the item's adapter
                // index when the coroutine runs.
                r5.b_2.M(h7.j_2.d(activity), bb.h0_2.b, 0, new FriendActionCoroutine(activity, user, position, null), 2);
                RouteUtils.routeToConversationActivity(activity, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, user.getId()), false, null);
                return;
            }
            default: {
                position = this.position;
                user = this.user;
                activity = this.activity;
                r2_2.p(activity, "this$0");
                r2_2.p(user, "$user");
                r5.b_2.M(h7.j_2.d(activity), bb.h0_2.b, 0, new FriendActionCoroutine(activity, user, position, null), 2);
                Intent intent = new Intent(activity, FriendProfileActivity.class);
                // The profile screen receives the whole user under "mUser".
                intent.putExtra("mUser", user);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
