/*
 * handleIntent loads the User from the "mUser" extra and fills the trans sex and age rows. It
 * shows only as many location rows as the User's deepest filled level. Row clicks go to
 * ProfileOptionClickListener or ProfileLocationClickListener with a kind number, done goes to
 * ProfileSaveClickListener, and updateResult is observed with EditProfileObserver. saveProfile
 * reads the rows back, turns row visibility into a location level and passes everything to
 * FormValidationUpdater inside a coroutine. The visibility that handleIntent sets is therefore the
 * state saveProfile depends on.
 */
package com.td.transdr.ui.user.edit

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.viewmodel.FormViewModel
import app.ui.binding.EditProfileBinding as ProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.DaoRunner
import app.profile.edit.EditProfileObserver
import app.profile.edit.FormValidationUpdater
import app.profile.edit.ProfileLocationClickListener
import app.profile.edit.ProfileOptionClickListener
import app.profile.edit.ProfileSaveClickListener

/**
 * Edits trans sex, age and location. The screen needs a User under the "mUser" extra and closes
 * without one. Each row opens a picker dialog; every change re-checks the form, and done saves.
 */
class EditProfileActivity : BaseActivity() {
    /**
     * Set by handleIntent; null when the extra is missing, in which case the screen closes.
     */
    var mUser: User? = null

    companion object {
        const val EMPTY_FLAG = 0
    }

    // 检查资料：the done button is enabled only for a valid form
    fun saveProfile() {
        // Reads the current row texts; the divider row holds the state.
        val transSex = binding.person.value
        val ageText = binding.age.value
        // An empty age row counts as 0, and "25" gives 25; text that is not a whole number makes
        // toInt throw NumberFormatException.
        val age = if (ageText.isEmpty()) 0 else ageText.toInt()
        val country = binding.country.value
        val state = binding.divider.value
        val city = binding.city.value

        // 地址层级：显示城市为3，显示州为2，否则为1
        val locationLevel = if (binding.city.visibility == android.view.View.VISIBLE) 3
            else if (binding.divider.visibility == android.view.View.VISIBLE) 2 else 1

        // All values are read before launch, so the coroutine works on a snapshot of the rows;
        // lifecycleScope cancels it once the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // Gets level 3 when the city row is visible, 2 when only the state row is, otherwise
            // 1; a hidden city row with a visible state row gives 2.
            FormValidationUpdater(transSex, age, locationLevel, country, state, city)
        }
    }

    val binding: ProfileBinding by lazy {
        ProfileBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access and scoped to this activity, so it outlives configuration changes.
     */
    val viewModel: FormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 处理状态栏
        val params = binding.editNickname.layoutParams as LinearLayoutCompat.LayoutParams
        // Moves the title bar down by the status bar height so it starts below that area.
        params.topMargin = DisplayUtils.statusBarHeight
        binding.editNickname.layoutParams = params

        binding.editNickname.setLeftClick {
            finish() 
        }

        // 设置各个选项的点击事件
        binding.person.setOnClickListener(ProfileOptionClickListener(0, binding, this))
        
        binding.age.setOnClickListener(ProfileOptionClickListener(1, binding, this))
        
        // Country, state and city open the pickers of their level.
        binding.country.setOnClickListener(ProfileLocationClickListener(this, 0))
        
        // The divider row is the state row, opened with level 1 between country and city.
        binding.divider.setOnClickListener(ProfileLocationClickListener(this, 1))
        
        binding.city.setOnClickListener(ProfileLocationClickListener(this, 2))
        
        binding.bottomContainer.setOnClickListener(ProfileSaveClickListener(this))

        val userViewModel = mUserViewModel
        
        // 观察保存结果: success closes the screen, a failure is shown
        userViewModel.updateResult.observe(this, EditProfileObserver(this, 1)::invoke)

        // Runs after every listener and observer is set.
        handleIntent(intent)
    }

    /**
     * Closes the screen when the intent or its "mUser" extra is missing; otherwise it fills the
     * rows from that User. onNewIntent also calls it, so a new intent reloads the rows.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
        } else {
            val obj = DaoRunner.getExtra(intent, "mUser", User::class.java)
            mUser = obj
            if (obj == null) {
                onBackClick()
            } else {
                // A null transSex leaves the row's current text.
                obj.transSex?.let { binding.person.value = it }
                // saveProfile parses this text back with toInt.
                binding.age.value = obj.age.toString()

                // 按已填写的最细一级地址决定显示哪些地址项
                if (!obj.city.isNullOrEmpty()) {
                    binding.country.visibility = android.view.View.VISIBLE
                    binding.divider.visibility = android.view.View.VISIBLE
                    binding.city.visibility = android.view.View.VISIBLE
                    // With a city set but no country, the ?: "" fallback shows an empty country
                    // row.
                    binding.country.value = obj.country ?: ""
                    binding.divider.value = obj.state ?: ""
                    binding.city.value = obj.city ?: ""
                } else if (!obj.state.isNullOrEmpty()) {
                    binding.country.visibility = android.view.View.VISIBLE
                    binding.divider.visibility = android.view.View.VISIBLE
                    binding.city.visibility = android.view.View.GONE
                    binding.country.value = obj.country ?: ""
                    binding.divider.value = obj.state ?: ""
                } else if (!obj.country.isNullOrEmpty()) {
                    binding.country.visibility = android.view.View.VISIBLE
                    binding.divider.visibility = android.view.View.GONE
                    binding.city.visibility = android.view.View.GONE
                    binding.country.value = obj.country ?: ""
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads the rows for the new intent, including its row visibility.
        handleIntent(intent)
    }

    override fun onBackClick() {
        super.onBackClick()
        // Closes the screen after the base handling; handleIntent uses this to leave when no User
        // is given.
        finish()
    }
}
