package com.td.transdr.ui.user.verify

import android.os.Bundle
import android.view.ViewTreeObserver

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.base.PermissionPlugin

import app.ui.binding.VerifyBinding

import java.io.File

import kotlin.jvm.internal.Ref

import app.cropper.LayoutListenerDispatch
import helpers.KeyboardWatcher
import app.startup.ActivityCallback

import verify.ImageSaveCoroutine
import verify.PhotoPickContract
import verify.VerifyClickListener
import verify.VerifyResultCallback

class VerifyActivity : BaseActivity() {

    val bindingLazy = lazy {
        VerifyBinding.inflate(
            layoutInflater
        )
    }
    val binding get() = bindingLazy.value

    @JvmField val permissionPlugin = PermissionPlugin(this)

    @JvmField var photoFile : File? = null
    @JvmField var cropFile : File? = null

    companion object{
        const val defaultMode = VerifyingActivity.defaultMode
    }

    /**
     * 点击头部后退之后
     */
    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    var pickImageLauncher : ActivityResultLauncher<*>? = null
    var takePhotoLauncher : ActivityResultLauncher<*>? = null

    /**
     * * onCreate
     *  * ___Methods:___
     *  * setContentView
     *  * pickImageLauncher
     *  * takePhotoLauncher
     *  * titleBar setting
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run in onCreate, because result launchers have to be registered before the activity
        // is started. Each contract and its callback share an index: 0 for takePhotoLauncher (the
        // camera) and 1 for pickImageLauncher (the album).
        takePhotoLauncher = registerForActivityResult(PhotoPickContract(this, 0), VerifyResultCallback(this, 0))
        pickImageLauncher = registerForActivityResult(PhotoPickContract(this, 1), VerifyResultCallback(this, 1))

        /* 设置Title Bar */
        binding.titleBar.run {
            // The cast requires the title bar's parent to be a LinearLayoutCompat. A top margin of
            // the status bar height keeps the bar below the status bar.
            val params = layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            // Assigning layoutParams back requests a new layout, so the changed margin is applied.
            layoutParams = params

            setLeftClick { onBackClick() }
        }

        // 设置按钮监听器
        binding.confirmButton.setOnClickListener(VerifyClickListener(this, 0))
        binding.cancelButton.setOnClickListener(VerifyClickListener(this, 1))

        // 全局布局监听器，监听器自身通过引用传入
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // The Ref is filled before the listener is registered, so the listener can reach its own
        // instance through it.
        layoutListener.element = LayoutListenerDispatch(this, layoutListener, 13)
        this.binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)

        KeyboardWatcher(this, ActivityCallback(this, 14))
    }

    fun submitVerification(fileName: String) {
        showProgressCircle(false, false)
        // The save runs on the IO dispatcher within lifecycleScope, so it is cancelled when the
        // activity is destroyed. The progress circle is shown first, on the main thread.
        // ImageSaveCoroutine is a compiled suspend block (SuspendLambda) written in Java.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = ImageSaveCoroutine(this, fileName, null) as suspend CoroutineScope.() -> Unit)
    }
}
