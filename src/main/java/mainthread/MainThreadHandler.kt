/*
 * Builds a Handler whose messages are asynchronous, so the looper's sync barriers do not hold them
 * back. The object's init creates one for the main looper.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    init {
        // runCatching swallows any reflection failure, so loading the object never throws from
        // init.
        runCatching {
            MainLooperHandler(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // 优先通过反射创建异步 handler（createAsync 或隐藏构造函数），都不可用时退回普通 handler
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsync.invoke(null, looper) as Handler
        }
        // Below API 28, the hidden constructor is called with async set to true.
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            ).newInstance(looper, null, true)
        } catch (ex: NoSuchMethodException) {
            // Hidden constructor missing, fall back to a plain handler on the given looper.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
