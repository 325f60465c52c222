/*
 * Loads the profile's dynamic data and, only on success with a non-null result, runs
 * BadgeVisibilityCoroutine on the main thread with that data.
 */
package app.friend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load dynamic data in coroutine
 */
suspend fun loadDynamicCoroutine(fragment: ProfileFragment) {
    fragment.viewModel.value.loadDynamic().run {
        @Suppress("UNCHECKED_CAST")
        if (isSuccess) dynamic?.run { withContext(Dispatchers.Main, BadgeVisibilityCoroutine(fragment, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }
    }
}
