/*
 * Builds the launch intent and reads the result for one of two pickers opened from
 * BuildLifestyleActivity, chosen by kind. The camera path creates a temporary JPEG and stores it
 * in the activity's photoFile before the camera runs. Its parseResult only reports success as a
 * Boolean, so PhotoResultCallback must read the picture back from photoFile afterwards. The album
 * path opens AlbumListActivity, and parseResult unpacks the returned "photographList" bundle into
 * its first Photograph or null. The untyped createIntent(Context, Object) casts the input to Unit
 * and forwards to the typed overload for both kinds.
 */
package app.lifestyle.detail;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.td.transdr.common.DateFormats;
import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

import app.common.CommonUtils;
import logging.FileLogger;
import helpers.ImageUrlHelper;

public final class CameraAlbumContract extends ActivityResultContract {
    // 0 takes a photo with the camera, any other value picks one from the album
    public final int kind;
    public final BuildLifestyleActivity activity;

    public CameraAlbumContract(final BuildLifestyleActivity buildLifestyleActivity, final int kind) {
        super();
        this.kind = kind;
        this.activity = buildLifestyleActivity;
    }

    /**
     * Both branches reject a null context or input. The album branch then ignores the context and
     * builds its intent from the stored activity instead.
     */
    public final Intent createIntent(final Context context, final Unit unit) {
        final int kind = this.kind;
        switch (kind) {
        default: {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(unit, "input");
            return new Intent(this.activity, AlbumListActivity.class);
        }
        case 0: {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(unit, "input");
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            final BuildLifestyleActivity activity = this.activity;
            // A file is prepared only when some app can handle IMAGE_CAPTURE. Otherwise the bare
            // intent is returned without an output extra, and photoFile keeps whatever value it
            // already had.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    // The name is "CAMERA_", the formatted current date, "_", then the random part
                    // that createTempFile adds, ending in ".jpg". If the external Pictures
                    // directory is null, createTempFile falls back to the system temp directory.
                    final String format = DateFormats.fileNameDateFormat.format(new Date());
                    final File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    final File tempFile = File.createTempFile("CAMERA_" + format + "_", ".jpg", externalFilesDir);
                    // photoFile is assigned before the URI is built; the catch below clears it if
                    // that step throws.
                    activity.photoFile = tempFile;
                    if (tempFile != null) {
                        // "output" is the key of MediaStore.EXTRA_OUTPUT. The FileProvider content
                        // URI for this authority lets the camera app write into the app's private
                        // file.
                        intent.putExtra("output", FileProvider.getUriForFile(activity, "com.td.transdr.fileprovider", tempFile));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    activity.photoFile = null;
                    final FileLogger logger = LoggerHolder.getLogger();
                    final String message = "启动相机异常：" + ex.getMessage();
                    final Object companion = FileLogger.Companion;
                    logger.error(message, true);
                }
            }
            return intent;
        }
        }
    }

    @Override
    public final Object parseResult(final int n, final Intent intent) {
        final int kind = this.kind;
        switch (kind) {
        default: {
            Object o = null;
            // A canceled result or a missing intent skips the bundle and returns null.
            if (n == Activity.RESULT_OK && intent != null) {
                final Bundle bundleExtra = intent.getBundleExtra("photographList");
                final ArrayList photographList;
                if (bundleExtra != null) {
                    photographList = CommonUtils.getPhotographList(bundleExtra);
                }
                else {
                    photographList = null;
                }
                // Logs the count, for example "photos = 3", or "photos = null" when the bundle is
                // absent.
                FileLogger.debug(LoggerHolder.getLogger(), "photos = " + String.valueOf(photographList != null ? Integer.valueOf(photographList.size()) : null));
                // Only the first photo is returned, even when several were picked. An empty list
                // yields null.
                if (photographList != null && !photographList.isEmpty()) {
                    o = photographList.get(0);
                }
            }
            return (Photograph)o;
        }
        case 0: {
            ImageUrlHelper.logResult("拍照结果：", n, LoggerHolder.getLogger());
            // The answer is true only for RESULT_OK with a photoFile set; the photo itself is read
            // from photoFile.
            return n == Activity.RESULT_OK && this.activity.photoFile != null;
        }
        }
    }

    @Override
    public final Intent createIntent(final Context context, final Object o) {
        switch (this.kind) {
        case 0:
            return createIntent(context, (Unit) o);
        default:
            return createIntent(context, (Unit) o);
        }
    }
}
