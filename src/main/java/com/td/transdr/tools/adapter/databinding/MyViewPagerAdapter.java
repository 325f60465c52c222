/*
 * Pages a list in a ViewPager by inflating one data-binding layout per page and setting that
 * page's item into the binding variable whose id is given. Pages removed by destroyItem go into a
 * small pool, and instantiateItem takes them back out and rebinds them with DataBindingUtil.bind
 * instead of inflating again. getItemPosition always answers POSITION_NONE, so after setList calls
 * notifyDataSetChanged every page is destroyed and rebuilt from the new list.
 */
package com.td.transdr.tools.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.tools.adapter.abslist.MyBasicPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter<T> extends MyBasicPagerAdapter {

    private List<T> mList;
    private int mItemLayoutId;


    /**
     * Keeps at most four spare page views; acquire returns null when the pool is empty, which
     * sends instantiateItem down the inflate path.
     */
    private Pools.Pool<View> mPool = new Pools.SimplePool<>(4);
    private int mBrId;
    private View.OnClickListener mOnClickListener;

    public MyViewPagerAdapter(List<T> data, int itemLayoutId, int brId) {
        mList = data;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
    }

    public MyViewPagerAdapter(List<T> data, int itemLayoutId, int brId, View.OnClickListener onClickListener) {
        mList = data;
        mItemLayoutId = itemLayoutId;
        mBrId = brId;
        mOnClickListener = onClickListener;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public int getListSize() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size() ;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding;
        // Reuse a pooled page view when available
        View view = mPool.acquire();

        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            binding = DataBindingUtil.inflate(inflater, mItemLayoutId, container, false);
            view = binding.getRoot();
        }else{
            binding = DataBindingUtil.bind(view);
        }
        // position indexes mList directly; with a null list getCount is zero.
        binding.setVariable(mBrId, mList.get(position));
        container.addView(view);

        if (mOnClickListener != null) {
            // The same listener is attached to every page, so it must tell pages apart by the
            // clicked view.
            view.setOnClickListener(mOnClickListener);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the page view itself as the key object, which is why this cast
        // holds and why isViewFromObject compares by identity.
        View view = (View ) object;
        container.removeView(view);
        mPool.release(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
