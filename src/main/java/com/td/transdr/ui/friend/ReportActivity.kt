package com.td.transdr.ui.friend

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.td.transdr.BuildConfig
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.viewmodel.LifestyleViewModel
import app.ui.binding.ReportBinding
import app.common.DaoRunner
import util.ViewUtils
import watcher.ActivityWatcher

/**
 * Collects report text for a user or lifestyle passed in the intent. It closes when neither is
 * present.
 */
class ReportActivity : BaseActivity() {

    private val binding by lazy { ReportBinding.inflate(layoutInflater) }
    private var user: User? = null
    private var lifeStyle: LifeStyle? = null
    private val viewModel by viewModels<LifestyleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            (toolBar.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                topMargin = DisplayUtils.statusBarHeight
            }.also {
                toolBar.layoutParams = it
            }
            toolBar.apply {
                setLeftClick {
                    finish()
                }
            }
            etReport.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val length = s?.length ?: 0
                    // Reaching exactly 3000 characters shows a notice. The counter reads "n/3000",
                    // for example "125/3000".
                    if (length == 3000) {
                        DisplayUtils.showMessage(this@ReportActivity, "Max character.")
                    }
                    tvCount.text = "$length/3000"
                }
                override fun afterTextChanged(s: Editable?) {

                }
            })
            ViewUtils.observeText(etReport) {

            }
            sendBtn.setOnClickListener {
                // Only empty or whitespace-only text is rejected here.
                if (etReport.text?.trim()?.isEmpty() == true) {
                    DisplayUtils.showMessage(
                        this@ReportActivity, resources.getString(R.string.characters_from_3_to_3000)
                    )
                    return@setOnClickListener
                }
                // The click only hides the keyboard; sending happens in the ActivityWatcher
                // callback for "send_btn".
                this@ReportActivity.hideSoftInput(etReport, true)
            }
            // The listener removes itself once the root view has been measured.
            var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            globalLayoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    with(binding.root.rootView) {
                        if (height > 0) {
                            if (height > width) {
                                (bottomContainer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                                    // The bottom margin is the root view height minus the screen
                                    // height. For example, a 2400px root and a 2300px screen give
                                    // 100px.
                                    bottomMargin = height - DisplayUtils.screenHeight
                                }.also { bottomContainer.layoutParams = it }
                            }
                            binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
                        }
                    }
                }
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

            ActivityWatcher(this@ReportActivity) { viewName, view ->
                if (viewName == "send_btn") {
                    // Sending runs only in debug builds.
                    if (BuildConfig.DEBUG.not()) {
                        return@ActivityWatcher
                    }
                    viewModel.reportUserLifeStyle(etReport.text?.trim().toString(), this@ReportActivity)
                        .observe(this@ReportActivity) {
                            // Success needs a non-empty response with errNo 0. The success screen
                            // opens with the tapped view shared as "share_element".
                            if (it.isNullOrEmpty().not() && it.error.errNo == 0) {
                                val intent = Intent(this@ReportActivity, ReportSucceedActivity::class.java)
                                ActivityCompat.startActivity(
                                    this@ReportActivity,
                                    intent,
                                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                                        this@ReportActivity,
                                        androidx.core.util.Pair(view, "share_element")
                                    ).toBundle()
                                )
                            }
                        }
                }
            }
        }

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
        user = DaoRunner.getParcelableExtra(intent, "mUser", User::class.java)
        lifeStyle = DaoRunner.getParcelableExtra(intent, "mLifeStyle", LifeStyle::class.java)
        // With neither a user nor a lifestyle, there is nothing to report, so the activity closes.
        if (user == null && lifeStyle == null) {
            onBackClick()
        }
    }

}
