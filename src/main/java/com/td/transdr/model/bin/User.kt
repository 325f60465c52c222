/*
 * Holds a user profile record and passes it between Android components through a Parcel. The
 * primary constructor fills every field, with defaults. writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor reads them back in that same order, so the two must
 * always change together. Nullable trailing fields carry an int presence marker before their
 * value. The nested search settings and the Attachment list are written by their own writeToParcel
 * and read back through their CREATOR objects, while a few computed properties derive display
 * values from stored fields.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class User(
    var id: String = "",
    var userName: String? = null,
    var emailAddress: String? = null,
    var userPassword: String? = null,
    var passwordSalt: String? = null,
    var transSex: String? = null,
    var age: Int = 0,
    var country: String? = null,
    var state: String? = null,
    var city: String? = null,
    var aboutMe: String? = null,
    var storyMe: String? = null,
    var registerPlatform: String? = null,
    var registerDatetime: String? = null,
    var registerIp: String? = null,
    var activePlatform: String? = null,
    var activeDatetime: String? = null,
    var activeIp: String? = null,
    var whetherBlocked: Boolean = false,
    var whetherRegisterChecked: Boolean = true,
    var registerCheckedDatetime: Long = 0L,
    var lastCheckedDatetime: Long = 0L,
    var lastProfileUpdateDatetime: Long = 0L,
    var systemToken: String? = null,
    var chartToken: String? = null,
    var headPhotoPath: String? = null,
    var modifyHeadPhotoPath: String? = null,
    var memberExpireDate: Long = 0L,
    var whetherCommented: Boolean = false,
    var verifiedStatus: String? = null,
    var verifiedPhotoPath: String? = null,
    var verifiedSentDatetime: Long = 0L,
    var verifiedCheckedDatetime: Long = 0L,
    var registerPlatformModel: String? = null,
    var registerPlatformSystemVersion: String? = null,
    var whetherBlockedByOther: Boolean = false,
    var personInformation: String? = null,
    var vipFlag: Boolean = false,
    var freeUse: Boolean = false,
    var whetherFriend: Boolean = false,
    var whetherMatch: Boolean = false,
    var myStory: String? = null,
    var photoList: MutableList<Attachment>? = null,
    var personInformationJson: PersonInformation? = null,
    var orderValue: Long? = null,
    var whetherViewedRed: Boolean? = false,
    var whetherFriendRead: Boolean? = false
) : Parcelable {

    // Picks the most specific non-empty location, checking city first, then state, then country;
    // for example city "" and state "Ohio" yield "Ohio", and all three null or empty yield null.
    val showAddress: String?
        get() = when {
            city.isNullOrEmpty().not() -> city
            state.isNullOrEmpty().not() -> state
            country.isNullOrEmpty().not() -> country
            else -> null
        }

    // Either the paid flag or the free-use flag is enough for the user to be treated as VIP.
    val isTrueVip: Boolean
        get() = vipFlag || freeUse

    // For ids listed in CUSTOM_USER_ID_LIST, headPhotoPath is returned unchanged; for every other
    // id it is appended to a fixed server prefix.
    val avatarPath: String?
        get() = if (id in CUSTOM_USER_ID_LIST) headPhotoPath else "https://media.example/$headPhotoPath"

    // Values are read in exactly the order writeToParcel writes them, so moving one read shifts
    // every later value. Booleans arrive as ints, where nonzero means true. id is read with !!, so
    // a null first string makes this throw NullPointerException.
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString(),
        when (source.readInt()) {
            // A 0 marker means the list was written as null; any other value is followed by a size
            // and then that many Attachment records.
            0 -> null
            else -> {
                val size = source.readInt()
                val list = ArrayList<Attachment>(size)
                for (i in 0 until size) {
                    // Each attachment consumes its own bytes through Attachment's CREATOR, so it
                    // must read exactly what Attachment.writeToParcel wrote.
                    list += Attachment.CREATOR.createFromParcel(source)
                }
                list
            }
        },
        when (source.readInt()) {
            0 -> null
            else -> PersonInformation.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> source.readLong()
        },
        when (source.readInt()) {
            // Each nullable Boolean takes two ints: a presence marker, then 0 or 1. This keeps
            // null, false and true distinct.
            0 -> null
            else -> source.readInt() != 0
        },
        when (source.readInt()) {
            0 -> null
            else -> source.readInt() != 0
        }
    )

    // Returning 0 flags no special contents such as file descriptors.
    override fun describeContents() = 0

    // This write order is the wire format shared with the private Parcel constructor; adding a
    // field means adding it at the same position on both sides.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userName)
        dest.writeString(emailAddress)
        dest.writeString(userPassword)
        dest.writeString(passwordSalt)
        dest.writeString(transSex)
        dest.writeInt(age)
        dest.writeString(country)
        dest.writeString(state)
        dest.writeString(city)
        dest.writeString(aboutMe)
        dest.writeString(storyMe)
        dest.writeString(registerPlatform)
        dest.writeString(registerDatetime)
        dest.writeString(registerIp)
        dest.writeString(activePlatform)
        dest.writeString(activeDatetime)
        dest.writeString(activeIp)
        dest.writeInt(if (whetherBlocked) 1 else 0)
        dest.writeInt(if (whetherRegisterChecked) 1 else 0)
        dest.writeLong(registerCheckedDatetime)
        dest.writeLong(lastCheckedDatetime)
        dest.writeLong(lastProfileUpdateDatetime)
        dest.writeString(systemToken)
        dest.writeString(chartToken)
        dest.writeString(headPhotoPath)
        dest.writeString(modifyHeadPhotoPath)
        dest.writeLong(memberExpireDate)
        dest.writeInt(if (whetherCommented) 1 else 0)
        dest.writeString(verifiedStatus)
        dest.writeString(verifiedPhotoPath)
        dest.writeLong(verifiedSentDatetime)
        dest.writeLong(verifiedCheckedDatetime)
        dest.writeString(registerPlatformModel)
        dest.writeString(registerPlatformSystemVersion)
        dest.writeInt(if (whetherBlockedByOther) 1 else 0)
        dest.writeString(personInformation)
        dest.writeInt(if (vipFlag) 1 else 0)
        dest.writeInt(if (freeUse) 1 else 0)
        dest.writeInt(if (whetherFriend) 1 else 0)
        dest.writeInt(if (whetherMatch) 1 else 0)
        dest.writeString(myStory)
        // Writes a presence marker, then the size, then each element, which is the sequence the
        // reader expects.
        if (photoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable property does not smart-cast after the null
            // check.
            val size = photoList!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                photoList!![i].writeToParcel(dest, flags)
            }
        }
        if (personInformationJson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            personInformationJson!!.writeToParcel(dest, flags)
        }
        if (orderValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderValue!!)
        }
        if (whetherViewedRed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (whetherViewedRed!!) 1 else 0)
        }
        if (whetherFriendRead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (whetherFriendRead!!) 1 else 0)
        }
    }

    // Search preferences kept with the user. By default there is no sex filter, ages run from 18
    // to 99, and there is no location filter.
    data class PersonInformation(
        var searchHeadPhotoOnly: Boolean = false,
        var transSexs: Set<String> = mutableSetOf(),
        var searchAgeBegin: String = "18",
        var searchAgeEnd: String = "99",
        var searchCountry: String = "",
        var searchState: String = "",
        var searchCity: String = "",
        var enableNotification: Boolean = true,
        var rateApp: Boolean = true
    ) : Parcelable {
        /**
         * Joins the set by appending ", " after each entry and cutting the last two characters, so
         * {"a", "b"} gives "a, b"; an empty set gives "All".
         */
        val seekingSex: String
            get() = when {
                transSexs.isEmpty() -> "All"
                else -> StringBuilder().apply {
                    transSexs.forEach { append(it).append(", ") }
                }.toString().run { substring(0, length - 2) }
            }
        /**
         * With the defaults this yields "18 - 99".
         */
        val ageRange: String
            get() = "$searchAgeBegin - $searchAgeEnd"

        /**
         * Reads a count, then that many strings, turning a null string into an empty one.
         * Duplicates collapse in the set, and mutableSetOf keeps insertion order. The five String
         * fields use !!, so a null there throws.
         */
        private constructor(source: Parcel) : this(
            searchHeadPhotoOnly = source.readInt() != 0,
            transSexs = mutableSetOf<String>().apply { repeat(source.readInt()) { add(source.readString().orEmpty()) } },
            searchAgeBegin = source.readString()!!,
            searchAgeEnd = source.readString()!!,
            searchCountry = source.readString()!!,
            searchState = source.readString()!!,
            searchCity = source.readString()!!,
            enableNotification = source.readInt() != 0,
            rateApp = source.readInt() != 0
        )

        override fun describeContents() = 0

        /**
         * The set size goes first so the reader knows how many strings follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (searchHeadPhotoOnly) 1 else 0)
            dest.writeInt(transSexs.size)
            transSexs.forEach { dest.writeString(it) }
            dest.writeString(searchAgeBegin)
            dest.writeString(searchAgeEnd)
            dest.writeString(searchCountry)
            dest.writeString(searchState)
            dest.writeString(searchCity)
            dest.writeInt(if (enableNotification) 1 else 0)
            dest.writeInt(if (rateApp) 1 else 0)
        }

        /**
         * Builds instances through the private Parcel constructor; newArray returns an array of
         * nulls of the requested size.
         */
        class Creator : Parcelable.Creator<PersonInformation> {
            override fun createFromParcel(source: Parcel) = PersonInformation(source)
            override fun newArray(size: Int) = arrayOfNulls<PersonInformation>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PersonInformation> = Creator()
        }
    }

    // Used by the Android framework to rebuild a User from a Parcel in the same field order that
    // writeToParcel produced.
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel) = User(source)
        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()

        // Ids whose head photo path is used as is, without the server prefix
        val CUSTOM_USER_ID_LIST = listOf("dr_system_notice")
    }
}
