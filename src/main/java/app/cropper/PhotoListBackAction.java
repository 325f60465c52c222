/*
 * A no-argument lambda for the photo-list screen: id 0 runs the activity's back handler and
 * returns Unit, and any other id inflates and returns a recycler-view binding from the activity's
 * layout inflater.
 */
package app.cropper;

import kotlin.jvm.internal.Lambda;
import app.ui.binding.ActivityRecyclerviewBinding;

import com.td.transdr.ui.album.PhotoListActivity;

import kotlin.Unit;

public final class PhotoListBackAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int id;

    public final PhotoListActivity activity;

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                activity.onBackClick();
                return Unit.INSTANCE;
            }
            default: {
                return ActivityRecyclerviewBinding.inflate(activity.getLayoutInflater());
            }
        }
    }

    public PhotoListBackAction(PhotoListActivity activity, int id) {
        super(0);
        this.id = id;
        this.activity = activity;
    }
}
