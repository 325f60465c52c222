/*
 * Lets the user edit their about-me text. handleIntent loads the User from the "mUser" extra into
 * the input. The input's listeners keep the save button enabled only while the text differs from
 * the stored value. Saving sends a copy of that User with the new text to
 * mUserViewModel.updateUser, and updateResult is observed in onCreate. All listeners are
 * registered before handleIntent runs, because its setText fires the change listener that sets the
 * save button's first state.
 */
package com.td.transdr.ui.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.doAfterTextChanged
import app.startup.ActivityCallback
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.AboutBinding
import app.common.DaoRunner
import app.profile.edit.EditAboutMeStateLambda
import com.td.transdr.ui.friend.CharCountWatcher
import extensions.setInputListener
import helpers.KeyboardWatcher

class EditAboutMeActivity : BaseActivity() {
    private var user: User? = null

    companion object {
        const val EMPTY_FLAG = 0
    }

    /**
     * Inflated on first use, which is setContentView in onCreate; every listener below works on
     * this one view tree.
     */
    val binding: AboutBinding by lazy {
        AboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 处理状态栏
        val params = binding.statusBarView.layoutParams as LinearLayoutCompat.LayoutParams
        // Moves the title bar down by the status bar height so it starts below that area.
        params.topMargin = DisplayUtils.statusBarHeight
        binding.statusBarView.layoutParams = params

        binding.statusBarView.setLeftClick {
            finish()
        }

        // 内容有变化时才允许保存
        binding.aboutMeInput.doAfterTextChanged { text ->
            binding.bottomContainer.isEnabled = text.toString() != user?.aboutMe
        }

        binding.aboutMeInput.addTextChangedListener(CharCountWatcher(2, binding, this))
        // 绑定输入状态
        binding.aboutMeInput.setInputListener { text ->
            EditAboutMeStateLambda(this, 0).invoke(text)
            val et = binding.aboutMeInput
            // Clamps the cursor target to the field's length so setSelection never gets an index
            // past the end; a 10-character text in a field holding 8 characters puts the cursor at
            // 8.
            val lim = text.length.coerceIn(0, et.length())
            // The cursor is moved only when it is not already there.
            if (et.selectionEnd != lim) et.setSelection(lim)

            // 清空错误提示
            if (text.isNotEmpty()) {
                binding.aboutMeInput.error = null
            }
        }

        // 保存
        binding.bottomContainer.setOnClickListener {
            user?.let {
                // Nothing is sent while user is null; the copy carries the new aboutMe and leaves
                // the loaded User object as it was.
                mUserViewModel.updateUser(it.copy(aboutMe = binding.aboutMeInput.text.toString()))
            }
        }


        val rootView = binding.root

        // 首次布局完成后移除监听并聚焦输入框
        var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        // layoutListener is declared first as a nullable var so the lambda can refer to itself
        // when removing.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself on its first call, so focus is requested once and not on
            // every later layout pass.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            binding.aboutMeInput.requestFocus()
        }
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)



        val userViewModel = mUserViewModel
        // A saved text closes the screen; a failure is shown.
        userViewModel.updateResult.observe(this) {
            EditAboutMeStateLambda(this, 1).invoke(it)
        }

        KeyboardWatcher(this, ActivityCallback(this, 8))
        // Runs last, so loading the text already goes through the listeners above.
        handleIntent(intent)
    }

    /**
     * Closes the screen when the intent or its "mUser" extra is missing. Otherwise it stores the
     * User and shows its aboutMe, and leaves the input unchanged when aboutMe is null. onNewIntent
     * also calls it, so a new intent replaces the loaded User.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
        } else {
            val obj = DaoRunner.getExtra(intent, "mUser", User::class.java)
            // user is set before the text so the change listener compares against the loaded
            // value: loading "hi" gives "hi" != "hi", which is false, so save starts disabled.
            user = obj
            if (obj == null) {
                onBackClick()
            } else {
                obj.aboutMe?.let { binding.aboutMeInput.setText(it) }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onBackClick() {
        super.onBackClick()
        // Closes the screen after the base handling; handleIntent uses this to leave when no User
        // is given.
        finish()
    }
}
