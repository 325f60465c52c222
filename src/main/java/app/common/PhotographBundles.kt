package app.common

import android.os.Build
import android.os.Bundle
import com.td.transdr.common.image.Photograph

/**
 * The app's own part of CommonUtils: reading the picked photos back from a result bundle. The rest
 * of CommonUtils.kt (beside this file) is library code that R8 merged into it and stays out of the
 * build; the photo pickers' result contracts call this.
 */
object CommonUtils {

    @JvmStatic
    fun getPhotographList(bundle: Bundle): ArrayList<Photograph>? {
        // From API 34 the class-typed lookup is used. Older versions use the untyped getter
        // under the same key.
        return if (Build.VERSION.SDK_INT >= 34) {
            bundle.getParcelableArrayList("photographList", Photograph::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<Photograph>("photographList")
        }
    }
}
