package app.ui.register

import android.content.Intent
import com.td.transdr.model.bin.User
import com.td.transdr.ui.register.RegisterLocationActivity
import com.td.transdr.ui.register.RegisterUserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Performs the final registration form submission.
 *
 * Checks in parallel that the email and username are still free; if both are,
 * a [User] object is created and passed on to [RegisterLocationActivity].
 *
 * @param username The entered username.
 * @param email    The entered email.
 * @param password The entered password.
 * @param gender   The chosen gender (stored as transSex).
 * @param age      The entered age.
 */
class RegisterUserSubmit(
    private val activity: RegisterUserActivity,
    private val username: String,
    private val email: String,
    private val password: String,
    private val gender: String,
    private val age: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Both checks are started before either is awaited, so they run concurrently and the wait
        // is the slower check, not the sum.
        val emailDeferred = scope.async { EmailAvailabilityCheck(activity, email)() }
        val usernameDeferred = scope.async { UsernameAvailabilityCheck(activity, username)() }

        val isValidEmail = emailDeferred.await()
        val isUsernameOk = usernameDeferred.await()
        // Dismissed once both results are in, before any toast or navigation.
        activity.cancelProgressCircle()

        // Email is checked first, so when both are taken only the email message appears.
        if (!isValidEmail.isSuccess) {
            activity.toast("Email already exists")
        } else if (!isUsernameOk.isSuccess) {
            activity.toast("Username already exists")
        } else {
            // Built only after both checks pass; nothing is stored here, the user is handed to the
            // next screen as an intent extra.
            val mUser = User(
                userName = username,
                emailAddress = email,
                userPassword = password,
                transSex = gender,
                age = age,
            )

            val intent = Intent(activity, RegisterLocationActivity::class.java)
            intent.putExtra("mUser", mUser)
            activity.startActivity(intent)
        }
    }
}
