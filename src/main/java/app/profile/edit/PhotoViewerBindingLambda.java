/*
 * Runs one of two actions for a PhotoViewerMineActivity, chosen by a tag. The binding path
 * inflates the photo viewer layout and checks five required children in a nested chain, building a
 * PhotoViewerBinding only when each exists. A missing child stops the chain and raises a
 * NullPointerException with its resource name.
 */
package app.profile.edit;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PhotoViewerBinding;
import app.resources.Ids;
import app.resources.Layouts;

import com.td.transdr.ui.user.edit.PhotoViewerMineActivity;
import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

/** Tag 0 handles the back click; any other tag inflates the screen's view binding. */
public final class PhotoViewerBindingLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final PhotoViewerMineActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke() {
        // Tag 0 returns Unit and every other tag returns the binding, so the caller casts by the
        // tag it passed.
        switch (this.$tag) {
            case 0:
                this.$receiver.onBackClick();
                return Unit.INSTANCE;
            default:
                LayoutInflater layoutInflater = this.$receiver.getLayoutInflater();
                // A null parent and attach false give the unattached root, used later as the
                // binding's root.
                View viewInflate = layoutInflater.inflate(Layouts.activity_photo_viewer_mine, (ViewGroup) null, false);
                // Holds the id of the view looked up last, reported if it is missing
                int id = Ids.actvSetAsMain;
                // id is set before each lookup, so whenever a check fails it names the missing
                // view.
                AppCompatTextView setAsMainView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                if (setAsMainView != null) {
                    id = Ids.laiTitle;
                    LayoutActivityTitle titleView = (LayoutActivityTitle) ViewBindings.findChildViewById(viewInflate, id);
                    if (titleView != null) {
                        id = Ids.rgIndex;
                        RadioGroup indexGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, id);
                        if (indexGroup != null) {
                            id = Ids.rlContainer;
                            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, id);
                            if (container != null) {
                                id = Ids.vpPhoto;
                                ViewPager2 photoPager = (ViewPager2) ViewBindings.findChildViewById(viewInflate, id);
                                if (photoPager != null) {
                                    // The root must be a LinearLayoutCompat for this cast;
                                    // arguments follow the constructor order: set-as-main, title,
                                    // index group, container, photo pager.
                                    PhotoViewerBinding photoViewerBinding = new PhotoViewerBinding((LinearLayoutCompat) viewInflate, setAsMainView, titleView, indexGroup, container, photoPager);
                                    return photoViewerBinding;
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup; if the pager is absent, id equals Ids.vpPhoto
                // and that resource name is reported.
                String resourceName = viewInflate.getResources().getResourceName(id);
                // The exception replaces a partly built binding, so callers never see null views.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public PhotoViewerBindingLambda(PhotoViewerMineActivity photoViewerMineActivity, int i) {
        super(0);
        this.$tag = i;
        this.$receiver = photoViewerMineActivity;
    }
}
