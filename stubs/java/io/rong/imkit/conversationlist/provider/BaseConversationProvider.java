/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversationlist.provider;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Shows one conversation row: the peer's portrait and name, the latest message and its time, the
 * unread count.
 */
public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.td.transdr.R.layout.rc_conversationlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position,
                               List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        Conversation conversation = uiConversation.mCore;
        String title = conversation.getConversationTitle();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        if (userInfo != null && userInfo.getName() != null) {
            title = userInfo.getName();
        }
        holder.setText(com.td.transdr.R.id.rc_conversation_title, title != null ? title : conversation.getTargetId());
        android.widget.ImageView portrait = holder.getView(com.td.transdr.R.id.rc_conversation_portrait);
        io.rong.imkit.KitImageEngine engine = io.rong.imkit.config.RongConfigCenter.featureConfig().getKitImageEngine();
        if (portrait != null && engine != null && userInfo != null && userInfo.getPortraitUri() != null) {
            engine.loadConversationPortrait(portrait.getContext(), userInfo.getPortraitUri().toString(), portrait);
        }
        Message latest = conversation.getLatestMessage();
        // Only text messages show their text, and pictures show "[Picture]"; in this stub any
        // other content leaves the line empty, while IMKit shows a summary for other message kinds
        // too.
        holder.setText(com.td.transdr.R.id.rc_conversation_content, latest == null ? ""
                : latest.getContent() instanceof io.rong.message.TextMessage
                ? ((io.rong.message.TextMessage) latest.getContent()).getContent()
                : latest.getContent() instanceof io.rong.message.ImageMessage ? "[Picture]" : "");
        // The time is always hours and minutes here, whatever the day, unlike IMKit, which shows a
        // date for older messages.
        holder.setText(com.td.transdr.R.id.rc_conversation_date,
                latest != null ? DateFormat.format("HH:mm", latest.getSentTime()) : "");
        TextView unread = holder.getView(com.td.transdr.R.id.rc_conversation_unread_count);
        if (unread != null) {
            int count = conversation.getUnreadMessageCount();
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        holder.convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(0, uiConversation);
            }
        });
        holder.convertView.setOnLongClickListener(v -> listener != null && listener.onViewLongClick(0, uiConversation));
    }
}
