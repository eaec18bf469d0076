/*
 * Models one content item whose fields Gson fills from JSON by the serialized names, and lets
 * Android carry it between components in a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Nested objects and arrays go through their own Parcelable CREATORs.
 */
package bond.raace.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InternalContentApps @JvmOverloads constructor(
    @SerializedName("alias") val alias: Alias? = null,
    @SerializedName("screenType") val screenType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("screenContentType") val screenContentType: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("axisId") val axisId: Int,
    @SerializedName("userAvailablePlaybackOptions") val userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>? = null,
    @SerializedName("authConstraints") val authConstraints: List<MobileAxisContent.AuthConstraint>? = null,
    @SerializedName("originalSpokenLanguage") val originalSpokenLanguage: String? = null,
    @SerializedName("adUnit") val adUnit: AdUnit? = null,
    @SerializedName("resourceCodes") val resourceCodes: Array<String>? = null,
    @SerializedName("agvotCode") val agvotCode: String? = null,
    @SerializedName("mediaType") val mediaType: String? = null,
    @SerializedName("seasons") val seasons: Array<MobileSimpleAxisSeason>? = null
) : Parcelable {

    /**
     * Each read must match the type and position of the write in writeToParcel, because a Parcel
     * has no field names and a mismatch shifts every later read.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Alias>(Alias::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.createTypedArray(MobileAxisContent.AvailablePlaybackOption.CREATOR),
        source.createTypedArrayList(MobileAxisContent.AuthConstraint.CREATOR),
        source.readString(),
        source.run {
            // On API 33 and above the typed overload is used; older releases use the deprecated
            // untyped read with a safe cast, which gives null instead of throwing when the object
            // is not an AdUnit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                readParcelable<AdUnit>(
                    AdUnit::class.java.classLoader,
                    AdUnit::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                readParcelable<Parcelable>(AdUnit::class.java.classLoader) as? AdUnit
            }
        },
        source.createStringArray(),
        source.readString(),
        source.readString(),
        source.createTypedArray(MobileSimpleAxisSeason.CREATOR),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(alias, flags)
        writeString(screenType)
        writeString(title)
        writeString(screenContentType)
        writeString(type)
        // axisId is a non-null Int, so it is written as a plain int with no null marker.
        writeInt(axisId)
        writeTypedArray(userAvailablePlaybackOptions, flags)
        writeTypedList(authConstraints)
        writeString(originalSpokenLanguage)
        writeParcelable(adUnit, flags)
        writeStringArray(resourceCodes)
        writeString(agvotCode)
        writeString(mediaType)
        writeTypedArray(seasons, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InternalContentApps> {
            override fun createFromParcel(source: Parcel): InternalContentApps {
                return InternalContentApps(source)
            }
            override fun newArray(size: Int): Array<InternalContentApps?> {
                return arrayOfNulls(size)
            }
        }
    }
}
