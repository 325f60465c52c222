/*
 * First step of a password reset. It takes an email and reports each edit to SwitchedCallback with
 * argument 16. On Next it hides the keyboard and runs CheckEmailCoroutine with the trimmed email.
 * The check runs in lifecycleScope on the main dispatcher, so it is cancelled if the activity is
 * destroyed first.
 */
package com.td.transdr.ui.user.edit

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.ResetPwd1Binding
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.dispatch.SwitchedCallback
import app.profile.edit.CheckEmailCoroutine
import app.startup.ActivityCallback
import helpers.KeyboardWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPwd1Activity : BaseActivity() {
    val binding: ResetPwd1Binding by lazy { ResetPwd1Binding.inflate(layoutInflater) }
    companion object {
        const val DEFAULT_FLAG = 0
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
            // The back button's content description comes from a format string with "email input"
            // as its argument, for accessibility services.
            val backDescription = getString(R.string.back_btn_description, "email input")
            titleLayout.leftLayout.contentDescription = backDescription
            titleLayout.layoutParams = params
            titleLayout.setLeftClick { onBackClick() }
            // The callback gets the whole current text on every change, including an empty string
            // after the field is cleared.
            acetEmail.doAfterTextChanged { SwitchedCallback(this@ResetPwd1Activity, 16).invoke(it.toString()) }
            nextButton.setOnClickListener {
                hideKeyboard(acetEmail)
                lifecycleScope.launch(Dispatchers.Main) {
                    // Only surrounding whitespace is removed, so an empty or blank field still
                    // reaches CheckEmailCoroutine as an empty string.
                    CheckEmailCoroutine(this@ResetPwd1Activity, acetEmail.text.toString().trim()).execute()
                }
            }
            // runs once after the first layout pass
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        KeyboardWatcher(this@ResetPwd1Activity, ActivityCallback(this@ResetPwd1Activity, 12))
    }
}
