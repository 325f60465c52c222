package com.td.transdr.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import app.datastore.core.SwitchedCallback
import com.google.android.material.datepicker.u_2
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.friend.CharCountWatcher
import app.ui.binding.AboutBinding
import extensions.setInputListener
import handlers.KeyboardChangeCallback
import app.common.DaoRunner
import keyboard.KeyboardHeightListener
import kotlin.jvm.internal.Ref
import app.ui.register.RegisterAboutLambda
import viewtree.GlobalLayoutHandler

/**
 * Registration step for the "about me" text. The user being registered arrives as the "mUser"
 * parcelable extra.
 */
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

        val params = binding.titleLayout.layoutParams as LinearLayoutCompat.LayoutParams
        // Pushes the title below the status bar. The changed params are assigned back to the title
        // layout below so the view picks them up.
        params.topMargin = DisplayUtils.statusBarHeight

        val desc = getString(
            R.string.back_btn_description,
            "About me setting"
        )

        binding.titleLayout.apply {
            leftLayout.contentDescription = desc
            layoutParams = params
            setLeftClick(RegisterAboutLambda(this@RegisterAboutActivity, 0))
        }
        binding.input.addTextChangedListener(CharCountWatcher(1, binding, this))

        binding.input.setInputListener(SwitchedCallback(this, 7))

        binding.saveButton.setOnClickListener(u_2(this, 8))

        // The listener receives the reference that holds it
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // The reference has to be filled before registering, since the registration below passes
        // its element.
        layoutListener.element = GlobalLayoutHandler(this, layoutListener, 4)
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)

        KeyboardHeightListener(this, KeyboardChangeCallback(this, 4))

        // Only a null intent closes the screen. A missing "mUser" extra leaves currentUser null
        // and the screen open.
        intent?.let {
            currentUser = DaoRunner.getParcelable(
                intent,
                "mUser",
                User::class.java
            )
        } ?: onBackClick()
    }

    /**
     * A reused instance takes the user from the newest intent, replacing the earlier one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            currentUser = DaoRunner.getParcelable(
                intent,
                "mUser",
                User::class.java
            )
        } ?: onBackClick()
    }
}
