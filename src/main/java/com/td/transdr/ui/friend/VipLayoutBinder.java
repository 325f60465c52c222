/*
 * A no-argument Kotlin function used by FriendListActivity. Key 0 goes back and returns Unit, and
 * any other key inflates the VIP recycler-view layout and returns a VipBinding. The binding is
 * assembled from five required children found in a fixed order, one of them an included layout
 * wrapped in its own LoadingListBinding. The first child that is missing aborts the build with a
 * NullPointerException carrying its resource name.
 */
package com.td.transdr.ui.friend;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.LoadingListBinding;
import binding.VipBinding;

import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

import app.resources.Ids;
import app.resources.Layouts;

public final class VipLayoutBinder extends Lambda implements Function0 {

    /**
     * 0 selects the back action; every other value inflates and binds the layout.
     */
    public final int key;
    public final FriendListActivity activity;

    public VipLayoutBinder(FriendListActivity activity, int key) {

        super(0);
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        switch (key) {
            case 0: {
                FriendListActivity activity = this.activity;
                activity.onBackClick();
                return Unit.INSTANCE;
            }
            default: {
                // Inflated with no parent and not attached; the root is cast to LinearLayoutCompat
                // when the binding is built, so the layout's root must be of that type.
                View view = this.activity.getLayoutInflater().inflate(Layouts.activity_vip_recyclerview, null, false);
                // id is updated before each lookup, so a missing actvUpgrade, for example, throws
                // with the resource name of Ids.actvUpgrade rather than that of actvMsg.
                int id = Ids.actvMsg;

                AppCompatTextView actvMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                if (actvMsg != null) {
                    id = Ids.actvUpgrade;
                    AppCompatTextView actvUpgrade = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (actvUpgrade != null) {
                        id = Ids.laiTitle;
                        LayoutActivityTitle laiTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(view, id);
                        if (laiTitle != null) {
                            id = Ids.layoutId;
                            // The included layout is fetched as a plain View and bound separately,
                            // so anything LoadingListBinding.bind throws is raised before
                            // llcUpgrade is looked up.
                            View layoutId = (View) ViewBindings.findChildViewById(view, id);
                            if (layoutId != null) {
                                LoadingListBinding loadingListBinding = LoadingListBinding.bind(layoutId);
                                id = Ids.llcUpgrade;
                                LinearLayoutCompat llcUpgrade = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                if (llcUpgrade != null) {
                                    // All children were found; the nested LoadingListBinding is
                                    // passed in place of the raw included view.
                                    return new VipBinding((LinearLayoutCompat) view, actvMsg, actvUpgrade, laiTitle, loadingListBinding, llcUpgrade);
                                }

                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                            }

                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }
}
