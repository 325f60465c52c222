/*
 * A no-argument action bound to the avatar screen, where kind picks the behavior. Kind 0 closes
 * the dialog and launches the camera, kind 1 asks for camera permission and runs a kind 0 action
 * once it is handled, kind 2 launches the album picker and then closes the dialog, and kind 3 goes
 * back. Any larger kind inflates the avatar layout and builds its view binding, throwing when a
 * required child view is absent.
 */
package app.ui.register;

import kotlin.jvm.internal.Lambda;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.register.RegisterAvatarActivity;
import com.td.transdr.view.LayoutActivityTitle;

import app.resources.Ids;
import app.resources.Layouts;
import app.ui.binding.RegisterAvatarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

public final class RegisterAvatarAction extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Handles kinds 0 to 3; invoke sends only those kinds here.
     */
    public final void perform() {
        var activity= this.activity;
        switch (kind) {
            case 0:{
                // The dialog is closed before the camera launches; the album flow below closes it
                // only after launching.
                activity.cancelDialog();
                var takePhotoLauncher = activity.getTakePhotoLauncher();
                if (takePhotoLauncher == null) { Intrinsics.throwUninitializedPropertyAccessException("takePhotoLauncher"); throw null; }
                takePhotoLauncher.launch(Unit.INSTANCE);
            }return;

            case 1: // 请求相机权限后拍照
                // A new kind 0 action is the follow-up, so the camera launch path lives in one
                // place.
                activity.permissionPlugin.requestPermission(activity,new String[]{"android.permission.CAMERA"},"Camera Access", "Camera", "You can take a picture for your avatar",
                        new RegisterAvatarAction(activity, 0));
                return;


            // 选择图片,然后需要裁切
            case 2: {

                var selectPhotoLauncher = activity.getPickImageLauncher();
                if (selectPhotoLauncher == null) { Intrinsics.throwUninitializedPropertyAccessException("pickImageLauncher"); throw null; }
                selectPhotoLauncher.launch(Unit.INSTANCE);
                activity.cancelDialog();
            } return;

            default:
                activity.onBackClick();
                return;
        }
    }
    @Override
    public final Object invoke() { switch (kind) { case 0:perform();return Unit.INSTANCE;case 1:perform();return Unit.INSTANCE;case 2:perform();return Unit.INSTANCE;case 3:perform();return Unit.INSTANCE;
        // The layout is inflated with no parent and not attached, so its root has no parent layout
        // parameters until added.
        default: var p0=activity;
            var inflate = p0.getLayoutInflater().inflate(Layouts.activity_register_avatar, /*parent*/null, /*attachToRoot*/false);

            // id is updated before each lookup, so the exception names the first missing view; if
            // actvUpload is absent, id still holds Ids.actvUpload when the throw runs.
            var id = Ids.acivAvatar;
            var acivAvatar = ((AppCompatImageView) ViewBindings.findChildViewById(inflate, id));
            if (acivAvatar != null) {
                id = Ids.actvUpload;
                var actvUpload = ((AppCompatTextView) ViewBindings.findChildViewById(inflate, id));
                if (actvUpload != null) {
                    id = Ids.laiTitle;
                    var laiTitle = ((LayoutActivityTitle) ViewBindings.findChildViewById(inflate, id));
                    if (laiTitle != null) {
                        id = Ids.rlAvatarContainer;
                        var rlAvatarContainer = ((RelativeLayout) ViewBindings.findChildViewById(inflate, id));
                        // The root view must be a LinearLayoutCompat, since the binding takes it
                        // as its root.
                        if (rlAvatarContainer != null)
                            return new RegisterAvatarBinding((LinearLayoutCompat) inflate, acivAvatar, actvUpload, laiTitle, rlAvatarContainer);
                    }
                }
            }
            var missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
    }
    public final int kind;
    public final RegisterAvatarActivity activity;
    public RegisterAvatarAction(RegisterAvatarActivity activity,int kind){
        super(0);
        this.kind=kind;
        this.activity =activity;
    }
}
