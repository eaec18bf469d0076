/*
 * Holds one content item's screen, playback, language, ad and season data, filled from JSON by
 * Gson through the SerializedName keys, and passed between Android components as a Parcelable.
 * writeToParcel writes the fourteen fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must change
 * together.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors for the defaulted parameters; axisId has no
 * default, so Kotlin callers must always supply it.
 */
data class InternalContent @JvmOverloads constructor(
    @SerializedName("alias")
    val alias: Alias? = null,
    @SerializedName("screenType")
    val screenType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("screenContentType")
    val screenContentType: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("axisId")
    val axisId: Int,
    @SerializedName("videoPlayerDestCode")
    val videoPlayerDestCode: String? = null,
    @SerializedName("userAvailablePlaybackOptions")
    val userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>? = null,
    @SerializedName("originalSpokenLanguage")
    val originalSpokenLanguage: String? = null,
    @SerializedName("adUnit")
    val adUnit: AdUnit? = null,
    @SerializedName("resourceCodes")
    val resourceCodes: Array<String>? = null,
    @SerializedName("agvotCode")
    val agvotCode: String? = null,
    @SerializedName("mediaType")
    val mediaType: String? = null,
    @SerializedName("seasons")
    val seasons: Array<MobileSimpleAxisSeason>? = null
) : Parcelable {
    /**
     * Reads values by position, so each read must match the type and slot of its write in
     * writeToParcel or every later field gets misaligned data. The arrays are rebuilt through
     * their element types' CREATOR objects, while Alias and AdUnit use their class loaders.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Alias>(Alias::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.createTypedArray(MobileAxisContent.AvailablePlaybackOption.CREATOR),
        source.readString(),
        source.readParcelable<AdUnit>(AdUnit::class.java.classLoader),
        source.createStringArray(),
        source.readString(),
        source.readString(),
        source.createTypedArray(MobileSimpleAxisSeason.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(alias, flags)
        writeString(screenType)
        writeString(title)
        writeString(screenContentType)
        writeString(type)
        // A primitive int slot between the fifth and sixth strings; the constructor reads it at
        // the same position.
        writeInt(axisId)
        writeString(videoPlayerDestCode)
        // Typed arrays record their length first, so a null array reads back as null rather than
        // empty.
        writeTypedArray(userAvailablePlaybackOptions, flags)
        writeString(originalSpokenLanguage)
        writeParcelable(adUnit, flags)
        writeStringArray(resourceCodes)
        writeString(agvotCode)
        writeString(mediaType)
        writeTypedArray(seasons, flags)
    }

    /**
     * Reports no special contents, such as file descriptors, for this object.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Parcelable framework needs to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InternalContent> = object : Parcelable.Creator<InternalContent> {
            // Delegates to the Parcel constructor, where the read order is defined.
            override fun createFromParcel(source: Parcel): InternalContent = InternalContent(source)
            override fun newArray(size: Int): Array<InternalContent?> = arrayOfNulls(size)
        }
    }
}
