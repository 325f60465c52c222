/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * One conversation: the message list (mAdapter) over the input bar (mRongExtension). The
 * conversation is the one of the host activity's intent ("targetId", "ConversationType"). Typed
 * text is sent through IMCenter (so the app's interceptor sees it), a picture picked from "+" is
 * inserted, then sent; the list follows the history, sent, inserted and received messages and the
 * users' names and portraits. Opening it marks the conversation read.
 */
public class ConversationFragment extends Fragment {
    protected RongExtension mRongExtension;
    protected MessageListAdapter mAdapter = new MessageListAdapter();
    protected RecyclerView mList;

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;

    private final OnReceiveMessageWrapperListener receiveListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            if (targetId != null && targetId.equals(message.getTargetId()) && mList != null) {
                mList.post(ConversationFragment.this::refresh);
            }
        }
    };

    /** The system's picture picker (the "+" panel's picture entry). */
    private final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::sendImage);

    private final Runnable messagesChanged = () -> {
        if (mList != null) {
            mList.post(this::refresh);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            targetId = getActivity().getIntent().getStringExtra("targetId");
            String type = getActivity().getIntent().getStringExtra("ConversationType");
            if (!TextUtils.isEmpty(type)) {
                conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ROOT));
            }
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new RecyclerView(inflater.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setStackFromEnd(true);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mRongExtension = new RongExtension(inflater.getContext(), conversationType, targetId, this::sendText, this);
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().addMessageChangeListener(messagesChanged);
        RongUserInfoManager.getInstance().addUserDataObserver(messagesChanged);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (targetId != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().removeMessageChangeListener(messagesChanged);
        RongUserInfoManager.getInstance().removeUserDataObserver(messagesChanged);
        super.onDestroyView();
    }

    private void sendText(String text) {
        if (targetId == null) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    /** Lets the user pick a picture to send. */
    public void pickImage() {
        imagePicker.launch("image/*");
    }

    /** Shows the picked picture as this user's message (the app's interceptor may take it over), then sends it. */
    private void sendImage(Uri picture) {
        if (picture == null || targetId == null) {
            return;
        }
        IMCenter.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING,
                ImageMessage.obtain(picture, picture), System.currentTimeMillis(),
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        IMCenter.getInstance().sendMessage(message, null, null, null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // refused or taken over by the app
                    }
                });
    }

    /** Reloads the conversation's messages, oldest first. */
    private void refresh() {
        if (targetId == null) {
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 200,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<Message> ordered = new ArrayList<>(messages);
                        Collections.reverse(ordered);
                        mAdapter.setMessages(ordered);
                        if (mList != null && !ordered.isEmpty()) {
                            mList.scrollToPosition(ordered.size() - 1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        mAdapter.setMessages(new ArrayList<>());
                    }
                });
    }
}
