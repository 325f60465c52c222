package app.cropper;

import android.graphics.Bitmap;
import android.view.View;

import app.common.LifecycleScopes;
import app.ui.binding.PictureCropBinding;

import com.td.transdr.ui.album.PictureCropActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 rotates left and any other id rotates right, both acting on the activity's current bitmap.
 */
public final class PictureCropClickListener implements View.OnClickListener {
	public final int id;

	public final PictureCropActivity activity;

	public final PictureCropBinding binding;

	@Override
	public final void onClick(View view) {
		switch (id) {
			case 0: {
				PictureCropActivity cropActivity = activity;
				PictureCropBinding cropBinding = binding;

				int state = PictureCropActivity.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(cropActivity, "this$0");
				Intrinsics.checkNotNullParameter(cropBinding, "$this_apply");
				Bitmap bitmap = cropActivity.bitmap;
				// Clicks before a bitmap is loaded do nothing.
				if (bitmap != null) {
					// The bitmap read here is handed to the coroutine, so the rotation works on
					// the image current at click time.
					r5.b_2.M(LifecycleScopes.scopeOf(cropActivity), null, 0, new RotateLeft(cropActivity, bitmap, cropBinding, null), 3);
				}

				return;
			}
			default: {
				PictureCropActivity cropActivity = activity;
				PictureCropBinding cropBinding = binding;

				int state = PictureCropActivity.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(cropActivity, "this$0");
				Intrinsics.checkNotNullParameter(cropBinding, "$this_apply");
				Bitmap bitmap = cropActivity.bitmap;
				if (bitmap != null) {
					r5.b_2.M(LifecycleScopes.scopeOf(cropActivity), null, 0, new RotateRight(cropActivity, bitmap, cropBinding, null), 3);
				}

				return;
			}
		}
	}

	public PictureCropClickListener(PictureCropActivity activity, PictureCropBinding binding, int id) {
		this.id = id;
		this.activity = activity;
		this.binding = binding;
	}
}
