/*
 * Gives the settings screen typed, final references to its title, menu rows, two switch rows with
 * their switches, the two account buttons and the version text. inflate builds the layout detached
 * and delegates to bind. bind resolves the fourteen required children in a fixed order, one lookup
 * and null check per view. It throws a NullPointerException with the resource name of the first
 * absent id. Only when all are present does it cast the root and call the constructor. Several
 * field names differ from their ids, so the id used in bind is what decides which view a field
 * holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Binding for the settings screen (activity_user_setting): e-mail, password, about us, contact support, rate-app and notification switches, terms, privacy, log out, delete account, version.
 */
public final class UserSettingBinding implements ViewBinding {
    /**
     * The root cast in bind; getRoot returns it.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Holds the title view with id laiTitle.
     */
    public final LayoutActivityTitle layoutTitle;
    /**
     * Holds the LayoutInputMenu with id limEmail; unlike its neighbours its name starts with
     * layout rather than menu.
     */
    public final LayoutInputMenu layoutEmail;
    public final LayoutInputMenu menuPassword;
    public final LayoutInputMenu menuAboutUs;
    /**
     * Holds the LayoutInputMenu with id limContactSupport.
     */
    public final LayoutInputMenu menuFeedback;
    /**
     * Holds the RelativeLayout with id rlLike; the switch inside it is bound on its own as
     * switchRateApp.
     */
    public final RelativeLayout menuRateApp;
    /**
     * Holds the SwitchCompat with id scRateTheApp; its checked state is not set or read here.
     */
    public final SwitchCompat switchRateApp;
    /**
     * Holds the RelativeLayout with id rlMsgStatus.
     */
    public final RelativeLayout menuNotification;
    /**
     * Holds the SwitchCompat with id scNotifications; any listener is attached by the caller.
     */
    public final SwitchCompat switchNotification;
    /**
     * Holds the LayoutInputMenu with id limTermsOfUse.
     */
    public final LayoutInputMenu menuTerms;
    /**
     * Holds the LayoutInputMenu with id limPrivacyPolicy.
     */
    public final LayoutInputMenu menuPrivacy;
    /**
     * Holds the view with id actvLogOut.
     */
    public final AppCompatTextView btnLogout;
    /**
     * Holds the view with id actvDelete.
     */
    public final AppCompatTextView btnDeleteAccount;
    /**
     * Holds the view with id actvAppVersion; this class does not fill in its text.
     */
    public final AppCompatTextView tvVersion;

    /**
     * Parameter order matches the field order and the order of lookups in bind. The constructor
     * checks nothing, so only bind guarantees that all fifteen views are non-null.
     */
    public UserSettingBinding(LinearLayoutCompat rootLayout, LayoutActivityTitle layoutTitle, LayoutInputMenu layoutEmail, LayoutInputMenu menuPassword, LayoutInputMenu menuAboutUs, LayoutInputMenu menuFeedback, RelativeLayout menuRateApp, SwitchCompat switchRateApp, RelativeLayout menuNotification, SwitchCompat switchNotification, LayoutInputMenu menuTerms, LayoutInputMenu menuPrivacy, AppCompatTextView btnLogout, AppCompatTextView btnDeleteAccount, AppCompatTextView tvVersion) {
        this.rootLayout = rootLayout;
        this.layoutTitle = layoutTitle;
        this.layoutEmail = layoutEmail;
        this.menuPassword = menuPassword;
        this.menuAboutUs = menuAboutUs;
        this.menuFeedback = menuFeedback;
        this.menuRateApp = menuRateApp;
        this.switchRateApp = switchRateApp;
        this.menuNotification = menuNotification;
        this.switchNotification = switchNotification;
        this.menuTerms = menuTerms;
        this.menuPrivacy = menuPrivacy;
        this.btnLogout = btnLogout;
        this.btnDeleteAccount = btnDeleteAccount;
        this.tvVersion = tvVersion;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_user_setting without attaching it. */
    public static UserSettingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root's XML layout params unresolved
        // until the caller attaches getRoot.
        return bind(inflater.inflate(Layouts.activity_user_setting, null, false));
    }

    /** Binds an inflated activity_user_setting; the first missing view is named in the exception. */
    public static UserSettingBinding bind(View root) {
        // Each lookup searches below root, not root itself, and returns null when no child has the
        // id. The check after each turns that into an exception, so the first missing view in this
        // sequence is the only one reported.
        LayoutActivityTitle layoutTitle = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (layoutTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        LayoutInputMenu layoutEmail = ViewBindings.findChildViewById(root, Ids.limEmail);
        if (layoutEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limEmail)));
        }
        LayoutInputMenu menuPassword = ViewBindings.findChildViewById(root, Ids.limPassword);
        if (menuPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limPassword)));
        }
        LayoutInputMenu menuAboutUs = ViewBindings.findChildViewById(root, Ids.limAboutUs);
        if (menuAboutUs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limAboutUs)));
        }
        LayoutInputMenu menuFeedback = ViewBindings.findChildViewById(root, Ids.limContactSupport);
        if (menuFeedback == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limContactSupport)));
        }
        // The row and its switch are looked up separately, so removing either from the layout
        // makes bind throw even if the other remains.
        RelativeLayout menuRateApp = ViewBindings.findChildViewById(root, Ids.rlLike);
        if (menuRateApp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.rlLike)));
        }
        SwitchCompat switchRateApp = ViewBindings.findChildViewById(root, Ids.scRateTheApp);
        if (switchRateApp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.scRateTheApp)));
        }
        // Same pattern for the notifications row: the container with id rlMsgStatus, then its
        // switch.
        RelativeLayout menuNotification = ViewBindings.findChildViewById(root, Ids.rlMsgStatus);
        if (menuNotification == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.rlMsgStatus)));
        }
        SwitchCompat switchNotification = ViewBindings.findChildViewById(root, Ids.scNotifications);
        if (switchNotification == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.scNotifications)));
        }
        LayoutInputMenu menuTerms = ViewBindings.findChildViewById(root, Ids.limTermsOfUse);
        if (menuTerms == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limTermsOfUse)));
        }
        LayoutInputMenu menuPrivacy = ViewBindings.findChildViewById(root, Ids.limPrivacyPolicy);
        if (menuPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limPrivacyPolicy)));
        }
        // The three text views come last in the order, so their absence is reported only when
        // every menu and switch above them was found.
        AppCompatTextView btnLogout = ViewBindings.findChildViewById(root, Ids.actvLogOut);
        if (btnLogout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvLogOut)));
        }
        AppCompatTextView btnDeleteAccount = ViewBindings.findChildViewById(root, Ids.actvDelete);
        if (btnDeleteAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvDelete)));
        }
        AppCompatTextView tvVersion = ViewBindings.findChildViewById(root, Ids.actvAppVersion);
        if (tvVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvAppVersion)));
        }
        // The cast runs after all fourteen lookups, so a root that is not a LinearLayoutCompat
        // throws ClassCastException only once every child was found.
        return new UserSettingBinding((LinearLayoutCompat) root, layoutTitle, layoutEmail, menuPassword, menuAboutUs, menuFeedback, menuRateApp, switchRateApp, menuNotification, switchNotification, menuTerms, menuPrivacy, btnLogout, btnDeleteAccount, tvVersion);
    }
}
