/*
 * Shows a tappable list of strings, each row a checkbox, and lets the user toggle any number of
 * them. The selection is a set of row strings, shared by the item-click listener, which adds or
 * removes the tapped string, and the adapter, which checks a row when its string is in the set.
 * setDataList must be called before any tap, since the listener reads mList and the adapter it
 * creates. Rows match by value, so duplicate strings check and uncheck together.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.NoScrollListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 底部弹窗
 */

public class DialogBottomListChooserMulti extends LinearLayout {

    private static final String TAG = "DialogBottomListChooserMulti";

    private Context mContext;
    private ImageView ivLeft;
    private TextView tvCenter;
    private ImageView ivRight;
    private NoScrollListView nslvList;
    private MyAdapter mMyAdapter;

    private List<String> mList;
    /**
     * Held by reference. setCheckedValue swaps in the caller's set, later taps change that same
     * set, and getCheckedValue returns it live rather than as a snapshot.
     */
    private Set<String> mCheckedValue = new HashSet<>();

    public DialogBottomListChooserMulti(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogBottomListChooserMulti(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_list_chooser, this, true);

        ivLeft = findViewById(R.id.ivLeft);
        tvCenter = findViewById(R.id.tvCenter);
        ivRight = findViewById(R.id.ivRight);
        nslvList = findViewById(R.id.nslvList);


        nslvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes mList directly, because the adapter shows the same
                // list.
                String value = mList.get(i);
                Log.i(TAG, "value = " + value);

                // check or uncheck
                if (mCheckedValue.contains(value)) {
                    mCheckedValue.remove(value);
                } else {
                    mCheckedValue.add(value);

                }

                // Redraws the rows so each visible row re-reads the set.
                mMyAdapter.notifyDataSetChanged();
            }
        });
    }

    public DialogBottomListChooserMulti setCheckedValue(Set<String> checkedValue) {
        mCheckedValue = checkedValue;
        return this;
    }

    public Set<String> getCheckedValue() {
        return mCheckedValue;
    }

    /**
     * The first call creates and attaches the adapter, and later calls reuse it by swapping the
     * list and refreshing. mList here and the adapter's list are assigned together so positions
     * stay aligned.
     */
    public DialogBottomListChooserMulti setDataList(List<String> list) {
        mList = list;
        if (mMyAdapter != null) {
            mMyAdapter.setList(list);
        } else {
            mMyAdapter = new MyAdapter(list);
            nslvList.setAdapter(mMyAdapter);
        }
        return this;
    }

    public DialogBottomListChooserMulti setCenterText(CharSequence charSequence) {
        tvCenter.setText(charSequence);
        return this;
    }

    public DialogBottomListChooserMulti setLeftBtnOnClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public DialogBottomListChooserMulti setRightBtnOnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }


    /**
     * Inner class, so getView can read the outer mContext and selection set.
     */
    class MyAdapter extends BaseAdapter {

        private List<String> mList;

        public MyAdapter(List<String> list) {
            mList = list;
        }

        public void setList(List<String> list) {
            mList = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // A new row inflates the item layout and stores its holder in the tag. A recycled row
            // takes the holder back from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_bottom_list_chooser_item, viewGroup, false);
                holder = new ViewHolder();
                holder.cbId = (CheckBox) view.findViewById(R.id.cbId);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            String value = mList.get(i);

            // The icon is reapplied on every bind, for new and recycled rows alike.
            Tool.setDrawableRightIconSize(mContext, holder.cbId, R.drawable.selector_checkbox_round, R.dimen.x10, R.dimen.x10);
            holder.cbId.setText(value);
            // The checked state is set on every bind so a recycled row drops the state of the row
            // it last showed.
            holder.cbId.setChecked(mCheckedValue.contains(value));

            return view;
        }


        public class ViewHolder {
            CheckBox cbId;

            public ViewHolder() {
            }
        }
    }
}
