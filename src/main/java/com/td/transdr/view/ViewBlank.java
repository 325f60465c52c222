/*
 * Inflates an empty-state layout with an icon and two message lines, and fills them from XML
 * attributes or from later setter calls. Both constructors go through initFromAttributes, which
 * inflates before it looks up the child views. The setters then show or hide each line, so a
 * missing message takes no space.
 */
package com.td.transdr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.Tool;

/**
 * 无数据的显示作用
 */
public class ViewBlank extends RelativeLayout {

    private CharSequence message1, message2;

    private ImageView ivIcon;
    private TextView tvMessage1, tvMessage2;

    public ViewBlank(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public ViewBlank(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_blank, this, true);

        Drawable iconDrawable = null;

        if (attrs != null) {
            // Attributes are read by index in BlankView: 0 is the icon, and 1 and 2 are the two
            // messages. The array is recycled once they are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlankView);
            message1 = a.getText(1);
            message2 = a.getText(2);

            iconDrawable = a.getDrawable(0);
            a.recycle();
        }

        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvMessage1 = (TextView) findViewById(R.id.tvMessage1);
        tvMessage2 = (TextView) findViewById(R.id.tvMessage2);


        // The icon is replaced only when one was given, so otherwise the layout's own image stays.
        if (iconDrawable != null) {
            ivIcon.setImageDrawable(iconDrawable);
        }
        setMessage1(message1);
        setMessage2(message2);
    }


    /**
     * An empty message sets the line to GONE instead of clearing its text. Returns this, so calls
     * chain, as in setMessage1(a).setMessage2(b).
     */
    public ViewBlank setMessage1(CharSequence message) {
        if (Tool.isEmpty(message)) {
            tvMessage1.setVisibility(GONE);
        } else {
            tvMessage1.setText(message);
            tvMessage1.setVisibility(VISIBLE);
        }
        return this;
    }

    public ViewBlank setMessage2(CharSequence message) {
        if (Tool.isEmpty(message)) {
            tvMessage2.setVisibility(GONE);
        } else {
            tvMessage2.setText(message);
            tvMessage2.setVisibility(VISIBLE);
        }
        return this;
    }

}
