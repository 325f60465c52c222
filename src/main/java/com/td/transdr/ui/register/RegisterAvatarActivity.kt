/*
 * Avatar step of registration: it receives the User as the "mUser" extra, sets up three result
 * launchers and the save and upload buttons, and observes the view model's user result. onCreate
 * pushes the title bar below the status bar and gives the back button a description. It then
 * registers each launcher with a contract and a result callback built from the same index, so both
 * halves of one request share a key. The save button, upload button and back click each get a
 * listener built with this activity and an index.
 */
package com.td.transdr.ui.register

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import app.dispatch.SwitchedCallback
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.ui.friend.CallbackObserver
import app.ui.binding.RegisterAvatarBinding
import app.common.DaoRunner
import app.ui.register.AvatarPickContract
import app.ui.register.AvatarResultCallback
import app.ui.register.RegisterAvatarAction
import app.ui.register.RegisterAvatarClickListener
import java.io.File

class RegisterAvatarActivity : BaseActivity() {
    val binding by lazy { RegisterAvatarBinding.inflate(layoutInflater) }
    var currentUser: User? = null

    @JvmField val permissionPlugin = PermissionPlugin(this)
    @JvmField var avatarFile: File? = null
    var avatarPath: String? = null

    /**
     * These stay null until onCreate registers them, and each takes Any as its input.
     */
    var pickImageLauncher: ActivityResultLauncher<Any>? = null
    var takePhotoLauncher: ActivityResultLauncher<Any>? = null
    var cropImageLauncher: ActivityResultLauncher<Any>? = null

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
        params.topMargin = DisplayUtils.statusBarHeight

        val desc = getString(
            R.string.back_btn_description,
            "avatar setting"
        )

        binding.titleLayout.apply {
            leftLayout.contentDescription = desc
            layoutParams = params
        }

        // Registration happens in onCreate because result launchers must be registered before the
        // activity reaches STARTED.
        takePhotoLauncher = registerForActivityResult(AvatarPickContract(this, 0), AvatarResultCallback(this, 0))
        pickImageLauncher = registerForActivityResult(AvatarPickContract(this, 1), AvatarResultCallback(this, 1))
        cropImageLauncher = registerForActivityResult(AvatarPickContract(this, 2), AvatarResultCallback(this, 2))

        binding.saveButton.setOnClickListener(RegisterAvatarClickListener(this, 0))

        binding.titleLayout.setLeftClick(RegisterAvatarAction(this, 3)::invoke)

        binding.actvUpload.setOnClickListener(RegisterAvatarClickListener(this, 1))

        // The observation is bound to this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        mUserViewModel.userResult.observe(this, CallbackObserver(3, SwitchedCallback(this, 8)))

        // The let block yields Unit, so onBackClick runs only for a null intent.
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
