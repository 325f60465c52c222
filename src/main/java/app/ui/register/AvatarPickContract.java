/*
 * An activity result contract whose kind picks one of three flows: 0 launches the camera, 1 opens
 * the album list, and any other kind opens the crop screen. createIntent builds the launch intent
 * and parseResult turns the reply into a Boolean, a Photograph or a String path. The camera flow
 * shares its target file with the activity through activity.avatarFile, which is set before launch
 * and checked when the result comes back. A crop that does not finish OK yields the string
 * "CROP_ERROR" instead of a path.
 */
package app.ui.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.td.transdr.common.DateFormats;
import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.album.PictureCropActivity;
import com.td.transdr.ui.register.RegisterAvatarActivity;

import app.common.CommonUtils;
import app.util.MiscUtils;

import helpers.ImageUrlHelper;

import logging.FileLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

// 拍照、相册选图、裁切三种结果契约
public final class AvatarPickContract extends androidx.activity.result.contract.ActivityResultContract  {
    /**
     * Handles kind 0 itself; every other kind gets the album intent, though only kind 1 is routed
     * here by the generic createIntent.
     */
    public final Intent createIntent(Context ctx, Unit p) {
        switch (kind) {
            case 0:{// 拍照意图
                // If no activity resolves the capture action, this intent is returned with no
                // output extra and avatarFile keeps its previous value.
                var intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // 检查有可用的相机应用
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    // 创建图片文件用于存储照片
                    try {
                        var timeStamp = DateFormats.fileNameDateFormat.format(new Date());
                        var directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // createTempFile adds a unique part between the prefix and ".jpg", so
                        // repeated captures in the same time slot do not collide.
                        var photoFile = File.createTempFile("CAMERA_" + timeStamp + "_", ".jpg", directory);
                        activity.avatarFile = photoFile;
                        if (photoFile != null) {
                            // The content URI goes in the standard "output" extra so the camera
                            // writes the full image into photoFile.
                            intent.putExtra("output", FileProvider.getUriForFile(activity, "com.td.transdr.fileprovider", photoFile));
                        }
                    } catch (Exception e) {
                        // Clearing the file here makes parseResult return false for this capture
                        // even if the camera reports RESULT_OK.
                        activity.avatarFile = null;
                        e.printStackTrace();
                        AppLogs.getLogger().error(MiscUtils.concat("启动相机异常：", e.getMessage()), true);
                    }
                }
                return intent;
            }


            default:
                var intent = new Intent(activity, AlbumListActivity.class);
                return intent;
        }

    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        final var resultCode2 = resultCode;
        final var intent2 = intent;
        switch (kind) {
            case 0: ImageUrlHelper.logResult("拍照结果：", resultCode, AppLogs.getLogger());
                // True only when the camera finished OK and a target file was created before
                // launch.
                return resultCode == Activity.RESULT_OK && activity.avatarFile != null;

            case 1:

            // Stays null when the pick was cancelled or the intent, bundle or list is missing or
            // empty; from a three-photo list only the first is returned.
            Object result2 = null;
            if (resultCode2 == Activity.RESULT_OK) {
                if (intent2 != null) {
                    ArrayList<Photograph> photographList;
                    var bundleExtra = intent2.getBundleExtra("photographList");
                    if (bundleExtra != null) {
                        photographList = CommonUtils.getPhotographList(bundleExtra);
                    } else {
                        photographList = null;
                    }
                    FileLogger.debug(AppLogs.getLogger(), "photos = " + (photographList != null ? Integer.valueOf(photographList.size()) : null));
                    if (photographList != null && !photographList.isEmpty()) {
                        result2 = photographList.get(0);
                    }
                }
            }
            return result2;

            // Reached by every kind other than 0 and 1, which is the crop flow.
            default: ImageUrlHelper.logResult("裁切结果：", resultCode, AppLogs.getLogger());

            if (resultCode2 == Activity.RESULT_OK) {
                var stringExtra = intent2 != null ? intent2.getStringExtra("RESULT_CROPPED_PICTURE_PATH") : null;
                // An OK result without a path becomes "" rather than null, which the callback
                // treats as a success with an empty path.
                return stringExtra != null ? stringExtra : "";
            }
            // Any non-OK result becomes this sentinel, which the callback ignores.
            return "CROP_ERROR";
        }
    }
    @Override
    public final Intent createIntent(Context context, Object input) {switch (kind) { case 0:return createIntent (context,(Unit) input);case 1:return createIntent (context,(Unit) input); default:}
        final var picturePath = (String) input;
        Intent intent = new Intent(activity,PictureCropActivity.class);
        intent.putExtra("PARAM_PICTURE_PATH", picturePath);
        return intent;
    }

    /**
     * 0 is camera, 1 is album, and any other value is crop; it must match the kind of the paired
     * AvatarResultCallback.
     */
    public final int kind;
    /**
     * Gives the camera flow access to avatarFile and serves as the context for the album and crop
     * intents.
     */
    public final RegisterAvatarActivity activity;
    public AvatarPickContract(RegisterAvatarActivity activity,int kind){
        super();
        this.kind=kind;
        this.activity =activity;
    }
}
