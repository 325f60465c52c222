/*
 * The click listener for the crop screen's two rotate buttons: id 0 rotates left and any other id
 * rotates right. Each click reads the activity's current bitmap. If a bitmap is loaded, it
 * launches the matching rotation coroutine in the activity's lifecycle scope, passing the
 * activity, the bitmap and the binding. Clicks before a bitmap exists do nothing.
 */
package app.cropper;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.binding.PictureCropBinding;

import com.td.transdr.ui.album.PictureCropActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PictureCropClickListener implements View.OnClickListener {
	/**
	 * 0 selects left rotation; every other value selects right rotation.
	 */
	public final int id;

	public final PictureCropActivity activity;

	public final PictureCropBinding binding;

	@Override
	public final void onClick(View view) {
		switch (id) {
			case 0: {
				PictureCropActivity cropActivity = activity;
				PictureCropBinding cropBinding = binding;

				int state = PictureCropActivity.NO_OFFSET;
				// Throws if the captured activity or binding is null.
				Intrinsics.checkNotNullParameter(cropActivity, "this$0");
				Intrinsics.checkNotNullParameter(cropBinding, "$this_apply");
				Bitmap bitmap = cropActivity.bitmap;
				if (bitmap != null) {
					// EmptyCoroutineContext adds nothing, so the block runs on the lifecycle
					// scope's own main dispatcher. Each click launches a separate coroutine with
					// the bitmap read at click time.
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cropActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RotateLeft(cropActivity, bitmap, cropBinding));
				}

				return;
			}
			default: {
				PictureCropActivity cropActivity = activity;
				PictureCropBinding cropBinding = binding;

				int state = PictureCropActivity.NO_OFFSET;
				Intrinsics.checkNotNullParameter(cropActivity, "this$0");
				Intrinsics.checkNotNullParameter(cropBinding, "$this_apply");
				Bitmap bitmap = cropActivity.bitmap;
				if (bitmap != null) {
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cropActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RotateRight(cropActivity, bitmap, cropBinding));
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
