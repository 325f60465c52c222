/*
 * Puts the title bar below the status bar and sends the user to the main screen from both the
 * title-bar back action and the OK button, each going through onBackClick.
 */
package com.td.transdr.ui.user.verify

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.LinearLayoutCompat

import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.main.MainActivity

import app.ui.binding.VerifyingBinding

class VerifyingActivity : BaseActivity() {

    private val binding by lazy {
        VerifyingBinding.inflate(layoutInflater)
    }

    /**
     * 点击头部后退之后
     */
    override fun onBackClick() {
        super.onBackClick()
        // Starts MainActivity without calling finish, so nothing in this method removes this
        // screen from the back stack.
        val nextIntent = Intent(this, com.td.transdr.ui.main.MainActivity::class.java)
        startActivity(nextIntent)
    }

    companion object{
        const val defaultMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        /* Title Bar */
        binding.titleBar.run {
            // The cast requires the title bar to sit in a LinearLayoutCompat; a top margin equal
            // to the status bar height keeps it out from under the status bar.
            val params = layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            layoutParams = params

            setLeftClick { onBackClick() }
        }

        // 设置点击事件
        // OK leaves for the main screen, as back does.
        binding.okButton.setOnClickListener { onBackClick() }
    }



}
