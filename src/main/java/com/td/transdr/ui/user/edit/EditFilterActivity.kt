/*
 * handleIntent reads the User from the "mUser" extra and copies seeking sex, age range and the
 * head-photo switch into the rows. It keeps the search country, state and city in three fields,
 * which updateLocationDisplay turns into one location label. Row clicks and the switch go to
 * EditFilterClickListener and CheckedChangeDispatcher, each with a kind number. The subscription
 * launcher's answer hides the VIP prompts, and updateResult is observed for the save outcome. The
 * "all" strings must be loaded before updateLocationDisplay reads them.
 */
package com.td.transdr.ui.user.edit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import app.cropper.ResultContract
import app.ui.binding.EditFilterBinding
import app.ui.check.CheckedChangeDispatcher
import app.common.DaoRunner
import app.profile.edit.EditFilterClickListener
import app.profile.edit.EditFilterLambda

/**
 * Shows the user's search filters from personInformationJson. Each row opens a picker dialog,
 * whose choice is shown in the row; save sends the filters.
 */
class EditFilterActivity : BaseActivity() {
    /**
     * Set by handleIntent and null when the extra is missing; the subscription callback marks it
     * VIP in place.
     */
    var mUser: User? = null
    /**
     * These three are filled from resources only in handleIntent once a User is found; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAllCountries: String
    lateinit var mAllStates: String
    lateinit var mAllCities: String

    // 定位相关
    @JvmField var mSearchCountry: String? = null
    @JvmField var mSearchState: String? = null
    @JvmField var mSearchCity: String? = null


    companion object {
        const val EMPTY_FLAG = 0
    }

    // The subscription screen's answer: once the user is VIP, the upgrade prompt goes.
    val mSubscriptionLauncher = registerForActivityResult(ResultContract(this, 5)) { result ->
        if (result as Boolean) {
            // The ?. call skips a missing User, but the two VIP views are hidden either way.
            mUser?.vipFlag = true
            binding.verify.isGone = true
            binding.imgOpenVip.isGone = true
        }
    }

    val binding: EditFilterBinding by lazy {
        EditFilterBinding.inflate(layoutInflater)
    }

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

        // Seeking opens the chip dialog, age the age range picker, location the location
        // dialog; choose is the save button.
        binding.sex.setOnClickListener(EditFilterClickListener(this, 0))

        binding.choose.setOnClickListener(EditFilterClickListener(this, 3))

        binding.age.setOnClickListener(EditFilterClickListener(this, 1))

        binding.position.setOnClickListener(EditFilterClickListener(this, 2))

        binding.head.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 2))



        val userViewModel = mUserViewModel
        // A saved filter closes the screen with RESULT_OK; a failure is shown.
        userViewModel.updateResult.observe(this, EditFilterLambda(this, 1)::invoke)

        // Runs after every listener and observer is set.
        handleIntent(intent)
    }

    /**
     * Closes the screen when the intent or its "mUser" extra is missing. Otherwise it fills the
     * rows, the search fields and the VIP views from that User. onNewIntent also calls it, so a
     * new intent reloads everything.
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
                // Loaded before updateLocationDisplay below, which needs mAllCountries when no
                // country is chosen.
                mAllCountries = getString(R.string.all_countries)
                mAllStates = getString(R.string.all_states)
                mAllCities = getString(R.string.all_cities)
                

                // 从personInformationJson中读取筛选条件
                val profileInfo = obj.personInformationJson
                // Without personInformationJson the rows, the switch and the search fields keep
                // their current values.
                if (profileInfo != null) {
                    binding.sex.value = profileInfo.seekingSex
                    binding.age.value = profileInfo.ageRange
                    
                    // 设置location相关
                    mSearchCountry = profileInfo.searchCountry
                    mSearchState = profileInfo.searchState
                    mSearchCity = profileInfo.searchCity

                    // The switch listener is already set, so a stored value that differs from the
                    // current state reaches CheckedChangeDispatcher.
                    binding.head.isChecked = profileInfo.searchHeadPhotoOnly
                }
                
                // VIP用户隐藏这两项
                if (obj.vipFlag) {
                    // Both branches set visibility, so a new intent for a non-VIP user shows the
                    // views again.
                    binding.verify.isGone = true
                    binding.imgOpenVip.isGone = true
                } else {
                    binding.verify.isVisible = true
                    binding.imgOpenVip.isVisible = true
                }

                // Runs even without personInformationJson, and then shows whatever the search
                // fields already hold.
                updateLocationDisplay()
            }
        }
    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // 显示已选的最细一级地址
    fun updateLocationDisplay() {
        // Takes the first empty level from the top. Country "France", state "" and city "Paris"
        // give "France", because the empty state stops the check before the city. No country at
        // all gives mAllCountries.
        when {
            mSearchCountry.isNullOrEmpty() -> binding.position.value = mAllCountries
            mSearchState.isNullOrEmpty() -> mSearchCountry?.let { binding.position.value = it }
            mSearchCity.isNullOrEmpty() -> mSearchState?.let { binding.position.value = it }
            else-> mSearchCity?.let { binding.position.value = it }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        // Closes the screen after the base handling; handleIntent uses this to leave when no User
        // is given.
        finish()
    }
}
