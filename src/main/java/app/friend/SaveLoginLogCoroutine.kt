/*
 * Stores the given transSexs set in the user's locally saved login record, creating a record if
 * none exists. It then hands the record to LoginLogCoroutine on the main dispatcher for the
 * profile fragment.
 */
package app.friend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.common.LoginLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.location.LoginLogDao

internal class SaveLoginLogCoroutine(
    private val repository: LoginLogDao?,
    private val userId: String,
    private val transSexs: Set<String>,
    private val callback: ProfileFragment
) {

	suspend fun run() {
		var login: LoginLog? = repository?.getLoginLog(userId)
		if (login == null) {
			login = LoginLog()
			login.userId = userId
		}
		// localUserInfo holds UserInfo as JSON. Unparseable JSON is logged and replaced by an
		// empty UserInfo, so its other stored fields are lost.
		val userInfo = login.localUserInfo?.let {
			try {
				Gson().fromJson<LoginLog.UserInfo>(
					it,
					object : TypeToken<LoginLog.UserInfo>() {}.type
				)
			} catch (t: Exception) {
				t.printStackTrace()
				null
			}
		} ?: LoginLog.UserInfo()
		userInfo.transSexs = this.transSexs
		login.localUserInfo = Gson().toJson(userInfo)
		repository?.saveLoginLog(login)
		withContext(Dispatchers.Main) {
		    LoginLogCoroutine(
                    callback,
                    kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = login },
                    null
            ).invokeSuspend(Unit)
        }
	}
}
