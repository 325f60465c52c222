/*
 * Runs one of two actions for a ModifyPwdActivity, chosen by a tag. The binding path inflates the
 * password-change layout and resolves its six required children one after another, each nested
 * inside the previous success, before building a ModifyPwdBinding. A failed lookup stops the chain
 * and raises a NullPointerException naming the view that was absent.
 */
package app.profile.edit;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ModifyPwdBinding;
import app.resources.Ids;
import app.resources.Layouts;

import com.td.transdr.ui.user.edit.ModifyPwdActivity;
import com.td.transdr.view.CancelableEditText;
import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

/** Tag 0 handles the back click; any other tag inflates the screen's view binding. */
public final class ModifyPwdLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ModifyPwdActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                this.$receiver.onBackClick();
                return Unit.INSTANCE;
            default:
                LayoutInflater layoutInflater = this.$receiver.getLayoutInflater();
                // Inflating with no parent and attach false returns the unattached root, later
                // used as the binding's root.
                View viewInflate = layoutInflater.inflate(Layouts.activity_modify_pwd, (ViewGroup) null, false);
                // Holds the id of the view looked up last, reported if it is missing
                int id = Ids.actvErrorMsg;
                // Each step assigns id before looking up, so a failure leaves id naming exactly
                // the view that was not found.
                AppCompatTextView errorMsgView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                if (errorMsgView != null) {
                    id = Ids.actvForgotPwd;
                    AppCompatTextView forgotPwdView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (forgotPwdView != null) {
                        id = Ids.actvSave;
                        AppCompatTextView saveView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (saveView != null) {
                            id = Ids.cetNewPassword;
                            CancelableEditText newPasswordText = (CancelableEditText) ViewBindings.findChildViewById(viewInflate, id);
                            if (newPasswordText != null) {
                                id = Ids.cetOldPassword;
                                CancelableEditText oldPasswordText = (CancelableEditText) ViewBindings.findChildViewById(viewInflate, id);
                                if (oldPasswordText != null) {
                                    id = Ids.laiTitle;
                                    LayoutActivityTitle titleView = (LayoutActivityTitle) ViewBindings.findChildViewById(viewInflate, id);
                                    if (titleView != null) {
                                        // The root must be a LinearLayoutCompat or this cast
                                        // fails. Arguments follow the binding's constructor order:
                                        // error message, forgot-password, save, new password, old
                                        // password, title.
                                        ModifyPwdBinding modifyPwdBinding = new ModifyPwdBinding((LinearLayoutCompat) viewInflate, errorMsgView, forgotPwdView, saveView, newPasswordText, oldPasswordText, titleView);
                                        return modifyPwdBinding;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup; for instance, if the old password field is
                // absent, id equals Ids.cetOldPassword and its resource name is reported.
                String resourceName = viewInflate.getResources().getResourceName(id);
                // No partial binding is returned; the error surfaces to whoever inflates the
                // screen.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public ModifyPwdLambda(ModifyPwdActivity modifyPwdActivity, int i) {
        super(0);
        this.$tag = i;
        this.$receiver = modifyPwdActivity;
    }
}
