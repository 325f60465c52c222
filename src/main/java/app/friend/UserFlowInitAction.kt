package app.friend

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.main.MainActivity
import com.google.gson.Gson as GsonParser
import com.td.transdr.ui.main.mainLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserFlowInitAction(private val activity: MainActivity, private val gson: GsonParser, private val database: AppDatabase) {

    /**
     * A null user, or one no longer signed in, leaves currentUser unchanged, but the badge refresh
     * still runs.
     */
    suspend fun run(user: User?){
        val info = user
        if (info != null) {
            val jsonInfo = info.personInformation
            // Null or empty JSON yields a default PersonInformation, so personInformationJson is
            // never null here.
            val information =
                if (!jsonInfo.isNullOrEmpty()) gson.fromJson(
                    jsonInfo,
                    User.PersonInformation::class.java
                )
                else User.PersonInformation()

            info.personInformationJson = information
            //本地读取 附件信息
            info.photoList = database.subscriptionDao().getAttachmentsByBusinessId(info.id)
            // Set on the main thread, where signing out clears it: a row read while the user signs
            // out does not sign them in again.
            withContext(Dispatchers.Main) {
                if (DisplayUtils.currentUser?.id == info.id) DisplayUtils.currentUser = info
            }
        }
        mainLogger.d("userFlowInit user = ${info?.userName}")

        // loadDynamic runs on the caller's dispatcher. Only the view updates switch to Main.
        val task = BadgeRefreshAction(activity, activity.mUserViewModel.loadDynamic())
        withContext(Dispatchers.Main) {
            task.run()
        }
    }

}
