/*
 * Lets the user crop a square region out of an image file, rotate it first if needed, and returns
 * the path of a compressed copy of the crop. The source path arrives as "originalPicPath" and is
 * passed through amendRotatePhoto. On the first window focus, a background thread converts it to
 * JPEG and decodes it into mBitmap, which is then shown in cvImageView. The square selector is
 * sized from the screen width, and its bounds are pushed to cvImageView on every layout pass. On
 * confirm, a background thread cuts the rectangle cvImageView reports out of mBitmap and saves it
 * under the external cache "temp" folder. Luban then compresses it into the same folder, and its
 * path is returned as "croppedPicPath".
 */
package com.td.transdr.activity.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.CropActivityBinding;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.album.AlbumHelper;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片裁剪
 */
public class CropActivity extends BasicActivity {

    private static final String TAG = "CropActivity";

    private CropActivityBinding mBinding;
    /**
     * Makes sure the bitmap is decoded only on the first focus gain. A later focus gain, for
     * example after a dialog closes, would otherwise reload the file and undo any rotations.
     */
    private boolean mInited = false;
    /**
     * The working image: rotations replace it and okeyClick crops from it, so the crop always
     * follows the current orientation.
     */
    private Bitmap mBitmap;
    /**
     * Where the uncompressed crop is written. A random name is chosen once per activity instance
     * in onCreate.
     */
    private String mResultPicPath = "";
    private String mOriginalPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mResultPicPath = getExternalCacheDir().getAbsolutePath()+"/temp/"+ Tool.getRandom()+".jpg";
        // Creates the temp folder so saveBitmap2Folder can write into it. The boolean result,
        // false when the folder already exists, is ignored.
        new File(getExternalCacheDir().getAbsolutePath()+"/temp/").mkdirs();
        getIntentArgs(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    /**
     * Called from onCreate and from onNewIntent. A null intent keeps the previous path. An empty
     * or missing file finishes the screen without setting a result, so the caller sees a
     * cancellation.
     */
    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mOriginalPicPath = intent.getStringExtra("originalPicPath");
            Log.i(TAG, "mOriginalPicPath1 = "+mOriginalPicPath);
        }
        if (Tool.isEmpty(mOriginalPicPath) || !new File(mOriginalPicPath).exists()) {
            goBack();
            return;
        }
        // amendRotatePhoto may return a different path, and every later step uses the path it
        // returns.
        mOriginalPicPath = AlbumHelper.getInstance(this).amendRotatePhoto(mOriginalPicPath);
        Log.i(TAG, "mOriginalPicPath2 = "+mOriginalPicPath);
        initView();
    }

    private void initView() {
        mBinding.setCropActivity(this);
        //返回按钮
        mBinding.ctTitle.setLeftClickListener(v -> goBack());
        //设置选择器尺寸
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.tvSelectorBorder.getLayoutParams();
        // Three quarters of the screen width, used for both sides. For example, a 1080 px wide
        // screen gives an 810×810 px selector.
        params.width = (int) (Common.SCREEN_WIDTH * 3.0/4);
        params.height = (int) (Common.SCREEN_WIDTH * 3.0/4);
        mBinding.tvSelectorBorder.setLayoutParams(params);
        //监听宽高，实时获取选择区域
        mBinding.tvSelectorBorder.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            RectF rect = new RectF(mBinding.tvSelectorBorder.getLeft(), mBinding.tvSelectorBorder.getTop()
                                    , mBinding.tvSelectorBorder.getRight(), mBinding.tvSelectorBorder.getBottom());
            mBinding.cvImageView.setRect(rect);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "onWindowFocusChanged");
        // The bitmap is loaded here rather than in onCreate so that the first load waits until the
        // window has focus.
        if (hasFocus && !mInited) {
            mInited = true;
            initBitmap();
        }
    }

    private void initBitmap() {
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30000, null);
        new Thread(() -> {
            // The conversion and decode run off the main thread. The view update and dialog
            // dismissal are posted to the main looper because views may only be touched there.
            if (!Tool.isEmpty(mOriginalPicPath)) {
                // The path returned by imgToJpg replaces the original, so the decode reads the
                // JPEG it produced.
                mOriginalPicPath = Tool.imgToJpg(mOriginalPicPath);
                mBitmap = Tool.decodeBitmapFromFilePath(mOriginalPicPath);
                new Handler(Looper.getMainLooper()).post(() -> {
                    mBinding.cvImageView.setImage(mBitmap);
                    cancelDialogCircularProgress();
                });
            }
        }).start();
    }

    public void rotateLeftClick(View view) {
        //传入-90，向左旋转90度
        mBitmap = AlbumHelper.getInstance(this).rotatingImageView(-90, mBitmap);
        mBinding.cvImageView.setImage(mBitmap);
    }

    public void rotateRightClick(View view) {
        //传入90，向右旋转90度
        mBitmap = AlbumHelper.getInstance(this).rotatingImageView(90, mBitmap);
        mBinding.cvImageView.setImage(mBitmap);
    }

    /**
     * Runs the crop, save and compress steps on a worker thread behind a progress dialog with a
     * 30-second timeout. The result is set only when Luban reports success.
     */
    public void okeyClick(View view) {
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30000, null);
        new Thread() {
            @Override
            public void run() {
                // The rectangle's floats are cut to ints and passed as x, y, width and height. For
                // example, left 10.7 and right 210.2 give x 10 and width 199.
                RectF rectF = mBinding.cvImageView.getFaceRectF();
                //裁剪出图片并保存
                Tool.saveBitmap2Folder(Bitmap.createBitmap(mBitmap
                                        , (int) rectF.left, (int) rectF.top
                                        , (int) (rectF.right-rectF.left), (int) (rectF.bottom-rectF.top))
                                    , mResultPicPath, false);
                new File(getExternalCacheDir().getAbsolutePath()+"/temp").mkdirs();//创建temp目录，鲁班压缩用
                File file = new File(mResultPicPath);
                // If the crop was not written, no compression starts and no result is set. The
                // progress dialog is left to its own timeout.
                if (file.exists()) {
                    Luban.with(CropActivity.this)
                            .load(file)
                            .ignoreBy(100)                                  // 忽略不压缩图片的大小
                            .setTargetDir(getExternalCacheDir().getAbsolutePath()+"/temp")     // 设置压缩后文件存储位置
                            .filter(path -> !(Tool.isEmpty(path) || path.toLowerCase().endsWith(".gif")))//压缩过滤，如果压缩图片gif则不压缩
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    Log.i(TAG, "开始图片压缩");
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Log.i(TAG, "图片压缩完成：" + file.getAbsolutePath());
                                    Intent intent = new Intent();
                                    intent.putExtra("croppedPicPath", file.getAbsolutePath());
                                    setResult(RESULT_OK, intent);
                                    goBack();
                                    cancelDialogCircularProgress();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    cancelDialogCircularProgress();
                                    showToast(getString(R.string.picture_is_not_available));
                                    goBack();
                                    Log.e(TAG, "图片压缩异常");
                                }
                            }).launch();
                }
            }
        }.start();
    }

    private void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
