/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversationlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;

/** The rows of the conversation list, drawn by the configured providers, or the empty view. */
public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int EMPTY_TYPE = -200;

    private final List<BaseUiConversation> data = new ArrayList<>();
    private final IViewProviderListener<BaseUiConversation> listener;
    private int emptyLayoutId;

    public ConversationListAdapter(IViewProviderListener<BaseUiConversation> listener) {
        this.listener = listener;
    }

    private ProviderManager<BaseUiConversation> providers() {
        return RongConfigCenter.conversationListConfig().getProviderManager();
    }

    public void setEmptyView(int layoutId) {
        this.emptyLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public void setDataCollection(List<BaseUiConversation> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<BaseUiConversation> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return EMPTY_TYPE;
        }
        return providers().getProviderIndex(data.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            View empty = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new ViewHolder(empty);
        }
        return providers().getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data.isEmpty()) {
            return;
        }
        BaseUiConversation item = data.get(position);
        IViewProvider<BaseUiConversation> provider = providers().getProvider(item);
        provider.bindViewHolder(holder, item, position, data, listener);
    }
}
