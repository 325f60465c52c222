/*
 * Shows the device's photo albums as a grid and hands one picked image back to whatever started
 * this screen. The bucket list is loaded once from AlbumHelper and bound to a grid
 * RecyclerViewAdapter. A tap opens PicListActivity for that bucket with request code 1. When that
 * screen returns RESULT_OK, the chosen ImageItem is copied into this activity's own result and the
 * activity finishes, so the caller gets a single result for the two-screen pick.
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
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.GridItemDecoration;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.tools.album.AlbumHelper;
import com.td.transdr.tools.album.ImageBucket;
import com.td.transdr.tools.album.ImageItem;

import java.util.List;

public class AlbumActivity extends BasicActivity {

    private static final String TAG = "AlbumActivity";

    private ActivityRecyclerViewBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * The same list is handed to the adapter, so an adapter position indexes straight into it in
     * the click handler.
     */
    private List<ImageBucket> mImageBuckets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mBinding.ctTitle.setCenterText(getString(R.string.select_picture)).setLeftImg(R.mipmap.ic_back)
        .setLeftClickListener(v -> goBack());
        // Pull-to-refresh is switched off because the bucket list is read only once, in
        // initViewAndData.
        mBinding.srlRefresh.setEnabled(false);
        // The buckets are read on the calling thread before showData builds the grid.
        mImageBuckets = AlbumHelper.getInstance(this).getImageBucket10();
        showData();
    }

    private void showData() {
        // Column count and cell size come from Common.mAlbum. The decoration added below uses the
        // same span count, so its spacing matches the columns.
        mRecyclerViewAdapter = new RecyclerViewAdapter<>(this, mImageBuckets, R.layout.layout_album_item
                , 35, 2, "VIEW_GRID", Common.mAlbum.spanCount, Common.mAlbum.itemWH);
        //发送点击事件，databinding处理
        mRecyclerViewAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
            @Override
            public void onItemClick(ViewDataBinding binding, int position) {
                Log.i(TAG, "相册点击："+mImageBuckets.get(position).getBucketName());
                Intent intent = new Intent(AlbumActivity.this, PicListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imageBucket", mImageBuckets.get(position));
                intent.putExtras(bundle);
                // Request code 1 must match the check in onActivityResult, or the picked image is
                // never forwarded.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onLongItemClick(ViewDataBinding binding, int position) {

            }
        });
        mBinding.setRecyclerViewAdapter(mRecyclerViewAdapter);
        //间隔处理
        mBinding.rvList.addItemDecoration(new GridItemDecoration(Common.mAlbum.spanCount, Common.mAlbum.itemSpacing,
                true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, such as pressing back in PicListActivity, fails this test and leaves
        // the album grid open for another choice.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //传递图片信息
            ImageItem imageItem = (ImageItem) data.getSerializableExtra("imageItem");
            Intent in = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("imageItem", imageItem);
            in.putExtras(bundle);
            // The result is set before finishing so that it reaches the caller.
            setResult(RESULT_OK, in);
            goBack();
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
