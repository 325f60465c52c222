/*
 * Reads the current user's attachments and the login log for userId, then switches to the main
 * dispatcher to hand both to the fragment for display.
 */
package app.friend

import app.common.AttachmentDao
import app.db.location.LoginLogDao
import com.td.transdr.common.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load profile data in coroutine
 */
suspend fun loadProfileCoroutine(
    mAttachmentDao: AttachmentDao?,
    userId: String, mLoginLogDao: LoginLogDao?, fragment: ProfileFragment
) {
    DisplayUtils.currentUser?.run {
        // photoList is overwritten with null when mAttachmentDao is null, and nothing is read when
        // there is no current user.
        this.photoList = mAttachmentDao?.getAttachmentsByBusinessId(userId)
    }
    val loginLog = mLoginLogDao?.getLoginLog(userId)
    withContext(Dispatchers.Main) {
        fragment.showData(DisplayUtils.currentUser)
        fragment.showSeekingSex(loginLog)
    }
}
