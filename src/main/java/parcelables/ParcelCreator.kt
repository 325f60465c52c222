package parcelables

import android.os.Parcel
import android.os.Parcelable
import com.td.transdr.common.image.Album
import com.td.transdr.common.image.Photograph

/**
 * The Parcelable.Creator of the image classes, chosen by id: 18 makes an Album, 19 a Photograph.
 * Each reads the fields in the order their writeToParcel wrote them, a nullable number being an
 * int flag (0 null, 1 present) and then the value.
 */
class ParcelCreator(private val id: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (id) {
        18 -> Album(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )
        19 -> Photograph(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )
        else -> throw IllegalArgumentException("No parcelable with creator id $id")
    }

    override fun newArray(size: Int): Array<Any?> = when (id) {
        18 -> arrayOfNulls<Album>(size)
        19 -> arrayOfNulls<Photograph>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
