/*
 * Watches the signed-in user's database row and passes each emission to UserFlowInitAction.
 * collectLatest cancels an update that is still running when a newer row arrives. A null database
 * or DAO makes run return at once.
 */
package app.friend

import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.main.MainActivity
import com.google.gson.Gson as GsonParser
import kotlinx.coroutines.flow.collectLatest

class UserDbObserver(private val database: AppDatabase?, private val userId: String, private val activity: MainActivity, private val userRepository: GsonParser) {

    suspend fun run(){
        database?.recordDao()?.let { userDao ->
            val userFlow = userDao.getUser(userId)

            val userFlowInit = UserFlowInitAction(activity, userRepository, database)
            userFlow.collectLatest { userFlowInit.run(it) }
        }
    }

}
