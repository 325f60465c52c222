/*
 * Routes a click on a profile-screen control to an action chosen by the type code given at
 * construction. Codes 0, 2 and 3 open edit screens carrying the current user; 4 and 7 open screens
 * with no extras; and 5, 6, 8 and 9 start the fragment's result launchers. Code 1 opens a chip
 * dialog seeded with the seeking values currently shown, and 10 upward open the friend list.
 */
package app.friend

import android.content.Intent
import android.view.View
import callback.ChipSelectedCallback
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.main.MainActivity
import com.td.transdr.ui.user.UserSettingActivity
import com.td.transdr.ui.user.blog.LifestyleListActivity
import com.td.transdr.ui.user.edit.EditAboutMeActivity
import com.td.transdr.ui.user.edit.EditProfileActivity
import com.td.transdr.ui.user.edit.MyStoryActivity

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Go to edit profile
                fragment.activity?.let {
                    val intent = Intent(it, EditProfileActivity::class.java)
                    intent.putExtra("mUser", DisplayUtils.currentUser)
                    fragment.startActivity(intent)
                }
            }
            1 -> {
                // The shown text is split on comma plus space, so "A, B" preselects A and B, while
                // an empty text gives a set holding one empty string.
                val seeking = fragment.mBinding.actvSeekingForContent.text
                    .split(", ").toSet()
                // Nothing happens when the current user has no id or the fragment has no activity;
                // the activity is cast to MainActivity, and the callback gets mode 2.
                DisplayUtils.currentUser?.id?.let { userId ->
                    fragment.activity?.let { context ->
                        // Open seeking dialog
                        (context as MainActivity).showChipDialog(
                            "Seeking", seeking,
                            ChipSelectedCallback(context, fragment, userId, 2)
                        )
                    }
                }
            }

            2 -> {
                fragment.activity?.let {
                    val intent = Intent(it, EditAboutMeActivity::class.java)
                    intent.putExtra("mUser", DisplayUtils.currentUser)
                    fragment.startActivity(intent)
                }
            }

            3 -> {
                fragment.activity?.let {
                    val intent = Intent(it, MyStoryActivity::class.java)
                    intent.putExtra("mUser", DisplayUtils.currentUser)
                    fragment.startActivity(intent)
                }
            }

            4 -> {
                fragment.activity?.let {
                    val intent = Intent(it, LifestyleListActivity::class.java)
                    fragment.startActivity(intent)
                }
            }

            5 -> {
                fragment.mVerifyLauncher.launch(Unit)
            }

            6 -> {
                fragment.mSubscriptionLauncher.launch(Unit)
            }

            7 -> {
                fragment.startActivity(Intent(fragment.activity, UserSettingActivity::class.java))
            }

            // Codes 8 and 9 share the photo editing launcher.
            8, 9 -> {
                fragment.mEditPhotoLauncher.launch(Unit)
            }
            10 -> fragment.openFriendList(1)
            11 -> fragment.openFriendList(2)
            12 -> fragment.openFriendList(3)
            else -> {
                // Any code not listed above, such as 13 or a negative one, opens the friend list
                // with 4.
                fragment.openFriendList(4)
            }
        }
    }
}
