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
import databinding.ProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.getExtra

/**
 * Edits trans sex, age and location. The screen needs a User under the "mUser" extra and closes
 * without one.
 */
class EditProfileActivity : BaseActivity() {
    private var user: User? = null

    companion object {
        const val EMPTY_FLAG = 0
    }

    // 保存资料
    private fun saveProfile() {
        val transSex = binding.person.value
        val ageText = binding.age.value
        // An empty age is sent as 0.
        val age = if (ageText.isEmpty()) 0 else ageText.toInt()
        val country = binding.country.value
        val state = binding.divider.value
        val city = binding.city.value

        // 地址层级：显示城市为3，显示州为2，否则为1
        val locationLevel = if (binding.city.visibility == android.view.View.VISIBLE) 3
            else if (binding.divider.visibility == android.view.View.VISIBLE) 2 else 1

        // Tied to lifecycleScope, so the launch is cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.updateProfile(transSex, age, locationLevel, country, state, city)
        }
    }

    private val binding: ProfileBinding by lazy {
        ProfileBinding.inflate(layoutInflater)
    }

    private val viewModel: FormViewModel by viewModels()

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

        // 设置各个选项的点击事件
        binding.person.setOnClickListener { 
        }
        
        binding.age.setOnClickListener { 
        }
        
        binding.country.setOnClickListener { 
            val intent = Intent(this, EditProfileCountryActivity::class.java)
            intent.putExtra("mUser", user)
            startActivityForResult(intent, 100)
        }
        
        binding.divider.setOnClickListener {
            // Tapping the state or city row saves immediately, the same as the bottom button.
            saveProfile()
        }
        
        binding.city.setOnClickListener {
            saveProfile()
        }
        
        binding.bottomContainer.setOnClickListener {
            saveProfile()
        }

        val userViewModel = getMUserViewModel()
        
        // 观察保存结果
        userViewModel.updateResult.observe(this) {
            // Any update result closes the screen.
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
                obj.transSex?.let { binding.person.value = it }
                // Age is shown as its number, so an unset age of 0 shows "0".
                binding.age.value = obj.age.toString()

                // 按已填写的最细一级地址决定显示哪些地址项
                if (!obj.city.isNullOrEmpty()) {
                    binding.country.visibility = android.view.View.VISIBLE
                    binding.divider.visibility = android.view.View.VISIBLE
                    binding.city.visibility = android.view.View.VISIBLE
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
        handleIntent(intent)
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }
}
