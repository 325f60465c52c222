/*
 * Shows the story of a User passed in the intent under "mUser" and saves edits through
 * mUserViewModel.updateUser. The intent is read in onCreate, in onNewIntent and again on each
 * emission of mUserViewModel.user. Each read resets storyEdit to the stored story. A missing
 * intent or user closes the screen. Save results arrive through updateResult and go to
 * MyStoryStateLambda with argument 1.
 */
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
import app.profile.edit.MyStoryStateLambda
import app.startup.ActivityCallback
import helpers.KeyboardWatcher
import extensions.setInputListener

/*
* used to edit or view my story
* */
class MyStoryActivity : BaseActivity() {
    val binding: MyStoryBinding by lazy { MyStoryBinding.inflate(layoutInflater) }
    companion object {
        const val DEFAULT_FLAG = 0
    }
    private var user: User? = null

    private fun handleIntent(intent: Intent?) {
        intent?.run {
            // The return inside this inline run leaves handleIntent itself, so the story is not
            // read once the screen starts closing.
            user = DaoRunner.getExtra(intent, "mUser", User::class.java)
            if (user == null) {
                onBackClick()
                return
            }
            val myStory = user?.myStory
            // A user without a story leaves whatever text the field already holds.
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
            storyEdit.setInputListener { MyStoryStateLambda(this@MyStoryActivity, 0).invoke(it) }
            saveButton.setOnClickListener {
                // Sends a copy of the user with only myStory replaced by the field text. The click
                // does nothing when no user was loaded.
                user?.let { showProgressCircle(false, false, 60_000, mUserViewModel.updateUser(it.copy(myStory = storyEdit.text.toString()))) }
            }
            mUserViewModel.updateResult.observe(this@MyStoryActivity) { MyStoryStateLambda(this@MyStoryActivity, 1).invoke(it) }
            // runs once after the first layout pass
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            mUserViewModel.user.observe(this@MyStoryActivity) {
                handleIntent(intent)
            }
            KeyboardWatcher(this@MyStoryActivity, ActivityCallback(this@MyStoryActivity, 10))
            // Reads the intent straight away as well, since a LiveData observer only fires once
            // the user LiveData holds a value.
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
