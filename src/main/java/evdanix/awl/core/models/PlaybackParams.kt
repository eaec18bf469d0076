package evdanix.awl.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The playback params which correspond to an initial set of media to play.
 * @param axisId The id of the media to play
 * @param playbackOptions a list of alternate tracks for the media.
 * @param authConstraints a list of substitute authentication constraints for the media.
 * @param resourceCodes the resource codes of the media.
 * @param agvot (optional) an agvot value.
 * @param originalPlaybackLanguage The original playback language of the axisId media.
 */
internal data class PlaybackParams (
    val axisId: Int,
    val playbackOptions: List<Track>?,
    val authConstraints: List<AuthConstraint>?,
    val resourceCodes: List<String>?,
    val agvot: String?,
    val originalPlaybackLanguage: String?
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * misreads every later field. A list written as null comes back null, not empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(Track),
        parcel.createTypedArrayList(AuthConstraint),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(axisId)
        // A null list is written as a marker so it reads back as null.
        parcel.writeTypedList(playbackOptions)
        parcel.writeTypedList(authConstraints)
        parcel.writeStringList(resourceCodes)
        parcel.writeString(agvot)
        parcel.writeString(originalPlaybackLanguage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A supported alternate track to use for playback.
     * @param language the language of the alternate track
     * @param destinationCode its resourceCode
     * @param contentPackageId The id of the track's content package.
     */
    internal data class Track (
        val language: String?,
        val destinationCode: String?,
        val contentPackageId: Int?
    ) : Parcelable {
        /**
         * contentPackageId goes through readValue so a written null reads back as null; as? also
         * turns any non-Int value into null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(language)
            parcel.writeString(destinationCode)
            // writeValue records a type tag, keeping null distinct from any Int.
            parcel.writeValue(contentPackageId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable runtime and createTypedArrayList find this creator by its CREATOR name.
         */
        companion object CREATOR : Parcelable.Creator<Track> {
            override fun createFromParcel(parcel: Parcel): Track {
                return Track(parcel)
            }

            override fun newArray(size: Int): Array<Track?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A substitute authentication constraint which can be used for playback.
     * @param authRequired Whether authentication is required.
     * @param packageName The packageName to use for these checks.
     */
    internal data class AuthConstraint(
        val authRequired: Boolean,
        val packageName: String?
    ) : Parcelable {
        /**
         * authRequired is read back as a tagged value and cast to Boolean; any other stored type
         * makes the cast throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as Boolean,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(authRequired)
            parcel.writeString(packageName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AuthConstraint> {
            override fun createFromParcel(parcel: Parcel): AuthConstraint {
                return AuthConstraint(parcel)
            }

            override fun newArray(size: Int): Array<AuthConstraint?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<PlaybackParams> {
        override fun createFromParcel(parcel: Parcel): PlaybackParams {
            return PlaybackParams(parcel)
        }

        override fun newArray(size: Int): Array<PlaybackParams?> {
            return arrayOfNulls(size)
        }
    }
}
