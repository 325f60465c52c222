/*
 * Shows the signed-in user's own album in a grid and lets them add photos by camera or album pick
 * and delete photos. onCreate copies the user's photo list into mPhotoList, and every later change
 * goes through showData, which rebuilds the grid from that list. A picked or captured picture is
 * first sent to CropActivity (request 3). The returned path is uploaded once this window regains
 * focus, and each upload or delete that succeeds sets mModified. goBack reads mModified when the
 * screen closes.
 */
package com.td.transdr.activity.account.editor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.album.AlbumActivity;
import com.td.transdr.activity.album.CropActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ActivityRecyclerViewPhotoBinding;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.AttachmentManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.GridItemDecoration;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.tools.album.ImageItem;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.td.transdr.view.dialog.DialogBottomMenu;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑我的相册
 */
public class EditMyPhotoActivity extends BasicActivity {
    private static final String TAG = EditMyPhotoActivity.class.getSimpleName();
    private ActivityRecyclerViewPhotoBinding mBinding;
    /**
     * Working copy of the album; it may also hold one trailing Attachment with an empty id that
     * acts as the add tile, which showData strips and re-adds on every call.
     */
    List<Attachment> mPhotoList = new ArrayList<>();//相册列表
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * True while in edit mode: items are flagged editable and no add tile is shown.
     */
    private boolean mEdit = false;
    //存储的文件名
    private String mPhotoFileName;
    //存储的文件夹路径(末尾自带"/")
    private String mPhotoParentPath;
    //当前截取的图片路径
    private String mCurCroppedPicPath;
    //相机拍照输出的Uri
    private Uri mCameraUrl = null;
    /**
     * Set only after a successful upload or delete; goBack uses it to decide whether to send a
     * refresh message.
     */
    boolean mModified = false;// 图片是否被修改了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view_photo);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));//全透明状态栏
        MyApplication.mInstance.addActivity(this);
        // Copies element by element, so adding to or removing from mPhotoList leaves the user's
        // own list unchanged, though the Attachment objects are shared.
        for (int i = 0; i < MyApplication.mUser.getPhotoList().size(); i++) {
            mPhotoList.add(MyApplication.mUser.getPhotoList().get(i));
        }
        initViewAndData();
    }

    /**
     * 初始化视图和数据
     */
    private void initViewAndData() {
        mBinding.ctTitle.setLeftImg(R.mipmap.ic_back)
                .setCenterText(getString(R.string.photos))
                .setLeftClickListener(v -> goBack());
        // Pull-to-refresh is turned off; the list only changes through uploads and deletes.
        mBinding.srlRefresh.setEnabled(false);
        showData();
    }

    /**
     * 显示数据
     */
    final void showData() {
        // 删除不满足条件的对象
        for (int i = 0; i < mPhotoList.size(); ) {
            // The index advances only when nothing is removed, because remove shifts later items
            // down; e.g. [A, B, add-tile] becomes [A, B] with both flagged with the current mEdit.
            if (Tool.isEmpty(mPhotoList.get(i).getId())) {
                mPhotoList.remove(i);
            } else {
                mPhotoList.get(i).setEdit(mEdit);
                i++;
            }
        }

        // With no real photos, edit mode is forced off and the right title text is cleared.
        if (Tool.isEmpty(mPhotoList)) {
            mEdit = false;
            mBinding.ctTitle.setRightText("");
        } else {
            if (mEdit) {
                mBinding.ctTitle.setRightText(getString(R.string.save));
            } else {
                mBinding.ctTitle.setRightText(getString(R.string.edit_capitalize));
            }
            // Toggling re-runs showData, which reflags every item and adds or drops the add tile
            // to match the new mode.
            mBinding.ctTitle.setRightClickListener(v -> {
                mEdit = !mEdit;
                showData();
            });
        }

        // The add tile appears only in view mode and below 12 real photos: 11 photos give 12
        // tiles, 12 photos give no add tile.
        if (!mEdit && mPhotoList.size() < 12) {
            mPhotoList.add(new Attachment());
        }

        // The adapter and grid decoration are created on the first call only, so spacing is not
        // added twice; later calls pass the same list to setData.
        if (mRecyclerViewAdapter == null) {
            mRecyclerViewAdapter = new RecyclerViewAdapter<>(this, mPhotoList, R.layout.layout_pic_item_editable,
                    3, 6, "VIEW_GRID", Common.mEditable.spanCount,
                    Common.mEditable.itemWH);
            mBinding.setRecyclerViewAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int position) {
                    // Only the add tile (empty id) opens the picture menu; taps on real photos do
                    // nothing here.
                    if (Tool.isEmpty(mPhotoList.get(position).getId())) {
                        getPictureClick();
                    }
                }

                @Override
                public void onLongItemClick(ViewDataBinding binding, int position) {
                }
            });
            // 添加分割线
            mBinding.rvList.addItemDecoration(new GridItemDecoration(Common.mEditable.spanCount,
                    Common.mEditable.itemSpacing, true));
        } else {
            mRecyclerViewAdapter.setData(mPhotoList);
        }
    }

    /**
     * 获取图片
     */
    public void getPictureClick() {
        DialogBottomMenu dialogBottomMenu = new DialogBottomMenu(this);
        dialogBottomMenu
                .setTitleText(getString(R.string.get_photo_dialog_title))
                /* 拍照 */
                .setTakePhotoBtnOnClickListener(v -> {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app can handle the capture intent, the button does nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        String[] permissions = new String[]{Manifest.permission.CAMERA
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE};
                        // Camera plus both storage permissions must already be granted to go
                        // straight to the camera; otherwise an explanation dialog asks first, and
                        // its OK button requests them, passing the helper the name "takePhoto"
                        // with arguments (intent, 2), which must stay in step with takePhoto's
                        // name and parameters.
                        if (AndPermission.hasPermissions(this, permissions)) {
                            takePhoto(intent, 2);
                        } else {
                            showCenterDialogAlert(new DialogAlert(EditMyPhotoActivity.this)
                                            .setTitle(getString(R.string.camera_access))
                                            .setDescribe(getString(R.string.camera_access_describe))
                                            .setOkBtnOnClickListener(v1 -> {
                                                cancelDialogAlert();
                                                new PermissionRequestHelper().applyMultiPermission(EditMyPhotoActivity.this,
                                                        EditMyPhotoActivity.this, "takePhoto", new Object[]{intent, 2},
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA);
                                            })
                                    , false, false);
                        }
                    }
                })
                /* 从相册中获取 */
                .setPhotoLibraryBtnOnClickListener(v -> {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (AndPermission.hasPermissions(this, permissions)) {
                        openAlbum();
                    } else {
                        // Any dialog already open is dismissed before the storage-permission
                        // explanation is shown; the helper gets the name "openAlbum" with no
                        // arguments.
                        cancelDialogAlert();
                        showCenterDialogAlert(new DialogAlert(EditMyPhotoActivity.this)
                                        .setTitle(getString(R.string.photo_access))
                                        .setDescribe(getString(R.string.photo_access_describe))
                                        .setOkBtnOnClickListener(v1 -> {
                                            cancelDialogAlert();
                                            new PermissionRequestHelper().applyMultiPermission(EditMyPhotoActivity.this,
                                                    EditMyPhotoActivity.this, "openAlbum", null,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                                        })
                                , false, false);
                    }
                })
                /* 取消 */
                .setCancelBtnOnClickListener(v -> cancelDialogAlert());
        showBottomMenuDialogAlert(dialogBottomMenu, true, true);
    }

    /**
     * 调用相机拍照
     * @param takePhotoInt 拍照的Intent
     * @param requestCode  请求码
     */
    public void takePhoto(Intent takePhotoInt, Integer requestCode) {
        cancelDialogAlert();
        // createImageUri also stores mPhotoParentPath and mPhotoFileName, which takePhotoFinished
        // later uses to find the captured file; a null Uri (storage not mounted) means the camera
        // is not started.
        Uri destinationUri = createImageUri();
        mCameraUrl = destinationUri;
        if (destinationUri != null) {
            takePhotoInt.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            // Lets the camera app write into the content Uri given as EXTRA_OUTPUT.
            takePhotoInt.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(takePhotoInt, requestCode);
        }
    }

    /**
     * @return 目标的Uri地址
     */
    private Uri getDestinationUri() {
        //获取文件名
        mPhotoFileName = String.format("winetalk_%s.jpg", System.currentTimeMillis());
        //获取文件的目录,末尾自带"/"
        mPhotoParentPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
        // Used below Android N, where a plain file Uri named with the current time in milliseconds
        // can still be given to the camera.
        return Uri.fromFile(new File(mPhotoParentPath, mPhotoFileName));
    }

    /**
     * 创建保存拍照图片的Uri，外部存储不可用时返回null
     *
     * @return 目标的Uri地址
     */
    private Uri createImageUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // From Android N, file Uris cannot be passed to other apps, so a FileProvider content
            // Uri is built; its authority string must match the provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //获取文件的目录
                mPhotoParentPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
                //获取文件名
                mPhotoFileName = Tool.getRandom() + ".jpg";
                return FileProvider.getUriForFile(getApplicationContext(), "com.td.transdr.FileProvider"
                        , new File(mPhotoParentPath + mPhotoFileName));

            } else {
                return getDestinationUri();
            }
        } else {
            return null;
        }
    }

    /**
     * 从相册中获取
     */
    public void openAlbum() {
        cancelDialogAlert();
        Intent intent = new Intent(EditMyPhotoActivity.this, AlbumActivity.class);
        // Request code 1; onActivityResult sends the chosen image on to cropping.
        startActivityForResult(intent, 1);
    }

    /**
     * 拍照返回
     */
    private void takePhotoFinished() {
        Intent intent = new Intent(EditMyPhotoActivity.this, CropActivity.class);
        // The path is rebuilt from the two fields saved when the capture Uri was created, so they
        // must not change between capture and return.
        intent.putExtra("originalPicPath", mPhotoParentPath + mPhotoFileName);
        startActivityForResult(intent, 3);
    }

    /**
     * 上传照片
     * @param photoFile 照片文件
     */
    private void uploadPhoto(File photoFile) {
        // Shows a progress dialog with a 60-second timeout and its timeout message.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later),
                60000L, null);
        // addPhoto is started on a new thread; on success the returned attachment is appended and
        // showData rebuilds the grid.
        new Thread(() -> new AttachmentManager().addPhoto(photoFile, new ManagerCallBack<Attachment>() {
            @Override
            public void onSuccess(Attachment attachment) {
                super.onSuccess(attachment);
                // The new item lands after the old add tile; showData removes that tile and
                // re-adds one at the end if there are still fewer than 12 photos.
                mPhotoList.add(attachment);
                showData();
                cancelDialogCircularProgress();
                mModified = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                cancelDialogCircularProgress();
                showToast(msg);
            }
        })).start();
    }

    /**
     * 删除照片
     * @param photo 被删除的照片
     */
    private void deletePhoto(final Attachment photo) {
        // Deletion uses a 30-second timeout and, unlike upload, calls the manager directly on the
        // calling thread.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later),
                30000L, null);
        new AttachmentManager().deleteAttachment(photo, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                cancelDialogCircularProgress();
                // Removes only the first entry whose id matches the deleted photo.
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (photo.getId().equals(mPhotoList.get(i).getId())) {
                        mPhotoList.remove(i);
                        break;
                    }
                }
                showData();
                mModified = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                cancelDialogCircularProgress();
                showToast(msg);
            }
        });
    }

    /**
     * 是否显示待审核标记
     * @param photo 相册Item
     * @return 是否显示
     */
    @Override
    public boolean showPending(Attachment photo) {
        // The add tile never shows the pending mark, because its id is empty.
        return !Tool.isEmpty(photo.getId()) && photo.isWhetherPending();
    }

    @Override
    public void itemClick1(View v) {
        // The clicked view's tag holds the attachment id; photo stays null if no entry matches.
        String photoAid = v.getTag().toString();
        Attachment photo = null;
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (photoAid.equals(mPhotoList.get(i).getId())) {
                photo = mPhotoList.get(i);
                break;
            }
        }
        deletePhoto(photo);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "onWindowFocusChanged");
        if (hasFocus) {
            // The upload waits until the crop screen has closed and this window has focus again.
            // Clearing the path before uploading means a later focus change cannot upload the same
            // file twice.
            if (!Tool.isEmpty(mCurCroppedPicPath)) {
                // 获得焦点后再上传裁剪好的照片
                File file = new File(mCurCroppedPicPath);
                mCurCroppedPicPath = null;
                uploadPhoto(file);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so mCurCroppedPicPath keeps its value in that case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Album result: the stale cropped path is cleared, and the chosen ImageItem's path
                // is sent to CropActivity with request code 3.
                case 1:
                    mCurCroppedPicPath = null;
                    ImageItem item = (ImageItem) data.getSerializableExtra("imageItem");
                    Intent intent = new Intent(EditMyPhotoActivity.this, CropActivity.class);
                    intent.putExtra("originalPicPath", item.getImagePath());
                    startActivityForResult(intent, 3);
                    break;
                // Camera result: the photo was written to the saved path, which is now cropped.
                case 2:
                    mCurCroppedPicPath = null;
                    takePhotoFinished();
                    break;
                case 3:
                    // Only records the path; onWindowFocusChanged starts the upload.
                    mCurCroppedPicPath = data.getStringExtra("croppedPicPath");
                    break;
            }
        }
    }

    /**
     * 返回
     */
    private void goBack() {
        finish();
        // The screen finishes either way; message 2 goes to the service handler only when an
        // upload or delete succeeded.
        if (mModified) {
            MessageHandleService.mInstance.getHandler().sendEmptyMessage(2);
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through goBack so the change message is still sent.
        this.goBack();
    }

}
