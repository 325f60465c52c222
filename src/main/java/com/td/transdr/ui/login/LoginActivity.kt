package com.td.transdr.ui.login

import android.content.Intent
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.location.LoginLogReader
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.cropper.LayoutListenerDispatch
import app.startup.ActivityCallback
import app.ui.binding.LoginBinding
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.GetStartedActivity
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.main.MainActivity
import com.td.transdr.ui.register.RegisterUserActivity
import com.td.transdr.ui.user.edit.ResetPwd1Activity
import com.td.transdr.viewmodel.BaseUserViewModel
import com.td.transdr.viewmodel.userLogin
import helpers.KeyboardWatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign in with an account (e-mail or user name) and a password. The login log fills in the last
 * active account, with its password when "remember me" was checked. A successful login goes to
 * MainActivity.
 */
class LoginActivity : BaseActivity() {
    val binding by lazy { LoginBinding.inflate(layoutInflater) }

    companion object {
        const val INITIAL_STATE = 0
        const val MIN_PASSWORD_LENGTH = 6
    }

    /**
     * Back returns to GetStartedActivity: finishing is enough when it is below this screen,
     * otherwise it is started first.
     */
    override fun onBackClick() {
        super.onBackClick()
        if (isTaskRoot) {
            startActivity(Intent(this, GetStartedActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The title bar sits below the status bar.
        val params = binding.laiTitle.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = DisplayUtils.statusBarHeight
        binding.laiTitle.layoutParams = params
        binding.laiTitle.setLeftClick { onBackClick() }

        // Any edit hides the previous error.
        binding.acetAccount.doAfterTextChanged { binding.actvErrorMsg.visibility = View.INVISIBLE }
        binding.cetPassword.doAfterTextChanged { binding.actvErrorMsg.visibility = View.INVISIBLE }

        binding.actvLogin.setOnClickListener { login() }
        binding.actvForgotPwd.setOnClickListener {
            hideKeyboard(currentFocus)
            startActivity(Intent(this, ResetPwd1Activity::class.java))
        }
        binding.actvSignUp.setOnClickListener {
            hideKeyboard(currentFocus)
            startActivity(Intent(this, RegisterUserActivity::class.java))
        }

        mUserViewModel.userResult.observe(this) { state -> onLoginResult(state) }

        // The root height is captured once after the first layout; the keyboard watcher then
        // shrinks the root above the soft keyboard (ActivityCallback kind 3).
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        layoutListener.element = LayoutListenerDispatch(this, layoutListener, 3)
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)
        KeyboardWatcher(this, ActivityCallback(this, 3))

        loadLoginLogs()
    }

    /**
     * Reads the login log of the last active account on IO and fills it in: the account, and the
     * password with "remember me" when it was remembered.
     */
    private fun loadLoginLogs() {
        lifecycleScope.launch(Dispatchers.Main) {
            val latest = withContext(Dispatchers.IO) {
                val dao = CommonDatabase.getInstance(this@LoginActivity).configDao()
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM tb_login_log ORDER BY active_datetime DESC LIMIT 1", 0
                )
                CoroutinesRoom.execute(dao.__db, false, CancellationSignal(), LoginLogReader(dao, query, 1)) as LoginLog?
            }
            if (latest != null) showLoginLog(latest)
        }
    }

    private fun showLoginLog(latest: LoginLog) {
        binding.acetAccount.setText(latest.accountNum)
        if (latest.rememberMe) {
            binding.cetPassword.setText(latest.password)
            binding.accbRememberMe.isChecked = true
        }
    }

    /**
     * Checks the input, then signs in on IO while the progress circle shows.
     */
    private fun login() {
        val account = binding.acetAccount.text.toString().trim()
        val password = binding.cetPassword.text.toString().trim()
        val remember = binding.accbRememberMe.isChecked
        if (account.isEmpty()) {
            showError(getString(R.string.email_or_user_name_can_not_be_null))
            return
        }
        if (password.length < MIN_PASSWORD_LENGTH) {
            showError(getString(R.string.password_must_be_6l_characters))
            return
        }
        hideKeyboard(currentFocus)
        val job = lifecycleScope.launch(Dispatchers.IO) {
            mUserViewModel.userLogin(account, password, remember)
        }
        showProgressCircle(cancelable = false, canceledOnTouchOutside = false, activeJob = job)
    }

    private fun onLoginResult(state: BaseUserViewModel.UserState?) {
        cancelProgressCircle()
        if (state == null) return
        val user = state.user
        if (state.isSuccess && user != null) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("userId", user.id)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            showError(state.msg ?: getString(R.string.login_failed))
        }
    }

    private fun showError(message: String) {
        binding.actvErrorMsg.text = message
        binding.actvErrorMsg.visibility = View.VISIBLE
    }
}
