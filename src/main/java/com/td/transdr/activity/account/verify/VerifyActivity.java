/*
 * Lets the current user pick or take a verification photo and send it for review. A photo comes
 * either from the in-app album (request code 1) or from the system camera (request code 2). Each
 * photo has its rotation corrected and is converted to JPG on a worker thread, then shows as a
 * rounded preview. mPhotoPath is the shared state: while it is empty, tapping the photo area opens
 * the source menu and upload does nothing, and once it is set the remove button appears. Upload
 * compresses the file with Luban into the cache temp folder and sends it through
 * UserManager.verify(); on success the global user is marked pending and the app moves to
 * VerifyingActivity.
 */
package com.td.transdr.activity.account.verify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.td.transdr.R;
import com.td.transdr.activity.album.AlbumActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.VerifyActivityBinding;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.GlideApp;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.RoundedCornersTransformation;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.album.AlbumHelper;
import com.td.transdr.tools.album.ImageItem;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.td.transdr.view.dialog.DialogBottomMenu;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *
 * 上传验证照
 */

public class VerifyActivity extends BasicActivity {
    private final static String TAG = VerifyActivity.class.getSimpleName();

    private VerifyActivityBinding mBinding;

    /**
     * Camera output file name and folder, set by createImageUri() before the camera starts and
     * joined again by takePhotoFinished() after it returns, so they must not change in between.
     */
    private String mPhotoFileName;
    private String mPhotoParentPath;
    private String mPhotoPath;        //选中或拍摄的照片路径
    /**
     * Random .jpg name under the cache temp folder, built in onCreate().
     */
    private String mResultPicPath = "";

    /// 拍照输出的图片Uri
    private Uri mCameraUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify);
        mBinding.setVerifyActivity(this);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);

        /// 缓存目录下的临时图片路径
        mResultPicPath = this.getExternalCacheDir().getAbsolutePath() + "/temp/" + Tool.getRandom() + ".jpg";
        // Creates the temp folder up front; uploadClick() later points Luban's output at this same
        // folder.
        new File(this.getExternalCacheDir().getAbsolutePath() + "/temp/").mkdirs();

        initViewAndData();
    }

    private void initViewAndData(){
        mBinding.ctTitle.setLeftClickListener(view -> VerifyActivity.this.goBack());

        // The example image is two thirds of the screen width with a 461:320 shape, e.g. 1080 px
        // gives 720 wide and 720*320/461 = 499 tall after integer division.
        int width = Common.SCREEN_WIDTH*2/3;
        int height = width*320/461;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.acivVerifyExample.getLayoutParams();
        params.width = width;
        params.height = height;
        mBinding.acivVerifyExample.setLayoutParams(params);

        // The photo frame is a square two fifths of the screen width, e.g. 432 x 432 on a 1080 px
        // screen.
        int mWidth = Common.SCREEN_WIDTH*2/5;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.flPhotoContainer.getLayoutParams();
        layoutParams.width = mWidth;    //背景的大小
        layoutParams.height = mWidth;    //背景的大小
        mBinding.flPhotoContainer.setLayoutParams(layoutParams);

        // Empty state: a white placeholder with 10 px rounded corners, the add button shown and
        // the remove button hidden; removePhotoClick() restores exactly this.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        GlideApp.with(VerifyActivity.this)
                .load(R.mipmap.ic_white_holder)
                .placeholder(R.mipmap.ic_white_holder)
                .fitCenter()
                .apply(requestOptions)
                .into(mBinding.acivVerifyPhoto);
        mBinding.acivVerifyBtn.setVisibility(View.VISIBLE);
        mBinding.acivRemove.setVisibility(View.GONE);
    }

    /**
     *
     * 获取照片信息
     */
    public void getPhotoClick(View view){
        /// 获取照片
        if (Tool.isEmpty(mPhotoPath)){
            /// 底部菜单弹窗
            DialogBottomMenu dialogBottomMenu = new DialogBottomMenu(this);
            // Nothing happens while a photo is already set, so the user must remove it first;
            // otherwise a bottom menu offers camera, album and cancel.
            String getPhotoDialogTitle = getString(R.string.get_photo_dialog_title);
            dialogBottomMenu.setTitleText(getPhotoDialogTitle)
                    /// 拍照
                    .setTakePhotoBtnOnClickListener(v -> {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //运行拍照意图
                        // If no app can handle the capture intent, the tap is ignored without any
                        // message.
                        if (intent.resolveActivity(this.getPackageManager()) != null) {

                            // Camera and both storage permissions must all be granted to go
                            // straight to takePhoto() with request code 2; otherwise an
                            // explanation dialog comes first.
                            boolean permission = AndPermission.hasPermissions(VerifyActivity.this, Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            if(permission){
                                takePhoto(intent, 2);    //拍照
                            } else {
                                /// 显示说明框提示用户权限使用的说明
                                DialogAlert dialogAlert = new DialogAlert(this);
                                String cameraAccess = this.getString(R.string.camera_access);
                                String cameraAccessDescribe = this.getString(R.string.camera_access_describe);
                                dialogAlert.setTitle(cameraAccess)
                                        .setDescribe(cameraAccessDescribe)
                                        .setOkBtnOnClickListener(view2 -> {
                                            cancelDialogAlert();
                                            // The helper gets the method name "takePhoto" and the
                                            // argument array {intent, 2}, so these must stay
                                            // matched to takePhoto's public name and its (Intent,
                                            // Integer) parameters; the 2 is boxed to an Integer
                                            // here.
                                            new PermissionRequestHelper().applyMultiPermission(VerifyActivity.this, this, "takePhoto", new Object[]{intent, 2}, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                                        });
                                this.showCenterDialogAlert(dialogAlert, false, false);
                            }
                        }
                    })
                    /// 获取相册
                    .setPhotoLibraryBtnOnClickListener(v -> {
                        // The album path only needs the two storage permissions.
                        boolean permission = AndPermission.hasPermissions(VerifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);

                        if(permission){
                            openAlbum();
                        }else {
                            /// 显示说明框提示用户权限使用的说明
                            cancelDialogAlert();
                            DialogAlert alert = new DialogAlert(this);
                            String photoAccess = getString(R.string.photo_access);
                            String photoAccessDescribe = getString(R.string.photo_access_describe);
                            alert.setTitle(photoAccess)
                                    .setDescribe(photoAccessDescribe)
                                    .setOkBtnOnClickListener(view1 -> {
                                        cancelDialogAlert();
                                        // Same pattern as the camera path, naming the public
                                        // openAlbum() with no arguments.
                                        new PermissionRequestHelper().applyMultiPermission(VerifyActivity.this, this, "openAlbum", null, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    });
                            showCenterDialogAlert(alert, false, false);
                        }
                    })
                    /// 取消
                    .setCancelBtnOnClickListener(v -> cancelDialogAlert());
            showBottomMenuDialogAlert(dialogBottomMenu,true,true);
        }
    }

    /**
     *
     * 启动相机拍照
     */
    public void takePhoto(Intent camera, Integer requestCode) {
        // Closes the menu or permission dialog first. If storage is not mounted, createImageUri()
        // returns null and the camera is not started, with no message shown.
        cancelDialogAlert();
        Uri imageUri = createImageUri();
        mCameraUrl = imageUri;
        if(imageUri != null){
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Write permission on the URI lets the camera app save into the content URI handed out
            // by the FileProvider.
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, requestCode);
        }
    }

    /**
     * Used below API 24: a plain file URI in the app's external Pictures folder, named from the
     * current time in milliseconds.
     */
    private Uri getDestinationUri() {
        mPhotoFileName = String.format("winetalk_%s.jpg", System.currentTimeMillis());
        mPhotoParentPath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/";

        return Uri.fromFile(new File(mPhotoParentPath, mPhotoFileName));
    }

    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Uri UriUrl;
            // From API 24 on, passing file URIs to other apps throws FileUriExposedException, so
            // the file is exposed through a FileProvider whose authority must match the provider
            // declared in the manifest.
            if (Build.VERSION.SDK_INT >= 24) {
                mPhotoParentPath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/";
                // Both branches set mPhotoParentPath and mPhotoFileName, which takePhotoFinished()
                // joins to find the saved image.
                mPhotoFileName = Tool.getRandom() +".jpg";
                UriUrl = FileProvider.getUriForFile(getApplicationContext(), "com.td.transdr.FileProvider", new File(mPhotoParentPath + mPhotoFileName));
            }else {
                UriUrl = getDestinationUri();
            }
            return UriUrl;
        }else {
            return null;
        }
    }

    /**
     *
     * 打开相册选择图片
     */
    public void openAlbum(){
        cancelDialogAlert();
        Intent intent = new Intent(this,AlbumActivity.class);
        // Request code 1 routes the album's result to the first case of onActivityResult().
        this.startActivityForResult(intent, 1);
    }

    private void takePhotoFinished() {
        // Opens the progress dialog with 30*1000 = 30000 and the time-out text while the worker
        // thread runs.
        showDialogCirculeProgress(this,this.getString(R.string.time_out_and_try_again_later),30*1000,null);
        new Thread(() -> {
            // Rebuilds the camera output path from the parts stored before the camera was
            // launched.
            mPhotoPath = mPhotoParentPath +mPhotoFileName;
            /// 纠正照片方向
            mPhotoPath = AlbumHelper.getInstance(VerifyActivity.this).amendRotatePhoto(mPhotoPath);

            // Each step returns the path to use next, so mPhotoPath may point to a new file after
            // rotation fixing or JPG conversion.
            mPhotoPath = Tool.imgToJpg(mPhotoPath);
            // Glide and view changes must run on the main thread, so they are posted to the main
            // looper once the file work is done.
            new Handler(VerifyActivity.this.getMainLooper()).post(() -> {
                /// 四舍五入的图片
                RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL);
                /// 图片居中显示+四舍五入
                MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),cornersTransformation);

                // Center crop plus 10 px rounded corners on every side; the add button is hidden
                // and the remove button shown because a photo is now set.
                GlideApp.with(VerifyActivity.this)
                        .load(mPhotoPath)
                        .placeholder(R.mipmap.ic_white_holder)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .into(mBinding.acivVerifyPhoto);
                mBinding.acivVerifyBtn.setVisibility(View.GONE);
                mBinding.acivRemove.setVisibility(View.VISIBLE);

                cancelDialogCircularProgress();
            });
        }).start();
    }

    /**
     * Resets the preview to the empty state; clearing mPhotoPath lets getPhotoClick() open the
     * menu again and makes uploadClick() return early.
     */
    public void removePhotoClick(View view){
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        GlideApp.with(VerifyActivity.this)
                .load(R.mipmap.ic_white_holder)
                .placeholder(R.mipmap.ic_white_holder)
                .fitCenter()
                .apply(requestOptions)
                .into(mBinding.acivVerifyPhoto);
        mBinding.acivVerifyBtn.setVisibility(View.VISIBLE);
        mBinding.acivRemove.setVisibility(View.GONE);

        mPhotoPath = null;
    }

    public void uploadClick(View view){

        // Returns silently when no photo is chosen or its file no longer exists.
        if (Tool.isEmpty(mPhotoPath)) {
            return;
        }

        File file = new File(mPhotoPath);
        if (!file.exists()) {
            return;
        }

        showDialogCirculeProgress(this,this.getString(R.string.time_out_and_try_again_later), 30*1000, null);
        // The compression request is built and launched from a worker thread.
        new Thread() {
            @Override
            public void run() {
                File file = new File(mPhotoPath);
                // ignoreBy(100) leaves files under 100 KB uncompressed, the output goes to the
                // temp folder made in onCreate(), and the filter keeps empty paths and GIFs out of
                // compression.
                Luban
                        .with(VerifyActivity.this)
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(VerifyActivity.this.getExternalCacheDir().getAbsolutePath() + "/temp")
                        .filter(path -> !(Tool.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.i(TAG, "开始图片压缩");
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.i(TAG, "图片压缩完成：" + file.getAbsolutePath());
                                // postVerify() is posted to the main looper and opens its own
                                // progress dialog for the network call.
                                new Handler(Looper.getMainLooper()).post(() -> postVerify(file));
                                cancelDialogCircularProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A compression failure only informs the user; mPhotoPath stays
                                // set so the upload can be tried again.
                                cancelDialogCircularProgress();
                                showToast(VerifyActivity.this.getString(R.string.picture_is_not_available));
                                Log.e(TAG, "图片压缩异常");
                            }
                        }).launch();
            }
        }.start();
    }

    private void postVerify(File file){
        showDialogCirculeProgress(this,this.getString(R.string.time_out_and_try_again_later), 30*1000, null);
        new UserManager().verify(file, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // On success the shared user object is marked "pending" and two broadcasts go out
                // with these action strings; VerifyingActivity is then opened and this screen
                // finishes.
                MyApplication.mUser.setVerifiedStatus("pending");
                VerifyActivity.this.sendBroadcast(new Intent("USER_INFO_MODIFIED"));
                VerifyActivity.this.sendBroadcast(new Intent("NET_WORK_AVAILABLE"));
                Intent intent = new Intent(VerifyActivity.this,VerifyingActivity.class);
                VerifyActivity.this.startActivity(intent);
                cancelDialogCircularProgress();
                VerifyActivity.this.goBack();
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // On failure the screen and the chosen photo stay as they are, so the user can
                // retry.
                cancelDialogCircularProgress();
                showToast(msg);
            }
        });
    }



    private void goBack() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * 相册选图或系统相机拍照后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or album results are ignored, leaving the earlier state untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    /// 相册中选中的照片路径
                    mPhotoPath = ((ImageItem) data.getSerializableExtra("imageItem")).getImagePath();

                    // The album returns an ImageItem under "imageItem"; its path goes through the
                    // same rotation, JPG and preview steps as a camera photo.
                    showDialogCirculeProgress(this,this.getString(R.string.time_out_and_try_again_later),30*1000,null);
                    new Thread(() -> {
                        mPhotoPath = AlbumHelper.getInstance(VerifyActivity.this).amendRotatePhoto(mPhotoPath);

                        mPhotoPath = Tool.imgToJpg(mPhotoPath);
                        new Handler(VerifyActivity.this.getMainLooper()).post(() -> {
                            /// 四舍五入的图片
                            RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL);
                            /// 图片居中显示+四舍五入
                            MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),cornersTransformation);

                            GlideApp.with(VerifyActivity.this)
                                    .load(mPhotoPath)
                                    .placeholder(R.mipmap.ic_white_holder)
                                    .centerCrop()
                                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                                    .into(mBinding.acivVerifyPhoto);
                            mBinding.acivVerifyBtn.setVisibility(View.GONE);
                            mBinding.acivRemove.setVisibility(View.VISIBLE);

                            cancelDialogCircularProgress();
                        });
                    }).start();
                    break;
                }
                // The camera's result intent is not read: the image was written to the
                // EXTRA_OUTPUT location, which takePhotoFinished() rebuilds from the stored path
                // parts.
                case 2:{
                    /// 拍照完成
                    takePhotoFinished();
                    break;
                }
            }
        }
    }
}
