/*
 * Runs a settings screen with menu rows for password, about, feedback, terms, privacy, logout and
 * account deletion, each wired to UserSettingClickListener with its own index from 0 to 6. It
 * shows the current user's email, the app version and two switches read from the user's personal
 * information. Going back runs a save task for the current user or, when there is no user,
 * finishes directly.
 */
package com.td.transdr.ui.user

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import app.dispatch.SwitchedCallback
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.friend.CallbackObserver
import app.ui.binding.UserSettingBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.user.actions.SaveUserSettingTask
import app.user.actions.UserSettingClickListener
import app.user.actions.UserSettingListener

class UserSettingActivity : BaseActivity() {
  val binding: UserSettingBinding by lazy {
    UserSettingBinding.inflate(layoutInflater)
  }

  companion object {
    const val DEFAULT_STATE = 0
  }

  override fun onBackClick() {
    super.onBackClick()
    val user = DisplayUtils.currentUser
    if (user != null) {
      // In this branch finish() is not called here; the save task runs on the main dispatcher.
      // lifecycleScope cancels it if the activity is destroyed first.
      lifecycleScope.launch(Dispatchers.Main) {
          SaveUserSettingTask(user, this@UserSettingActivity).run()
      }
    } else {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    val titleLayoutParams = binding.layoutTitle.layoutParams as LinearLayoutCompat.LayoutParams
    titleLayoutParams.topMargin = DisplayUtils.statusBarHeight
    binding.layoutTitle.layoutParams = titleLayoutParams
    binding.layoutTitle.setLeftClick(
        UserSettingListener(this, 0)
    )

    binding.menuPassword.setOnClickListener(
        UserSettingClickListener(this, 0)
    )
    binding.menuAboutUs.setOnClickListener(
        UserSettingClickListener(this, 1)
    )
    binding.menuFeedback.setOnClickListener(
        UserSettingClickListener(this, 2)
    )
    binding.menuTerms.setOnClickListener(
        UserSettingClickListener(this, 3)
    )
    binding.menuPrivacy.setOnClickListener(
        UserSettingClickListener(this, 4)
    )
    binding.btnLogout.setOnClickListener(
        UserSettingClickListener(this, 5)
    )
    binding.btnDeleteAccount.setOnClickListener(
        UserSettingClickListener(this, 6)
    )

    mUserViewModel.resultsState.observe(
        this,
        CallbackObserver(5, SwitchedCallback(this, 12))
    )

    // A missing user or email shows an empty string.
    binding.layoutEmail.setValue(
        DisplayUtils.currentUser?.emailAddress ?: ""
    )

    val versionName = packageManager.getPackageInfo(
        packageName,
        0
    ).versionName
    // versionName can be null; tvVersion then keeps whatever text the layout gives it.
    if (versionName != null) {
      binding.tvVersion.text = "Version $versionName"
    }

    val data = DisplayUtils.currentUser?.personInformationJson
    // Without personInformationJson, both switches start unchecked. The == true comparison also
    // leaves rateApp unchecked when it is null.
    binding.switchNotification.setChecked(data != null && data.enableNotification)
    binding.switchRateApp.setChecked(data != null && data.rateApp == true)
  }

  override fun onDestroy() {
    super.onDestroy()
    cancelProgressCircle()
  }
}
