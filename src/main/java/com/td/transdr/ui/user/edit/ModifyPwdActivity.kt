/*
 * Collects a current password and a new one in two fields. Each edit in either field runs
 * updateSubmitState, which enables submit only when both fields are filled and the new one has at
 * least six characters. Otherwise it shows the first failing rule in errorText. The submit and
 * forgot buttons both use ModifyPwdClickListener, told apart by its second argument, 0 or 1.
 */
package com.td.transdr.ui.user.edit

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.ModifyPwdBinding
import androidx.core.widget.doAfterTextChanged
import app.profile.edit.ModifyPwdClickListener
import app.startup.ActivityCallback
import helpers.KeyboardWatcher

class ModifyPwdActivity : BaseActivity() {
    val binding: ModifyPwdBinding by lazy { ModifyPwdBinding.inflate(layoutInflater) }
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Checks run in a fixed order and the first that fails sets the message, so an empty
         * current password is reported even when the new one is also invalid. Text is not trimmed,
         * so spaces count toward the length. For example, current "abc" with new "12345" passes
         * the first two checks and stops at length 5 < 6, showing password_len_require. With new
         * "123456" the button is enabled and the error is hidden.
         */
        @JvmStatic
        fun updateSubmitState(activity: ModifyPwdActivity) {
            with(activity.binding) {
                val oldPassword = cetOldPassword.text.toString()
                val newPassword = cetNewPassword.text.toString()
                if (oldPassword.isEmpty()) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.current_password_can_not_be_null)
                } else if (newPassword.isEmpty()) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.new_password_can_not_be_null)
                } else if (newPassword.length < 6) {
                    submitButton.isEnabled = false
                    errorText.visibility = View.VISIBLE
                    errorText.text = activity.getString(R.string.password_len_require)
                } else {
                    submitButton.isEnabled = true
                    // INVISIBLE rather than GONE keeps the error line's space, so the layout does
                    // not shift as the message comes and goes.
                    errorText.visibility = View.INVISIBLE
                }
            }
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
            // Pushes the title bar below the status bar. The params are assigned back so the view
            // lays out again with the new margin.
            params.topMargin = DisplayUtils.statusBarHeight
            titleLayout.layoutParams = params
            titleLayout.setLeftClick { onBackClick() }
            // old password input
            val oldIconWidth = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val oldIconHeight = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val oldPasswordDrawable =
                ResourcesCompat.getDrawable(cetOldPassword.context.resources, R.drawable.ic_eye_close, null)
            // setCompoundDrawables draws at the drawable's current bounds, so they must be set
            // first or the icon has no size. A null drawable leaves the end slot empty.
            oldPasswordDrawable?.setBounds(0, 0, oldIconWidth, oldIconHeight)
            cetOldPassword.setCompoundDrawables(null, null, oldPasswordDrawable, null)
            // new password input
            val newIconWidth = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val newIconHeight = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
            val newPasswordDrawable =
                ResourcesCompat.getDrawable(cetNewPassword.context.resources, R.drawable.ic_eye_close, null)
            newPasswordDrawable?.setBounds(0, 0, newIconWidth, newIconHeight)
            cetNewPassword.setCompoundDrawables(null, null, newPasswordDrawable, null)
            // Both fields re-run the same check after every edit, so the button follows the two
            // current texts. Until the first edit, the button keeps the state the layout gives it.
            cetOldPassword.doAfterTextChanged {
                updateSubmitState(this@ModifyPwdActivity)
            }
            cetNewPassword.doAfterTextChanged {
                updateSubmitState(this@ModifyPwdActivity)
            }
            submitButton.setOnClickListener(ModifyPwdClickListener(this@ModifyPwdActivity, 0))
            // forgot password: the reset flow
            forgotButton.setOnClickListener(ModifyPwdClickListener(this@ModifyPwdActivity, 1))
            // runs once after the first layout pass
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        KeyboardWatcher(this@ModifyPwdActivity, ActivityCallback(this@ModifyPwdActivity, 9))
    }
    override fun onDestroy() {
        super.onDestroy()
        cancelProgressCircle()
    }
}
