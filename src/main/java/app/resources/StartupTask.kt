package app.resources

import com.td.transdr.App
import com.td.transdr.common.AppHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The start-up work App.onCreate launches on the IO dispatcher: seeds the region tables of the
 * shared database from the bundled assets, once (AppHelper.initLocation).
 */
class StartupTask(private val app: App) {
    suspend fun run() {
        Logs.getLogger().v("startup")
        suspendCoroutineUninterceptedOrReturn<Any?> { AppHelper.initLocation(app, it) }
    }
}
