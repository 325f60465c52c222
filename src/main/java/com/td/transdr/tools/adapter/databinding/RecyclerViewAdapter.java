/*
 * Shows a plain list in a RecyclerView by inflating one data-binding layout per row and setting
 * each item into the binding variable whose id is given. onCreateViewHolder binds the optional
 * activity, fragment and tag variables once per row, and onBindViewHolder sets the item, applies a
 * fixed height in grid mode and wires click and long-click listeners to the optional
 * OnItemListener. setData replaces the list and redraws everything; a null list shows no rows.
 */
package com.td.transdr.tools.adapter.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.td.transdr.activity.basic.BasicFragment;

import java.util.List;

public class RecyclerViewAdapter<T, K extends ViewDataBinding> extends RecyclerView.Adapter<MyViewHolder<K>> {

    private int mBrId;
    private int mActivityId;
    private Context mActivity;
    private int mBasicFragmentId;
    private BasicFragment mBasicFragment;
    private int mTagId;
    private String mTag;
    private int mItemLayoutId;

    // use: 以下可決定 item style 的布局配置
    private String mViewType = ViewType.VIEW_LIST;
    private int mSpanCount;
    private int mGridViewHeight;

    private List<T> mData;
    private OnItemListener mOnItemListener;

    /**
     * Only VIEW_GRID changes behaviour; constructors without a viewType keep the default
     * VIEW_LIST.
     */
    public class ViewType {
        public static final String VIEW_LIST = "VIEW_LIST";
        public static final String VIEW_GRID = "VIEW_GRID";
    }

    /**
     * Takes both hosts; whichever is null is simply not bound.
     */
    public RecyclerViewAdapter(Context activity, BasicFragment basicFragment, List<T> data, int itemLayoutId, int brId, int activityId, int basicFragmentId) {
        mActivity = activity;
        mBasicFragment = basicFragment;
        mData = data;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mActivityId = activityId;
        mBasicFragmentId = basicFragmentId;
    }

    public RecyclerViewAdapter(BasicFragment basicFragment, List<T> data, int itemLayoutId, int brId, int basicFragmentId, String viewType, int spanCount, int gridViewHeight) {
        mBasicFragment = basicFragment;
        mData = data;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mBasicFragmentId = basicFragmentId;
        mViewType = viewType;
        mSpanCount = spanCount;
        mGridViewHeight = gridViewHeight;
    }

    public RecyclerViewAdapter(Context activity, List<T> data, int itemLayoutId, int brId, int activityId, String viewType, int spanCount, int gridViewHeight) {
        mActivity = activity;
        mData = data;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mActivityId = activityId;
        mViewType = viewType;
        mSpanCount = spanCount;
        mGridViewHeight = gridViewHeight;
    }

    /**
     * Tag variant: mTag is bound as the tagId variable at row creation when it is not null.
     */
    public RecyclerViewAdapter(Context activity, List<T> data, int itemLayoutId, int brId, int activityId, int tagId, String tag) {
        mActivity = activity;
        mData = data;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mActivityId = activityId;
        mTagId = tagId;
        mTag = tag;
    }

    public String getViewType() {
        return mViewType;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list show only after
     * another notify call.
     */
    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    @Override
    public MyViewHolder<K> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, mItemLayoutId, parent, false);

        MyViewHolder<K> holder = new MyViewHolder<K>(binding.getRoot());

        // Host and tag variables are set once per created row, since they do not depend on the
        // position.
        if (mActivity != null) {
            binding.setVariable(mActivityId, mActivity);
        }

        if (mBasicFragment != null) {
            binding.setVariable(mBasicFragmentId, mBasicFragment);
        }

        if (mTag != null) {
            binding.setVariable(mTagId, mTag);
        }

        // Unchecked cast: the layout's binding class must be K, or code reading getViewDataBinding
        // as K fails with a ClassCastException.
        holder.setViewDataBinding((K) binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder<K> holder, int position) {

        // Grid rows get a fixed height written into their existing layout params; list mode keeps
        // the height from the layout.
        if (ViewType.VIEW_GRID.equals(mViewType)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = mGridViewHeight;
            holder.itemView.setLayoutParams(layoutParams);
        }

        // With no header or footer, the adapter position maps straight to the mData index.
        holder.getViewDataBinding().setVariable(mBrId, mData.get(position));

        if (mOnItemListener != null) {
            // position is captured at bind time; if rows move without a rebind, the listener
            // reports the old index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemListener.onItemClick(holder.getViewDataBinding(), position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemListener.onLongItemClick(holder.getViewDataBinding(), position);
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // also fire when the finger lifts.
                    return false;
                }
            });
        }

        // Applies the new item right away so a recycled row never draws its previous item's data.
        holder.getViewDataBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reads from it.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Receives the row's binding and its position on click and long click.
     */
    public interface OnItemListener<K extends ViewDataBinding> {
        public void onItemClick(K itemBinding, int position);

        public void onLongItemClick(K itemBinding, int position);
    }

}
