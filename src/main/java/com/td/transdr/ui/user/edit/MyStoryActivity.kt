package com.td.transdr.ui.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.friend.CharCountWatcher
import app.common.DaoRunner
import app.ui.binding.MyStoryBinding
import helper.ActivityKeyboardHelper
import util.CoroutineLauncher

/*
* used to edit or view my story
* */
class MyStoryActivity : BaseActivity() {
    private val binding: MyStoryBinding by lazy { MyStoryBinding.inflate(layoutInflater) }
    companion object {
        const val DEFAULT_FLAG = 0
    }
    private var user: User? = null

    /**
     * Closes the screen when there is no intent or no "mUser" extra. The story text is set only
     * when non-null, so a null story leaves whatever text the field already has.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.run {
            user = DaoRunner.getExtra(intent, "mUser", User::class.java)
            if (user == null) {
                onBackClick()
                return
            }
            val myStory = user?.myStory
            if (myStory != null) {
                binding.storyEdit.setText(myStory)
            }
        } ?: run {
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
            val params = titleLayout.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            titleLayout.layoutParams = params
            titleLayout.setLeftClick { onBackClick() }
            storyEdit.addTextChangedListener(CharCountWatcher(3, binding, this@MyStoryActivity))
            CoroutineLauncher.afterTextChanged(storyEdit) { }
            saveButton.setOnClickListener { }
            // runs once after the first layout pass
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            // If the user already holds a value, the observer also fires on start, so handleIntent
            // can run more than once and must stay repeatable.
            getMUserViewModel().user.observe(this@MyStoryActivity) {
                handleIntent(intent)
            }
            ActivityKeyboardHelper(this@MyStoryActivity) { }
            handleIntent(intent)
        }
    }

    /**
     * getIntent() is not replaced here, so the user observer keeps reading the launch intent, not
     * this one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
