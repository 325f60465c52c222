/*
 * Builds a centered menu whose rows come from an AbsListAdapter over a list of T, plus a separate
 * cancel view. setData builds and attaches the adapter. The two listener setters forward to the
 * list's item clicks and to the cancel view, and each returns this for chaining.
 */
package com.td.transdr.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.abslist.AbsListAdapter;
import com.td.transdr.view.NoScrollListView;

import java.util.List;

/**
 * 中间菜单弹窗
 */

public class DialogCenterMenu<T extends BaseModel> extends LinearLayout {

    private NoScrollListView nslvMenu;
    private TextView tvCancel;
    private AbsListAdapter<T> mAbsListAdapter;

    public DialogCenterMenu(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogCenterMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // attrs is not read. The lookups must follow inflation, since the ids live in the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.dialog_center_menu, this, true);

        nslvMenu = (NoScrollListView) findViewById(R.id.nslvMenu);
        tvCancel = (TextView) findViewById(R.id.tvCancel);

    }

    /**
     * nslvMenu使用
     */
    public DialogCenterMenu setData(Activity activity, List<T> mDataList, int mResourceId, int mViewId) {
        // Each call builds a fresh adapter that replaces the previous one. The resource and view
        // ids are passed straight through to AbsListAdapter.
        mAbsListAdapter = new AbsListAdapter<>(activity, mDataList, mResourceId, mViewId);
        nslvMenu.setAdapter(mAbsListAdapter);
        return this;
    }

    /**
     * Positions given to the listener index the list passed to setData.
     */
    public DialogCenterMenu setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        nslvMenu.setOnItemClickListener(listener);
        return this;
    }

    public DialogCenterMenu setOnCancelClickListener(OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
        return this;
    }
}
