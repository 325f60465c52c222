/*
 * Click handler for FriendProfileActivity that acts on the activity's user field, with the action
 * chosen by key. Key 0 opens LifestyleListActivity for that user, and key 1 opens a private IM
 * conversation with them. Any other key launches a remove-friend or add-friend coroutine on the
 * main dispatcher, depending on whether the user is already a friend.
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
import com.td.transdr.ui.user.blog.LifestyleListActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public final class FriendProfileClickListener implements View.OnClickListener {
   public final int key;
   public final FriendProfileActivity activity;

   public FriendProfileClickListener(FriendProfileActivity activity, int key) {
      this.key = key;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FriendProfileActivity activity;
      switch (this.key) {
         case 0:
            activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intent intent = new Intent(activity, LifestyleListActivity.class);
            User current = activity.user;
            // A null user still opens LifestyleListActivity, with a null "mUserId" extra rather
            // than skipping the launch.
            intent.putExtra("mUserId", current != null ? current.getId() : null);
            activity.startActivity(intent);
            break;
         case 1:
            activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            User user = activity.user;
            // Nothing happens if either the user or the user's id is missing.
            if (user != null) {
               String id = user.getId();
               if (id != null) {
                  RouteUtils.routeToConversationActivity(activity, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, id), false, null);
               }
            }
            break;
         default:
            activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            User friend = activity.user;
            if (friend != null) {
               // The current friendship flag picks which coroutine runs; both are tied to the
               // activity's lifecycle scope, and with a null user neither is started.
               if (friend.getWhetherFriend()) {
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RemoveFriendCoroutine(activity, friend, null));
               } else {
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AddFriendCoroutine(activity, friend, null));
               }
            }

            return;
      }
   }
}
