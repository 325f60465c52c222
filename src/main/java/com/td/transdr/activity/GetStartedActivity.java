/*
 * Shows the first screen for a signed-out user, with buttons that open registration or login and a
 * notice text whose two marked ranges open the terms and privacy pages. onCreate inflates the
 * data-binding layout and hands this activity to the binding, then builds the notice text. Each
 * MyClickableSpan keeps the label it was created with, and its onClick picks the target page by
 * comparing that label. Pressing back hides the keyboard and asks the application object to
 * release and finish its tracked activities, instead of finishing only this page.
 */
package com.td.transdr.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.activity.account.PrivacyPolicyActivity;
import com.td.transdr.activity.account.TermsOfUseActivity;
import com.td.transdr.activity.account.register.RegisterActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.GetStartedActivityBinding;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/*
* @ClassName：GetStartedActivity
*/
public class GetStartedActivity extends BasicActivity {

    private static final String TAG = "GetStartedActivity";
    private GetStartedActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(GetStartedActivity.this, R.layout.activity_get_stated);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));//透明
        // Registering with the application's activity list lets goBack close this page together
        // with the others.
        MyApplication.mInstance.addActivity(this);
        mBinding.setGetStartedActivity(GetStartedActivity.this);
        initViewAndListener();
    }

    private void initViewAndListener() {
        final String displayString = getString(R.string.service_privacy);
        SpannableString spannableString = new SpannableString(displayString);

        //Jump to the Terms of Service page when Terms of Service is clicked.
        String serviceStr = getString(R.string.terms_of_service);
        MyClickableSpan serviceSpan = new MyClickableSpan(serviceStr);
        // Span offsets are fixed character positions in the service_privacy text, so that string
        // must keep the terms label at 33 to 49, which is 16 characters, the length of "Terms of
        // Service".
        spannableString.setSpan(serviceSpan, 33, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Jump to the Privacy Policy page when Privacy Policy is clicked.
        String privacyStr = getString(R.string.privacy_policy);
        MyClickableSpan privacySpan = new MyClickableSpan(privacyStr);
        // Positions 58 to 72 cover 14 characters, the length of "Privacy Policy", and are likewise
        // tied to the resource text.
        spannableString.setSpan(privacySpan, 58, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAffiche.setText(spannableString);
        // Without LinkMovementMethod the TextView passes no touches to the ClickableSpans and
        // nothing opens.
        mBinding.tvAffiche.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored box from being drawn behind a span while it is
        // pressed.
        mBinding.tvAffiche.setHighlightColor(Color.TRANSPARENT);

    }

    class MyClickableSpan extends ClickableSpan {
        private String text;

        public MyClickableSpan(String text) {
            this.text = text;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Each link is drawn in a fixed color with no underline, replacing the default link
            // style.
            ds.setColor(Color.parseColor("#f6e575"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            // Only an exact match with one of these two literals opens a page; any other label
            // leaves intent null and the click does nothing.
            switch (text) {
                case "Terms of Service":
                    intent = new Intent(GetStartedActivity.this, TermsOfUseActivity.class);
                    break;
                case "Privacy Policy":
                    intent = new Intent(GetStartedActivity.this, PrivacyPolicyActivity.class);

                    break;
                default:
                    break;
            }
            if (null != intent) {
                startActivity(intent);
            }
        }
    }

    //To the registration page
    public void goToRegisterPage(View view) {
        // Both navigation handlers take a View so they fit a layout click binding, and neither
        // finishes this page.
        Intent intent = new Intent(GetStartedActivity.this, RegisterActivity.class);
        startActivity(intent);
    }

    //To the login page
    public void goToLoginPage(View view) {
        Intent intent = new Intent(GetStartedActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    private void goBack() {
        hiddenSoftKeyboard(getCurrentFocus());
        MyApplication.mInstance.release();
        MyApplication.mInstance.finishActivityList();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


}
