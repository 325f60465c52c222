@file:JvmName("FileUtil")

package util

/**
 * The app's one file-extension helper (image URLs get their "!t<size>.<extension>" thumbnail form
 * from it). The text after the last dot of the last path segment, lowercased: "a/b.PNG" gives
 * "png", "a.tar.gz" gives "gz"; no dot, a leading-dot name or a null path give "".
 */
fun getFileExtension(path: String?): String {
    if (path.isNullOrEmpty()) return ""
    var name: String = path
    val slash = name.lastIndexOf('/')
    if (slash >= 0) name = name.substring(slash + 1)
    val dot = name.lastIndexOf('.')
    return if (dot > 0) name.substring(dot + 1).lowercase() else ""
}
