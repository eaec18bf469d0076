/*
 * Carries one screen-load measurement between Android components as a Parcelable, and flattens it
 * into a string-keyed map for analytics. The parcel constructor and writeToParcel must stay in the
 * same field order.
 */
package ca.zenvazo.lib.bond.offline.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics event for a rotator screen load, exposed as a map via [getAsMap].
 */
data class RotatorScreenLoadEvent(
    val pageLoadDurationInMs: Int,
    val screenLoadDurationInMs: Int,
    val screenAlias: String?,
    val screenName: String?,
    val numberOfRotators: Int,
    val numberOfUserBasedRows: Int,
    val isLoaded: Boolean,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; reordering one side alone shifts every
     * later value. The boolean travels as an int, and any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageLoadDurationInMs)
        parcel.writeInt(screenLoadDurationInMs)
        parcel.writeString(screenAlias)
        parcel.writeString(screenName)
        parcel.writeInt(numberOfRotators)
        parcel.writeInt(numberOfUserBasedRows)
        parcel.writeInt(if (isLoaded) 1 else 0)
    }

    fun getAsMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["pageLoadDurationInMs"] = pageLoadDurationInMs
        map["screenLoadDurationInMs"] = screenLoadDurationInMs
        // A null alias or name is left out of the map rather than stored as null, e.g. screenAlias
        // = null gives six keys instead of seven.
        screenAlias?.let { map["screenAlias"] = it }
        screenName?.let { map["screenName"] = it }
        map["numberOfRotators"] = numberOfRotators
        map["numberOfUserBasedRows"] = numberOfUserBasedRows
        map["isLoaded"] = isLoaded
        return map
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RotatorScreenLoadEvent> {
        override fun createFromParcel(parcel: Parcel): RotatorScreenLoadEvent = RotatorScreenLoadEvent(parcel)

        override fun newArray(size: Int): Array<RotatorScreenLoadEvent?> = arrayOfNulls(size)
    }
}
