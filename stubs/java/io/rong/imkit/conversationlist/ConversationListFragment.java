/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * The list of the user's conversations, latest first, kept current as messages arrive. A click
 * goes to the behavior listener first and otherwise opens the conversation screen.
 */
public class ConversationListFragment extends Fragment implements IViewProviderListener<BaseUiConversation> {
    protected ConversationListAdapter mAdapter = new ConversationListAdapter(this);
    protected RecyclerView mList;

    private final Runnable usersChanged = () -> {
        if (mList != null) {
            mList.post(this::refresh);
        }
    };

    private final OnReceiveMessageWrapperListener receiveListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            if (mList != null) {
                mList.post(ConversationListFragment.this::refresh);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub builds a bare list, without the pull-to-refresh layout that IMKit's fragment
        // inflates.
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(mAdapter);
        return mList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        io.rong.imkit.userinfo.RongUserInfoManager.getInstance().addUserDataObserver(usersChanged);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        io.rong.imkit.userinfo.RongUserInfoManager.getInstance().removeUserDataObserver(usersChanged);
        super.onDestroyView();
    }

    /** Shows the given layout while there is no conversation. */
    public void setEmptyView(int emptyId) {
        mAdapter.setEmptyView(emptyId);
    }

    /**
     * In this stub each call rebuilds every row from the client's full conversation snapshot,
     * unlike IMKit, which keeps the rows in a view model and loads them page by page.
     */
    private void refresh() {
        List<BaseUiConversation> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationListSnapshot()) {
            rows.add(new BaseUiConversation(conversation));
        }
        mAdapter.setDataCollection(rows);
    }

    @Override
    public void onViewClick(int clickType, BaseUiConversation data) {
        ConversationListBehaviorListener behavior = RongIM.getConversationListBehaviorListener();
        if (behavior != null && behavior.onConversationClick(getContext(), mList, data)) {
            return;
        }
        Conversation conversation = data.mCore;
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), null);
        Class<? extends android.app.Activity> screen = RouteUtils.getActivity(RouteUtils.RongActivityType.ConversationActivity);
        if (screen != null && getContext() != null) {
            android.content.Intent intent = new android.content.Intent(getContext(), screen);
            intent.putExtra("targetId", conversation.getTargetId());
            intent.putExtra("ConversationType", conversation.getConversationType().name());
            startActivity(intent);
        }
    }

    @Override
    public boolean onViewLongClick(int clickType, BaseUiConversation data) {
        ConversationListBehaviorListener behavior = RongIM.getConversationListBehaviorListener();
        return behavior != null && behavior.onConversationLongClick(getContext(), mList, data);
    }
}
