/*
 * Supplies two no-argument callbacks for the profile edit screen, chosen by the kind given at
 * construction: kind 0 forwards to the activity's back handling, and any other kind builds the
 * screen's view binding. The binding path inflates the layout, looks up each required child in a
 * fixed order and stops at the first one that is absent, so a binding is returned only when all
 * eight children were found.
 */
package app.profile.edit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.EditProfileBinding;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class EditProfileBinder extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 means back navigation, and every other value means building
     * the binding.
     */
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileBinder(EditProfileActivity editProfileActivity, int i10) {
        super(0);
        this.kind = i10;
        this.activity = editProfileActivity;
    }

    @Override
    public Object invoke() {
        int i10 = this.kind;
        EditProfileActivity editProfileActivity = this.activity;
        switch (i10) {
            case 0:
                editProfileActivity.onBackClick();
                return Unit.INSTANCE;
            default:
                // Inflated with no parent and attachToRoot false, so the root comes back detached
                // and without layout params from a parent.
                View inflate = editProfileActivity.getLayoutInflater().inflate(Layouts.activity_edit_profile, null, false);
                // i11 always holds the ID of the lookup in progress, so a failed lookup leaves
                // exactly that ID for the exception below; for example, if limCity is absent, the
                // message carries limCity's resource name and the later three lookups never run.
                int i11 = Ids.actvDone;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i11);
                if (appCompatTextView != null) {
                    i11 = Ids.actvErrorMsg;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i11);
                    if (appCompatTextView2 != null) {
                        i11 = Ids.laiTitle;
                        LayoutActivityTitle layoutActivityTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(inflate, i11);
                        if (layoutActivityTitle != null) {
                            i11 = Ids.limAge;
                            LayoutInputMenu layoutInputMenu = (LayoutInputMenu) ViewBindings.findChildViewById(inflate, i11);
                            if (layoutInputMenu != null) {
                                i11 = Ids.limCity;
                                LayoutInputMenu layoutInputMenu2 = (LayoutInputMenu) ViewBindings.findChildViewById(inflate, i11);
                                if (layoutInputMenu2 != null) {
                                    i11 = Ids.limCountry;
                                    LayoutInputMenu layoutInputMenu3 = (LayoutInputMenu) ViewBindings.findChildViewById(inflate, i11);
                                    if (layoutInputMenu3 != null) {
                                        i11 = Ids.limGender;
                                        LayoutInputMenu layoutInputMenu4 = (LayoutInputMenu) ViewBindings.findChildViewById(inflate, i11);
                                        if (layoutInputMenu4 != null) {
                                            i11 = Ids.limState;
                                            LayoutInputMenu layoutInputMenu5 = (LayoutInputMenu) ViewBindings.findChildViewById(inflate, i11);
                                            if (layoutInputMenu5 != null) {
                                                // The root is cast to LinearLayoutCompat, so the
                                                // layout's top element must be of that type or a
                                                // ClassCastException is thrown here.
                                                return new EditProfileBinding((LinearLayoutCompat) inflate, appCompatTextView, appCompatTextView2, layoutActivityTitle, layoutInputMenu, layoutInputMenu2, layoutInputMenu3, layoutInputMenu4, layoutInputMenu5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the ID left
                // in i11 into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
        }
    }
}
