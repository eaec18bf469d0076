/*
 * Carries the fields of an offline download analytics event, can be passed through a Parcel and
 * can be flattened into a string-keyed map. The Parcel constructor reads four strings, an Int and
 * a Long in exactly the order writeToParcel writes them, so the two must change together. The
 * companion is named CREATOR, which is the name Android's Parcelable contract expects.
 */
package ca.zenvazo.lib.bond.offline.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics event for an offline download, exposed as a map via [getAsMap].
 */
data class OfflineDownloadEvent(
    val event:String?,
    val name:String?,
    val downloadStartTime:String?,
    val downloadUniqueId:String?,
    val downloadItemsCount:Int = 0,
    val durationInMsSinceStartTime:Long = 0,
)
    : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(event)
        parcel.writeString(name)
        parcel.writeString(downloadStartTime)
        parcel.writeString(downloadUniqueId)
        parcel.writeInt(downloadItemsCount)
        parcel.writeLong(durationInMsSinceStartTime)
    }

    fun getAsMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // event is always present, with null becoming an empty string, while name, start time and
        // unique id are added only when non-null, so consumers see missing keys rather than null
        // values; count and duration are always written.
        map["event"] = event ?: ""
        name?.let {
            map["name"] = it
        }
        downloadStartTime?.let {
            map["downloadStartTime"] = it
        }
        downloadUniqueId?.let {
            map["downloadUniqueId"] = it
        }
        map["downloadItemsCount"] = downloadItemsCount
        map["durationInMsSinceStartTime"] = durationInMsSinceStartTime
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineDownloadEvent> {

        const val EVENT_NAME = "OfflineDownloadEvent"

        override fun createFromParcel(parcel: Parcel): OfflineDownloadEvent {
            return OfflineDownloadEvent(parcel)
        }

        override fun newArray(size: Int): Array<OfflineDownloadEvent?> {
            return arrayOfNulls(size)
        }
    }
}
