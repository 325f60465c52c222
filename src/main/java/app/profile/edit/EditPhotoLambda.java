/*
 * Drives the callbacks of an EditPhotoActivity, one action per tag. Asking for the camera
 * permission passes a new tag-0 instance as the callback, so taking a photo follows that request.
 * Picking and taking photos go through activity result launchers that the activity must already
 * hold.
 */
package app.profile.edit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.EditPhotoActivity;

import kotlin.Unit;

import app.ui.binding.ActivityRecyclerviewBinding;

/**
 * Tag 0 takes a photo, tag 1 asks for the camera permission, tag 2 picks a photo,
 * tag 3 handles the back click; any other tag inflates the screen's view binding.
 */
public final class EditPhotoLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final EditPhotoActivity $receiver;
    public final int $tag;

    /**
     * Performs the side effect for the tag; invoke calls it only for tags 0 to 3, so the default
     * branch serves tag 3.
     */
    public final void handle() {
        switch (this.$tag) {
            case 0:
                int flag = EditPhotoActivity.EMPTY_FLAG;
                EditPhotoActivity editPhotoActivity = this.$receiver;
                // The dialog is closed before the camera launches; on the picking path it is
                // closed after the launch.
                editPhotoActivity.cancelDialog();
                androidx.activity.result.ActivityResultLauncher takePhotoLauncher = editPhotoActivity.takePhotoLauncher;
                if (takePhotoLauncher != null) {
                    takePhotoLauncher.launch(Unit.INSTANCE);
                    return;
                } else {
                    // If the launcher was never assigned, this raises an
                    // UninitializedPropertyAccessException naming the property, so the activity
                    // must register it before this tag runs.
                    Intrinsics.throwUninitializedPropertyAccessException("mTakePhotoLauncher");
                    throw null;
                }
            case 1:
                EditPhotoActivity editPhotoActivity2 = this.$receiver;
                // Requests only the CAMERA permission and hands over a tag-0 instance, whose
                // invocation dismisses the dialog and launches the camera.
                editPhotoActivity2.getPermissionPlugin().requestPermission(editPhotoActivity2, new String[]{"android.permission.CAMERA"}, "Camera Access", "Camera", "You can take a picture for your avatar", new EditPhotoLambda(editPhotoActivity2, 0));
                break;
            case 2:
                EditPhotoActivity editPhotoActivity3 = this.$receiver;
                androidx.activity.result.ActivityResultLauncher selectPhotoLauncher = editPhotoActivity3.pickImageLauncher;
                if (selectPhotoLauncher != null) {
                    selectPhotoLauncher.launch(Unit.INSTANCE);
                    editPhotoActivity3.cancelDialog();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectPhotoLauncher");
                    throw null;
                }
            default:
                this.$receiver.onBackClick();
                break;
        }
    }

    @Override
    public final Object invoke() {
        // All four action tags share handle and return Unit; only the remaining tags yield an
        // object the caller can use.
        switch (this.$tag) {
            case 0:
                handle();
                return Unit.INSTANCE;
            case 1:
                handle();
                return Unit.INSTANCE;
            case 2:
                handle();
                return Unit.INSTANCE;
            case 3:
                handle();
                return Unit.INSTANCE;
            default:
                // Tags other than 0 to 3 build a new ActivityRecyclerviewBinding.
                ActivityRecyclerviewBinding recyclerviewBinding = ActivityRecyclerviewBinding.inflate(this.$receiver.getLayoutInflater());
                return recyclerviewBinding;
        }
    }

    public EditPhotoLambda(EditPhotoActivity editPhotoActivity, int i) {
        super(0);
        this.$tag = i;
        this.$receiver = editPhotoActivity;
    }
}
