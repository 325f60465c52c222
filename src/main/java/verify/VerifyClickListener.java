/*
 * Click handler with two kind-selected actions on one VerifyActivity. Kind 0 opens the
 * photo-source dialog and passes the camera action (kind 3) and the album action (kind 4) as its
 * two callbacks. Other kinds start an UploadPhotoCoroutine for the activity's cropFile on the main
 * dispatcher inside the activity's lifecycle scope, so the upload is cancelled when that lifecycle
 * is destroyed.
 */
package verify;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;


import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.verify.VerifyActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;




import java.io.File;

/**
 * Click listener for VerifyActivity.
 * Kind 0 shows the photo source dialog, other kinds upload the cropped photo.
 */
public final class VerifyClickListener implements View.OnClickListener {

    public final VerifyActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VerifyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int mode = VerifyActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showGetPhotoDialog(
                    new VerifyActionLambda(activity, 3),
                    new VerifyActionLambda(activity, 4)
                );
                return;
            }
            default: {
                int mode = VerifyActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                File file = activity.cropFile;
                // Nothing is launched while cropFile is unset or the file is gone from disk, so
                // clicks before a crop exists are ignored.
                if (file != null && file.exists()) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    BuildersKt.launch(
                        scope,
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new UploadPhotoCoroutine(activity, file)
                    );
                }
                return;
            }
        }
    }

    public VerifyClickListener(VerifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
