package app.common

import android.content.Intent

/**
 * Typed reads of intent extras (Parcelable or Serializable), the same on every API level: the
 * value under the key when it is of the asked class, else null.
 */
object DaoRunner {
    @JvmStatic
    fun <T> getExtra(intent: Intent, key: String, clazz: Class<T>): T? {
        // The extras are unparcelled with the class loader that knows the app's classes.
        intent.setExtrasClassLoader(clazz.classLoader)
        @Suppress("DEPRECATION")
        val value = intent.extras?.get(key) ?: return null
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }

    @JvmStatic
    fun <T> getParcelableExtra(intent: Intent, key: String, clazz: Class<T>): T? = getExtra(intent, key, clazz)

    @JvmStatic
    fun <T> getSerializableExtra(intent: Intent, key: String, clazz: Class<T>): T? = getExtra(intent, key, clazz)

    @JvmStatic
    fun <T> readExtra(intent: Intent, key: String, clazz: Class<T>): T? = getExtra(intent, key, clazz)
}
