/*
 * Shows a tappable list of strings with a checkbox per row and keeps at most one choice. The
 * chosen value is a single string shared by the click listener, which sets or clears it, and the
 * adapter, which checks only the row equal to it. Tapping the checked row clears the choice, and
 * tapping another replaces it. setList must run before any tap, because the listener reads mList
 * and the adapter.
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
import com.td.transdr.tools.Tool;
import com.td.transdr.view.NoScrollListView;

import java.util.List;

/**
 * 底部弹窗
 */

public class DialogBottomListChooserSingle extends LinearLayout {

    private static final String TAG = "DialogBottomListChooserSingle";

    private Context mContext;
    private ImageView ivLeft;
    private TextView tvCenter;
    private ImageView ivRight;
    private NoScrollListView nslvList;
    private MyAdapter mMyAdapter;

    private List<String> mList;
    /**
     * The empty string means nothing is chosen, and getCheckedValue returns "" in that state.
     */
    private String mCheckedValue = "";

    public DialogBottomListChooserSingle(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogBottomListChooserSingle(Context context, AttributeSet attrs) {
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
                String value = mList.get(i);
                // For example, with "A" chosen, tapping "A" gives "" and tapping "B" gives "B".
                if (value.equals(mCheckedValue)) {
                    mCheckedValue = "";
                } else {
                    mCheckedValue = value;
                }

                mMyAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Used as given. A value not in the list leaves every row unchecked until the user taps one.
     */
    public DialogBottomListChooserSingle setCheckedValue(String checkedValue) {
        mCheckedValue = checkedValue;
        return this;
    }

    public String getCheckedValue() {
        return mCheckedValue;
    }

    /**
     * The first call creates and attaches the adapter, and later calls reuse it by swapping the
     * list and refreshing.
     */
    public DialogBottomListChooserSingle setList(List<String> list) {
        mList = list;
        if (mMyAdapter != null) {
            mMyAdapter.setList(list);
        } else {
            mMyAdapter = new MyAdapter(list);
            nslvList.setAdapter(mMyAdapter);
        }
        return this;
    }

    public DialogBottomListChooserSingle setCenterText(CharSequence charSequence) {
        tvCenter.setText(charSequence);
        return this;
    }

    public DialogBottomListChooserSingle setLeftBtnOnClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public DialogBottomListChooserSingle setRightBtnOnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }


    /**
     * Inner class, so getView can read the outer mContext and chosen value.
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // A new row inflates the item layout and stores its holder in the tag. A recycled row
            // reuses that holder.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_bottom_list_chooser_item, viewGroup, false);
                holder = new ViewHolder();
                holder.cbId = (CheckBox) view.findViewById(R.id.cbId);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();

            }
            String value = mList.get(i);

            // The icon is reapplied on every bind, recycled or new.
            Tool.setDrawableRightIconSize(mContext, holder.cbId, R.drawable.selector_checkbox_round, R.dimen.x10, R.dimen.x10);
            holder.cbId.setText(value);
            // Only an exact string match is checked, and the state is reset on every bind so
            // recycled rows don't keep stale checks.
            holder.cbId.setChecked(value.equals(mCheckedValue));

            return view;
        }


        public class ViewHolder {
            CheckBox cbId;

            public ViewHolder() {
            }
        }
    }
}
