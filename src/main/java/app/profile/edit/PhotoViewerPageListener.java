/*
 * Keeps a photo viewer's indicator and set-as-main control in step with the selected page. On each
 * selection it records the index on the activity, checks the matching radio button, and hides the
 * action button when the selected photo's path appears inside the activity's avatar path.
 */
package app.profile.edit;

import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.model.bin.Attachment;
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity;

import app.ui.binding.PhotoViewerBinding;

import java.util.List;

public final class PhotoViewerPageListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final PhotoViewerMineActivity activity;
    public final PhotoViewerBinding binding;
    public final List<Attachment> photos;

    public PhotoViewerPageListener(PhotoViewerMineActivity activity, PhotoViewerBinding binding, List<Attachment> photos) {
        super();
        this.activity = activity;
        this.binding = binding;
        this.photos = photos;
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        boolean showSetAsMain = true;
        // curIndex is shared state on the activity, updated first so it tracks the page even when
        // no avatar is set.
        this.activity.curIndex = position;
        // getChildAt returns null for a position with no child, so a missing indicator is skipped.
        RadioButton rbIndex = (RadioButton) this.binding.indicatorGroup.getChildAt(position);
        if (rbIndex != null) {
            rbIndex.setChecked(true);
        }
        // Hide the set-as-main view when the avatar path matches the selected photo's path
        String avatar = this.activity.avatarPath;
        if (avatar != null && avatar.length() != 0) {
            String filePath = this.photos.get(position).getFilePath();
            if (filePath != null && filePath.length() != 0) {
                String avatarPath = this.activity.avatarPath;
                Intrinsics.checkNotNull(avatarPath);
                String selectedPath = this.photos.get(position).getFilePath();
                Intrinsics.checkNotNull(selectedPath);
                // A case-sensitive substring match: avatar "/p/a.jpg" with photo path "a.jpg"
                // hides the button.
                if (kotlin.text.StringsKt.contains(avatarPath, selectedPath, false)) {
                    showSetAsMain = false;
                }
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button frees its space.
        this.binding.actionButton.setVisibility(showSetAsMain ? 0 : 8);
    }
}
