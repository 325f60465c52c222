/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * The messages of one conversation, oldest first: a portrait and the text (or the picture). Own
 * messages sit on the right. Clicks go to the conversation click listener.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    private final List<Message> messages = new ArrayList<>();

    static final class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView portrait;
        final TextView text;
        final ImageView picture;

        Holder(LinearLayout row, ImageView portrait, TextView text, ImageView picture) {
            super(row);
            this.row = row;
            this.portrait = portrait;
            this.text = text;
            this.picture = picture;
        }
    }

    public void setMessages(List<Message> newMessages) {
        messages.clear();
        messages.addAll(newMessages);
        notifyDataSetChanged();
    }

    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        ImageView portrait = new ImageView(context);
        row.addView(portrait, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView picture = new ImageView(context);
        row.addView(picture, new LinearLayout.LayoutParams(size * 3, size * 3));
        return new Holder(row, portrait, text, picture);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Message message = messages.get(position);
        boolean own = message.getMessageDirection() == Message.MessageDirection.SEND;
        holder.row.setGravity(own ? Gravity.END : Gravity.START);
        UserInfo sender = message.getSenderUserId() == null ? null
                : RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        holder.portrait.setContentDescription(sender != null ? sender.getName() : message.getSenderUserId());
        io.rong.imkit.KitImageEngine engine = RongConfigCenter.featureConfig().getKitImageEngine();
        if (sender != null && sender.getPortraitUri() != null && engine != null) {
            engine.loadConversationPortrait(holder.portrait.getContext(), sender.getPortraitUri().toString(), holder.portrait);
        } else if (sender != null && sender.getPortraitUri() != null) {
            holder.portrait.setImageURI(sender.getPortraitUri());
        } else {
            holder.portrait.setImageDrawable(null);
        }
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            holder.text.setVisibility(View.GONE);
            holder.picture.setVisibility(View.VISIBLE);
            android.net.Uri picture = image.getLocalPath() != null ? image.getLocalPath() : image.getRemoteUri();
            if (engine != null && picture != null) {
                engine.loadImage(holder.picture.getContext(), picture.toString(), holder.picture);
            } else {
                holder.picture.setImageURI(picture);
            }
        } else {
            holder.picture.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(message.getContent() instanceof TextMessage
                    ? ((TextMessage) message.getContent()).getContent() : "");
        }
        holder.portrait.setOnClickListener(v -> {
            ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (listener != null) {
                listener.onUserPortraitClick(v.getContext(), message.getConversationType(),
                        sender != null ? sender : new UserInfo(message.getSenderUserId(), null, null),
                        message.getTargetId());
            }
        });
        holder.row.setOnClickListener(v -> {
            ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (listener != null) {
                listener.onMessageClick(v.getContext(), v, message);
            }
        });
        holder.row.setOnLongClickListener(v -> {
            ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
            return listener != null && listener.onMessageLongClick(v.getContext(), v, message);
        });
    }
}
