/*
 * Collects the user's about-me text during registration, then hands the User on to
 * RegisterAvatarActivity. The User arrives as the "mUser" extra in onCreate or onNewIntent and is
 * kept in currentUser. The save click writes the input text onto it and forwards it under the same
 * key. onCreate also pushes the title bar below the status bar, gives the back button a
 * description, and attaches a character-count watcher, an input listener, a global layout listener
 * and a keyboard watcher.
 */
package com.td.transdr.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import app.dispatch.SwitchedCallback
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.friend.CharCountWatcher
import app.ui.binding.AboutBinding
import extensions.setInputListener
import helpers.KeyboardWatcher
import app.common.DaoRunner
import kotlin.jvm.internal.Ref
import app.ui.register.RegisterAboutLambda
import app.cropper.LayoutListenerDispatch
import app.startup.ActivityCallback

class RegisterAboutActivity : BaseActivity() {
    val binding by lazy { AboutBinding.inflate(layoutInflater) }
    var currentUser: User? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val params = binding.statusBarView.layoutParams as LinearLayoutCompat.LayoutParams
        // Moves the title bar below the status bar; params is the view's own object and is
        // assigned back to the view below so the new margin gets laid out.
        params.topMargin = DisplayUtils.statusBarHeight

        // Fills the back-button description's format placeholder with this screen's label, for
        // accessibility services.
        val desc = getString(
            R.string.back_btn_description,
            "About me setting"
        )

        binding.statusBarView.apply {
            leftLayout.contentDescription = desc
            layoutParams = params
            setLeftClick(RegisterAboutLambda(this@RegisterAboutActivity, 0)::invoke)
        }
        binding.aboutMeInput.addTextChangedListener(CharCountWatcher(1, binding, this))

        binding.aboutMeInput.setInputListener(SwitchedCallback(this, 7))

        // Save keeps the text on the user and goes on to the avatar step.
        binding.bottomContainer.setOnClickListener {
            // With currentUser null nothing is written, and the next screen receives a null
            // "mUser" extra.
            currentUser?.aboutMe = binding.aboutMeInput.text.toString()
            startActivity(Intent(this, RegisterAvatarActivity::class.java).putExtra("mUser", currentUser))
        }

        // The listener receives the reference that holds it
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // The element is set before the listener is registered, so the reference already holds the
        // listener on the first layout pass.
        layoutListener.element = LayoutListenerDispatch(this, layoutListener, 4)
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)

        KeyboardWatcher(this, ActivityCallback(this, 4))

        // The let block ends in an assignment and yields Unit, so onBackClick runs only when the
        // intent itself is null; otherwise currentUser takes whatever getExtra returns.
        intent?.let {
            currentUser = DaoRunner.getExtra(intent, "mUser", User::class.java)
        } ?: onBackClick()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            currentUser = DaoRunner.getExtra(intent, "mUser", User::class.java)
        } ?: onBackClick()
    }
}
