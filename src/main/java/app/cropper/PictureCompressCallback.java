/*
 * Receives Luban compression callbacks for the crop activity and logs each stage through the
 * shared lazy file logger. Both onError and onSuccess dismiss the activity's progress circle. Only
 * success returns the compressed file's path as the activity result and closes the screen; after
 * an error the screen stays open.
 */
package app.cropper;

import android.content.Intent;

import helpers.ImageUrlHelper;

import com.td.transdr.ui.album.PictureCropActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

import logging.FileLogger;

/**
 * Reports compression of the crop: onError on failure, onSuccess on success, onStart before work begins.
 */
public final class PictureCompressCallback implements OnCompressListener {
    public final PictureCropActivity activity;

    public PictureCompressCallback(PictureCropActivity pictureCropActivity) { activity = pictureCropActivity; }

    @Override
    public final void onError(Throwable throwable) {
        // The stack trace is printed only when a throwable is given; a null throwable still
        // dismisses the circle and is logged with "null" as its message.
        if (throwable != null) throwable.printStackTrace();
        PictureCropActivity pictureCropActivity = activity;
        pictureCropActivity.cancelProgressCircle();
        FileLogger logger = (FileLogger) SharedLazyHolder.lazyValue.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append("Luban error : ");
        sb.append(throwable != null ? throwable.getMessage() : null);
        logger.error(sb.toString(), true);
    }

    @Override
    public final void onStart() {
        FileLogger logger = (FileLogger) SharedLazyHolder.lazyValue.getValue();
        File file = activity.tempFile;
        // Logs the activity's temp file path, or null if the activity has no temp file.
        ImageUrlHelper.logConcat("Luban start : ", file != null ? file.getAbsolutePath() : null, logger);
    }

    @Override
    public final void onSuccess(File file) {
        PictureCropActivity pictureCropActivity = activity;
        pictureCropActivity.cancelProgressCircle();
        FileLogger logger = (FileLogger) SharedLazyHolder.lazyValue.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append("Luban success : ");
        sb.append(file != null ? file.getAbsolutePath() : null);
        FileLogger.debug(logger, sb.toString());
        Intent intent = new Intent();
        // Even a null file still ends the screen with RESULT_OK (-1), so the caller must handle a
        // null path under this key.
        intent.putExtra("RESULT_CROPPED_PICTURE_PATH", file != null ? file.getAbsolutePath() : null);
        pictureCropActivity.setResult(-1, intent);
        pictureCropActivity.finish();
    }
}
