/*
 * Shows the images of one album bucket as a grid and returns the tapped image as the result. The
 * bucket arrives serialized as "imageBucket", and its id is used to ask AlbumHelper for its
 * ImageItems. onNewIntent repeats this so a reused instance can switch to another bucket. An empty
 * bucket shows a toast and finishes without a result. A tap on a file that exists and is non-empty
 * sets RESULT_OK with the item under "imageItem", which AlbumActivity forwards to its own caller.
 */
package com.td.transdr.activity.album;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ActivityRecyclerViewBinding;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.GridItemDecoration;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.tools.album.AlbumHelper;
import com.td.transdr.tools.album.ImageBucket;
import com.td.transdr.tools.album.ImageItem;

import java.io.File;
import java.util.List;

public class PicListActivity extends BasicActivity {

    private static final String TAG = "PicListActivity";
    private ActivityRecyclerViewBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private ImageBucket mImageBucket;
    /**
     * The same list goes to the adapter, so click positions index straight into it.
     */
    private List<ImageItem> mImageItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        getIntentArgs(getIntent());
    }

    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mImageBucket = (ImageBucket) intent.getSerializableExtra("imageBucket");
            // The images are looked up by bucket id on the calling thread. A null or empty answer
            // is handled in showData.
            mImageItems = AlbumHelper.getInstance(this).getImageListByBucket(mImageBucket.getImageBucketId());
            initViewAndData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    private void initViewAndData() {
        mBinding.ctTitle.setCenterText(mImageBucket.getBucketName()).setLeftImg(R.mipmap.ic_back)
                .setLeftClickListener(v -> goBack());
        mBinding.srlRefresh.setEnabled(false);
        showData();
    }

    private void showData() {
        // A null or empty list counts as no pictures: the screen closes with no result, and
        // AlbumActivity stays open.
        if (mImageItems == null || mImageItems.size() <= 0) {
            showToast(getString(R.string.no_available_pictures));
            goBack();
        } else {
            mRecyclerViewAdapter = new RecyclerViewAdapter<>(this, mImageItems, R.layout.layout_pic_item
                    , 36, 48, "VIEW_GRID", Common.mPic.spanCount, Common.mPic.itemWH);
            //发送点击事件，databinding处理
            mRecyclerViewAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int position) {
                    // The file is checked at tap time because it may have been deleted or emptied
                    // since the list was queried.
                    File file = new File(mImageItems.get(position).getImagePath());
                    if (file.exists() && file.length() > 0) {//图片不存在或大小为0则提示
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imageItem", mImageItems.get(position));
                        intent.putExtras(bundle);
                        // The item is sent back as a serialized ImageItem, the form AlbumActivity
                        // reads back.
                        setResult(RESULT_OK, intent);
                        goBack();
                    } else {
                        showToast(getString(R.string.file_is_not_exist));
                    }
                }
                @Override
                public void onLongItemClick(ViewDataBinding binding, int position) {

                }
            });
            mBinding.setRecyclerViewAdapter(mRecyclerViewAdapter);
            //间隔处理
            if (mBinding.rvList.getItemDecorationCount() == 0) {
                mBinding.rvList.addItemDecoration(new GridItemDecoration(Common.mPic.spanCount, Common.mPic.itemSpacing
                        , true));
            }
        }
    }

    private void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
