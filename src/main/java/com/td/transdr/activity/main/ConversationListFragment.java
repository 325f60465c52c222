/*
 * Shows the conversation list kept in the ImInit singleton in a data-bound recycler view. Tapping
 * a row opens a chat, and a long press opens a menu to pin, unpin or delete the conversation.
 * onCreate runs init, which registers the refresh receiver and builds the adapter; onCreateView
 * then binds that adapter, so the order of these callbacks matters. Pin and delete requests go to
 * RongIM, and each success posts message 6 to MessageHandleService's handler. The list is redrawn
 * when a "CONVERSATION_LIST_REFRESH" broadcast arrives.
 */
package com.td.transdr.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.databinding.ConversationListFragmentBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.tools.im.ImInit;
import com.td.transdr.tools.im.ImTool;
import com.td.transdr.tools.im.MyConversation;
import com.td.transdr.view.dialog.BaseModel;
import com.td.transdr.view.dialog.DialogCenterMenu;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends BasicFragment {

    private static final String TAG = ConversationListFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView; refreshList writes to it, so it must be set before the first
     * broadcast is handled.
     */
    private ConversationListFragmentBinding mBinding;
    /**
     * Built once in init and wraps the same list object as
     * ImInit.getInstance().mMyConversationList, so an item position is also an index into that
     * shared list.
     */
    private RecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Stays null until registration; the null check in registerBroadcastReceiver keeps a second
     * init call from registering it twice.
     */
    private MyBroadcastReceiver mMyBroadcastReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate");

        // Runs before onCreateView, so the adapter already exists when initViewAndListener hands
        // it to the binding.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container adds the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_list, container, false);

        initViewAndListener();

        return mBinding.getRoot();
    }

    private void init() {

        registerBroadcastReceiver();

        if (mRecyclerViewAdapter == null) {

            mRecyclerViewAdapter = new RecyclerViewAdapter<>(null, this, ImInit.getInstance().mMyConversationList, R.layout.layout_list_conversation_item, 43, -1, 8);

            mRecyclerViewAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {

                /**
                 * 点击
                 *
                 * @param view
                 * @param position
                 */
                @Override
                public void onItemClick(ViewDataBinding view, int position) {

                    // The position is used directly against the shared list, so it is only correct
                    // while the adapter shows that same list.
                    MyConversation myConversation = ImInit.getInstance().mMyConversationList.get(position);

                    // When the target id is in the invalid-user set, the chat opens directly
                    // through RongIM as a SYSTEM conversation and the private-chat path below is
                    // skipped.
                    if (ImInit.getInstance().getInvalidUserIds().contains(myConversation.getConversation().getTargetId())) {
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.SYSTEM, myConversation.getConversation().getTargetId(), myConversation.getTargetUser().getShowName());
                        return;
                    }

                    // Extras for ImTool.startPrivateChat; "from" tells the chat screen that it was
                    // opened from this fragment.
                    Map<String, String> values = new HashMap<>();
                    values.put("targetId", myConversation.getConversation().getTargetId());
                    values.put("title", myConversation.getTargetUser().getShowName());
                    values.put("from", ConversationListFragment.class.getSimpleName());

                    // The key is present only when there are unread messages. For example, an
                    // unread count of 3 adds it and a count of 0 leaves it out.
                    if (myConversation.getConversation().getUnreadMessageCount() > 0) {
                        values.put("hasUnReadMsg", "hasUnReadMsg");
                    }

                    ImTool.startPrivateChat(getActivity(), values);

                }

                /**
                 * 长按
                 *
                 * @param view
                 * @param position
                 */
                @Override
                public void onLongItemClick(ViewDataBinding view, int position) {
                    MyConversation myConversation = ImInit.getInstance().mMyConversationList.get(position);
                    showMenu(myConversation);
                }
            });
        }
    }

    /**
     * Builds a two-item center menu whose first entry depends on the conversation's current pin
     * state, then shows it through the host BasicActivity.
     */
    private void showMenu(MyConversation myConversation) {

        List<BaseModel> items = new ArrayList<>();

        BaseModel stickyTop;
        // The ids "1", "2" and "3" are the values the click switch below compares against. A
        // pinned conversation gets "1", which unpins it when chosen.
        if (myConversation.getConversation().isTop()) {
            stickyTop = new BaseModel("1", getString(R.string.remove_from_top));
        } else {
            stickyTop = new BaseModel("2", getString(R.string.sticky_on_top));
        }

        BaseModel delete = new BaseModel("3", getString(R.string.delete_conversation));

        items.add(stickyTop);
        items.add(delete);

        // The host activity must be a BasicActivity, because both cancelling and item clicks close
        // the dialog through its cancelDialogAlert.
        DialogCenterMenu dialog = new DialogCenterMenu<>(getActivity())
                .setData(getActivity(), items, R.layout.dialog_center_menu_item, 5)
                .setOnCancelClickListener((v) -> ((BasicActivity) getActivity()).cancelDialogAlert())
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.i(TAG, "点击：" + ((TextView) view).getText());

                        // Chooses the action from the clicked view's tag. An unknown tag does
                        // nothing, but the dialog still closes after the switch.
                        switch (view.getTag().toString()) {
                            case "1":
                                stickyTopSetting(myConversation, false);
                                break;
                            case "2":
                                stickyTopSetting(myConversation, true);
                                break;
                            case "3":
                                deleteConversation(myConversation);
                                break;
                            default:
                                break;
                        }

                        ((BasicActivity) getActivity()).cancelDialogAlert();
                    }
                });

        ((BasicActivity) getActivity()).showCenterMenuDialogAlert(dialog, true, true);
    }

    /**
     * Sends the pin state to RongIM asynchronously; the result arrives in the callback, not when
     * this method returns.
     */
    private void stickyTopSetting(MyConversation myConversation, boolean isTop) {

        Conversation conversation = myConversation.getConversation();

        RongIM.getInstance().setConversationToTop(conversation.getConversationType(), conversation.getTargetId(), isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Only a true result posts message 6. A false result does nothing here, and an
                // error is only logged.
                if (aBoolean) {
                    MessageHandleService.mInstance.getHandler().sendEmptyMessage(6);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, errorCode.getMessage());
            }
        });
    }

    /**
     * Removes the conversation through RongIM, using the same success and error handling as
     * stickyTopSetting.
     */
    private void deleteConversation(MyConversation myConversation) {

        RongIM.getInstance().removeConversation(myConversation.getConversation().getConversationType(), myConversation.getConversation().getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    MessageHandleService.mInstance.getHandler().sendEmptyMessage(6);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, errorCode.getMessage());
            }
        });
    }

    /**
     * Gives the layout's data-binding variable the adapter that init already built.
     */
    private void initViewAndListener() {

        mBinding.setRecyclerViewAdapter(mRecyclerViewAdapter);

    }

    /**
     * Uses the fragment's activity as the context. RECEIVER_NOT_EXPORTED means broadcasts from
     * other apps are not delivered to this receiver.
     */
    private void registerBroadcastReceiver() {

        if (mMyBroadcastReceiver == null) {
            mMyBroadcastReceiver = new MyBroadcastReceiver();

            IntentFilter its = new IntentFilter();
            its.addAction("CONVERSATION_LIST_REFRESH");
            ContextCompat.registerReceiver(getActivity(), mMyBroadcastReceiver, its, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Unregisters from the same activity it was registered with, and only if registration took
     * place.
     */
    private void unRegisterBroadcastReceiver() {
        if (mMyBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mMyBroadcastReceiver);
        }
    }

    /**
     * Fills in the target user for list entries whose user name is empty, matching each entry's
     * target id against the ids of the users carried in the intent. For example, a user with id
     * "7" is set on the first unnamed entry whose targetId is "7", and the inner loop then stops.
     * Entries that already have a user name are never replaced.
     */
    private void refreshList(Intent intent) {

        List<User> users = (List<User>) intent.getSerializableExtra("users");

        if (!Tool.isEmpty(users)) {
            for (int i = 0; i < users.size(); i++) {
                for (int j = 0; j < ImInit.getInstance().mMyConversationList.size(); j++) {

                    if (Tool.isEmpty(ImInit.getInstance().mMyConversationList.get(j).getTargetUser().getUserName())) {
                        if (ImInit.getInstance().mMyConversationList.get(j).getConversation().getTargetId().equals(users.get(i).getId())) {
                            ImInit.getInstance().mMyConversationList.get(j).setTargetUser(users.get(i));
                            break;
                        }
                    }

                }
            }
        }

        // The data is set again even when no user matched, so a changed list size is still shown.
        mRecyclerViewAdapter.setData(ImInit.getInstance().mMyConversationList);

        // Shows the empty-state view when the list is empty and hides it otherwise.
        if (Tool.isEmpty(ImInit.getInstance().mMyConversationList)) {
            mBinding.vbNoConversation.setVisibility(View.VISIBLE);
        } else {
            mBinding.vbNoConversation.setVisibility(View.GONE);
        }

    }

    /**
     * Unregistering here pairs with the registration in onCreate, so the receiver lives as long as
     * the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unRegisterBroadcastReceiver();
    }

    /**
     * A non-static inner class, so it can read the fragment's adapter and binding fields.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "CONVERSATION_LIST_REFRESH":

                    Log.i(TAG, "刷新会话列表：" + ImInit.getInstance().mMyConversationList.size());

                    // Skips the refresh if a broadcast arrives before init has built the adapter.
                    if (mRecyclerViewAdapter != null) {
                        refreshList(intent);
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
