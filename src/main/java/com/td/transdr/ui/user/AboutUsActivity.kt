/*
 * Shows an about screen whose title bar is pushed below the status bar, with the title's left
 * click handled by AboutUsListener.
 */
package com.td.transdr.ui.user

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.AboutUsBinding
import app.user.actions.AboutUsListener

class AboutUsActivity : BaseActivity() {
    val binding: AboutUsBinding by lazy {
        AboutUsBinding.inflate(layoutInflater)
    }
    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The cast requires the title's parent to be a LinearLayoutCompat. Reassigning
        // layoutParams applies the new top margin.
        val titleLayoutParams = binding.layoutTitle.layoutParams as LinearLayoutCompat.LayoutParams
        titleLayoutParams.topMargin = DisplayUtils.statusBarHeight
        binding.layoutTitle.layoutParams = titleLayoutParams
        binding.layoutTitle.setLeftClick(AboutUsListener(this, 0))
    }
}
