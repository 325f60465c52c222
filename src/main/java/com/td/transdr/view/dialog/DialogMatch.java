/*
 * Match panel built from dialog_match. Construction inflates the layout and caches two buttons and
 * two photo views. The button setters attach listeners, and setPhotos loads both users' pictures
 * through Glide as round thumbnails. Every setter returns this so calls can be chained.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.GlideApp;
import com.td.transdr.tools.Tool;

/**
 * 匹配
 * Describe:本类可以公用（自定义类）
 * 布局类：dialog_match
 */

public class DialogMatch extends RelativeLayout {
    /**
     * Kept for the Glide requests in setPhotos.
     */
    private Context mContext;
    private TextView tvStartConversation, tvLater;
    private ImageView ivFriendPhoto, ivMyPhoto;
    public DialogMatch(Context context) {
        super(context);
        initFromAttributes(context,null);
    }

    public DialogMatch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context,attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.dialog_match,this,true);
        tvStartConversation = findViewById(R.id.tvStartConversation);
        tvLater = findViewById(R.id.tvLater);
        ivFriendPhoto = findViewById(R.id.ivFriendPhoto);
        ivMyPhoto = findViewById(R.id.ivMyPhoto);
    }

    public DialogMatch setStartConversationBtnOnClickListener(OnClickListener onClickListener){
        tvStartConversation.setOnClickListener(onClickListener);
        return this;
    }
    public DialogMatch setLaterBtnOnClickListener(OnClickListener onClickListener){
        tvLater.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Each image string must be non-null, since the StringBuffer constructor throws on null. When
     * the string has a file suffix, a thumbnail tag is appended. With a suffix of jpg, a string
     * ending in photo.jpg becomes photo.jpg!t followed by Common.mFaceScale and .jpg. Without a
     * suffix, the string is loaded unchanged.
     */
    public DialogMatch setPhotos(String myImage, String friendImage){
        StringBuffer sb = new StringBuffer(myImage);
        String fileSuffix = Tool.getFileSuffix(myImage);
        if (!Tool.isEmpty(fileSuffix)){
            String suffix = new StringBuffer(".").append(fileSuffix).toString();
            sb.append("!t").append(Common.mFaceScale).append(suffix);
        }

        // The round default face shows while the image loads and if loading fails. centerCrop
        // fills the view before circleCrop cuts the circle.
        GlideApp.with(mContext)
                .load(sb.toString())
                .placeholder(R.mipmap.ic_default_face_round)
                .error(R.mipmap.ic_default_face_round)
                .centerCrop()
                .circleCrop()
                .into(ivMyPhoto);

        // Same thumbnail rule, applied to the friend's picture.
        StringBuffer sb2 = new StringBuffer(friendImage);
        String fileSuffix2 = Tool.getFileSuffix(friendImage);
        if (!Tool.isEmpty(fileSuffix2)){
            String suffix = new StringBuffer(".").append(fileSuffix2).toString();
            sb2.append("!t").append(Common.mFaceScale).append(suffix);
        }

        GlideApp.with(mContext)
                .load(sb2.toString())
                .placeholder(R.mipmap.ic_default_face_round)
                .error(R.mipmap.ic_default_face_round)
                .centerCrop()
                .circleCrop()
                .into(ivFriendPhoto);
        return this;
    }
}
