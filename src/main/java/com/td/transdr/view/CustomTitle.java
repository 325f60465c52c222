/*
 * Title bar built from layout_activity_title with left, center and right texts and left and right
 * images. Texts and images can come from XML attributes at inflation and later from chainable
 * setters that return the view itself. The left and center setters only reveal their view when
 * given text, while the right text view is shown or hidden to match. Click listeners go separately
 * to the left container, the right text and each image.
 */
package com.td.transdr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.Tool;

public class CustomTitle extends LinearLayout {
    private FrameLayout flLeft;// 左侧view
    private TextView tvLeft;// 左侧描叙
    private TextView tvCenter;// 抬头
    private TextView tvRight;// 右侧按钮
    private ImageView ivLeft, ivRight;

    /**
     * The last texts passed to the setters, kept even when empty.
     */
    private CharSequence leftText, centerText, rightText;

    public CustomTitle(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    /**
     * Inflates into this view first so that findViewById below can reach the children. With null
     * attrs, as from the one-argument constructor, all texts and drawables stay null.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_activity_title, this, true);
        Drawable leftDrawable = null, rightDrawable = null;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitle);

            // 下标对应 R.styleable.CustomTitle 中的属性
            leftText = typedArray.getText(2);
            centerText = typedArray.getText(0);
            rightText = typedArray.getText(4);

            leftDrawable = typedArray.getDrawable(1);
            rightDrawable = typedArray.getDrawable(3);

            // Recycled at once because the needed values were already read out.
            typedArray.recycle();
        }

        flLeft = (FrameLayout) findViewById(R.id.flLeft);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvCenter = (TextView) findViewById(R.id.tvCenter);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivRight = (ImageView) findViewById(R.id.ivRight);

        // An image is made visible only when its drawable was given; otherwise the layout's own
        // visibility stands.
        if (leftDrawable != null) {
            ivLeft.setBackgroundDrawable(leftDrawable);
            ivLeft.setVisibility(View.VISIBLE);
        }

        // These run even with null texts, so the right text is hidden while the left and center
        // texts keep their layout visibility.
        setLeftText(leftText);
        setCenterText(centerText);
        setRightText(rightText);

        if (rightDrawable != null) {
            ivRight.setBackgroundDrawable(rightDrawable);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    /**
     * Makes the left image visible whatever its earlier state.
     */
    public CustomTitle setLeftImg(int resId) {
        ivLeft.setBackgroundResource(resId);
        ivLeft.setVisibility(VISIBLE);
        return this;
    }

    public CustomTitle setLeftText(CharSequence text) {
        leftText = text;
        // Empty text changes nothing on screen, so the old text and visibility remain.
        if (!Tool.isEmpty(text)) {
            tvLeft.setText(text);
            tvLeft.setVisibility(VISIBLE);
        }

        return this;
    }

    public CustomTitle setCenterText(CharSequence text) {
        centerText = text;
        if (!Tool.isEmpty(text)) {
            tvCenter.setText(text);
            tvCenter.setVisibility(VISIBLE);
        }

        return this;
    }

    public CustomTitle setRightText(CharSequence text) {
        rightText = text;

        // Unlike the left and center texts, the right text is always set, and empty text hides the
        // view.
        tvRight.setText(text);
        if (!Tool.isEmpty(text)) {
            tvRight.setVisibility(VISIBLE);
        } else {
            tvRight.setVisibility(GONE);
        }

        return this;
    }

    public CustomTitle setRightImg(int resId) {
        ivRight.setBackgroundResource(resId);
        ivRight.setVisibility(VISIBLE);
        return this;
    }

    public CustomTitle setLeftClickListener(OnClickListener listener) {
        flLeft.setOnClickListener(listener);
        return this;
    }

    public CustomTitle setRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    public CustomTitle setLeftImgClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public CustomTitle setRightImgClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }


    public TextView getRightView() {
        return tvRight;
    }
}
