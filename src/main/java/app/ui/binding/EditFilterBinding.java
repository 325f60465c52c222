/*
 * Gives the search-filter screen typed fields for its views. inflate builds activity_edit_filter
 * detached and passes it to bind. bind looks up eight ids under the root in order and throws a
 * NullPointerException naming the first one missing. The constructor stores each view and then
 * copies two of them into second fields. As a result, vipPrompt and verify are one object under
 * two names, and so are vipAction and imgOpenVip.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the search filter (activity_edit_filter): VIP lock, save, title, age, location and seeking menus, upgrade row, photos-only switch.
 */
public final class EditFilterBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Field names here do not follow the ids: imgOpenVip is acivLock, choose is actvSave and
     * editNickname is laiTitle.
     */
    public final AppCompatImageView imgOpenVip;
    public final AppCompatTextView choose;
    public final LayoutActivityTitle editNickname;
    public final LayoutInputMenu age;
    /**
     * position is limLocation and sex is limSeeking; age keeps its id name, limAge.
     */
    public final LayoutInputMenu position;
    public final LayoutInputMenu sex;
    /**
     * verify is llcUpgradeTitle and head is the scPhoto switch.
     */
    public final LinearLayoutCompat verify;
    public final SwitchCompat head;
    /** The upgrade row (verify) and the lock icon (imgOpenVip) under the names the purchase result reads. */
    public final LinearLayoutCompat vipPrompt;
    public final AppCompatImageView vipAction;

    public EditFilterBinding(LinearLayoutCompat rootLayout, AppCompatImageView imgOpenVip, AppCompatTextView choose, LayoutActivityTitle editNickname, LayoutInputMenu age, LayoutInputMenu position, LayoutInputMenu sex, LinearLayoutCompat verify, SwitchCompat head) {
        this.rootLayout = rootLayout;
        this.imgOpenVip = imgOpenVip;
        this.choose = choose;
        this.editNickname = editNickname;
        this.age = age;
        this.position = position;
        this.sex = sex;
        this.verify = verify;
        this.head = head;
        // The aliases are assigned from constructor arguments rather than passed in, so bind
        // supplies nine arguments and the aliases can only point at verify and imgOpenVip.
        // Changing visibility through one name changes the view seen through the other.
        this.vipPrompt = verify;
        this.vipAction = imgOpenVip;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_edit_filter without attaching it. */
    public static EditFilterBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the tree detached for the caller to attach.
        return bind(inflater.inflate(Layouts.activity_edit_filter, null, false));
    }

    /** Binds an inflated activity_edit_filter; the first missing view is named in the exception. */
    public static EditFilterBinding bind(View root) {
        // The lock icon is looked up first, so a missing lock is reported before any missing later
        // view. getResourceName gives the id's package:type/name text for the message.
        AppCompatImageView imgOpenVip = ViewBindings.findChildViewById(root, Ids.acivLock);
        if (imgOpenVip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acivLock)));
        }
        AppCompatTextView choose = ViewBindings.findChildViewById(root, Ids.actvSave);
        if (choose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvSave)));
        }
        LayoutActivityTitle editNickname = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (editNickname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        LayoutInputMenu age = ViewBindings.findChildViewById(root, Ids.limAge);
        if (age == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limAge)));
        }
        LayoutInputMenu position = ViewBindings.findChildViewById(root, Ids.limLocation);
        if (position == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limLocation)));
        }
        LayoutInputMenu sex = ViewBindings.findChildViewById(root, Ids.limSeeking);
        if (sex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limSeeking)));
        }
        LinearLayoutCompat verify = ViewBindings.findChildViewById(root, Ids.llcUpgradeTitle);
        if (verify == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.llcUpgradeTitle)));
        }
        SwitchCompat head = ViewBindings.findChildViewById(root, Ids.scPhoto);
        if (head == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.scPhoto)));
        }
        // A root element other than LinearLayoutCompat fails this cast with ClassCastException
        // after all lookups pass.
        return new EditFilterBinding((LinearLayoutCompat) root, imgOpenVip, choose, editNickname, age, position, sex, verify, head);
    }
}
