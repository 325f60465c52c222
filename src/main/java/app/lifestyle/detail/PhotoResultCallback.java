/*
 * Receives the results of the two photo contracts for BuildLifestyleActivity and passes a local
 * file path to uploadPhoto. Kind 0 gets the camera's Boolean and, when it is true, uploads the
 * path of the activity's photoFile, which CameraAlbumContract set before launching. Other kinds
 * receive the picked Photograph, or null for a cancel or an empty pick, and upload its path.
 */
package app.lifestyle.detail;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;

import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;

import java.io.File;

public final class PhotoResultCallback implements ActivityResultCallback {
    // 0 handles the camera result, any other value a picked photo
    public final int kind;
    public final BuildLifestyleActivity activity;

    public PhotoResultCallback(final BuildLifestyleActivity buildLifestyleActivity, final int kind) {
        super();
        this.kind = kind;
        this.activity = buildLifestyleActivity;
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (this.kind) {
        default: {
            final Photograph photograph = (Photograph)o;
            final BuildLifestyleActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // A null Photograph or path is ignored, so a canceled pick uploads nothing.
            if (photograph != null) {
                final String path = photograph.getPath();
                if (path != null) {
                    activity.uploadPhoto(path);
                }
            }
            return;
        }
        case 0: {
            final Boolean b_2 = (Boolean)o;
            final BuildLifestyleActivity activity2 = this.activity;
            Intrinsics.checkNotNullParameter(activity2, "this$0");
            // The progress circle is dismissed before the result is checked, so it also closes
            // when the camera is canceled.
            activity2.cancelProgressCircle();
            Intrinsics.checkNotNullExpressionValue(b_2, "result");
            if (b_2) {
                // The file is taken from the activity, because the camera result carries only
                // success and not the path.
                final File mPhotoImageFile = activity2.photoFile;
                if (mPhotoImageFile != null) {
                    final String path_2 = mPhotoImageFile.getPath();
                    if (path_2 != null) {
                        activity2.uploadPhoto(path_2);
                    }
                }
            }
            return;
        }
        }
    }
}
