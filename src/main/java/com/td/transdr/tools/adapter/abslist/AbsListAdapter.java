/*
 * A data-binding adapter for list views: each row is inflated from one layout resource, or its
 * binding is recovered from a recycled row, and the element at that position is written into one
 * binding variable. Replacing the list or the checked tag calls notifyDataSetChanged so the list
 * redraws.
 */
package com.td.transdr.tools.adapter.abslist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.List;

public class AbsListAdapter<T> extends AbsListBaseAdapter {
    private Activity mActivity;
    private Fragment mFragment;
    private List<T> mList;
    private int mItemLayoutId;
    private int mBrId;
    private boolean mIsTask = false;
    private String mCheckedTag = "";

    public AbsListAdapter(Activity aActivity, Fragment aFragment, List<T> aList, int aItemLayoutId, int aBrId) {
        mActivity = aActivity;
        mFragment = aFragment;
        mList = aList;
        mItemLayoutId = aItemLayoutId;
        mBrId = aBrId;
    }

    public AbsListAdapter(Activity aActivity, List<T> aList, int aItemLayoutId, int aBrId) {
        mActivity = aActivity;
        mList = aList;
        mItemLayoutId = aItemLayoutId;
        mBrId = aBrId;
    }

    public void setCheckedTag(String aCheckedTag) {
        mCheckedTag = aCheckedTag;
        notifyDataSetChanged();
    }

    public void setData(List<T> aList) {
        mList = aList;
        notifyDataSetChanged();
    }

    public void setIsTask(boolean aIsTask) {
        mIsTask = aIsTask;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int aPosition) {
        return mList == null ? null : mList.get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        // The position is the id, so ids follow row order, not items.
        return aPosition;
    }

    @Override
    public View getView(int aPosition, View aView, ViewGroup aViewGroup) {
        ViewDataBinding binding;
        // With no row to reuse, a new binding is inflated, with the parent only supplying layout
        // params; otherwise the binding already attached to the recycled root is fetched.
        if (aView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), mItemLayoutId, aViewGroup, false);
        } else {
            binding = DataBindingUtil.getBinding(aView);
        }
        binding.setVariable(mBrId, mList.get(aPosition));
        return binding.getRoot();
    }
}
