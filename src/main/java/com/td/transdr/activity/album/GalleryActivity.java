/*
 * Pages full-screen through a list of Attachment images. When opened from MineFragment, it also
 * lets the user make the shown image their main face photo. The list, the starting index and an
 * origin tag come from the intent. mCurIndex follows the visible page and drives the "n/total"
 * counter, the pending label and the set-main-face button. An image counts as the main face when
 * its file path equals mCurFacPhoto. That value starts from the logged-in user's head photo paths
 * and changes once the server confirms a change. On leaving after a confirmed change,
 * MessageHandleService's handler gets empty message 2.
 */
package com.td.transdr.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.main.MineFragment;
import com.td.transdr.databinding.GalleryActivityBinding;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter;

import java.util.ArrayList;

public class GalleryActivity extends BasicActivity
        implements ViewPager.OnPageChangeListener {

    private GalleryActivityBinding mBinding;
    private ArrayList<Attachment> mAttachmentList;
    private String mFrom;
    /**
     * Zero-based page index; the counter shows it plus one.
     */
    private int mCurIndex = 0;
    private String mCurFacPhoto;
    /**
     * Set only after the server confirms a change, and read in goBack to decide whether to notify
     * the service.
     */
    private boolean mFacePhotoChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        getIntentArgs(getIntent());
    }

    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mAttachmentList = (ArrayList<Attachment>) intent.getSerializableExtra("attachmentList");
            // Passing mCurIndex as the default keeps 0 when the extra is absent.
            mCurIndex = intent.getIntExtra("curIndex", mCurIndex);
            mFrom = intent.getStringExtra("from");
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter<Attachment>(mAttachmentList
                    , R.layout.layout_gallery_item, 3);
            mBinding.setMyPagerViewAdapter(myViewPagerAdapter);
            //如果是拍摄者个人中心则显示 待审核
            if (MineFragment.class.getSimpleName().equals(mFrom) && mAttachmentList.get(mCurIndex).isWhetherPending()) {
                mBinding.tvPending.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPending.setVisibility(View.GONE);
            }
        }
        mBinding.setGalleryActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(v -> goBack());
        //初始化当前主脸图片：ApHeadPhotoPath，修改后：modifyHeadPhoto
        mCurFacPhoto = Tool.isEmpty(MyApplication.mUser.getModifyHeadPhotoPath())
                ? MyApplication.mUser.getApHeadPhotoPath()
                : MyApplication.mUser.getModifyHeadPhotoPath();
        mBinding.vpGallery.setOnPageChangeListener(this);
    }

    /**
     * 设置主脸按钮
     * @param view
     */
    public void setFacePhotoClick(View view) {
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60000, null);
        // The attachment is captured at tap time. A swipe before the server replies therefore
        // cannot change which file onSuccess records as the main face.
        Attachment attachment = mAttachmentList.get(mCurIndex);
        UserManager userManager = new UserManager();
        userManager.changeFacePhoto(attachment.getId(), new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String successMessage) {
                super.onSuccess(successMessage);
                cancelDialogCircularProgress();//取消对话框
                // Updating mCurFacPhoto makes onPageSelected hide the button again when the user
                // swipes back to this image.
                mCurFacPhoto = attachment.getFilePath();
                mBinding.tvSetMainFace.setVisibility(View.GONE);
                showToast(successMessage);
                mFacePhotoChanged = true;
            }

            @Override
            public void onFailure(int failureCode, String failureMessage) {
                super.onFailure(failureCode, failureMessage);
                cancelDialogCircularProgress();//取消对话框
                showToast(failureMessage);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change and re-applies mCurIndex, which onPageSelected keeps current,
        // so the pager stays on the page being viewed. For example, index 2 of 5 images shows
        // "3/5".
        mBinding.vpGallery.setCurrentItem(mCurIndex);
        mBinding.tvIndex.setText((mCurIndex+1) + "/" + mAttachmentList.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mAttachmentList != null) {
            mCurIndex = position;
            mBinding.tvIndex.setText((mCurIndex+1) + "/" + mAttachmentList.size());
            //如果是拍摄者个人中心则显示 待审核
            if (MineFragment.class.getSimpleName().equals(mFrom)) {
                Attachment attachment = mAttachmentList.get(position);
                //当前图片不是主脸则显示设置主脸按钮
                if (!attachment.getFilePath().equals(mCurFacPhoto)) {
                    mBinding.tvSetMainFace.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSetMainFace.setVisibility(View.GONE);
                }
                //图片审核状态为pending则显示审核中
                if (attachment.isWhetherPending()) {
                    mBinding.tvPending.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvPending.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void goBack() {
        finish();
        // The service is notified only when a face change succeeded during this visit.
        if (mFacePhotoChanged) {
            MessageHandleService.mInstance.getHandler().sendEmptyMessage(2);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
