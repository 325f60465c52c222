/*
 * Routes every call through invoke(Any?), which picks a handler by kind. Kind 8 is handled inline,
 * kinds 10, 12 and 15 go to onBooleanState as a BooleanState, and any other kind goes to
 * invoke(String?) as text. Each handler casts target to the one class its kind expects, so a
 * target of another class makes the cast throw ClassCastException. Every result handler first
 * hides the screen's progress circle, then acts on success, or logs the server's message and
 * toasts it when present. The user settings logger at the end is created on its first use.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import app.billing.SubscriptionLog
import app.dialog.InputDialog
import app.resources.Strings
import app.ui.binding.LifestyleDetailBinding
import app.ui.register.AppLogs
import app.ui.register.LogTagFactory
import com.td.transdr.ui.friend.ReportActivity
import com.td.transdr.ui.main.MainActivity
import com.td.transdr.ui.register.RegisterAboutActivity
import com.td.transdr.ui.register.RegisterAvatarActivity
import com.td.transdr.ui.register.RegisterLocationActivity
import com.td.transdr.ui.subscription.SubscriptionActivity
import com.td.transdr.ui.user.UserSettingActivity
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity
import app.login.NetworkStateCallback
import app.profile.edit.PhotoViewerViewModelHolder
import com.td.transdr.ui.user.edit.ResetPwd1Activity
import com.td.transdr.viewmodel.BaseUserViewModel.UserState
import com.td.transdr.viewmodel.BaseViewModel.BooleanState
import java.io.File
import kotlin.jvm.internal.Lambda
import logging.FileLogger

/**
 * One single-argument function shared by many screens' callbacks: [kind] selects the behaviour,
 * [target] is the object the callback was created for. These are the app's kinds of the R8-merged
 * app.datastore.core.SwitchedCallback (whose other kinds are library code): text checks that enable
 * a send or next button (5 report, 7 register about, 13 remove a photo of a new post, 14 lifestyle
 * comment, 16 reset-password e-mail, 17 input dialog), the chosen city of the register location screen (9) and the results
 * of the register avatar (8), subscription (10), user settings (12) and own head photo (15) requests.
 */
class SwitchedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles kinds 10 and 15; every other kind, 12 in practice, is treated as UserSettingActivity.
     */
    fun onBooleanState(state: BooleanState) {
        when (kind) {
            10 -> {
                val subscriptionActivity = target as SubscriptionActivity
                subscriptionActivity.cancelProgressCircle()
                if (state.isSuccess) {
                    // -1 is Activity.RESULT_OK, so the screen that opened the subscription screen
                    // sees a success before this one is closed.
                    subscriptionActivity.setResult(-1)
                    subscriptionActivity.onBackClick()
                } else {
                    SubscriptionLog.get().error(state.msg, true)
                    // A failure with a null message is logged but shows no toast.
                    state.msg?.let { subscriptionActivity.toast(it) }
                }
            }
            15 -> {
                // The head photo was set: the owner info is pulled again.
                val activity = target as PhotoViewerMineActivity
                activity.cancelProgressCircle()
                if (state.isSuccess) {
                    NetworkStateCallback.enqueueLoginWork()
                    // The screen finishes right after the login work is queued, without waiting
                    // for that work.
                    activity.finish()
                } else {
                    (PhotoViewerViewModelHolder.viewModel.value as FileLogger).error(state.msg, true)
                    state.msg?.let { activity.toast(it) }
                }
            }
            else -> {
                // Kind 12 lands here, and on success the settings screen simply closes.
                val activity = target as UserSettingActivity
                activity.cancelProgressCircle()
                if (state.isSuccess) {
                    activity.finish()
                } else {
                    (userSettingLogger.value as FileLogger).error(state.msg, true)
                    state.msg?.let { activity.toast(it) }
                }
            }
        }
    }

    /**
     * Handles kinds 5, 7, 9, 13, 14 and 16; every other kind, 17 in practice, is treated as
     * InputDialog.
     */
    fun invoke(text: String?) {
        when (kind) {
            5 -> {
                val reportActivity = target as ReportActivity
                // Kinds 5, 7, 14 and the default need non-null text, because casting null to
                // String throws NullPointerException.
                val s = text as String
                // Ten characters or more enable submit. With 9 characters the button is disabled
                // and the length hint shows; with 10 the hint becomes INVISIBLE, so the layout
                // keeps its space.
                if (s.length < 10) {
                    reportActivity.binding.submitButton.isEnabled = false
                    reportActivity.binding.tipText.visibility = View.VISIBLE
                    reportActivity.binding.tipText.text = reportActivity.getString(Strings.characters_must_be_10_2000_characters)
                } else {
                    reportActivity.binding.submitButton.isEnabled = true
                    reportActivity.binding.tipText.visibility = View.INVISIBLE
                }
            }
            7 -> {
                val registerAboutActivity = target as RegisterAboutActivity
                val s = text as String
                // The continue button and the hint of the about-me step.
                if (s.length < 10) {
                    registerAboutActivity.binding.bottomContainer.isEnabled = false
                    registerAboutActivity.binding.errorMsg.visibility = View.VISIBLE
                    registerAboutActivity.binding.errorMsg.text = registerAboutActivity.getString(Strings.characters_must_be_10_2000_characters)
                } else {
                    registerAboutActivity.binding.bottomContainer.isEnabled = true
                    registerAboutActivity.binding.errorMsg.visibility = View.INVISIBLE
                }
            }
            // A null city is ignored, and choosing the city already shown does nothing, so
            // submitLocation(3) runs only when the city really changes.
            9 -> if (text != null) {
                val registerLocationActivity = target as RegisterLocationActivity
                if (registerLocationActivity.binding.cityMenu.value != text) {
                    registerLocationActivity.binding.cityMenu.value = text
                    registerLocationActivity.submitLocation(3)
                }
            }
            13 -> {
                val activity = target as BuildLifestyleActivity
                // The text is the path of the photo being removed from the new post's grid.
                if (text != null) {
                    // While activity.lifeStyle is set, a removed path that is not a local file is
                    // kept in photoList.
                    if (activity.lifeStyle != null && !File(text).exists()) {
                        activity.photoList.add(text)
                    }
                    // With no adapter the grid does not change, though the photoList step above
                    // has already run.
                    val adapter = activity.adapter
                    if (adapter != null) {
                        val data = adapter.items
                        val size = data.size
                        var removeIndex = -1
                        var hasAddButton = false
                        // The scan notes whether the ADD_BUTTON slot is present and the last index
                        // holding the path. The path must be in the list, since removeAt(-1) would
                        // throw.
                        for (i in 0 until size) {
                            if (data[i] == "ADD_BUTTON") {
                                hasAddButton = true
                            }
                            if (data[i] == text) {
                                removeIndex = i
                            }
                        }
                        data.removeAt(removeIndex)
                        // A full list had no add slot; it comes back once a photo is removed
                        if (!hasAddButton) {
                            data.add("ADD_BUTTON")
                            // Example: removing b from [a, b, c], which has no add slot, gives [a,
                            // c, ADD_BUTTON], and positions 1 and 2 are redrawn (start 1, count 3
                            // - 1 = 2).
                            adapter.notifyItemRangeChanged(removeIndex, data.size - removeIndex)
                        } else {
                            // Example: removing a from [a, b, ADD_BUTTON] removes one row at
                            // position 0.
                            adapter.notifyItemRangeRemoved(removeIndex, 1)
                        }
                    }
                }
            }
            14 -> {
                (target as LifestyleDetailBinding).sendButton.isEnabled = (text as String).isNotEmpty()
            }
            16 -> {
                val resetActivity = target as ResetPwd1Activity
                // Kind 16 ignores the text argument and reads the e-mail field itself.
                val str = resetActivity.binding.acetEmail.text.toString()
                when {
                    str.isEmpty() -> {
                        resetActivity.binding.nextButton.isEnabled = false
                        resetActivity.binding.errorText.visibility = View.VISIBLE
                        resetActivity.binding.errorText.text = resetActivity.getString(Strings.email_address_can_not_be_null)
                    }
                    !Regex("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$").matches(str) -> {
                        resetActivity.binding.nextButton.isEnabled = false
                        resetActivity.binding.errorText.visibility = View.VISIBLE
                        resetActivity.binding.errorText.text = resetActivity.getString(Strings.email_address_is_unavailable)
                    }
                    else -> {
                        resetActivity.binding.nextButton.isEnabled = true
                        resetActivity.binding.errorText.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                (target as InputDialog).sendButton.isEnabled = (text as String).isNotEmpty()
            }
        }
    }

    @Suppress("unchecked_cast")
    override operator fun invoke(value: Any?): Any? = when (kind) {
        8 -> {
            val state = value as UserState
            val activity = target as RegisterAvatarActivity
            activity.cancelProgressCircle()
            if (state.isSuccess) {
                // On success MainActivity is started, and the avatar screen is not finished here.
                activity.startActivity(Intent(activity, MainActivity::class.java))
            } else {
                AppLogs.getLogger().error(state.msg, true)
                state.msg?.let { activity.toast(it) }
            }
            Unit
        }
        10, 12, 15 -> {
            onBooleanState(value as BooleanState)
            Unit
        }
        else -> {
            // Every kind not listed above, such as 5 or 17, is passed on as text.
            invoke(value as String?)
            Unit
        }
    }
}

/** The user settings screen's file logger (results of SwitchedCallback kind 12). */
private val userSettingLogger = lazy(LogTagFactory.USER_SETTING_TAG)
