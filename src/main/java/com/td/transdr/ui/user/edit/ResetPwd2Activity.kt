/*
 * Second step of a password reset. It takes the reset code and a new password typed twice, for the
 * user id passed as "mUserId". Each edit in any of the three fields runs updateSubmitState, which
 * enables submit only when every check passes. Submit hides the keyboard and runs
 * UpdatePasswordCoroutine on the main dispatcher in lifecycleScope with the id, the code and the
 * first password field. handleIntent runs at the end of onCreate and on each new intent, and an
 * empty or missing id closes the screen.
 */
package com.td.transdr.ui.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.ResetPwd2Binding
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.profile.edit.UpdatePasswordCoroutine
import app.startup.ActivityCallback
import helpers.KeyboardWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPwd2Activity : BaseActivity() {
    val binding: ResetPwd2Binding by lazy { ResetPwd2Binding.inflate(layoutInflater) }
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Rules are tried in order: code present, new password present, at least six characters,
         * then both entries equal. The first that fails sets the message. For example, code "1234"
         * with "abcdef" and "abcdeg" passes the length check and fails on equality. An empty
         * confirm field with a valid new password also reports the mismatch rather than a missing
         * value.
         */
        @JvmStatic
        fun updateSubmitState(activity: ResetPwd2Activity) {
            with(activity.binding) {
                val resetCode = acetResetCode.text.toString()
                val newPassword = cetNewPassword1.text.toString()
                val confrimNewPassword = cetNewPassword2.text.toString()
                if (resetCode.isEmpty()) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.verification_code_can_not_be_null)
                } else if (newPassword.isEmpty()) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.new_password_can_not_be_null)
                } else if (newPassword.length < 6) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.password_len_require)
                } else if (newPassword != confrimNewPassword) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.new_password_and_confirm_password_are_not_same)
                } else {
                    submitButton.isEnabled = true
                    errorText.visibility = View.INVISIBLE
                }
            }
        }
    }

    private var userId: String? = null

    private fun handleIntent(intent: Intent?) {
        // A new intent replaces the id outright, so a later intent without the extra closes the
        // screen even if an earlier id was valid.
        userId = intent?.getStringExtra("mUserId")
        if (userId.isNullOrEmpty()) {
            onBackClick()
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            // title
            val params = titleLayout.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            val backDescription = getString(R.string.back_btn_description, "password reset")
            titleLayout.leftLayout.contentDescription = backDescription
            titleLayout.layoutParams = params
            titleLayout.setLeftClick { onBackClick() }
            // new password input
            val firstIconWidth = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val firstIconHeight = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            // Both eye icons get a square size from the same dimension. Bounds are set before
            // setCompoundDrawables because that call draws at the drawable's current bounds.
            val firstPasswordDrawable =
                ResourcesCompat.getDrawable(cetNewPassword1.context.resources, R.drawable.ic_eye_close, null)
            firstPasswordDrawable?.setBounds(0, 0, firstIconWidth, firstIconHeight)
            cetNewPassword1.setCompoundDrawables(null, null, firstPasswordDrawable, null)
            val secondIconWidth = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val secondIconHeight = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val secondPasswordDrawable =
                ResourcesCompat.getDrawable(cetNewPassword2.context.resources, R.drawable.ic_eye_close, null)
            secondPasswordDrawable?.setBounds(0, 0, secondIconWidth, secondIconHeight)
            cetNewPassword2.setCompoundDrawables(null, null, secondPasswordDrawable, null)
            acetResetCode.doAfterTextChanged {
                updateSubmitState(this@ResetPwd2Activity)
            }
            cetNewPassword1.doAfterTextChanged {
                updateSubmitState(this@ResetPwd2Activity)
            }
            cetNewPassword2.doAfterTextChanged {
                updateSubmitState(this@ResetPwd2Activity)
            }
            submitButton.setOnClickListener {
                // Guards against a click when no id was read. In that case handleIntent has
                // already called onBackClick.
                val id = userId ?: return@setOnClickListener
                hideKeyboard(currentFocus)
                lifecycleScope.launch(Dispatchers.Main) {
                    // Only the first password field is sent; the second one serves just the
                    // equality check in updateSubmitState. The code text is sent untrimmed.
                    UpdatePasswordCoroutine(this@ResetPwd2Activity, id, acetResetCode.text.toString(), cetNewPassword1.text.toString()).execute()
                }
            }
            // runs once after the first layout pass
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        KeyboardWatcher(this@ResetPwd2Activity, ActivityCallback(this@ResetPwd2Activity, 13))
        handleIntent(intent)
    }
    override fun onDestroy() {
        super.onDestroy()
        cancelProgressCircle()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
