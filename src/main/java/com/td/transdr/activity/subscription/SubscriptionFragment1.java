/*
 * Supplies the first page of the header carousel on the subscription list screen; it only inflates
 * a data-bound layout and keeps the binding.
 */
package com.td.transdr.activity.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.databinding.SubscriptionFragment1Binding;

public class SubscriptionFragment1 extends BasicFragment {
    private SubscriptionFragment1Binding mBinding;

    public SubscriptionFragment1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_top1, container, false);
        return mBinding.getRoot();
    }

}
