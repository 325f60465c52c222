/*
 * Receives the results of the three avatar launchers, with kind matching the contract kind. A
 * successful camera capture and a picked photo both feed their file path into the crop launcher,
 * so every avatar passes through cropping. A crop result other than "CROP_ERROR" is stored as the
 * activity's avatar path, enables or disables the upload button and is loaded into the avatar view
 * with rounded corners.
 */
package app.ui.register;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.common.image.Photograph;
import com.td.transdr.ui.register.RegisterAvatarActivity;

import app.ui.binding.RegisterAvatarBinding;

import coil.Coil;
import coil.ImageLoader;

import logging.FileLogger;


import coil.request.ImageRequest;
import coil.size.Precision;
import coil.transform.RoundedCornersTransformation;

import java.io.File;


// 拍照、选图、裁切三种结果回调
public final class AvatarResultCallback  implements androidx.activity.result.ActivityResultCallback {
    @Override
    public final void onActivityResult(Object p) {
        var activity = this.activity;
        switch (kind) {
            case 0:{
                // The value comes from parseResult kind 0, which always returns a Boolean, so
                // unboxing it does not see null.
                var isOk=(Boolean)p;
                // The progress circle is cancelled whatever the outcome, before the result is
                // checked.
                activity.cancelProgressCircle();
                if (isOk) {
                    // The file was set on the activity when the camera intent was created.
                    var avatarFile = activity.avatarFile;
                    if (avatarFile != null) {
                        var path = avatarFile.getPath();
                        if (path != null) {
                            var cropLauncher = activity.getCropImageLauncher();
                            // Throws if the crop launcher was never assigned, so that launcher
                            // must be set up before a camera result can arrive.
                            if (cropLauncher == null) { Intrinsics.throwUninitializedPropertyAccessException("cropImageLauncher"); throw null; }
                            cropLauncher.launch(path);
                        }
                    }
                }
            }return;
            case 1:{
                // Null means the pick was cancelled or returned no photos, and nothing happens
                // then.
                var photo=(Photograph)p;
                if (photo != null) {
                    var path = photo.getPath();
                    if (path != null) {
                        var cropLauncher = activity.getCropImageLauncher();
                        if (cropLauncher == null) { Intrinsics.throwUninitializedPropertyAccessException("cropImageLauncher"); throw null; }
                        cropLauncher.launch(path);
                    }
                }
            }return;
            default:{
                var picturePath=(String)p;
                // Only the sentinel is skipped; an empty path still goes on and leaves the upload
                // button disabled.
                if (!Intrinsics.areEqual(picturePath, "CROP_ERROR")) {
                    RegisterAvatarBinding binding = activity.getBinding();
                    // Upload is enabled only for a non-empty path, so an OK crop that returned ""
                    // disables it.
                    binding.actvUpload.setEnabled(picturePath != null && !picturePath.isEmpty());
                    activity.setAvatarPath(picturePath);
                    FileLogger.debug(AppLogs.getLogger(), "Cropped picture path = " + activity.getAvatarPath());
                    AppCompatImageView avatarView = binding.acivAvatar;
                    var croppedPath = activity.getAvatarPath();
                    File croppedFile = croppedPath != null ? new File(croppedPath) : null;
                    ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
                    var builder = new ImageRequest.Builder(avatarView.getContext());
                    builder.data(croppedFile);
                    builder.target(avatarView);
                    builder.crossfade(true);
                    // Radius is 16 dp converted to pixels: with a density of 3.0 this gives 48 px.
                    builder.transformations(new RoundedCornersTransformation(activity.getResources().getDisplayMetrics().density * 16.0F));
                    builder.precision(Precision.INEXACT);
                    ImageRequest request = builder.build();
                    // The request is queued, so the image appears after this method has returned.
                    imageLoader.enqueue(request);
                }
            }
        }
    }

    public final int kind;
    public final RegisterAvatarActivity activity;
    public AvatarResultCallback(RegisterAvatarActivity activity,int kind){
        super();
        this.kind=kind;
        this.activity =activity;
    }
}
