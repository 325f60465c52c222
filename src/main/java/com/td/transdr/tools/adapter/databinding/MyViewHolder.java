/*
 * Holds one RecyclerView row plus its data-binding object; the adapters inflate the binding, then
 * store it here with the setter so later binds can reach it.
 */
package com.td.transdr.tools.adapter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private T mViewDataBinding;

    public MyViewHolder(View itemView) {
        super(itemView);
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public void setViewDataBinding(T viewDataBinding) {
        this.mViewDataBinding = viewDataBinding;
    }

}
