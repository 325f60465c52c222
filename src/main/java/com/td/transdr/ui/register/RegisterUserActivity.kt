/*
 * Account-creation step of registration: it collects email, password, user name, gender and age
 * and submits them. onCreate pushes the title bar below the status bar and puts a closed-eye icon
 * at the end of the password field. It attaches input listeners to the three text fields and click
 * listeners to the gender and age pickers, and registers a layout listener and a keyboard watcher.
 * The register button runs RegisterUserSubmit in the lifecycle scope while a progress circle is
 * shown. submitRegistration reads the same fields but runs FormValidationUpdate; it is a static
 * method that takes the activity as an argument.
 */
package com.td.transdr.ui.register

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.viewmodel.FormViewModel
import app.ui.binding.ActivityRegisterUserBinding as RegisterUserBinding
import extensions.setInputListener
import helpers.KeyboardWatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.register.FormValidationUpdate
import app.ui.register.RegisterClickListener
import app.ui.register.RegisterUserChangeListener
import app.ui.register.RegisterUserLayoutLambda
import app.cropper.LayoutListenerDispatch
import app.startup.ActivityCallback
import app.ui.register.RegisterUserSubmit

class RegisterUserActivity : BaseActivity() {
    val binding by lazy { RegisterUserBinding.inflate(layoutInflater) }
    val viewModel: FormViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun submitRegistration(activity: RegisterUserActivity) {

            val gender = activity.binding.gender.value
            val email = activity.binding.acetEmail.text.toString()
            val password = activity.binding.cetPassword.text.toString()
            val userName = activity.binding.acetUserName.text.toString()

            val ageText = activity.binding.age.value
            val daysOld = if (ageText.isEmpty()) 0
            else ageText.toInt()

            // Validation runs on the main thread inside the activity's lifecycle scope, so it is
            // cancelled when the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                FormValidationUpdate(activity, gender, email, password, userName, daysOld)()
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val params =
            binding.titleLayout.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = DisplayUtils.statusBarHeight

        val desc = getString(
            R.string.back_btn_description,
            "create user"
        )

        binding.titleLayout.apply {
            leftLayout.contentDescription = desc
            layoutParams = params
            setLeftClick(RegisterUserLayoutLambda(this@RegisterUserActivity, 0)::invoke)
        }

        val passwordInput = binding.cetPassword
        // Both sides come from one dimension, so the icon is square.
        val switchWidth = this.resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
        val switchHeight = this.resources.getDimensionPixelSize(R.dimen.input_drawable_wh)

        val drawable = ResourcesCompat.getDrawable(passwordInput.context.resources, R.drawable.ic_eye_close, null)
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be set
        // here; a null drawable leaves the field with no end icon.
        drawable?.setBounds(0, 0, switchWidth, switchHeight)
        // The slot order is left, top, right, bottom, so the icon sits on the right.
        passwordInput.setCompoundDrawables(null, null, drawable, null)

        // Indices 0, 1 and 2 tie one listener class to the email, password and user-name fields.
        binding.acetEmail.setInputListener(RegisterUserChangeListener(this, 0))
        passwordInput.setInputListener(RegisterUserChangeListener(this, 1))
        binding.acetUserName.setInputListener(RegisterUserChangeListener(this, 2))

        binding.gender.setOnClickListener(RegisterClickListener(0, binding, this))

        binding.age.setOnClickListener(RegisterClickListener(1, binding, this))

        binding.registerButton.setOnClickListener {
            // Dispatchers.Main dispatches the body instead of running it at once, so the progress
            // circle below is shown before submission starts; the job is handed to it as well.
            val job = lifecycleScope.launch(Dispatchers.Main) {
                // Age goes through toIntOrNull, so empty or non-numeric text becomes 0; the
                // coroutine's own scope is the argument of the call.
                RegisterUserSubmit(this@RegisterUserActivity, binding.acetUserName.text.toString(), binding.acetEmail.text.toString(),
                    binding.cetPassword.text.toString(), binding.gender.value, binding.age.value.toIntOrNull() ?: 0)(this)
            }
            showProgressCircle(false, false, 60_000, job)
        }

        // The listener receives the reference that holds it
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // Filled before registration, so the reference is set for the first layout pass.
        layoutListener.element = LayoutListenerDispatch(this, layoutListener, 5)
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)

        // The watcher is only constructed here, and no reference to it is kept.
        KeyboardWatcher(this, ActivityCallback(this, 5))
    }
}
