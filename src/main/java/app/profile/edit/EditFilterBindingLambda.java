/*
 * Runs one of two actions for an EditFilterActivity, chosen by a tag. The binding path inflates
 * the filter layout, then looks up each required child in a fixed order, updating an id variable
 * as it goes. Only when every lookup succeeds is an EditFilterBinding built. If any lookup comes
 * back null, the chain stops and the missing view is reported through a NullPointerException
 * naming its resource.
 */
package app.profile.edit;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import app.ui.binding.EditFilterBinding;
import app.resources.Ids;
import app.resources.Layouts;

import com.td.transdr.ui.user.edit.EditFilterActivity;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;

import kotlin.Unit;

/** Tag 0 handles the back click; any other tag inflates the screen's view binding. */
public final class EditFilterBindingLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final EditFilterActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke() {
        // Tag 0 returns Unit and every other value returns the binding, so the result type depends
        // on the tag passed at construction.
        switch (this.$tag) {
            case 0:
                this.$receiver.onBackClick();
                return Unit.INSTANCE;
            default:
                LayoutInflater layoutInflater = this.$receiver.getLayoutInflater();
                // A null parent with attach false returns the layout's root unattached, which the
                // binding later takes as its root view.
                View viewInflate = layoutInflater.inflate(Layouts.activity_edit_filter, (ViewGroup) null, false);
                // Holds the id of the view looked up last, reported if it is missing
                int id = Ids.acivLock;
                // Each nested check sets id before its lookup, so when a check fails id still
                // names that view.
                AppCompatImageView lockView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
                if (lockView != null) {
                    id = Ids.actvSave;
                    AppCompatTextView saveView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (saveView != null) {
                        id = Ids.actvphoto;
                        // Required by the layout but not kept in the binding
                        if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id) != null) {
                            id = Ids.laiTitle;
                            LayoutActivityTitle titleView = (LayoutActivityTitle) ViewBindings.findChildViewById(viewInflate, id);
                            if (titleView != null) {
                                id = Ids.limAge;
                                LayoutInputMenu ageMenu = (LayoutInputMenu) ViewBindings.findChildViewById(viewInflate, id);
                                if (ageMenu != null) {
                                    id = Ids.limLocation;
                                    LayoutInputMenu locationMenu = (LayoutInputMenu) ViewBindings.findChildViewById(viewInflate, id);
                                    if (locationMenu != null) {
                                        id = Ids.limSeeking;
                                        LayoutInputMenu seekingMenu = (LayoutInputMenu) ViewBindings.findChildViewById(viewInflate, id);
                                        if (seekingMenu != null) {
                                            id = Ids.llcUpgradeTitle;
                                            LinearLayoutCompat upgradeTitleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, id);
                                            if (upgradeTitleLayout != null) {
                                                id = Ids.scPhoto;
                                                SwitchCompat photoSwitch = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, id);
                                                if (photoSwitch != null) {
                                                    // The root is cast to LinearLayoutCompat, so the
                                                    // layout's top element must be that type or a
                                                    // ClassCastException follows. Views are passed in
                                                    // the binding's constructor order: lock, save,
                                                    // title, the three menus, the upgrade title and the
                                                    // photo switch.
                                                    EditFilterBinding editFilterBinding = new EditFilterBinding((LinearLayoutCompat) viewInflate, lockView, saveView, titleView, ageMenu, locationMenu, seekingMenu, upgradeTitleLayout, photoSwitch);
                                                    return editFilterBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, if the seeking menu is
                // absent, id equals Ids.limSeeking here and its resource name ends up in the
                // message.
                String resourceName = viewInflate.getResources().getResourceName(id);
                // Throwing here means the caller never receives a partly filled binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public EditFilterBindingLambda(EditFilterActivity editFilterActivity, int i) {
        super(0);
        this.$tag = i;
        this.$receiver = editFilterActivity;
    }
}
