/*
 * Receives Luban compression callbacks for two screens and casts the stored BaseActivity to the
 * screen type that matches kind, so a mismatched activity fails with ClassCastException. Both
 * screens hide their progress circle on success and on error, and each logs through its own
 * package's logger. On success, the lifestyle screen appends the compressed path to its
 * PhotoAdapter. The verify screen instead keeps the file as cropFile and loads it into its photo
 * view with Coil.
 */
package app.lifestyle.detail;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;

import com.td.transdr.ui.base.BaseActivity;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.ui.user.verify.VerifyActivity;

import java.io.File;

import app.cropper.PhotoAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;
import coil.transform.RoundedCornersTransformation;
import top.zibin.luban.OnCompressListener;
import util.ViewUtils;
import logging.FileLogger;
import helpers.ImageUrlHelper;

public final class LubanCompressListener implements OnCompressListener {
    // 0 serves BuildLifestyleActivity, any other value VerifyActivity
    public final int kind;
    /**
     * Used only in the start log line. CompressPhotoCoroutine passes the original photo path here.
     */
    public final String tag;
    public final BaseActivity activity;

    public LubanCompressListener(final String s, final BaseActivity aBaseActivity, final int n) {
        this.kind = n;
        this.tag = s;
        this.activity = aBaseActivity;
    }

    @Override
    public final void onSuccess(final File file) {
        final int kind = this.kind;
        switch (kind) {
        default: {
            final VerifyActivity verifyActivity = (VerifyActivity)this.activity;
            verifyActivity.cancelProgressCircle();
            final FileLogger logger = verify.LoggerHolder.getLogger();
            // Logs a null path when Luban hands back no file. The progress circle has already been
            // dismissed either way.
            ImageUrlHelper.logValue("Luban success : ", file != null ? file.getAbsolutePath() : null, logger);
            if (file != null) {
                // cropFile is replaced only by a non-null result, so a null success keeps the
                // earlier crop.
                verifyActivity.cropFile = file;
                final AppCompatImageView photoView = verifyActivity.getBinding().acivPhoto;
                Intrinsics.checkNotNullExpressionValue(photoView, "mBinding.acivPhoto");
                final ImageLoader loader = Coil.imageLoader(photoView.getContext());
                final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(photoView.getContext());
                requestBuilder.data(file);
                requestBuilder.target(photoView);
                requestBuilder.crossfade(true);
                // A 16 dp corner radius, converted to pixels for the screen density, rounds the
                // displayed photo.
                requestBuilder.transformations(new RoundedCornersTransformation(ViewUtils.dpToPx(verifyActivity, 16.0f)));
                requestBuilder.scale(Scale.FILL);
                final ImageRequest request = requestBuilder.build();
                loader.enqueue(request);
            }
            return;
        }
        case 0: {
            final BuildLifestyleActivity buildLifestyleActivity = (BuildLifestyleActivity)this.activity;
            buildLifestyleActivity.cancelProgressCircle();
            final FileLogger logger = LoggerHolder.getLogger();
            ImageUrlHelper.logValue("Luban success : ", file != null ? file.getAbsolutePath() : null, logger);
            if (file != null) {
                final String absolutePath = file.getAbsolutePath();
                if (absolutePath != null) {
                    final PhotoAdapter adapter = buildLifestyleActivity.adapter;
                    // Without an adapter the compressed photo is dropped. With one, it is added
                    // through addPhoto.
                    if (adapter != null) {
                        adapter.addPhoto(absolutePath);
                    }
                }
            }
            return;
        }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        final int kind = this.kind;
        switch (kind) {
        default: {
            // A null throwable is tolerated: the progress circle is still dismissed and the log
            // shows "Luban error : null".
            if (t != null) {
                t.printStackTrace();
            }
            ((VerifyActivity)this.activity).cancelProgressCircle();
            final FileLogger logger = verify.LoggerHolder.getLogger();
            final String message = "Luban error : " + (t != null ? t.getMessage() : null);
            final Object companion = FileLogger.Companion;
            logger.error(message, true);
            return;
        }
        case 0: {
            if (t != null) {
                t.printStackTrace();
            }
            ((BuildLifestyleActivity)this.activity).cancelProgressCircle();
            final FileLogger logger = LoggerHolder.getLogger();
            final String message = "Luban error : " + (t != null ? t.getMessage() : null);
            final Object companion = FileLogger.Companion;
            logger.error(message, true);
            return;
        }
        }
    }

    @Override
    public final void onStart() {
        // Only the logger differs between the kinds. The tag is logged as the source being
        // compressed.
        switch (this.kind) {
        default: {
            ImageUrlHelper.logValue("Luban start : ", this.tag, verify.LoggerHolder.getLogger());
            break;
        }
        case 0: {
            ImageUrlHelper.logValue("Luban start : ", this.tag, LoggerHolder.getLogger());
            break;
        }
        }
    }
}
