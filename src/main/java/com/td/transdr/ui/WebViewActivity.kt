/*
 * Shows one of two fixed web pages in a WebView under a title bar. The page is picked from the
 * intent's "type" extra, both on creation and when a running instance gets a new intent. The
 * screen closes through the title's left button or back.
 */
package com.td.transdr.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.WebViewBinding

class WebViewActivity : BaseActivity() {
    private val mBinding by lazy { WebViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // The cast requires the title bar's params to be LinearLayoutCompat ones; reassigning them
        // afterwards applies the DisplayUtils.statusBarHeight top margin.
        val lp = mBinding.laiTitle.layoutParams as LinearLayoutCompat.LayoutParams
        lp.topMargin = DisplayUtils.statusBarHeight
        mBinding.laiTitle.layoutParams = lp
        mBinding.laiTitle.setLeftClick {
            finish()
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent or a missing extra yields -1; only 1 and 2 change title and page, and any
        // other value leaves whatever was shown.
        val type = intent?.getIntExtra("type", -1) ?: -1
        when (type) {
            1 -> {
                mBinding.laiTitle.setCenterText("Terms of Service", false)
                mBinding.webView.loadUrl("https://site.example/terms.html")
            }

            2 -> {
                mBinding.laiTitle.setCenterText("Privacy Policy", false)
                mBinding.webView.loadUrl("https://site.example/privacy.html")
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

}
