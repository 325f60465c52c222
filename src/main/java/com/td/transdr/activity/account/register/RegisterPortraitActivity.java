/*
 * Runs the registration step where the user supplies a portrait, taken with the camera or picked
 * from the in-app album. Each path checks runtime permissions first. Without them it shows an
 * explanatory dialog whose OK button asks PermissionRequestHelper for them, passing the name of
 * the method to continue with. onActivityResult sends an album pick (code 1) or a camera shot
 * (code 2) to CropActivity, and passes the cropped file (code 3) with the User to
 * RegisterPortraitReviewActivity. The camera's output path is kept in two fields and saved in
 * instance state, so it is still known if the activity is recreated while the camera is open.
 */
package com.td.transdr.activity.account.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.album.AlbumActivity;
import com.td.transdr.activity.album.CropActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.RegisterPortraitActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.album.ImageItem;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;

/**
 * 注册流程：头像
 */
public class RegisterPortraitActivity extends BasicActivity {

    private static final String TAG = "RegisterPortraitActivity";
    private RegisterPortraitActivityBinding mBinding;
    private User mUser;
    /**
     * Together these name the camera's output file; they are set when the capture Uri is built and
     * read when the photo comes back.
     */
    private String mPhotoFileName;
    private String mPhotoParentPath;
    private Uri mCameraUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved path is restored before anything else, so takePhotoFinished can find the photo
        // after recreation.
        if (savedInstanceState != null) {
            mPhotoParentPath = savedInstanceState.getString("photoParentPath");
            mPhotoFileName = savedInstanceState.getString("photoFileName");
        }
        mBinding = DataBindingUtil.setContentView(RegisterPortraitActivity.this, R.layout.activity_register_portrait);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setRegisterPortraitActivity(this);

        getIntentArgs(getIntent());

        initViewAndData();
    }

    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mUser = (User) intent.getSerializableExtra("user");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoParentPath", mPhotoParentPath);
        outState.putString("photoFileName", mPhotoFileName);
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(v -> goBack());
    }

    private Uri getDestinationUri() {
        // Used below Android N only: a timestamped name such as winetalk_<millis>.jpg under the
        // app's pictures directory, exposed as a plain file Uri.
        mPhotoFileName = String.format("winetalk_%s.jpg", System.currentTimeMillis());
        mPhotoParentPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
        return Uri.fromFile(new File(mPhotoParentPath, mPhotoFileName));
    }

    /**
     * 创建用于保存照片的uri
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // Without mounted external storage this returns null, and takePhoto then does not start
        // the camera.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Uri uri;
            // From Android N a file Uri may not be handed to another app, so a FileProvider
            // content Uri is used; its authority string must match the provider's declared
            // authority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPhotoParentPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
                mPhotoFileName = Tool.getRandom() + ".jpg";
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.td.transdr.FileProvider", new File(mPhotoParentPath + mPhotoFileName));
            } else {
                uri = getDestinationUri();
            }
            return uri;
        } else {
            return null;
        }
    }

    /**
     * 拍了一张头像照片
     */
    public void takePhotoClick(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The camera path needs the camera and both storage permissions; request code 2 marks
            // the result as a camera shot.
            if (AndPermission.hasPermissions(this, new String[]{Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE})) {
                takePhoto(intent, 2);
            } else {
                showCenterDialogAlert(new DialogAlert(this)
                        .setTitle(getString(R.string.camera_access))
                        .setDescribe(getString(R.string.camera_access_describe))
                        .setOkBtnOnClickListener(dialogView -> {
                            cancelDialogAlert();
                            PermissionRequestHelper permissionRequestHelper = new PermissionRequestHelper();
                            // The method is passed as the name "takePhoto" with an argument array,
                            // so these must stay in step with takePhoto's name and its (Intent,
                            // Integer) parameters; 2 is boxed to Integer.
                            permissionRequestHelper.applyMultiPermission(RegisterPortraitActivity.this, RegisterPortraitActivity.this, "takePhoto", new Object[]{intent, 2}, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA);
                        }), false, false);
            }
        }
    }

    /**
     * 拍照
     */
    public void takePhoto(Intent intent, Integer requestCode) {
        // Closes any permission dialog that may still be showing when this is reached after a
        // permission request.
        cancelDialogAlert();
        mCameraUrl = createImageUri();
        if (mCameraUrl != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUrl);
            // Lets the camera app write into the content Uri given as EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 从相册中选择一张头像照片
     */
    public void selectPictureClick(View view) {
        if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            openAlbum();
        } else {
            showCenterDialogAlert(new DialogAlert(this)
                    .setTitle(getString(R.string.photo_access))
                    .setDescribe(getString(R.string.photo_access_describe))
                    .setOkBtnOnClickListener(dialogView -> {
                        cancelDialogAlert();
                        PermissionRequestHelper permissionRequestHelper = new PermissionRequestHelper();
                        permissionRequestHelper.applyMultiPermission(RegisterPortraitActivity.this, RegisterPortraitActivity.this, "openAlbum", null, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
                    }), false, false);
        }
    }

    /**
     * Public and named as the string "openAlbum" in the permission request, so its name and empty
     * parameter list must stay as they are.
     */
    public void openAlbum() {
        cancelDialogAlert();
        startActivityForResult(new Intent(RegisterPortraitActivity.this, AlbumActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the cases below only see successful returns.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                ImageItem faceImage = (ImageItem) data.getSerializableExtra("imageItem");
                Intent cropIntent = new Intent(RegisterPortraitActivity.this, CropActivity.class);
                cropIntent.putExtra("originalPicPath", faceImage.getImagePath());
                startActivityForResult(cropIntent, 3);
                break;
            case 2:
                // With EXTRA_OUTPUT the photo is in the file chosen earlier, so its path is
                // rebuilt from the saved fields rather than read from data.
                takePhotoFinished();
                break;
            case 3:
                showFacePhoto(data.getStringExtra("croppedPicPath"));
                break;
        }
    }

    /**
     * 显示头像照片
     */
    private void showFacePhoto(String facePath) {
        // If the cropped file does not exist, nothing further happens and the user stays on this
        // screen.
        cancelDialogCircularProgress();
        if (new File(facePath).exists()) {
            Intent intent = new Intent(RegisterPortraitActivity.this, RegisterPortraitReviewActivity.class);
            intent.putExtra("facePath", facePath);

            Bundle bundle = new Bundle();
            bundle.putSerializable("user", mUser);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void takePhotoFinished() {
        Intent intent = new Intent(RegisterPortraitActivity.this, CropActivity.class);
        intent.putExtra("originalPicPath", mPhotoParentPath + mPhotoFileName);
        startActivityForResult(intent, 3);
    }

    /**
     * 返回上一层
     */
    private void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

}
