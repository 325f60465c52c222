/*
 * Runs an account-deletion screen: a password field with an eye icon at its end, delete and cancel
 * buttons, and a title bar offset below the status bar. The delete button is enabled only while
 * the password field has text. A global layout listener and a keyboard watcher are attached once,
 * in onCreate.
 */
package com.td.transdr.ui.user

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.cropper.LayoutListenerDispatch
import app.ui.binding.DeleteUserBinding
import kotlin.jvm.internal.Ref
import androidx.core.content.res.ResourcesCompat
import extensions.setInputListener
import helpers.KeyboardWatcher
import app.startup.ActivityCallback
import app.user.actions.DeleteUserClickListener
import app.user.actions.DeleteUserListener

class DeleteUserActivity : BaseActivity() {

  val binding: DeleteUserBinding by lazy {
    DeleteUserBinding.inflate(layoutInflater)
  }

  companion object {
    const val DEFAULT_STATE = 0
  }

  override fun onBackClick() {
    super.onBackClick()
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    val titleLayoutParams = binding.layoutTitle.layoutParams as LinearLayoutCompat.LayoutParams
    titleLayoutParams.topMargin = DisplayUtils.statusBarHeight
    binding.layoutTitle.layoutParams = titleLayoutParams
    binding.layoutTitle.setLeftClick(
        DeleteUserListener(this, 0)
    )

    // Eye icon at the end of the password field
    val cetPassword = binding.cetPassword
    val drawableWidth = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
    val drawableHeight = resources.getDimensionPixelSize(R.dimen.input_drawable_wh)
    val eyeDrawable = ResourcesCompat.getDrawable(cetPassword.context.resources, R.drawable.ic_eye_close, null)
    // setCompoundDrawables draws nothing without bounds, unlike the intrinsic-bounds variant, so
    // the icon is first sized to the input_drawable_wh square.
    eyeDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
    cetPassword.setCompoundDrawables(null, null, eyeDrawable, null)
    // Enables btnDelete exactly when the text is non-empty and returns that same boolean. An empty
    // field leaves the button disabled.
    cetPassword.setInputListener(
        { text -> text.isNotEmpty().also { binding.btnDelete.isEnabled = it } }
    )
    // Both buttons share one listener class, and the second argument (0 or 1) distinguishes them.
    binding.btnDelete.setOnClickListener(
        DeleteUserClickListener(this, 0)
    )
    binding.btnCancel.setOnClickListener(
        DeleteUserClickListener(this, 1)
    )

    // The listener is kept in an ObjectRef that is passed to its own constructor. Once element is
    // assigned, the dispatch object can reach the registered listener instance through it.
    val closeListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
    closeListener.element = LayoutListenerDispatch(this, closeListener, 6)
    binding.root.viewTreeObserver?.addOnGlobalLayoutListener(
        closeListener.element
    )

    KeyboardWatcher(
        this,
        ActivityCallback(this, 6)
    )
  }
}
