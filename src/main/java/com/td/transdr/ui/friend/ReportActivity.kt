/*
 * Lets the signed-in user write and send a report about another user ("mUser") or a lifestyle post
 * ("mLifeStyle"). onCreate positions the title bar, attaches the text watchers and wires the send
 * button. loadFromIntent then reads the target and closes the screen when the intent is null or
 * names neither target. Sending trims the text, hides the keyboard, shows progress and runs
 * reportFriendCoroutine or reportLifestyleCoroutine in lifecycleScope. viewModel comes from
 * viewModels, so it is scoped to this activity and kept across configuration changes.
 */
package com.td.transdr.ui.friend

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import app.dispatch.SwitchedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.viewmodel.LifestyleViewModel
import app.ui.binding.ReportBinding
import util.ViewUtils

class ReportActivity : BaseActivity() {

    companion object {
        /** Marker read by the screen's pieces before they act on it; it carries no state. */
        const val UNSET = 0
    }

    /**
     * Lazy, so setContentView and the setup below share one inflated instance.
     */
    val binding by lazy { ReportBinding.inflate(this) }
    private var user: User? = null
    private var lifeStyle: LifeStyle? = null
    val viewModel by viewModels<LifestyleViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            (laiTitle.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                topMargin = DisplayUtils.statusBarHeight
            }.also {
                laiTitle.layoutParams = it
            }
            laiTitle.apply {
                setLeftClick {
                    ReportLayoutBinder(this@ReportActivity, 0).invoke()
                }
            }
            // The counter turns from red to the normal colour at 10 characters, and the send
            // button is enabled from then on (SwitchedCallback kind 5).
            acetContent.addTextChangedListener(CharCountWatcher(0, binding, this@ReportActivity))
            ViewUtils.observeText(acetContent, SwitchedCallback(this@ReportActivity, 5))
            actvSend.setOnClickListener {
                // Null text becomes ""; "  spam  " is sent as "spam".
                val reason = acetContent.text?.trim()?.toString().orEmpty()
                hideKeyboard(acetContent)
                showProgressCircle()
                // Copied to locals before launching, so the coroutine uses the targets as they
                // were at the click, and the null checks below can smart-cast them.
                val reportedUser = user
                val reportedLifeStyle = lifeStyle
                lifecycleScope.launch(Dispatchers.Main) {
                    // A user is reported when one was passed; otherwise the lifestyle post.
                    if (reportedUser != null) {
                        // The user takes precedence if both a user and a lifestyle post were
                        // passed.
                        reportFriendCoroutine(reportedUser.id, reason)
                    } else if (reportedLifeStyle != null) {
                        reportLifestyleCoroutine(reportedLifeStyle.id, reason)
                    }
                }
            }
        }

        // Runs after the listeners are set; the targets are filled before the first click can be
        // handled.
        loadFromIntent(intent)

    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadFromIntent(intent)
    }

    private fun loadFromIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
            return
        }
        user = intent.getParcelableExtra("mUser")
        lifeStyle = intent.getParcelableExtra("mLifeStyle")
        // Neither target means there is nothing to report, so the screen closes.
        if (user == null && lifeStyle == null) {
            onBackClick()
        }
    }

}
