package app.ui.register

import com.td.transdr.ui.register.RegisterUserActivity
import com.td.transdr.viewmodel.BaseViewModel

/**
 * Checks whether the given email is still available.
 *
 * @param email The email address to verify.
 */
class EmailAvailabilityCheck(
    private val activity: RegisterUserActivity,
    private val email: String,
) {

    /**
     * Suspends until the view model answers; callers treat a non-success result as the email being
     * taken.
     */
    suspend operator fun invoke(): BaseViewModel.BooleanState =
        activity.mUserViewModel.verifyEmail(email)
}
