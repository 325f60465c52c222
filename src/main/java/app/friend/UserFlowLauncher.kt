/*
 * Starts watching the current user's database only while the activity is at least STARTED.
 */
package app.friend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.main.MainActivity
import com.google.gson.Gson as GsonParser

class UserFlowLauncher(private val activity: MainActivity, private val userRepository: GsonParser) {

    suspend fun run(){

        // With no signed-in user, or a user with no id, run ends without observing anything.
        val user = DisplayUtils.currentUser ?: return
        user.run {
            val userId = id?:return@run
            val database = AppDatabase.getDatabase(activity, userId)

            val userDbObserver = UserDbObserver(database, userId, activity, userRepository)

            // Starts the observer each time the activity reaches STARTED and cancels it on stop;
            // this call suspends until the activity is destroyed.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userDbObserver.run()
            }

        }
    }

}
