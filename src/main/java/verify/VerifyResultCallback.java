/*
 * Receives the results of the two PhotoPickContract launchers and passes a usable file path to the
 * activity's submitVerification. The camera branch receives only a Boolean, so it relies on
 * photoFile having been stored on the activity when the capture intent was built. The album branch
 * receives the Photograph itself and reads its path.
 */
package verify;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.user.verify.VerifyActivity;

import java.io.File;

/**
 * Callback handler for activity results in VerifyActivity:
 * kind 0 handles the camera result, other kinds the picked photograph.
 */
public final class VerifyResultCallback implements ActivityResultCallback {

    public final VerifyActivity activity;
    public final int kind;

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        VerifyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // camera result
                Boolean success = (Boolean) result;
                int mode = VerifyActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The progress indicator is dismissed on every camera result, before success is
                // checked.
                activity.cancelProgressCircle();
                // A null Boolean fails this check with an exception rather than counting as false.
                Intrinsics.checkNotNullExpressionValue(success, "result");
                if (success) {
                    // Reads the temp file recorded when the capture intent was created; a null
                    // value there means that step failed, and nothing is submitted.
                    File file = activity.photoFile;
                    if (file != null) {
                        String originFilePath = file.getPath();
                        if (originFilePath != null) {
                            activity.submitVerification(originFilePath);
                        }
                    }
                }
                break;
            }
            default: {
                // picked photograph
                Photograph photograph = (Photograph) result;
                int mode = VerifyActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null photograph from a cancelled or empty pick, or one without a path, is
                // ignored without feedback.
                if (photograph != null) {
                    String originFilePath2 = photograph.getPath();
                    if (originFilePath2 != null) {
                        activity.submitVerification(originFilePath2);
                    }
                }
                break;
            }
        }
    }

    public VerifyResultCallback(VerifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
