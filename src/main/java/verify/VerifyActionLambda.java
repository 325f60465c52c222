/*
 * No-argument action whose work is fixed by the kind given at construction, always against the
 * same VerifyActivity. The camera path is chained: kind 3 asks the activity's permission plugin
 * for camera access and supplies a new kind-2 instance as the callback, and kind 2 closes the
 * dialog and starts the take-photo launcher. Kind 1 builds the verify view binding by looking up
 * each required child by id. The launcher branches need the launchers to be assigned beforehand,
 * or Kotlin's uninitialized-property exception is thrown.
 */
package verify;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.verify.VerifyActivity;
import com.td.transdr.view.LayoutActivityTitle;

import app.ui.binding.VerifyBinding;
import app.resources.Ids;
import app.resources.Layouts;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Action lambda for VerifyActivity.
 * - kind 0: go back
 * - kind 1: inflate the activity's view binding
 * - kind 2: launch the take-photo launcher
 * - kind 3: request the camera permission, then run kind 2
 * - other kinds: launch the select-photo launcher
 */
public final class VerifyActionLambda extends Lambda implements Function0 {

    public final VerifyActivity activity;
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VerifyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.onBackClick();
                return Unit.INSTANCE;
            }
            case 1: {
                // Inflated without a parent and left unattached, so the caller decides where the
                // binding's root goes.
                View root = activity.getLayoutInflater().inflate(Layouts.activity_verify, null, false);

                // This variable is reused for every id before its lookup, so after a failed lookup
                // it holds the id of the missing view.
                int acivPhotoId = Ids.acivPhoto;
                AppCompatImageView acivPhoto = (AppCompatImageView) ViewBindings.findChildViewById(root, acivPhotoId);
                if (acivPhoto != null) {
                    acivPhotoId = Ids.actvUpload;
                    AppCompatTextView actvUpload = (AppCompatTextView) ViewBindings.findChildViewById(root, acivPhotoId);
                    if (actvUpload != null) {
                        acivPhotoId = Ids.laiTitle;
                        LayoutActivityTitle laiTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(root, acivPhotoId);
                        if (laiTitle != null) {
                            acivPhotoId = Ids.rlPhotoContainer;
                            RelativeLayout rlPhotoContainer = (RelativeLayout) ViewBindings.findChildViewById(root, acivPhotoId);
                            if (rlPhotoContainer != null) {
                                // The inflated root must be a LinearLayoutCompat, or this cast
                                // throws.
                                return new VerifyBinding((LinearLayoutCompat) root, acivPhoto, actvUpload, laiTitle, rlPhotoContainer);
                            }
                        }
                    }
                }
                String resName = root.getResources().getResourceName(acivPhotoId);
                // For example, if actvUpload is absent, the variable holds Ids.actvUpload and that
                // resource name appears in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            case 2: {
                int mode = VerifyActivity.defaultMode;
                // The dialog is cancelled before the camera launcher starts, the reverse of the
                // album branch's order.
                activity.cancelDialog();
                ActivityResultLauncher takePhotoLauncher = activity.getTakePhotoLauncher();
                if (takePhotoLauncher != null) {
                    takePhotoLauncher.launch(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
                // A null launcher means the property was never assigned, and Kotlin's helper
                // throws at this point.
                Intrinsics.throwUninitializedPropertyAccessException("takePhotoLauncher");
                throw null;
            }
            case 3: {
                String[] permissions = new String[]{"android.permission.CAMERA"};
                // These strings and the CAMERA permission go to requestPermission together with a
                // kind-2 action as the callback.
                String theWakeLock = "Camera Access";
                String dontShow = "Camera";
                String reason = "You can take a picture for your avatar";
                Function0 callback = new VerifyActionLambda(activity, 2);
                activity.permissionPlugin.requestPermission(activity, permissions, theWakeLock, dontShow, reason, callback);
                return Unit.INSTANCE;
            }
            default: {
                ActivityResultLauncher selectPhotoLauncher = activity.getPickImageLauncher();
                if (selectPhotoLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickImageLauncher");
                    throw null;
                }
                // The album launcher is started first, and the dialog is cancelled only
                // afterwards.
                selectPhotoLauncher.launch(Unit.INSTANCE);
                activity.cancelDialog();
                return Unit.INSTANCE;
            }
        }
    }

    public VerifyActionLambda(VerifyActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
