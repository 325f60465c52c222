/*
 * Shows a live "length/2000" counter under a text field and colors it by length, for one of four
 * screens picked by an integer kind. The watcher holds one view binding and one activity. On every
 * edit, afterTextChanged casts both to the types that kind expects, writes the counter text and
 * picks the counter color. Kinds 0, 1 and 2 map to the report, registration-about and edit-about
 * screens, and any other value maps to the story screen.
 */
package com.td.transdr.ui.friend;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.AboutBinding;
import app.ui.binding.MyStoryBinding;
import app.ui.binding.ReportBinding;
import app.resources.ColorIds;

import com.td.transdr.ui.base.BaseActivity;
import com.td.transdr.ui.register.RegisterAboutActivity;
import com.td.transdr.ui.user.edit.EditAboutMeActivity;
import com.td.transdr.ui.user.edit.MyStoryActivity;

public final class CharCountWatcher implements TextWatcher {
    /**
     * The kind fixes which binding and activity types the casts in afterTextChanged expect. A
     * binding or activity of another type makes the cast throw ClassCastException on the first
     * edit, not at construction.
     */
    public final int kind;
    public final ViewBinding binding;
    public final BaseActivity activity;

    public CharCountWatcher(int i, ViewBinding viewBinding, BaseActivity baseActivity) {
        this.kind = i;
        this.binding = viewBinding;
        this.activity = baseActivity;
    }

    /**
     * Left empty on purpose: the counter depends only on the finished text, which afterTextChanged
     * receives.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Each branch runs the same steps on a different binding type. A null editable, or a null
     * string from it, returns without touching the counter.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ViewBinding currentBinding = this.binding;
        BaseActivity currentActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (editable != null) {
                    String reportText = editable.toString();
                    if (reportText != null) {
                        ReportBinding reportBinding = (ReportBinding) currentBinding;
                        ReportActivity reportActivity = (ReportActivity) currentActivity;
                        int length = reportText.length();
                        // The counter counts UTF-16 chars of the whole text. For example, a
                        // 7-character entry shows "7/2000".
                        reportBinding.charCount.setText(length + "/2000");
                        // The color starts at the fixed value -65536 and becomes the text_verified
                        // color only at 10 or more characters. So 9 characters keep -65536, and 10
                        // characters switch to text_verified.
                        int i = -65536;
                        if (length >= 10) {
                            int colorId = ColorIds.text_verified;
                            // The color resource is resolved through the activity, so the activity
                            // must still be able to reach its resources when the edit happens.
                            i = ContextCompat.getColor(reportActivity, colorId);
                        }
                        reportBinding.charCount.setTextColor(i);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (editable != null) {
                    String registerText = editable.toString();
                    if (registerText != null) {
                        // Kind 1 uses the same AboutBinding type as kind 2. Only the expected
                        // activity type, RegisterAboutActivity here, tells the two apart.
                        AboutBinding registerBinding = (AboutBinding) currentBinding;
                        RegisterAboutActivity registerActivity = (RegisterAboutActivity) currentActivity;
                        int length2 = registerText.length();
                        registerBinding.charCount.setText(length2 + "/2000");
                        int i2 = -65536;
                        if (length2 >= 10) {
                            int colorId2 = ColorIds.text_verified;
                            i2 = ContextCompat.getColor(registerActivity, colorId2);
                        }
                        registerBinding.charCount.setTextColor(i2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (editable != null) {
                    String aboutText = editable.toString();
                    if (aboutText != null) {
                        AboutBinding aboutBinding = (AboutBinding) currentBinding;
                        // Kind 2 needs an EditAboutMeActivity; passing the registration activity
                        // with this kind fails at this cast.
                        EditAboutMeActivity editActivity = (EditAboutMeActivity) currentActivity;
                        int length3 = aboutText.length();
                        aboutBinding.charCount.setText(length3 + "/2000");
                        int i3 = -65536;
                        if (length3 >= 10) {
                            int colorId3 = ColorIds.text_verified;
                            i3 = ContextCompat.getColor(editActivity, colorId3);
                        }
                        aboutBinding.charCount.setTextColor(i3);
                        return;
                    }
                    return;
                }
                return;
            // The default branch catches every kind other than 0, 1 and 2, negatives included, and
            // expects the story binding and activity.
            default:
                if (editable != null) {
                    String storyText = editable.toString();
                    if (storyText != null) {
                        MyStoryBinding storyBinding = (MyStoryBinding) currentBinding;
                        MyStoryActivity storyActivity = (MyStoryActivity) currentActivity;
                        int length4 = storyText.length();
                        storyBinding.charCount.setText(length4 + "/2000");
                        int i4 = -65536;
                        // The same 10-character threshold and counter format apply here as on the
                        // other three screens.
                        if (length4 >= 10) {
                            int colorId4 = ColorIds.text_verified;
                            i4 = ContextCompat.getColor(storyActivity, colorId4);
                        }
                        storyBinding.charCount.setTextColor(i4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
