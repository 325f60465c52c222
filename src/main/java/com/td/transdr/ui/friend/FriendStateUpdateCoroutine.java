package com.td.transdr.ui.friend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.td.transdr.model.bin.User;
import com.td.transdr.viewmodel.BaseViewModel.BooleanState;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Applies a friend-request result to the list, but only when the state reports success. A null or
 * unsuccessful state changes nothing.
 */
public final class FriendStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BooleanState state;
    public final FriendListActivity activity;
    public final int position;
    public final User user;

    public FriendStateUpdateCoroutine(BooleanState state, FriendListActivity activity,
        int position, User user, Continuation completion) {

        super(2, completion);
        this.state = state;
        this.activity = activity;
        this.position = position;
        this.user = user;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        FriendStateUpdateCoroutine coroutine = new FriendStateUpdateCoroutine(this.state, this.activity, this.position,
                this.user, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        // Each start uses a fresh copy made by create, so the fields on this instance are never
        // changed.
        return ((FriendStateUpdateCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // There is no suspension point below, so this only rethrows a failure handed in at start.
        ResultKt.throwOnFailure(result);
        BooleanState state = this.state;
        if (state != null && state.isSuccess()) {

            Integer type = this.activity.type;
            // Types other than 1, 2 and 4, or a null type, leave the list unchanged.
            if (type != null && type == 1) {
                // type 1: the entry is removed from the list
                FriendMultiAdapter adapter = this.activity.userListAdapter;
                // This fails if the adapter has not been set yet.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserListAdapter");
                    throw null;
                }
                // Removing an item shifts every later index down by one. A pending update holding
                // a higher position would then touch the wrong item. For example, after removing
                // 2, old item 3 is at 2.
                // The current index of the user is looked up instead of the captured position.
                int index = adapter.getUsers().indexOf(this.user);
                if (index >= 0) {
                    adapter.getUsers().remove(index);
                    adapter.notifyItemRemoved(index);
                }
            } else if ((type != null && type == 2) || (type != null && type == 4)) {
                // types 2 and 4: the entry is marked as read and refreshed in place
                this.user.setWhetherFriendRead(Boolean.TRUE);

                FriendMultiAdapter adapter = this.activity.userListAdapter;

                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserListAdapter");
                    throw null;
                }
                // The user is written back at its current index in the list, if still present.
                int index = adapter.getUsers().indexOf(this.user);
                if (index >= 0) {
                    adapter.getUsers().set(index, this.user);
                    adapter.notifyItemChanged(index);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
