/*
 * Supplies the second page of the header carousel on the subscription list screen; like the first
 * page, it only inflates a data-bound layout and keeps its binding.
 */
package com.td.transdr.activity.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.databinding.SubscriptionFragment2Binding;

public class SubscriptionFragment2 extends BasicFragment {
    private SubscriptionFragment2Binding mBinding;

    public SubscriptionFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container; attaching it here too would give the view a parent early.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_top2, container, false);
        return mBinding.getRoot();
    }

}
