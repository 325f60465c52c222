/*
 * Provides one two-argument callback object shared by several screens. kind picks the behaviour
 * and target holds the screen or value it acts on. invoke casts its arguments per kind: kind 0
 * handles a sign-in choice on the get-started screen, and kind 11 compares two attachments against
 * a file path held in target. Kinds 1–10 and 12–14 treat the arguments as keyboard visibility and
 * height and pass them to applyKeyboardHeight, which resizes the target screen's root view. target
 * must therefore be the activity type that matches kind, or a cast throws.
 */
package app.startup

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.transdr.model.bin.Attachment
import com.td.transdr.ui.GetStartedActivity
import com.td.transdr.ui.friend.FriendProfileActivity
import com.td.transdr.ui.friend.ReportActivity
import com.td.transdr.ui.login.LoginActivity
import com.td.transdr.ui.register.RegisterAboutActivity
import com.td.transdr.ui.register.RegisterUserActivity
import com.td.transdr.ui.user.DeleteUserActivity
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.ui.user.edit.EditAboutMeActivity
import com.td.transdr.ui.user.edit.ModifyPwdActivity
import com.td.transdr.ui.user.edit.MyStoryActivity
import com.td.transdr.ui.user.edit.ResetPwd1Activity
import com.td.transdr.ui.user.edit.ResetPwd2Activity
import com.td.transdr.ui.user.verify.VerifyActivity
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 2 matches Function2, so the same instance can be passed wherever a
 * two-argument Kotlin function is expected. kind is fixed at construction and decides every cast
 * below.
 */
class ActivityCallback(val target: Any, val kind: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    // Shrinks the root view above the soft keyboard while it is shown, restores it otherwise
    fun applyKeyboardHeight(i: Int, z: Boolean) {
        // kind selects the activity class that target is cast to, and a mismatched pair throws
        // ClassCastException. Kind 14, and any kind not listed, falls through to the
        // VerifyActivity branch.
        when (kind) {
            1 -> {
                (target as FriendProfileActivity).apply {
                    // The cast to FrameLayout.LayoutParams requires the root view's parent to be a
                    // FrameLayout.
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    // Example: with mRootViewHeight 2000 and a keyboard height i of 800 while
                    // shown, the root becomes 1200 tall. When the keyboard is hidden, the height
                    // returns to MATCH_PARENT rather than to the saved height.
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the params back through the setter makes the view request a new
                    // layout. Changing the height field alone would leave the root at its old
                    // size.
                    this.binding.root.layoutParams = lp
                }
            }

            2 -> {
                (target as ReportActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }

            3 -> {
                (target as LoginActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }

            }

            4 -> {
                (target as RegisterAboutActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }

            5 -> {
                (target as RegisterUserActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }

            6 -> {
                (target as DeleteUserActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }

            }

            7 -> {
                (target as BuildLifestyleActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }

            }

            8 -> {
                (target as EditAboutMeActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }

            }

            9 -> {
                (target as ModifyPwdActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }

            }

            10 -> {
                (target as MyStoryActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }

            12 -> {
                (target as ResetPwd1Activity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }

            13 -> {
                (target as ResetPwd2Activity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }

            else -> {
                (target as VerifyActivity).apply {
                    val lp = this.binding.root.layoutParams as FrameLayout.LayoutParams
                    if (z) lp.height = this.mRootViewHeight - i else lp.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    this.binding.root.layoutParams = lp
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        // Results differ by kind: kind 11 returns an Int from its own branch, and every other kind
        // ends with Unit.
        when (kind) {
            0 -> {
                (p1 as Number).toInt()
                p2 as String
                // Only the exact label "Sign in" opens the login screen; any other label does
                // nothing here.
                if (p2 == "Sign in") {
                    (target as GetStartedActivity).apply {
                        // In this kind target must be a GetStartedActivity, which also serves as
                        // the Context for the Intent.
                        val intent = Intent(this, LoginActivity::class.java)
                        this.startActivity(intent)
                    }
                }
            }

            11 -> {
                // In this kind both arguments must be Attachment and target must be a String path,
                // otherwise the casts throw.
                p1 as Attachment; p2 as Attachment
                // Only the first argument is checked. Example: with target "a.jpg", the pair
                // (a.jpg, b.jpg) gives -1, while (b.jpg, a.jpg) gives 0, the same as a pair with
                // no match.
                if (p1.filePath == target as String) {
                    return -1
                }
                return 0
            }

            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14 -> {
                // p1 is whether the keyboard is shown and p2 is its height. They are passed to
                // applyKeyboardHeight in the opposite order.
                p1 as Boolean
                applyKeyboardHeight((p2 as Number).toInt(), p1)
            }

            else -> {
                // The other kinds were kotlinx.coroutines' SafeCollector.checkContext, merged into
                // this class by R8; flows use the library's own copy, so nothing is done here.
            }
        }
        return Unit
    }
}
