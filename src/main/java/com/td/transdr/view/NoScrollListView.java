/*
 * ListView that always measures itself tall enough to show every row, instead of scrolling within
 * a height its parent limits.
 */
package com.td.transdr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 用AT_MOST和一个很大的高度重新测量，使ListView展开显示全部条目
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30-bit size field.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
