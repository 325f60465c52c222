/*
 * Describes a photo album (id, count, name, cover) that can be passed through a Parcel. Equality
 * and hashing are keyed on id and name, and serialization writes each nullable number behind a
 * presence flag.
 */
package com.td.transdr.common.image

import android.os.Parcel
import android.os.Parcelable
import parcelables.ParcelCreator

class Album(var id: String? = null, var photoCount: Int? = null,
            var name: String? = null,
            var coverMediaId: Long? = null,
            var coverPath: String? = null): Parcelable {
    /**
     * Two distinct albums are equal only when the other's id and name are both non-null and match
     * this one's; the same instance is always equal to itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other === null) {
            return false
        }
        if (other === this) {
            return true
        }
        if (other !is Album) {
            return false
        }
        val album = other as Album?
        return album!!.id != null && album!!.name != null
                && album.id == id && album.name == name
    }

    /**
     * Uses the product of the id and name hashes when both are non-empty, otherwise the hash of
     * whichever one is non-empty, and falls back to the identity hash when neither is.
     */
    override fun hashCode(): Int {
        val id = id
        val name = name
        if (id != null && !id.isEmpty() && name != null && !name.isEmpty()) {
            return id.hashCode() * name.hashCode()
        }
        return if (id != null && !id.isEmpty()) {
            id.hashCode()
        } else if (name != null && !name.isEmpty()) {
            name.hashCode()
        } else {
            super.hashCode()
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and the 0/1 presence flags before photoCount and coverMediaId must match what
     * CREATOR reads back; a null number writes only the 0 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (photoCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photoCount!!)
        }
        parcel.writeString(name)
        if (coverMediaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(coverMediaId!!)
        }
        parcel.writeString(coverPath)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = ParcelCreator(18) as Parcelable.Creator<Album>
    }
}
