package com.td.transdr.ui.user.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.EditFilterBinding
import util.getExtra

/**
 * Shows the user's search filters from personInformationJson. Each row opens a picker, and the
 * picker's OK result goes back through handleIntent.
 */
class EditFilterActivity : BaseActivity() {
    private var user: User? = null
    /**
     * These are set in handleIntent's loaded branch. updateLocationDisplay reads mAllCountries and
     * is only called from that branch.
     */
    private lateinit var mAllCountries: String
    private lateinit var allStates: String
    private lateinit var allCities: String

    // 定位相关
    private var searchCountry: String? = null
    private var searchState: String? = null
    private var searchCity: String? = null


    // Activity Result Launcher
    private lateinit var filterLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val EMPTY_FLAG = 0
    }

    private val binding: EditFilterBinding by lazy {
        EditFilterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // 处理状态栏
        val params = binding.editNickname.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = DisplayUtils.statusBarHeight
        binding.editNickname.layoutParams = params

        binding.editNickname.setLeftClick {
            finish()
        }

        binding.sex.setOnClickListener {
            val intent = Intent(this,EditFilterSexActivity::class.java)
            intent.putExtra("mUser",user)
            // filterLauncher is assigned later in onCreate. Clicks can only happen after onCreate
            // returns, so it is ready by then.
            filterLauncher.launch(intent)
        }

        binding.choose.setOnClickListener {
            val intent = Intent(this,EditFilterAllInfoActivity::class.java)
            intent.putExtra("mUser",user)
            intent.putExtra("searchCountry",searchCountry)
            intent.putExtra("searchState",searchState)
            intent.putExtra("searchCity",searchCity)
            filterLauncher.launch(intent)
        }

        binding.age.setOnClickListener {
            val intent = Intent(this,EditFilterAgeActivity::class.java)
            intent.putExtra("mUser",user)
            filterLauncher.launch(intent)
        }

        // This opens the same picker as the choose row, with the current location passed along.
        binding.position.setOnClickListener {
            val intent = Intent(this,EditFilterAllInfoActivity::class.java)
            intent.putExtra("mUser",user)
            intent.putExtra("searchCountry",searchCountry)
            intent.putExtra("searchState",searchState)
            intent.putExtra("searchCity",searchCity)
            filterLauncher.launch(intent)
        }

        binding.head.setOnCheckedChangeListener { _, isChecked ->

        }



        // 初始化 Activity Result Launcher
        filterLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
            override fun createIntent(context: Context, input: Intent): Intent = input

            // A cancelled or failed pick maps to null, which the callback ignores.
            override fun parseResult(resultCode: Int, intent: Intent?): Intent? =
                if (resultCode == Activity.RESULT_OK) intent else null
        }) { data ->
            // 选择页返回后按返回的数据刷新显示
            if (data != null) {
                // The returned intent must carry "mUser". Without it, handleIntent calls
                // onBackClick and this screen closes.
                handleIntent(data)
            }
        }

        val userViewModel = getMUserViewModel()
        // Any update result closes the screen.
        userViewModel.updateResult.observe(this) {
            finish()
        }

        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
        } else {
            val obj = intent.getExtra("mUser", User::class.java)
            user = obj
            if (obj == null) {
                onBackClick()
            } else {
                // These are re-read on every load, so the lateinit fields are set before
                // updateLocationDisplay runs.
                mAllCountries = getString(R.string.all_countries)
                allStates = getString(R.string.all_states)
                allCities = getString(R.string.all_cities)
                

                // 从personInformationJson中读取筛选条件
                val profileInfo = obj.personInformationJson
                // With no profile info, the location fields keep their previous values and are not
                // cleared.
                if (profileInfo != null) {
                    binding.sex.value = profileInfo.seekingSex
                    binding.age.value = profileInfo.ageRange
                    
                    // 设置location相关
                    searchCountry = profileInfo.searchCountry
                    searchState = profileInfo.searchState
                    searchCity = profileInfo.searchCity

                    binding.head.isChecked = profileInfo.searchHeadPhotoOnly
                }
                
                // VIP用户隐藏这两项
                if (obj.vipFlag) {
                    // VIP users get both rows removed from layout. Non-VIP users get both shown
                    // again, which matters when a reload changes vipFlag.
                    binding.verify.isGone = true
                    binding.imgOpenVip.isGone = true
                } else {
                    binding.verify.isVisible = true
                    binding.imgOpenVip.isVisible = true
                }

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
        // Shows the finest level in order: country, then state, then city. For example, country
        // "US", state "CA" and an empty city show "CA". A state without a country still shows the
        // all-countries text.
        when {
            searchCountry.isNullOrEmpty() -> binding.position.value = mAllCountries
            searchState.isNullOrEmpty() -> searchCountry?.let { binding.position.value = it }
            searchCity.isNullOrEmpty() -> searchState?.let { binding.position.value = it }
            else-> searchCity?.let { binding.position.value = it }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }
}
