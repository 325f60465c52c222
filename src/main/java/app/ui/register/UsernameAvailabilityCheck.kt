package app.ui.register

import com.td.transdr.ui.register.RegisterUserActivity
import com.td.transdr.viewmodel.BaseViewModel

/**
 * Checks whether the given username is still available.
 *
 * @param username The username to verify.
 */
class UsernameAvailabilityCheck(
    private val activity: RegisterUserActivity,
    private val username: String,
) {

    /**
     * Suspends until the view model answers; callers treat a non-success result as the username
     * being taken.
     */
    suspend operator fun invoke(): BaseViewModel.BooleanState =
        activity.mUserViewModel.checkUserName(username)
}
