/*
 * Activity-result contract with two behaviors selected by kind. Kind 0 prepares a camera capture
 * into a new temporary JPEG, and its result is only whether the code was RESULT_OK. Other kinds
 * open AlbumListActivity and return the first Photograph from the returned bundle. For the camera
 * path, the temp file is stored in the activity's photoFile before launch, so later result
 * handling finds the image through that shared field. The Object-typed createIntent casts its
 * input to Unit and forwards to the typed overload.
 */
package verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.common.DateFormats;
import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.user.verify.VerifyActivity;

import helpers.ImageUrlHelper;

import app.common.CommonUtils;
import app.util.MiscUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

import logging.FileLogger;

/**
 * Result contract for photo pick operations of VerifyActivity:
 * kind 0 takes a photo with the camera, other kinds pick one from the album.
 */
public final class PhotoPickContract extends androidx.activity.result.contract.ActivityResultContract {

    public final VerifyActivity activity;
    public final int kind;

    /**
     * Both branches reject a null context or input through Kotlin's parameter checks before
     * building an intent.
     */
    public final Intent createIntent(Context context, Unit input) {
        int kind = this.kind;
        VerifyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // If no installed app handles the capture action, the bare intent is returned with
                // no file and no output extra.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        String timeStamp = DateFormats.fileNameDateFormat.format(new Date());
                        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // The name is CAMERA_, the formatted timestamp, a random part added by
                        // createTempFile, and then .jpg, inside the external Pictures directory.
                        File photoFile = File.createTempFile("CAMERA_" + timeStamp + "_", ".jpg", storageDir);
                        activity.photoFile = photoFile;
                        if (photoFile != null) {
                            // The output extra is a FileProvider content URI for the temp file.
                            // The authority string must match the provider declared for the app,
                            // or getUriForFile throws.
                            intent.putExtra("output", FileProvider.getUriForFile(activity, "com.td.transdr.fileprovider", photoFile));
                        }
                    } catch (Exception e) {
                        // On any failure, photoFile is cleared so the activity holds no half-made
                        // file. The exception is printed and its message logged as an error.
                        activity.photoFile = null;
                        e.printStackTrace();
                        FileLogger logger = LoggerHolder.getLogger();
                        String concat = MiscUtils.concat("启动相机异常：", e.getMessage());
                        Object lock = FileLogger.lock;
                        logger.error(concat, true);
                    }
                }
                return intent;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                return new Intent(activity, AlbumListActivity.class);
            }
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ImageUrlHelper.logResult("拍照结果：", resultCode, LoggerHolder.getLogger());
                // Success means RESULT_OK only; the image location is not part of the result.
                return resultCode == Activity.RESULT_OK;
            }
            default: {
                Photograph photograph = null;
                // A non-OK result or a missing intent leaves the returned photograph null.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    Bundle bundleExtra = intent.getBundleExtra("photographList");
                    ArrayList photos = null;
                    if (bundleExtra != null) {
                        photos = CommonUtils.getPhotographList(bundleExtra);
                    }
                    FileLogger logger = LoggerHolder.getLogger();
                    StringBuilder sb = new StringBuilder();
                    sb.append("photos = ");
                    // The log shows the list size, or null when the bundle or list is absent.
                    sb.append(String.valueOf(photos != null ? Integer.valueOf(photos.size()) : null));
                    FileLogger.debug(logger, sb.toString());
                    // Only the first entry is returned, so further picks are dropped and an empty
                    // list yields null.
                    boolean empty = photos == null || photos.isEmpty();
                    if (empty) {
                        photograph = null;
                    } else {
                        photograph = (Photograph) photos.get(0);
                    }
                }
                return photograph;
            }
        }
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return this.createIntent(context, (Unit) input);
            }
            default: {
                return this.createIntent(context, (Unit) input);
            }
        }
    }

    public PhotoPickContract(VerifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
