/*
 * Click handler for an entry in the friend list. Both branches first launch FriendActionCoroutine
 * on the activity's lifecycle scope with the IO dispatcher, passing the user and list position.
 * They then navigate at once, without waiting for that work. Key 0 opens a private IM conversation
 * with the user, and any other key opens FriendProfileActivity with the user attached.
 */
package com.td.transdr.ui.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.view.View;

import com.td.transdr.model.bin.User;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public final class FriendItemClickListener implements View.OnClickListener {

    public final int key;
    public final FriendListActivity activity;
    public final User user;
    public final int position;

    /**
     * Parameter order differs from field order: key is the last argument here.
     */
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
        switch (key) {
            case 0: {
                position = this.position;
                user = this.user;
                activity = this.activity;
                // Kotlin null checks; a null activity or user throws before any coroutine is
                // launched or any screen is opened.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                // Bound to the activity's lifecycle scope, so the work is cancelled if the
                // activity is destroyed; the trailing null is the coroutine's completion, which
                // launch supplies.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FriendActionCoroutine(activity, user, position, null));
                // The conversation is addressed as a private one-to-one conversation keyed by the
                // user's id.
                RouteUtils.routeToConversationActivity(activity, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, user.getId()), false, null);
                return;
            }
            default: {
                position = this.position;
                user = this.user;
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FriendActionCoroutine(activity, user, position, null));
                Intent intent = new Intent(activity, FriendProfileActivity.class);
                // The whole User object goes into the intent under "mUser", which requires User to
                // be Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("mUser", user);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
