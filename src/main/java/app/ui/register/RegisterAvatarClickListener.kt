/*
 * Handles clicks on the avatar registration screen. Mode 0 opens the photo dialog, with
 * RegisterAvatarAction modes 1 and 2 as its two choices. Any other mode fills the current user's
 * platform, device and SDK fields, then registers the user with the avatar file while a progress
 * circle tracks the launched job.
 */
package app.ui.register

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.td.transdr.ui.register.RegisterAvatarActivity
import com.td.transdr.viewmodel.registerUser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterAvatarClickListener(
    private val activity: RegisterAvatarActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                activity.showGetPhotoDialog(
                    RegisterAvatarAction(activity, 1)::invoke,
                    RegisterAvatarAction(activity, 2)::invoke
                )
            }
            else -> {
                // If there is no current user, the click does nothing.
                activity.currentUser?.let {
                    it.registerPlatform = "android"
                    it.registerPlatformModel =
                        StringBuffer(Build.MANUFACTURER).append(" ")
                            .append(Build.MODEL).toString()
                    // For example, an SDK_INT of 33 gives "SDK Level 33".
                    it.registerPlatformSystemVersion =
                        StringBuffer("SDK Level ").append(Build.VERSION.SDK_INT).toString()
                    with(activity) {
                        val file = File(avatarPath)
                        showProgressCircle(
                            false, false, 60_000,
                            mUserViewModel.viewModelScope.launch(Dispatchers.Main) {
                                registerUser(mUserViewModel, it, file)
                            }
                        )
                    }
                }
            }
        }
    }
}
