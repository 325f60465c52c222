/*
 * Activity-result contracts for the photo edit screen, one instance per kind: kind 0 takes a
 * camera picture, kind 1 picks from the in-app album, and any other kind crops the picture at a
 * given path. The generic createIntent routes kinds 0 and 1 to the Unit overload and builds the
 * crop intent itself, and parseResult turns each result into a Boolean, a Photograph or a path
 * string. For the camera, the output file is stored on the activity before launch, so the caller
 * finds the picture there once the result reports success.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.common.CommonUtils;
import androidx.activity.result.contract.ActivityResultContract;
import helpers.ImageUrlHelper;
import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.common.DateFormats;
import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.album.PictureCropActivity;
import com.td.transdr.ui.user.edit.EditPhotoActivity;
import logging.FileLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

public final class PhotoPickContract extends ActivityResultContract {
    public final int kind;
    public final EditPhotoActivity activity;

    public Intent createIntent(Context context, Unit unit) {
        int i10 = this.kind;
        final EditPhotoActivity editPhotoActivity = this.activity;
        switch (i10) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(unit, "input");
                // The temp file and URI are set up only when some installed app can handle this
                // intent; otherwise the bare intent is returned and the activity's photo file is
                // left as it was.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (intent.resolveActivity(editPhotoActivity.getPackageManager()) != null) {
                    try {
                        String format = DateFormats.fileNameDateFormat.format(new Date());
                        File externalFilesDir = editPhotoActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // createTempFile inserts random characters between the prefix and the
                        // suffix, so two captures with the same formatted time still get distinct
                        // files.
                        File createTempFile = File.createTempFile("CAMERA_" + format + "_", ".jpg", externalFilesDir);
                        editPhotoActivity.setPhotoFile(createTempFile);
                        if (createTempFile != null) {
                            // "output" is the key that MediaStore.EXTRA_OUTPUT uses, so the camera
                            // writes the full picture to this content URI. The authority must
                            // match the FileProvider declared in the manifest, or getUriForFile
                            // throws and control lands in the catch below.
                            intent.putExtra("output", FileProvider.getUriForFile(editPhotoActivity, "com.td.transdr.fileprovider", createTempFile));
                        }
                    } catch (Exception e10) {
                        // If the file or URI step fails, the intent is still returned, but without
                        // an output target, and no photo file is kept.
                        editPhotoActivity.setPhotoFile(null);
                        e10.printStackTrace();
                        FileLogger logger = LoggerHolder.getLogger();
                        String message = "启动相机异常：" + e10.getMessage();
                        Object lock = FileLogger.lock;
                        logger.error(message, true);
                    }
                }
                return intent;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(unit, "input");
                return new Intent(editPhotoActivity, AlbumListActivity.class);
        }
    }

    @Override
    public Object parseResult(int i10, Intent intent) {
        int i11 = this.kind;
        boolean z5 = true;
        switch (i11) {
            case 0:
                ImageUrlHelper.logResult("拍照结果：", i10, LoggerHolder.getLogger());
                // Result -1 is Activity.RESULT_OK; any other code, including a cancel, yields
                // false.
                if (i10 != -1) {
                    z5 = false;
                }
                return z5;
            case 1:
                Photograph photograph = null;
                if (i10 == Activity.RESULT_OK && intent != null) {
                    Bundle bundleExtra = intent.getBundleExtra("photographList");
                    // Only the first photograph is returned. Null comes back when the result is
                    // not OK, the intent or the bundle is missing, or the list is empty.
                    ArrayList<Photograph> photographListFromBundle = bundleExtra != null ? CommonUtils.getPhotographList(bundleExtra) : null;
                    FileLogger.debug(LoggerHolder.getLogger(), "photos = " + (photographListFromBundle != null ? Integer.valueOf(photographListFromBundle.size()) : null));
                    if (!(photographListFromBundle == null || photographListFromBundle.isEmpty())) {
                        photograph = photographListFromBundle.get(0);
                    }
                }
                return photograph;
            default:
                ImageUrlHelper.logResult("裁剪结果：", i10, LoggerHolder.getLogger());
                String croppedPath;
                // The three outcomes can be told apart: OK with a path returns that path, OK
                // without the extra returns an empty string, and any other result code returns the
                // marker CROP_ERROR.
                if (i10 == Activity.RESULT_OK) {
                    croppedPath = intent != null ? intent.getStringExtra("RESULT_CROPPED_PICTURE_PATH") : null;
                    if (croppedPath == null) {
                        return "";
                    }
                } else {
                    croppedPath = "CROP_ERROR";
                }
                return croppedPath;
        }
    }

    @Override
    public Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                return createIntent(context, (Unit) obj);
            case 1:
                return createIntent(context, (Unit) obj);
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(str, "input");
                Intent intent = new Intent(this.activity, PictureCropActivity.class);
                intent.putExtra("PARAM_PICTURE_PATH", str);
                return intent;
        }
    }

    public PhotoPickContract(EditPhotoActivity editPhotoActivity, int i10) {
        super();
        this.kind = i10;
        this.activity = editPhotoActivity;
    }
}
