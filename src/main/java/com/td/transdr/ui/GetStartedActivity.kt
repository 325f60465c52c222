/*
 * Builds the entry screen: it inflates the layout, wires the two buttons to
 * GetStartedClickListener instances told apart only by 0 and 1, and turns parts of two fixed
 * sentences into links. Each link range is found with indexOf and handed to
 * SpannableTextView.setClickableText as an inclusive start/end pair, after which a listener for
 * link taps is attached. The sign-in sentence gets one range, and the policy sentence gets two in
 * one array.
 */
package com.td.transdr.ui

import android.os.Bundle
import com.td.transdr.App
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.view.SpannableTextView
import app.ui.binding.GetStartedBinding
import app.startup.ActivityCallback
import app.startup.GetStartedClickListener
import app.startup.PolicyLinkListener

class GetStartedActivity : BaseActivity() {
    private val binding by lazy { GetStartedBinding.inflate(layoutInflater) }

    /**
     * Back on this screen asks App.instance to exit the app after the base handling; if the
     * instance is null, nothing more happens.
     */
    override fun onBackClick() {
        super.onBackClick()
        App.instance?.exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val getStartedBinding: GetStartedBinding = binding
        getStartedBinding.getStartedButton.setOnClickListener(GetStartedClickListener(this, 0))
        getStartedBinding.signInButton.setOnClickListener(GetStartedClickListener(this, 1))
        val text = "Sign in"
        val argumentIndex: Int = "Already a member? Sign in".indexOf(text)
        // The end index is inclusive: "Sign in" starts at 18 in the 25-character sentence, giving
        // [18, 24].
        val integers = arrayOf(argumentIndex, argumentIndex + text.length - 1)
        val signInText: SpannableTextView = getStartedBinding.signInText
        signInText.setClickableText("Already a member? Sign in", integers)
        signInText.setOnLinkClickListener(ActivityCallback(this, 0)::invoke)
        val spannableTextView = "Terms of Service"
        val signInText2 = "Privacy Policy"
        val termsIndex: Int = "By tapping \"Get Started\" or \"Sign in\", you confirm that you are 18+ and you agree to our Terms of Service and Privacy Policy.".indexOf(spannableTextView)
        val privacyIndex: Int = "By tapping \"Get Started\" or \"Sign in\", you confirm that you are 18+ and you agree to our Terms of Service and Privacy Policy.".indexOf(signInText2)
        // indexOf returns -1 for a missing phrase, so if either phrase is edited out of the
        // sentence, no links are set on it at all.
        if (termsIndex >= 0 && privacyIndex >= 0) {
            // These are two inclusive pairs in order, Terms of Service at [89, 104] and Privacy
            // Policy at [110, 123].
            val integers2 = arrayOf(
                termsIndex,
                termsIndex + spannableTextView.length - 1,
                privacyIndex,
                privacyIndex + signInText2.length - 1
            )
            val policyText: SpannableTextView = getStartedBinding.policyText
            policyText.setClickableText("By tapping \"Get Started\" or \"Sign in\", you confirm that you are 18+ and you agree to our Terms of Service and Privacy Policy.", integers2)
            policyText.setOnLinkClickListener(PolicyLinkListener(this, 0))
        }
    }
}
