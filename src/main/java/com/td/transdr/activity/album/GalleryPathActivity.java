/*
 * Pages full-screen through a list of image paths passed as "pathList". It opens at "curIndex" and
 * keeps an "n/total" counter in step with the visible page. The intent is read once in onCreate,
 * and the pager adapter is built from the list there. Back and the title's left button both just
 * finish the screen.
 */
package com.td.transdr.activity.album;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.GalleryPathActivityBinding;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter;

import java.util.ArrayList;

public class GalleryPathActivity extends BasicActivity
        implements ViewPager.OnPageChangeListener {

    private GalleryPathActivityBinding mBinding;
    private ArrayList<String> mPathList;
    private String mFrom;
    /**
     * Zero-based index of the page shown; the counter displays it plus one.
     */
    private int mCurIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_path);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        getIntentArgs(getIntent());
    }

    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mPathList = (ArrayList<String>) intent.getSerializableExtra("pathList");
            // Keeps 0 when the caller passes no index.
            mCurIndex = intent.getIntExtra("curIndex", mCurIndex);
            mFrom = intent.getStringExtra("from");
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter<String>(mPathList
                    , R.layout.layout_gallery_path_item, 63);
            mBinding.setMyPagerViewAdapter(myViewPagerAdapter);
        }
        mBinding.setGalleryPathActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(v -> goBack());
        mBinding.vpGallery.setOnPageChangeListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change and restores the page held in mCurIndex. For example, index 0
        // with 4 paths shows "1/4".
        mBinding.vpGallery.setCurrentItem(mCurIndex);
        mBinding.tvIndex.setText((mCurIndex+1) + "/" + mPathList.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The null check keeps a page change from failing on size() when no list was passed.
        if (mPathList != null) {
            // Stored so that the next focus change re-selects this page instead of the starting
            // one.
            mCurIndex = position;
            mBinding.tvIndex.setText((mCurIndex+1) + "/" + mPathList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
