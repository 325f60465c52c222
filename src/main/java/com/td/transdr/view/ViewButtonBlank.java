/*
 * Inflates an empty-state layout with an icon, one message line and a clickable text button, and
 * fills the icon and message from XML attributes. Inflation runs before the findViewById lookups
 * so the children exist. The button does nothing until setButtonClickListener is called.
 */
package com.td.transdr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.Tool;

/**
 * 无数据的显示作用
 */
public class ViewButtonBlank extends RelativeLayout {

    private CharSequence message1;

    private ImageView ivIcon;
    private TextView tvMessage1;
    private TextView tvButton;

    public ViewButtonBlank(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public ViewButtonBlank(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_button_blank, this, true);

        Drawable iconDrawable = null;

        if (attrs != null) {
            // Reads by index in ButtonBlankView: 0 is the icon and 1 is the message. No attribute
            // here sets the button's text.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonBlankView);
            message1 = a.getText(1);

            iconDrawable = a.getDrawable(0);
            a.recycle();
        }

        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvMessage1 = (TextView) findViewById(R.id.tvMessage1);
        tvButton = (TextView) findViewById(R.id.tvButton);

        if (iconDrawable != null) {
            ivIcon.setImageDrawable(iconDrawable);
        }
        setMessage1(message1);
    }


    /**
     * Hides the message line with GONE when it is empty instead of clearing it, and returns this
     * for chaining.
     */
    public ViewButtonBlank setMessage1(CharSequence message) {
        if (Tool.isEmpty(message)) {
            tvMessage1.setVisibility(GONE);
        } else {
            tvMessage1.setText(message);
            tvMessage1.setVisibility(VISIBLE);
        }
        return this;
    }


    /**
     * The listener is attached to the button TextView, not to the whole view.
     */
    public ViewButtonBlank setButtonClickListener(View.OnClickListener listener) {
        tvButton.setOnClickListener(listener);
        return this;
    }

}
