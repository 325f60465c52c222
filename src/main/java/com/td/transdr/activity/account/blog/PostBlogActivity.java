/*
 * Lets the user write a text post with photos and either publish it as new or save changes to an
 * existing LifeStyle passed in through the launching Intent. Photos come from the camera or the
 * in-app album, and getPhotoFinished turns each one into a rotated, compressed JPEG before adding
 * it to mPhotoList. mPhotoList feeds the grid adapter, and showData rebuilds the trailing "add"
 * tile after every change. On submit, postClick sends only photos with a local file through
 * LifeStyleManager. In edit mode it also sends the server paths in mDeletePhotoList, then
 * broadcasts a change and finishes with RESULT_OK.
 */
package com.td.transdr.activity.account.blog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.album.AlbumActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.PostBlogActivityBinding;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.tcp.manager.LifeStyleManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.GridItemDecoration;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.tools.album.AlbumHelper;
import com.td.transdr.tools.album.ImageItem;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.td.transdr.view.dialog.DialogBottomMenu;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PostBlogActivity extends BasicActivity {

    private static final String TAG = "PostBlogActivity";

    private PostBlogActivityBinding mBinding;
    /**
     * Non-null means edit mode; postClick, itemClick1 and the upload path all branch on it.
     */
    private LifeStyle mLifeStyle;

    /**
     * Server paths of photos that came with the existing LifeStyle and were removed by the user;
     * sent as the delete list when editing.
     */
    private List<String> mDeletePhotoList = new ArrayList<>();

    /**
     * Photos shown in the grid, plus at most one trailing placeholder Attachment with no id that
     * acts as the "add photo" tile.
     */
    private List<Attachment> mPhotoList = new ArrayList<>();

    private RecyclerViewAdapter mRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_blog);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));//设置状态栏为透明色

        MyApplication.mInstance.addActivity(this);

        // Luban writes its compressed output into this temp directory, so it must exist before any
        // photo is processed.
        File cacheDir = new File(getExternalCacheDir().getAbsolutePath() + "/temp/");//图片压缩指定的缓存目录
        cacheDir.mkdirs();

        // Restores the camera target path saved in onSaveInstanceState, so onActivityResult can
        // still find the photo if the activity was recreated while the camera ran.
        if (savedInstanceState != null) {
            mPhotoParentPath = savedInstanceState.getString("photoParentPath");
            mPhotoFileName = savedInstanceState.getString("photoFileName");
        }

        // Loads any existing post before initViewAndData, so the first showData already includes
        // its photos.
        getIntentArgs(getIntent());

        initViewAndData();
    }

    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mLifeStyle = (LifeStyle) intent.getSerializableExtra("lifeStyle");
        }

        // Existing photos are stored as one comma-separated string of server paths; each gets a
        // fresh id but no local path, so editBlogClick never re-uploads them.
        if (mLifeStyle != null) {
            mBinding.etBlog.setText(mLifeStyle.getLifeStyleContent());
            if (!Tool.isEmpty(mLifeStyle.getLifeStylePhotos())) {
                String[] photoArray = mLifeStyle.getLifeStylePhotos().split(",");
                if (photoArray != null && photoArray.length > 0) {
                    for (int i = 0; i < photoArray.length; i++) {
                        Attachment attachment = new Attachment();
                        attachment.setId(Tool.getUuid());
                        attachment.setEdit(true);
                        attachment.setFilePath(photoArray[i]);
                        mPhotoList.add(attachment);
                    }
                }
            }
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

    /*----------------------------------- view click-----------------------------------*/

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(view -> {
            goBack();
        }).setRightClickListener(view -> {
            postClick();
        });

        showData();
    }

    private void showData() {
        // Strips the id-less placeholder, and any other entry without an id, before deciding
        // whether to append a new one; the index only advances when nothing was removed.
        for (int i = 0; i < mPhotoList.size(); ) {
            if (Tool.isEmpty(mPhotoList.get(i).getId())) {
                mPhotoList.remove(i);
                continue;
            }
            i++;
        }

        // The placeholder is added only while the photo count is below Common.mPostPicCount, so
        // once the limit is reached the add tile disappears.
        if (mPhotoList.size() < Common.mPostPicCount) {
            mPhotoList.add(new Attachment());
        }

        if (mRecyclerViewAdapter == null) {
            mRecyclerViewAdapter = new RecyclerViewAdapter<Attachment>(this, mPhotoList,
                    R.layout.layout_pic_item_editable, 3, 6, "VIEW_GRID",
                    Common.mEditable.spanCount, Common.mEditable.itemWH);
            mBinding.setRecyclerViewAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int position) {
                    // Only the id-less placeholder opens the picker; tapping a real photo does
                    // nothing here, and removal goes through itemClick1.
                    if (Tool.isEmpty(mPhotoList.get(position).getId())) {
                        getPictureClick();
                    }
                }

                @Override
                public void onLongItemClick(ViewDataBinding binding, int position) {

                }
            });
            // Added only when the adapter is first created, because each added RecyclerView
            // decoration applies its spacing again.
            mBinding.rvList.addItemDecoration(new GridItemDecoration(Common.mEditable.spanCount, Common.mEditable.itemSpacing, true));
        } else {
            mRecyclerViewAdapter.setData(mPhotoList);
        }
    }

    /**
     * The click routes by mode: a LifeStyle from the Intent means an update, otherwise a new post.
     */
    private void postClick() {
        if (mLifeStyle != null) {
            editBlogClick();
        } else {
            postNewBlogClick();
        }
    }

    private void editBlogClick() {
        String content = mBinding.etBlog.getText().toString().trim();
        List<File> photoFileList = new ArrayList<>();
        // Only entries with an existing local file are uploaded; photos loaded from the server
        // have no local path and are skipped.
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (!Tool.isEmpty(mPhotoList.get(i).getLocalFilePath())) {
                File photoFile = new File(mPhotoList.get(i).getLocalFilePath());
                if (photoFile.exists()) {
                    photoFileList.add(photoFile);
                }
            }
        }

        // Nothing happens if both the text and the new files are empty, even when photos were
        // deleted or server photos remain.
        if (Tool.isEmpty(content) && Tool.isEmpty(photoFileList)) {
            return;
        }

        hiddenSoftKeyboard(getCurrentFocus());

        mLifeStyle.setLifeStyleContent(content);

        // Stays null when nothing was removed, so the LifeStyle carries no delete list rather than
        // an empty array.
        String[] deletePhotos = null;
        if (!Tool.isEmpty(mDeletePhotoList)) {
            deletePhotos = new String[mDeletePhotoList.size()];
            for (int i = 0; i < mDeletePhotoList.size(); i++) {
                deletePhotos[i] = mDeletePhotoList.get(i);
            }
        }
        mLifeStyle.setDeletePhotoList(deletePhotos);

        // The progress dialog times out after 60 s; the manager callback normally dismisses it
        // earlier.
        showDialogCirculeProgress(PostBlogActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);//60秒后超时
        edit(mLifeStyle, photoFileList);
    }

    private void postNewBlogClick() {
        String content = mBinding.etBlog.getText().toString().trim();
        List<File> photoFileList = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (!Tool.isEmpty(mPhotoList.get(i).getLocalFilePath())) {
                File photoFile = new File(mPhotoList.get(i).getLocalFilePath());
                if (photoFile.exists()) {
                    photoFileList.add(photoFile);
                }
            }
        }

        // Nothing happens when there is neither text nor any usable photo file.
        if (Tool.isEmpty(content) && Tool.isEmpty(photoFileList)) {
            return;
        }

        hiddenSoftKeyboard(getCurrentFocus());

        showDialogCirculeProgress(PostBlogActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);//60秒后超时
        post(content, photoFileList);
    }

    private void post(String content, List<File> photoFileList) {
        LifeStyleManager lifeStyleManager = new LifeStyleManager();
        lifeStyleManager.postLifeStyle(content, photoFileList, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                cancelDialogCircularProgress();

                // Tells other screens that the post count changed, then returns RESULT_OK to the
                // caller and closes this screen.
                sendBroadcast(new Intent("LIFE_STYLE_AMOUNT_CHANGED"));//通知随笔数量有变

                setResult(RESULT_OK);
                goBack();
            }

            @Override
            public void onFailure(int errorCode, String errorText) {
                super.onFailure(errorCode, errorText);
                // On failure the screen stays open with its input intact and shows the server's
                // error text.
                showToast(errorText);
                cancelDialogCircularProgress();
            }
        });
    }

    private void edit(LifeStyle lifeStyle, List<File> photoFileList) {
        LifeStyleManager lifeStyleManager = new LifeStyleManager();
        lifeStyleManager.editLifeStyle(lifeStyle, photoFileList, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                cancelDialogCircularProgress();

                // Same success handling as post: broadcast, RESULT_OK, then close.
                sendBroadcast(new Intent("LIFE_STYLE_AMOUNT_CHANGED"));//通知随笔数量有变

                setResult(RESULT_OK);
                goBack();
            }

            @Override
            public void onFailure(int errorCode, String errorText) {
                super.onFailure(errorCode, errorText);
                // On failure the screen stays open so the user can retry the edit.
                showToast(errorText);
                cancelDialogCircularProgress();
            }
        });
    }

    private void getPictureClick() {
        DialogBottomMenu dialogBottomMenu = new DialogBottomMenu(PostBlogActivity.this);
        dialogBottomMenu.setTitleText(getString(R.string.get_photo_dialog_title))
                .setTakePhotoBtnOnClickListener(view -> {
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera option does nothing when no app can handle the capture Intent.
                    if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
                        String photoPathGroup[] = {Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
                        if (AndPermission.hasPermissions(this, photoPathGroup)) {
                            // Request code 2 marks camera results in onActivityResult.
                            takePhoto(openCameraIntent, 2);
                        } else {
                            DialogAlert dialogAlert = new DialogAlert(PostBlogActivity.this).setTitle(getString(R.string.camera_access))
                                    .setDescribe(getString(R.string.camera_access_describe)).setOkBtnOnClickListener(toOkView -> {
                                        cancelDialogAlert();

                                        // The helper receives the method name "takePhoto" and the
                                        // argument array {intent, 2}, so that string and
                                        // takePhoto's (Intent, Integer) signature must stay in
                                        // step.
                                        new PermissionRequestHelper().applyMultiPermission(this, PostBlogActivity.this,
                                                "takePhoto", new Object[]{openCameraIntent, 2},
                                                Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA);
                                    });
                            showCenterDialogAlert(dialogAlert, false, false);
                        }
                    }
                })
                .setPhotoLibraryBtnOnClickListener(view -> {
                    if (AndPermission.hasPermissions(PostBlogActivity.this, Permission.Group.STORAGE)) {
                        openAlbum();
                    } else {
                        // Clears any open alert before showing the storage explanation.
                        cancelDialogAlert();

                        DialogAlert dialogAlert = new DialogAlert(PostBlogActivity.this).setTitle(getString(R.string.photo_access))
                                .setDescribe(getString(R.string.photo_access_describe)).setOkBtnOnClickListener(toOkView -> {
                                    cancelDialogAlert();

                                    // The method name "openAlbum" and a null argument array go to
                                    // the helper, which must match openAlbum's public no-argument
                                    // signature.
                                    new PermissionRequestHelper().applyMultiPermission(this, PostBlogActivity.this,
                                            "openAlbum", null, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE);
                                });
                        showCenterDialogAlert(dialogAlert, false, false);
                    }
                })
                .setCancelBtnOnClickListener(view -> {
                    cancelDialogAlert();
                });

        showBottomMenuDialogAlert(dialogBottomMenu, true, true);
    }

    /**
     * 拍照
     */
    @SuppressWarnings("unused")
    public void takePhoto(Intent openCameraIntent, Integer requestCode) {
        // When createImageUri returns null because external storage is not mounted, the camera is
        // simply not launched.
        cancelDialogAlert();
        mCameraUrl = createImageUri();
        if (mCameraUrl != null) {
            // The camera writes the full image to this Uri and returns no data, so
            // onActivityResult rebuilds the path from mPhotoParentPath and mPhotoFileName.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUrl); //将拍取的照片保存到指定URI
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(openCameraIntent, requestCode);
        }
    }

    /**
     * 打开相册
     */
    @SuppressWarnings("unused")
    public void openAlbum() {
        cancelDialogAlert();
        Intent intent = new Intent(PostBlogActivity.this, AlbumActivity.class);
        // Request code 1 marks album results, which carry an ImageItem extra.
        startActivityForResult(intent, 1);
    }

    /**
     * 生成拍照用的图片URI
     *
     * @return 图片URI
     */
    private Uri createImageUri() {
        Uri imageUri = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 没有找到存储设备，需要插入sd卡
            return imageUri;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches set mPhotoParentPath and mPhotoFileName; onActivityResult joins them
            // to locate the captured file.
            mPhotoParentPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
            mPhotoFileName = Tool.getRandom() + ".jpg";
            File file = new File(mPhotoParentPath + mPhotoFileName);
            imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.td.transdr.FileProvider", file);//获取文件的uri
        } else {
            imageUri = getDestinationUri();
        }
        return imageUri;
    }

    private Uri mCameraUrl = null;
    private String mPhotoFileName, mPhotoParentPath;

    /**
     * The 30 s progress dialog covers rotation fixing, JPEG conversion and compression, which run
     * off the main thread.
     */
    private void getPhotoFinished(String imagePath) {
        showDialogCirculeProgress(PostBlogActivity.this, getString(R.string.time_out_and_try_again_later), 30000L, null);//30秒后超时
        new Thread() {
            @Override
            public void run() {
                // The photo's rotation is corrected first and the result converted to JPEG, so
                // Luban always gets a JPEG path.
                String jpgPath = Tool.imgToJpg(AlbumHelper.getInstance(PostBlogActivity.this).amendRotatePhoto(imagePath));
                Luban.with(PostBlogActivity.this)
                        .load(new File(jpgPath)) //传入要压缩的图片
                        .ignoreBy(100) //图片小于100kb时不压缩，直接输出
                        .setTargetDir(getExternalCacheDir().getAbsolutePath() + "/temp") //设置压缩图片的缓存目录
                        .filter(path -> !Tool.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                Log.i(TAG, "开始图片压缩");
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.i(TAG, "图片压缩完成：" + file.getAbsolutePath());

                                Attachment attachment = new Attachment();
                                // The id is required: showData drops every entry without one,
                                // since that is how it recognises the placeholder.
                                attachment.setId(Tool.getUuid());//注意：一定要增加ID到集合
                                attachment.setEdit(true);
                                attachment.setFilePath(file.getAbsolutePath());
                                // Setting the local path marks this as a new photo to upload, and
                                // keeps itemClick1 from adding it to the delete list.
                                attachment.setLocalFilePath(file.getAbsolutePath());
                                mPhotoList.add(attachment);

                                // The adapter refresh is posted to the main looper because this
                                // callback may not run on the UI thread.
                                new Handler(getMainLooper()).post(() -> {
                                    showData();
                                });

                                cancelDialogCircularProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                cancelDialogCircularProgress();
                                showToast(getString(R.string.picture_is_not_available));
                                Log.e(TAG, "图片压缩异常");
                            }
                        }).launch(); //启动压缩
            }
        }.start();
    }

    private Uri getDestinationUri() {
        // The file name uses the current time in milliseconds, so each capture gets its own file.
        mPhotoFileName = String.format("winetalk_%s.jpg", System.currentTimeMillis());
        mPhotoParentPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
        return Uri.fromFile(new File(mPhotoParentPath, mPhotoFileName));
    }

    @Override
    public void itemClick1(View v) {
        // Each grid item's tag holds its Attachment id; only the first match is removed.
        String tag = v.getTag().toString();//Tag为附件的ID
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (tag.equals(mPhotoList.get(i).getId())) {
                // A photo without a local path came from the server, so in edit mode its server
                // path is queued for deletion when the edit is submitted.
                if (mLifeStyle != null && Tool.isEmpty(mPhotoList.get(i).getLocalFilePath())) {
                    //如果这个LifeStyle存在，添加到要删除的图片中，编辑完成后，删除服务器对应的数据
                    mDeletePhotoList.add(mPhotoList.get(i).getFilePath());
                }
                mPhotoList.remove(i);
                break;
            }
        }

        // Refreshing after removal brings the add tile back if the list had been at the limit.
        showData();
    }

    /*----------------------------------- other-----------------------------------*/

    private void goBack() {
        // The keyboard is hidden before finishing; no result is set here, so leaving without a
        // successful post returns the default result.
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, leaving the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // The captured file's path is rebuilt from the fields set in createImageUri or
                // restored from the saved state.
                getPhotoFinished(mPhotoParentPath + mPhotoFileName);
            } else if (requestCode == 1) {
                // The album screen returns the chosen image as a serializable ImageItem under
                // "imageItem".
                ImageItem imageItem = (ImageItem) data.getSerializableExtra("imageItem");
                getPhotoFinished(imageItem.getImagePath());
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
