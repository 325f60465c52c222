/*
 * Shows a paged list in a RecyclerView through data binding, with an optional header view before
 * the items and an optional footer view after them. getItemCount adds one slot for each of them,
 * getItemViewType maps the first and last slots to header and footer, and the bind step shifts the
 * item index back by one when a header exists. Normal rows get the hosting activity or fragment
 * bound once at creation, then the item and click listeners at each bind. Clicking the header sets
 * one of three static flags on Common chosen by the current user's verification status, and opens
 * VerifyActivity for unverified users.
 */
package com.td.transdr.tools.adapter.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.td.transdr.R;
import com.td.transdr.activity.account.verify.VerifyActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;

import java.util.List;

public class PagingRecyclerViewAdapter<T, K extends ViewDataBinding> extends PagedListAdapter<T, MyViewHolder<K>> {

    private static final String TAG = "PagingRecyclerViewAdapter";

    private OnItemListener mOnItemListener;

    private int mBrId;
    private int mActivityId;
    private Context mActivity;
    private int mBasicFragmentId;
    private BasicFragment mBasicFragment;
    private int mTagId;
    private String mTag;
    private int mItemLayoutId;

    /**
     * String values compared against mViewType; only VIEW_GRID changes behaviour, by forcing each
     * item row's height to mGridViewHeight.
     */
    public class ViewType {
        public static final String VIEW_LIST = "VIEW_LIST";
        public static final String VIEW_GRID = "VIEW_GRID";
    }

    // use: 客製，以下可決定 item style 的布局配置
    private String mViewType = ViewType.VIEW_LIST;
    /**
     * mSpanCount is only stored and returned by getSpanCount; this adapter does not use it for
     * layout.
     */
    private int mSpanCount;
    private int mGridViewHeight;


    /**
     * Codes returned by getItemViewType and passed back to onCreateViewHolder to pick which view a
     * holder wraps.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;

    private View mHeaderView;
    private View mFooterView;
    private String mHeaderText = "";

    @Override
    public int getItemCount() {
        // Example: 20 loaded items with both header and footer give 22 slots: header at 0, items
        // at 1 to 20, footer at 21.
        int count = super.getItemCount();
        if (mHeaderView != null) {
            count = count + 1;
        }

        if (mFooterView != null) {
            count = count + 1;
        }

        return count;
    }

    /**
     * Fragment variant with no header or footer, so every slot is a normal item row.
     */
    public PagingRecyclerViewAdapter(DiffUtil.ItemCallback<T> diffCallback, BasicFragment basicFragment, int itemLayoutId, int brId, int basicFragmentId, String viewType, int spanCount, int gridViewHeight) {
        super(diffCallback);
        mBasicFragment = basicFragment;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mBasicFragmentId = basicFragmentId;
        mViewType = viewType;
        mSpanCount = spanCount;
        mGridViewHeight = gridViewHeight;
    }

    /**
     * Activity variant; mActivity is bound as the activityId variable and is also the context used
     * to open the verification screen.
     */
    public PagingRecyclerViewAdapter(DiffUtil.ItemCallback<T> diffCallback, Context activity, int itemLayoutId, int brId, int activityId, String viewType, int spanCount, int gridViewHeight) {
        super(diffCallback);
        mActivity = activity;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mActivityId = activityId;
        mViewType = viewType;
        mSpanCount = spanCount;
        mGridViewHeight = gridViewHeight;
    }

    public PagingRecyclerViewAdapter(DiffUtil.ItemCallback<T> diffCallback, BasicFragment basicFragment, int itemLayoutId, int brId, int basicFragmentId, String viewType, int spanCount, int gridViewHeight, View headerView, View footerView) {
        super(diffCallback);
        mBasicFragment = basicFragment;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mBasicFragmentId = basicFragmentId;
        mViewType = viewType;
        mSpanCount = spanCount;
        mGridViewHeight = gridViewHeight;
        mHeaderView = headerView;
        mFooterView = footerView;
    }

    public String getViewType() {
        return mViewType;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Changing the footer changes getItemCount by one but sends no change notification, so the
     * RecyclerView sees the new count only after a later notify call.
     */
    public void setFooterView(View view) {
        mFooterView = view;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so with only a header and no items slot 0 is the header; a
        // footer always takes the last slot.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    @Override
    public MyViewHolder<K> onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The item layout is inflated for every view type, but header and footer holders are then
        // rebuilt around the supplied views and carry no binding.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, mItemLayoutId, parent, false);

        MyViewHolder<K> holder = new MyViewHolder<K>(binding.getRoot());

        switch (viewType) {
            case TYPE_FOOTER:
                holder = new MyViewHolder<K>(mFooterView);
                break;

            case TYPE_HEADER:
                holder = new MyViewHolder<K>(mHeaderView);
                break;

            default:
                // Host and tag variables are set once per created row rather than per bind, since
                // they do not depend on the position.
                if (mActivity != null) {
                    binding.setVariable(mActivityId, mActivity);
                }

                if (mBasicFragment != null) {
                    binding.setVariable(mBasicFragmentId, mBasicFragment);
                }

                if (mTag != null) {
                    binding.setVariable(mTagId, mTag);
                }

                // Unchecked cast: the layout's binding class must be K, or code reading
                // getViewDataBinding as K fails with a ClassCastException.
                holder.setViewDataBinding((K) binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder<K> holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FOOTER:
                // Footer clicks only log.
                holder.itemView.setOnClickListener(v -> {
                    Log.i(TAG, "Click footer");
                });
                break;

            case TYPE_HEADER:
                holder.itemView.setOnClickListener(v -> {
                    Log.i(TAG, "Click header");
                    // MyApplication.mUser and its verified status must be non-null when the header
                    // is clicked; any status other than verified or pending sets the unverified
                    // flag.
                    if (MyApplication.mUser.getVerifiedStatus().equals("verified")) {
                        Common.mShowedSearchFragmentHeader_Verified = true;
                    } else if (MyApplication.mUser.getVerifiedStatus().equals("pending")) {
                        Common.mShowedSearchFragmentHeader_Pending = true;
                    } else {
                        Common.mShowedSearchFragmentHeader_Unverified = true;
                    }

                    // Only an exact "unverified" status opens VerifyActivity, so an unknown status
                    // sets the unverified flag without navigating.
                    if (MyApplication.mUser.getVerifiedStatus().equals("unverified")) {
                        if (mActivity != null) {
                            // An activity host starts the screen directly; a fragment host goes
                            // through its attached activity, which must exist at click time.
                            mActivity.startActivity(new Intent(mActivity, VerifyActivity.class));
                        } else if (mBasicFragment != null) {
                            mBasicFragment.getActivity().startActivity(new Intent(mBasicFragment.getActivity(), VerifyActivity.class));
                        }
                    }
                });

                // The header view must contain tvHeaderText; an empty mHeaderText leaves the
                // layout's own text in place.
                TextView headerTextView = holder.itemView.findViewById(R.id.tvHeaderText);
                if (!mHeaderText.isEmpty()) {
                    headerTextView.setText(mHeaderText);
                }
                break;

            default:

                // Grid rows get a fixed height written into their existing layout params; list
                // mode leaves the height from the layout untouched.
                if (ViewType.VIEW_GRID.equals(mViewType)) {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = mGridViewHeight;
                    holder.itemView.setLayoutParams(layoutParams);
                }

                // Item index is shifted by one when a header is present
                holder.getViewDataBinding().setVariable(mBrId, getItem((mHeaderView == null) ? position : position -1));

                // The captured position is the adapter slot, header included, not the paged-list
                // index; with a header, slot 3 shows item 2 but reports 3.
                if (mOnItemListener != null) {
                    holder.itemView.setOnClickListener(v -> mOnItemListener.onItemClick(holder.getViewDataBinding(), position));
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // also fire when the finger lifts.
                    holder.itemView.setOnLongClickListener(v -> {
                        mOnItemListener.onLongItemClick(holder.getViewDataBinding(), position);
                        return false;
                    });
                }

                // Applies the new item right away instead of at the next frame, so the row never
                // draws with its previous item's data.
                holder.getViewDataBinding().executePendingBindings();
                break;
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder<K> holder, int position, List<Object> payloads) {
        // With no payloads this falls back to the full bind; otherwise the first payload is taken
        // as the new item, skipping the paged-list lookup, and any further payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            // This path skips the header, footer and grid-height handling, so payload updates are
            // only valid for normal item rows, which have a binding.
            holder.getViewDataBinding().setVariable(mBrId, payloads.get(0));

            if (mOnItemListener != null) {
                holder.itemView.setOnClickListener(v -> mOnItemListener.onItemClick(holder.getViewDataBinding(), position));
                holder.itemView.setOnLongClickListener(v -> {
                    mOnItemListener.onLongItemClick(holder.getViewDataBinding(), position);
                    return false;
                });
            }
            holder.getViewDataBinding().executePendingBindings();
        }
    }

    /**
     * Receives the row's binding and its adapter position on click and long click.
     */
    public interface OnItemListener<K extends ViewDataBinding> {
        public void onItemClick(K itemBinding, int position);

        public void onLongItemClick(K itemBinding, int position);
    }

}
