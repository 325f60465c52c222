/*
 * Value type pairing a content URI with whether changes under it also count. Two triggers are
 * equal when both fields match.
 */
package work.constraint

import android.net.Uri

class ContentUriTrigger internal constructor(
    val uri: Uri,
    val triggerForDescendants: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so subclass instances never equal a base
        // instance.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ContentUriTrigger
        if (uri != other.uri) {
            return false
        }
        if (triggerForDescendants != other.triggerForDescendants) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // The flag is folded in with 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + if (triggerForDescendants) 1231 else 1237
        return result
    }
}
